/*
 * Runs on a thread from the scroll listener; it clears allowRetry and bumps pageIndex before
 * loadData, so that call sees the next page.
 */
package com.nd.hilauncherdev.shop.shop6;

class DailyRecommendLoadMoreTask implements Runnable {

    final DailyRecommendScrollListener listener;

    DailyRecommendLoadMoreTask(DailyRecommendScrollListener listener) {
        super();
        this.listener = listener;
    }

    public void run() {
        listener.adapter.recommend.allowRetry = false;
        listener.adapter.recommend.pageIndex++;
        listener.adapter.recommend.loadData();
    }
}
