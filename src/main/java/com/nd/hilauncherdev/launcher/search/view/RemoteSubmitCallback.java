/*
 * Submits the URL input's current text to the view's listener after clearing the input's focus. It
 * does nothing while the input is null.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.hilauncherdev.kitset.commonview.Callback;

class RemoteSubmitCallback implements Callback {
    final SearchRemoteView view;

    RemoteSubmitCallback(final SearchRemoteView searchremoteview) {
        view = searchremoteview;
    }

    @Override
    public void invoke() {
        if (view.urlEditText != null) {
            view.urlEditText.clearFocus();
            view.listener.onSubmit(view.urlEditText.getText().toString());
        }
    }
}
