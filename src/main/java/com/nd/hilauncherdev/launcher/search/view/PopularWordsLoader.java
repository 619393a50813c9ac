package com.nd.hilauncherdev.launcher.search.view;

import com.nd.hilauncherdev.launcher.search.helper.LoadPopularWordsDataHelper;

class PopularWordsLoader implements Runnable {
    final PopularScrollView scrollView;

    PopularWordsLoader(PopularScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        this.scrollView.hotWords = LoadPopularWordsDataHelper.loadPopularWordsData(this.scrollView
                .getContext());

        // A null or empty result sends 3, which hides the hot-word view rather than showing it
        // empty.
        if (this.scrollView.hotWords != null && this.scrollView.hotWords.size() > 0) {
            this.scrollView.handler.sendEmptyMessage(2);
        } else {
            this.scrollView.handler.sendEmptyMessage(3);
        }
    }
}
