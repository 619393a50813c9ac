/*
 * Tracks scroll state for the theme adapter: it sets the scrolling flag, records the last visible
 * index on every scroll, and when scrolling stops redraws the grid and, if the end of the loaded
 * items is in view while more exist, shows the footer and starts a background page load.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;
import android.widget.AbsListView;

class ThemeListScrollListener implements AbsListView.OnScrollListener {

    final ThemeListAdapter adapter;

    ThemeListScrollListener(ThemeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 不滚的时候才去加载图片

                adapter.scrolling = false;

                adapter.notifyDataSetChanged();

                // E.g. 40 loaded items with last visible index 39 and a total count of 100 trigger
                // a load; with a total of 40 nothing happens.
                if (adapter.getCount() - 1 == adapter.lastVisibleIndex) {
                    if ((adapter.lastVisibleIndex) < (adapter.themeList.totalCount - 1)) {
                        // 显示底部加载提示

                        adapter.themeList.loadingLayout.setVisibility(View.VISIBLE);

                        Thread thread = new Thread(new ScrollLoadTask(this));
                        thread.start();
                    }
                }

                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                adapter.scrolling = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                adapter.scrolling = true;
                break;

            default:
                break;
        }

    }

    @Override
    public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        adapter.lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }

}
