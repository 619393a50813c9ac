/*
 * Custom layout that shows a two-column grid of theme tags from the shop server. loadTags shows
 * the wait view and starts a TagLoadRunnable on a new thread. handleResult reports back through
 * TagListHandler: a successful or null result goes as message 1 holding an Object[] with the list,
 * and a server failure is posted as a NetErrorRunnable. showTags gives the list to the grid's
 * TagGridAdapter and refreshes the grid.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.remote.api.ShopServerResult;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThemeShopV6TagList extends LinearLayout {

    Context context;

    /**
     * A Handler built with no looper binds to the thread that constructs this view, normally the
     * main thread.
     */
    private Handler handler = new TagListHandler(this);

    HashMap filters = new HashMap();
    HashMap tagCache = new HashMap();

    LinearLayout waitLayout;
    LinearLayout waitLayout2;
    LinearLayout netErrorLayout;

    private GridView gridView;

    boolean loaded = true;

    int selectedIndex = 0;

    boolean firstLoad = true;

    int page = 1;
    int pageSize;

    LayoutInflater inflater = null;
    private View refreshButton;

    public ThemeShopV6TagList(Context context) {
        super(context);
        initView(context);
    }

    public ThemeShopV6TagList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflateLayout(R.layout.theme_shop_v6_tag_list);
        inflater = LayoutInflater.from(this.context);
        initViews();
    }

    private void inflateLayout(int layout) {
        LayoutInflater mInflater = LayoutInflater.from(this.context);
        mInflater.inflate(layout, this);
    }

    private void initViews() {
        gridView = (GridView) findViewById(R.id.theme_shop_theme_list_grid);
        gridView.setNumColumns(2);
        // pageSize is fixed at 10, and page starts at 1.
        pageSize = 10;

        waitLayout = (LinearLayout) findViewById(R.id.wait_layout);
        waitLayout2 = (LinearLayout) findViewById(R.id.wait_layout2);
        netErrorLayout = (LinearLayout) findViewById(R.id.neterror_layout);

        refreshButton = findViewById(R.id.framework_viewfactory_refresh_btn);
        refreshButton.setOnClickListener(new TagClickListener(this));

        waitLayout.setVisibility(View.VISIBLE);

        TagGridAdapter adapter = new TagGridAdapter(this, gridView);
        gridView.setAdapter(adapter);
    }

    public void loadTags(HashMap inFilters) {
        firstLoad = false;
        waitLayout.setVisibility(View.VISIBLE);
        // The error view is hidden again so a retry shows only the wait view.
        netErrorLayout.setVisibility(View.GONE);
        new Thread(new TagLoadRunnable(this)).start();
    }

    void showTags(List tagList) {

        // A null list shows an empty grid, so the adapter never gets null.
        if (tagList == null) {
            tagList = new ArrayList();
        }

        TagGridAdapter adapter = (TagGridAdapter) gridView.getAdapter();
        adapter.setThemes(tagList);
        adapter.notifyDataSetChanged();

    }

    final void loadThemes(int beginPage, int beginPageSize) {
        handleResult(ThemeApi.getTagList(this.context, 0, "50000120"));
    }

    private void handleResult(ShopServerResult result) {

        List list = null;
        // A null result is not treated as an error: message 1 still goes out with a null list.
        if (result != null) {
            if (result.getServerResult().isFailed()) {
                // On failure only the error runnable is posted, and page does not change.
                handler.post(new NetErrorRunnable(this));
                return;
            }
            // page advances only after a response that did not fail.
            page++;
            list = result.itemList;
        }

        handler.obtainMessage(1, new Object[] { list }).sendToTarget();
    }
}
