/*
 * Shows the menu popup as a dropdown anchored to the forward button, shifted 20 pixels left and
 * up, if the popup exists.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.hilauncherdev.kitset.commonview.Callback;

class RemoteShowPopupCallback implements Callback {
    final SearchRemoteView view;

    RemoteShowPopupCallback(final SearchRemoteView searchremoteview) {
        view = searchremoteview;
    }

    @Override
    public void invoke() {
        if (view.menuPopup != null) {
            view.menuPopup.showAsDropDown(view.forwardButton, -20, -20);
        }
    }
}
