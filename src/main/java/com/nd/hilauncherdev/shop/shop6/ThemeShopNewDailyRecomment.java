/*
 * Shows the daily recommended themes as a list of date groups fetched from the shop server.
 * refresh resets the state and runs loadData on a background thread. loadData calls ThemeApi and,
 * because views may only be changed on the UI thread, posts small Runnables through handler that
 * toggle the wait, error and main layouts and call addItems. addItems filters the groups, converts
 * each theme to a ThemeInfo and appends the groups to the DailyRecommendAdapter. The layouts, the
 * flags and context are package-visible so that those Runnables and listeners can reach them.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.MyPhoneLazyViewPager;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.kitset.util.TimeUtils;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.shop.remote.api.ShopServerResult;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;
import com.nd.hilauncherdev.shop.remote.model.DailyThemes;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThemeShopNewDailyRecomment extends CommonAppView {

    private ListView listView;
    /**
     * When true, an empty first page triggers a second fetch and a failed status shows the error
     * layout. When false, an empty page ends paging.
     */
    boolean allowRetry = true;
    /**
     * refresh clears this, and ShowResultRunnable sets it again on a failed status.
     */
    boolean loaded = true;
    /**
     * waitLayout is the full loading view and waitLayout2 the secondary spinner. errorLayout is
     * the error view that setErrorVisible swaps against mainLayout.
     */
    LinearLayout waitLayout, waitLayout2, errorLayout;
    private View refreshButton;

    private LinearLayout mainLayout;

    Context context;
    LayoutInflater inflater;
    String currentDate;

    /**
     * Sent to ThemeApi.fetchDailyThemes with each request: page 1, two groups per page.
     */
    private int pageSize = 2;

    int pageIndex = 1;

    /**
     * Set once the adapter holds 14 groups, or when an empty page arrives with allowRetry off.
     * After that, loadData fetches nothing.
     */
    private boolean reachedEnd = false;

    /**
     * Raised at the start of loadData and lowered when addItems appends a non-empty list.
     */
    boolean loadingMore = false;
    /**
     * Taken once in init and sent with every page request, so all requests share one timestamp.
     */
    private long startTime;

    HashMap cache = new HashMap();

    /**
     * Created together with the view, so posts run on the looper of the constructing thread,
     * normally the UI thread.
     */
    private Handler handler = new Handler();

    String months[] = null;
    String days[] = null;

    public ThemeShopNewDailyRecomment(Context context) {
        super(context);
        init(context);
    }

    public ThemeShopNewDailyRecomment(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Keeps errorLayout and mainLayout exclusive: true shows the error view and hides the list,
     * and false does the reverse.
     */
    void setErrorVisible(boolean flag) {
        if (flag) {
            errorLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters here. context is stored before inflating and reading resources, and initViews
     * runs after inflation because it looks up child views by id.
     */
    private void init(final Context context) {
        startTime = System.currentTimeMillis();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        LayoutInflater.from(this.context).inflate(
                R.layout.theme_shop_new_theme_daily_recommended, this);

        months = this.context.getResources().getStringArray(R.array.date_month);
        days = this.context.getResources().getStringArray(R.array.date_day);
        initViews(null);
    }

    /**
     * The pager calls this every time tab 0 is lazily loaded. It shows the loading view at once on
     * the calling thread, then runs loadData in the background, whose posted Runnables later
     * replace this state.
     */
    public void refresh() {
        currentDate = TimeUtils.getCurrentDate();

        loaded = false;
        waitLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        ThreadUtils.runInBackground(new LoadDataRunnable(this));

    }


    /**
     * Runs in the background, blocks on the network and changes views only through handler. A null
     * result posts the error state, and a failed status posts ShowResultRunnable. A non-empty list
     * posts ShowListRunnable. An empty list retries once when allowRetry is set and otherwise sets
     * reachedEnd.
     */
    public void loadData() {
        try {
            loadingMore = true;
            // Once reachedEnd is set, a call does nothing beyond raising loadingMore.
            if (!reachedEnd) {
                handler.post(new ShowSpinnerRunnable(this));
                ShopServerResult result = ThemeApi.fetchDailyThemes(getContext(),
                        startTime, pageIndex, pageSize);
                if (null != result) {
                    if (result.getStatus().isFailed()) {
                        handler.post(new ShowResultRunnable(this));
                    } else {
                        if ((null != result.itemList) && (0 < result.itemList.size())) {
                            handler.post(new ShowListRunnable(this, result));
                        } else if (allowRetry) {
                            handler.post(new ShowLoadingRunnable(this));
                            // The retry repeats the first request exactly, with the same
                            // startTime, pageIndex and pageSize.
                            ShopServerResult r = ThemeApi.fetchDailyThemes(
                                    getContext(), startTime, pageIndex,
                                    pageSize);
                            if ((null != r.itemList) && (0 < r.itemList.size())) {
                                handler.post(new ShowFetchedListRunnable(this, r));
                            } else {
                                handler.post(new ShowEmptyStateRunnable(this));
                            }
                        } else {
                            reachedEnd = true;
                        }
                    }
                } else {
                    handler.post(new ShowErrorStateRunnable(this));
                }
            }
        } catch (Exception e) {
            // Any exception from either fetch, or from reading its result, ends in the error
            // state.
            handler.post(new ShowErrorStateRunnable(this));
        }
    }


    /**
     * Runs on the UI thread, via the posted Runnables, because it changes the adapter. Each
     * DailyThemes becomes a DailyRecommendGroup keyed by its date and is appended. Nothing is
     * cleared first, so repeated calls add to what is already shown.
     */
    public void addItems(ArrayList list) {
        if (null != list && list.size() > 0) {
            ArrayList tempList = filterItems(list);
            // Replaces the contents of the caller's list, so the server result ends up holding
            // only groups that have themes.
            list.clear();
            list.addAll(tempList);
            // The cast relies on initViews having installed a DailyRecommendAdapter on listView.
            DailyRecommendAdapter adapter = (DailyRecommendAdapter) listView
                    .getAdapter();
            for (int i = 0; i < list.size(); ++i) {
                DailyRecommendGroup group = new DailyRecommendGroup(this);
                DailyThemes themeGroup = (DailyThemes) list.get(i);
                if (null != themeGroup) {
                    group.dateKey = themeGroup.date;
                    // convertItems returns null only for a null themes list, and filterItems has
                    // already excluded those.
                    group.items = convertItems(themeGroup.themes, themeGroup.date);
                    adapter.addItem(group);
                }
            }
            loadingMore = false;
            adapter.notifyDataSetChanged();
            // Caps the list at 7 * 2 = 14 groups. For example, seven appends of two groups each
            // reach the cap, after which loadData stops fetching.
            if (adapter.getCount() >= 7 * 2) {
                reachedEnd = true;
            }
        }
    }

    /**
     * Keeps only groups whose themeList is non-null and non-empty. It returns a new list, never
     * null. Elements must be non-null DailyThemes objects.
     */
    private ArrayList filterItems(ArrayList list) {
        ArrayList tempList = new ArrayList();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); ++i) {
                if ((null != ((DailyThemes) list.get(i)).themes)
                        && (((DailyThemes) list.get(i)).themes.size() > 0)) {
                    tempList.add(((DailyThemes) list.get(i)));
                }
            }
            return tempList;
        } else {
            return tempList;
        }
    }

    /**
     * Both loading layouts start visible, so progress shows until the first load finishes. The
     * adapter installed here is the one addItems casts back from listView.
     */
    private void initViews(MyPhoneLazyViewPager viewPager) {
        listView = (ListView) this.findViewById(R.id.theme_shop_theme_list_daily);

        waitLayout = (LinearLayout) this.findViewById(R.id.wait_layout);
        waitLayout2 = (LinearLayout) this.findViewById(R.id.wait_layout2);
        waitLayout2.setVisibility(View.VISIBLE);

        errorLayout = (LinearLayout) this.findViewById(R.id.neterror_layout);
        refreshButton = findViewById(R.id.framework_viewfactory_refresh_btn);
        mainLayout = (LinearLayout) this.findViewById(R.id.main);
        refreshButton.setOnClickListener(new RecommendRefreshClickListener(this));


        waitLayout.setVisibility(View.VISIBLE);

        DailyRecommendAdapter adapter = new DailyRecommendAdapter(this, listView);
        listView.setAdapter(adapter);

    }

    /**
     * Copies each ShopThemeItem's id, name, preview URLs, download URL and price into a new
     * ThemeInfo, stamped with the group's dateKey. A null list gives null and an empty list gives
     * an empty result; elements that are not ShopThemeItem make the cast throw.
     */
    public ArrayList convertItems(List items, String dateKey) {
        if (null != items) {
            ArrayList result = new ArrayList();
            for (int i = 0; i < items.size(); ++i) {
                ShopThemeItem shopItem = (ShopThemeItem) items.get(i);
                ThemeInfo item = new ThemeInfo();
                item.setDateKey(dateKey);
                item.setThemeId(shopItem.getThemeId());
                item.setThemeName(shopItem.getThemeName());
                item.setPreviewUrl(shopItem.getPreviewUrl());
                item.setLargePreviewUrl(shopItem.getLargePreviewUrl());
                item.setDownloadUrl(shopItem.getDownloadUrl());
                item.setPrice(shopItem.getPrice());
                result.add(item);
            }
            return result;
        }
        return null;
    }

    /**
     * Binds one row. It shows the placeholder background, uses the drawable at once if the loader
     * already has it, and otherwise lets ImageLoadCallback fill it in later. The title comes from
     * getTitle, and the click opens the detail screen for getServerId. A null item leaves the
     * views untouched.
     */
    public void bindItem(boolean loading, final String imageUrl,
                         final ImageView imageView, ListView listView,
                         AsyncImageLoader loader, ThemeInfo item, TextView titleView) {
        if (null != item) {
            // The tag must equal the URL given to the loader, because ImageLoadCallback finds the
            // view with findViewWithTag(path).
            imageView.setTag(imageUrl);
            // Clearing the drawable first keeps a reused row from showing the previous item's
            // image while the new one loads.
            imageView.setImageDrawable(null);
            imageView.setBackgroundResource(R.drawable.theme_shop_v6_theme_no_find_small);
            Drawable drawable = loader.loadDrawable(imageUrl,
                    new ImageLoadCallback(this, listView));
            if (null != drawable) {
                imageView.setImageDrawable(drawable);
            }
            String title = item.getTitle();
            String serverId = item.getServerId();
            imageView.setOnClickListener(new DetailClickListener(this, serverId));
            titleView.setText(title);
        }
    }

    /**
     * Splits the screen width, less 32dp, into three columns and returns that width scaled by
     * 1.647619f. Example: a screen 1080px wide where 32dp is 96px gives (1080 - 96) / 3 = 328, and
     * 328 * 1.647619 truncates to 540.
     */
    public static int calcItemWidth(Context context) {
        int w = (DensityUtil.getScreenWidth(context) - DensityUtil
                .dipToPx(context, 32f)) / 3;
        return (int) (1.647619f * w);
    }

}
