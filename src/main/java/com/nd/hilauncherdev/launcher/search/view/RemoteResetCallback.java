/*
 * Returns the URL input to its idle state: keyboard hidden, focus cleared and text restored to the
 * view's query. All of this is skipped when the input is null.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.hilauncherdev.kitset.commonview.Callback;

class RemoteResetCallback implements Callback {
    final SearchRemoteView view;

    RemoteResetCallback(final SearchRemoteView searchremoteview) {
        view = searchremoteview;
    }

    @Override
    public void invoke() {
        if (view.urlEditText != null) {
            view.inputMethodManager.hideSoftInputFromWindow(view.urlEditText.getWindowToken(), 0);
            view.urlEditText.clearFocus();
            view.urlEditText.setText(view.query);
        }
    }
}
