/*
 * Closes the remote view. It hides the keyboard for the URL input, calls the listener's onClose if
 * a listener is set, then calls reset on the view.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.hilauncherdev.kitset.commonview.Callback;

class RemoteHideCallback implements Callback {
    final SearchRemoteView view;

    RemoteHideCallback(final SearchRemoteView searchremoteview) {
        view = searchremoteview;
    }

    @Override
    public void invoke() {
        view.inputMethodManager.hideSoftInputFromWindow(view.urlEditText.getWindowToken(), 0);
        if (view.listener != null) {
            view.listener.onClose();
        }
        view.reset();
    }
}
