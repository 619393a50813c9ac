/*
 * Retry action for the news error view. When a network is available, it switches back to the web
 * view state and reloads the activity's linkUrl.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import com.nd.hilauncherdev.kitset.commonview.Action;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;

class NewsRetryCallback implements Action {
    final TopmenuNewsActivity activity;

    NewsRetryCallback(TopmenuNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        // Without a network the retry does nothing, so the error state stays on screen until a
        // later retry succeeds.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.showState(2);
            activity.newsWebView.loadUrl(activity.linkUrl);
        }
    }
}
