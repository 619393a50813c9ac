/*
 * Mirrors web page load progress into the remote view's progress bar and ignores page titles.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RemoteChromeClient extends WebChromeClient {
    final SearchRemoteView view;

    RemoteChromeClient(final SearchRemoteView searchremoteview) {
        super();
        view = searchremoteview;
    }

    @Override
    public void onProgressChanged(final WebView v, final int newProgress) {
        // At 100 the bar is hidden. Any lower value shows the bar again if it was hidden and sets
        // its progress, so a new load after a finished one brings the bar back.
        if (newProgress == 100) // 隐藏进度条
        {
            view.progressBar.setVisibility(View.INVISIBLE);
        } else {
            if (view.progressBar.getVisibility() == View.INVISIBLE) {
                view.progressBar.setVisibility(View.VISIBLE);
            }
            view.progressBar.setProgress(newProgress);
        }

        super.onProgressChanged(v, newProgress);
    }

    @Override
    public void onReceivedTitle(final WebView view, final String title) {
    }
}
