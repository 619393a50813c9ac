/*
 * Empties the remote view's URL input when the attached view is clicked, whatever view was
 * clicked.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;

class ClearTextClickListener implements android.view.View.OnClickListener {
    final SearchRemoteView view;

    ClearTextClickListener(final SearchRemoteView searchremoteview) {
        view = searchremoteview;
    }

    @Override
    public void onClick(final View view1) {
        view.urlEditText.setText("");
    }
}
