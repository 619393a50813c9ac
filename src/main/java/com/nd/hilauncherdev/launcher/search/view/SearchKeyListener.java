/*
 * Consumes every Enter key event on the URL input and submits the input's text when the key is
 * released.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements android.view.View.OnKeyListener {
    final SearchRemoteView view;

    SearchKeyListener(final SearchRemoteView searchremoteview) {
        view = searchremoteview;
    }

    @Override
    public boolean onKey(final View view1, final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter key-down is consumed without acting, so one press submits once on the up
            // event. Other keys return false for normal handling.
            if (event.getAction() == KeyEvent.ACTION_UP
                    && view.urlEditText != null && view.urlEditText.getText() != null) {
                view.urlEditText.clearFocus();
                view.listener.onSubmit(view.urlEditText.getText().toString());
            }
            return true;
        } else {
            return false;
        }
    }
}
