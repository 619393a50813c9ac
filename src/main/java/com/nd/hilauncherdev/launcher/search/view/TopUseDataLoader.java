/*
 * Background task that loads the initial top-use items into PopularScrollView.gridItems and then
 * sends message 1. PopularScrollHandler answers that message by binding the items to the adapter.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.hilauncherdev.launcher.search.helper.LoadTopUseDataHelper;

class TopUseDataLoader implements Runnable {
    final PopularScrollView scrollView;

    TopUseDataLoader(PopularScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        LoadTopUseDataHelper loadTopUseDataHelper = LoadTopUseDataHelper.getInstance(this.scrollView.getContext());
        this.scrollView.gridItems = loadTopUseDataHelper.loadInitialTopUseData(this.scrollView.getContext());
        // The message is sent after the field is assigned, so the handler sees the new list. It is
        // sent even if the helper returns null or an empty list.
        this.scrollView.handler.sendEmptyMessage(1);
    }
}
