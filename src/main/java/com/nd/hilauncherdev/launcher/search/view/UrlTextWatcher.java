/*
 * Shows or hides a SearchRemoteView's menu button as its URL text changes. Only afterTextChanged
 * acts; the other two callbacks do nothing.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class UrlTextWatcher implements TextWatcher {
    /**
     * The remote view whose urlEditText and menuButton fields are read directly.
     */
    final SearchRemoteView view;

    UrlTextWatcher(final SearchRemoteView searchremoteview) {
        view = searchremoteview;
    }

    /**
     * Keeps the menu button in step with the text while the field has focus, following the same
     * rule as SearchFocusChangeListener. Empty text hides it and any text shows it. Without focus,
     * the focus listener decides.
     */
    @Override
    public void afterTextChanged(final Editable s) {
        if (view.urlEditText != null && view.urlEditText.hasFocus()) {
            // Any character counts as text, so a single space shows the button.
            final String inputText = s.toString();
            if (inputText.length() == 0) {
                view.menuButton.setVisibility(View.GONE);
            } else {
                view.menuButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
