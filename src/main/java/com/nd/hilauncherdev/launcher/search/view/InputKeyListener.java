/*
 * Runs the search when Enter is released in the layout's input field.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.KeyEvent;
import android.view.View;

class InputKeyListener implements View.OnKeyListener {
    /**
     * The layout whose searchInput field and performSearch method are used directly.
     */
    final PopularWordsSearchLinearLayout searchLayout;

    InputKeyListener(PopularWordsSearchLinearLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Every Enter event is consumed, even with empty input, so the key never reaches the view.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Only the key release triggers, so one press searches once rather than on both down
            // and up; null or empty text does nothing.
            if (event.getAction() == KeyEvent.ACTION_UP
                    && searchLayout.searchInput != null && searchLayout.searchInput.getText() != null
                    && searchLayout.searchInput.getText().length() != 0) {
                // 2 is the code for typed text; SearchSubmitCallback uses 1 for the hint text.
                this.searchLayout.performSearch(2,
                        this.searchLayout.searchInput.getText().toString());
            }
            return true;
        }
        return false;
    }
}
