/*
 * Triggers paging: onScroll records the last visible row, and an idle stop at the adapter's last
 * row with no load running starts DailyRecommendLoadMoreTask.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.widget.AbsListView;

/**
 * 分页向下滚动监听器
 *
 */
class DailyRecommendScrollListener implements AbsListView.OnScrollListener {

    final DailyRecommendAdapter adapter;

    DailyRecommendScrollListener(DailyRecommendAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && !adapter.recommend.loadingMore) {
            int last = adapter.getCount() - 1;
            if (adapter.lastVisible >= last) {
                new Thread(new DailyRecommendLoadMoreTask(this)).start();
            }
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first row 5 with 4 visible gives 8; with 9 groups the last index is 8, so the
        // next idle stop loads more.
        adapter.lastVisible = (firstVisibleItem + visibleItemCount) - 1;
    }
}
