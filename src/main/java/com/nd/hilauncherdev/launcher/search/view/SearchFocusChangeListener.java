/*
 * Switches the remote view's toolbar between editing and browsing layouts as the URL input gains
 * or loses focus. With focus, forward and back are hidden, close is shown, and menu appears only
 * when the input holds text. Without focus, forward and back return while close and menu are
 * hidden.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;
import android.widget.EditText;

class SearchFocusChangeListener implements android.view.View.OnFocusChangeListener {
    final SearchRemoteView view;

    SearchFocusChangeListener(final SearchRemoteView searchremoteview) {
        view = searchremoteview;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            // If any of the four buttons is null, all visibilities are left as they are.
            if (view.forwardButton == null || view.menuButton == null || view.backButton == null || view.closeButton == null) {
                return;
            }
            view.forwardButton.setVisibility(View.GONE);
            view.backButton.setVisibility(View.GONE);
            view.closeButton.setVisibility(View.VISIBLE);
            // v is cast to EditText, so this listener must be set on an EditText.
            if (((EditText) v).getText().toString().length() == 0) {
                view.menuButton.setVisibility(View.GONE);
            } else {
                view.menuButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.forwardButton == null || view.menuButton == null || view.backButton == null || view.closeButton == null) {
                return;
            }
            view.forwardButton.setVisibility(View.VISIBLE);
            view.backButton.setVisibility(View.VISIBLE);
            view.closeButton.setVisibility(View.GONE);
            view.menuButton.setVisibility(View.GONE);
        }
    }
}
