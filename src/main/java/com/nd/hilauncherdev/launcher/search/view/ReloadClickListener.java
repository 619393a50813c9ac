/*
 * Reloads the current page of the remote web view, calling showPage(2) first. It then dismisses
 * the menu popup when it is showing so the menu does not stay open.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;

class ReloadClickListener implements android.view.View.OnClickListener {
    final SearchRemoteView view;

    ReloadClickListener(final SearchRemoteView searchremoteview) {
        view = searchremoteview;
    }

    @Override
    public void onClick(final View view1) {
        view.showPage(2);
        view.webView.reload();

        if (view.menuPopup != null && view.menuPopup.isShowing()) {
            view.menuPopup.dismiss();
        }

    }
}
