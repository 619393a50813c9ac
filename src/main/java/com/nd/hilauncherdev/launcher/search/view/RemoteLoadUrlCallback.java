/*
 * Loads the view's searchUrl into the web view after calling showPage(2). Nothing happens while
 * the web view is null.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.hilauncherdev.kitset.commonview.Action;

class RemoteLoadUrlCallback implements Action {
    final SearchRemoteView view;

    RemoteLoadUrlCallback(final SearchRemoteView searchremoteview) {
        view = searchremoteview;
    }

    @Override
    public void perform() {
        if (view.webView != null) {
            view.showPage(2);
            view.webView.loadUrl(view.searchUrl);
        }
    }
}
