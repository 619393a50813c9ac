/*
 * Runs loadData on the thread started by RecommendRefreshClickListener, after that listener has
 * reset page and cache.
 */
package com.nd.hilauncherdev.shop.shop6;

class RecommendRefreshTask implements Runnable {

    final RecommendRefreshClickListener listener;

    RecommendRefreshTask(RecommendRefreshClickListener listener) {
        super();
        this.listener = listener;
    }

    public void run() {
        listener.recommend.loadData();
    }
}
