/*
 * A results panel with two lists: an expandable list and a flat local list, both given adapters
 * over a SearchDataSource. As a text watcher on the search input, each text change trims the
 * query, builds the data source on first use from the installed app list and, for a non-empty
 * query, starts a LocalSearchThread tagged with a serial number. setMode chooses which list is
 * visible, and hiding the view always switches it to list mode first. setSearchInput must run
 * before initRemoteViews, and the view's context must be an Activity because both adapters receive
 * it cast to Activity.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.android.launcher91.R;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nd.hilauncherdev.app.AppListLoader;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.commonview.CommonLoadingView;
import com.nd.hilauncherdev.kitset.util.IntentUtil;
import com.nd.hilauncherdev.launcher.model.LaunchInfo;
import com.nd.hilauncherdev.launcher.search.SearchTextWatcher;
import com.nd.hilauncherdev.launcher.search.adapter.ResultAdapter;
import com.nd.hilauncherdev.launcher.search.adapter.SearchResultExpandableAdapter;
import com.nd.hilauncherdev.launcher.search.data.SearchDataSource;
import com.nd.hilauncherdev.launcher.search.model.SearchResultGroup;
import com.nd.hilauncherdev.launcher.search.model.SearchResultItem;
import com.nd.hilauncherdev.launcher.search.util.SearchResultOpener;
import com.nd.hilauncherdev.launcher.search.util.SearchTaskSerial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchLocalAndRemoteView extends RelativeLayout implements SearchTextWatcher {

    SearchResultExpandableListView expandableListView;
    private Activity activity;
    private CommonLoadingView loadingView;
    SearchResultExpandableAdapter expandableAdapter;
    ResultAdapter listAdapter;
    ListView listView;
    EditText searchInput;

    Context context;


    /**
     * Ensures initRemoteViews wires the lists only once.
     */
    private boolean initialized = false;

    /**
     * The value 1 matches none of View.VISIBLE (0), INVISIBLE (4) or GONE (8), so passing it to
     * updateLoading makes that call a query rather than a change.
     */
    private final int STATE_IDLE = 1;
    private final int STATE_ACTIVE = 2;

    public final int STATE_LOCAL = 1;
    public final int STATE_REMOTE = 1;
    public final int STATE_WEB = 2;

    public final int MODE_EXPANDABLE = 5;
    public final int MODE_LIST = 6;


    SearchResultGroup resultsCache;
    /**
     * Appended to the flat list by setMode when the list holds no item of type 18.
     */
    SearchResultGroup localResults;
    SearchResultGroup remoteResults;
    /**
     * Built on the first text change and reused for every later one.
     */
    SearchDataSource dataSource;


    public SearchLocalAndRemoteView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.context = ctx;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty or null text becomes null, and whitespace-only text becomes "". startSearch
        // ignores both. For example, "  maps " becomes "maps".
        String trimmedQuery = TextUtils.isEmpty(s) ? null : s.toString().trim();

        if (dataSource == null) {
            dataSource = new SearchDataSource(context, getAppList(getContext()));
        }

        startSearch(trimmedQuery);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Runs once. The expandable list fades and slides in over 100 ms per row and the flat list
     * over 200 ms. Touches on either list go to HideKeyboardTouchListener.
     */
    public void initRemoteViews(String remoteTitle) {
        if (!initialized) {
            loadingView = (CommonLoadingView) findViewById(R.id.loadingview);

            expandableListView = (SearchResultExpandableListView) findViewById(R.id.search_remote_list);
            expandableListView.setLayoutAnimation(createLayoutAnimation(100, 0.0f));
            expandableListView.getListView().setOnTouchListener(new HideKeyboardTouchListener(this));
            expandableAdapter = new SearchResultExpandableAdapter(context, dataSource, (Activity) context);
            expandableListView.setAdapter(expandableAdapter);
            expandableListView.setChildClickListener(new ChildClickListener(this));
            expandableListView.setGroupClickListener(new GroupClickListener(this));

            initialized = true;
            // The flat list is created only here, so it exists only after initRemoteViews has run.
            initLocalList();
            searchInput.setEnabled(true);
        }
    }

    private void initLocalList() {
        listView = (ListView) findViewById(R.id.search_local_list);
        listAdapter = new ResultAdapter(context, dataSource, (Activity) context);
        listAdapter.setListener(new SearchStartCallback(this));
        listView.setAdapter(listAdapter);
        listView.setLayoutAnimation(createLayoutAnimation(200, 0.0f));
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnTouchListener(new HideKeyboardTouchListener(this));
    }

    /**
     * Created during construction and bound to the main looper.
     */
    Handler handler = new SearchResultHandler(this,getContext().getMainLooper());

    /**
     * Removes every entry whose itemType is 1 from the list that loadApps returns, using the
     * iterator so removal is allowed during the walk. The cast requires that result to be an
     * ArrayList.
     */
    public ArrayList getAppList(Context context) {
        ArrayList list = (ArrayList) AppListLoader.getInstance().loadApps(context, false);
        // 过滤掉类型为 1 的应用
        Iterator<LaunchInfo> it = list.iterator();
        while (it.hasNext()) {
            LaunchInfo launchInfo = it.next();
            if (launchInfo.itemType == 1) {
                it.remove();
            }
        }
        return list;
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the service or
     * the network array is missing, or when none is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
            if (mNetworkInfo != null) {
                for (int i = 0; i < mNetworkInfo.length; i++) {
                    if (mNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Submits a click event, then dispatches on item.type: types 1, 2, 3, 10, 12 and 16 start the
     * item's intent, and types 13, 14 and 15 pass item.data as a string to the weather, map and
     * news openers. Other types do nothing. It always returns false.
     */
    boolean handleItemClick(View view, SearchResultItem item) {
        //统计搜索结果点击
        HiAnalytics.submitEvent(context, 61700202, "4");
        switch (item.type) {
            case 1:
            case 2:
                IntentUtil.startActivity(context, item.getIntent());
                break;
            case 3:
            case 10:
                IntentUtil.startActivity(context, item.getIntent());
                break;
            case 12:
                IntentUtil.startActivity(context, item.getIntent());
                break;
            case 13:
                SearchResultOpener.openWeather(context, (String) item.data);
                break;
            case 14:
                SearchResultOpener.openMap(context, (String) item.data);
                break;
            case 15:
                SearchResultOpener.openNews(context, (String) item.data);
                break;
            case 16:
                IntentUtil.startActivity(context, item.getIntent());
                break;
        }
        return false;
    }

    /**
     * @param mode MODE_EXPANDABLE,MODE_LIST
     */
    public synchronized void setMode(int mode) {
        if (expandableListView != null) {
            expandableListView.setVisibility(GONE);
        }
        if (listView != null) {
            listView.setVisibility(GONE);
        }
        // A list is shown only while this view is not GONE. This lets setVisibility run setMode
        // just before hiding the view.
        if (getVisibility() != GONE) {
            switch (mode) {
                case MODE_EXPANDABLE:
                    if (expandableListView != null) {
                        expandableListView.setVisibility(VISIBLE);
                    }
                    break;
                case MODE_LIST:
                    if (listView != null) {
                        boolean exitWeb = false;
                        // Example: with 3 adapter items, none of type 18, and 2 local results, the
                        // adapter ends up with 5 items. One item of type 18 blocks the append.
                        for (SearchResultItem item : (List<SearchResultItem>) listAdapter.getItems()) {
                            if (item.type == 18) {
                                exitWeb = true;
                            }
                        }
                        if (!exitWeb && localResults != null && localResults.items.size() != 0) {
                            listAdapter.addItems(localResults.items);
                            listAdapter.notifyDataSetChanged();
                        }
                        listView.setVisibility(VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * VISIBLE shows the loading view and GONE or INVISIBLE hide it, each returning false. Any
     * other value only queries: it returns true only for 1 while the loading view is visible.
     */
    boolean updateLoading(int visibility) {
        if (visibility == View.VISIBLE) {
            if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
                loadingView.setVisibility(View.VISIBLE);
            }
            return false;
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.GONE);
            }
            return false;
        } else {
            return visibility == 1 && loadingView != null && loadingView.getVisibility() == View.VISIBLE;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // setMode runs before super.setVisibility, while this view is still not GONE, so the flat
        // list is made visible and possibly refilled before the whole view hides.
        if (visibility == GONE) {
            setMode(MODE_LIST);
        }
        super.setVisibility(visibility);
    }

    public void startSearch(String query) {
        // Each non-empty query gets its own thread, with offset 0 and the next serial for this key
        // from SearchTaskSerial.
        if (!TextUtils.isEmpty(query)) {
            Log.i("search_dev", "onSearch");

            LocalSearchThread searchThread = new LocalSearchThread(this, query, 0
                    , SearchTaskSerial.next("com.nd.hilauncherdev.search.view.SerachLocalViewo"));
            searchThread.start();
        }
    }

    /**
     * 设置Activity
     *
     * @param activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSearchInput(EditText searchInput) {
        this.searchInput = searchInput;

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On back, a visible loading view is hidden. It always returns false, so
        // PopularWordsSearchLinearLayout goes on to clear the input and return to popular words.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && updateLoading(STATE_IDLE)) {
            updateLoading(View.GONE);
        }

        return false;
    }

    /**
     * Each child fades from start to 1 while sliding down from one own height above, both over
     * duration ms. The 0.5 delay staggers the children by half that time, so with 200 ms each row
     * starts 100 ms after the previous one.
     */
    protected LayoutAnimationController createLayoutAnimation(int duration, float start) {
        AnimationSet set = new AnimationSet(true);

        Animation alpha = new AlphaAnimation(start, 1.0f);
        alpha.setDuration(duration);
        set.addAnimation(alpha);

        Animation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        translate.setDuration(duration);
        set.addAnimation(translate);

        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);

        return controller;
    }
}
