/*
 * Watches the search input and decides which panel the layout shows. Empty text shows panel 1 and
 * the saved records. Any other text shows panel 2 and passes the change to localAndRemoteView.
 * Each edit also clears hasHint, so SearchSubmitCallback then searches the typed text instead of
 * the hint. The clear button is visible only while the input holds text.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchInputWatcher implements TextWatcher {

    final PopularWordsSearchLinearLayout searchLayout;

    SearchInputWatcher(PopularWordsSearchLinearLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    /*
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /*
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing happens until both child views exist, so edits made before they are set up do
        // not change panels or hasHint.
        if (searchLayout.localAndRemoteView != null
                && this.searchLayout.popularScrollView != null) {
            // Once the user edits, the hint is no longer a suggested query. hasHint is reset and
            // the hint text is replaced with a fixed string resource.
            searchLayout.hasHint = false;
            searchLayout.searchInput.setHint(searchLayout.context.getString(2131362679));

            // Only an empty string counts as empty here, so input of just spaces still goes to
            // panel 2.
            if (s != null && s.toString().equals("")) {
                searchLayout.showPanel(1, false);

                // A null argument is passed, so no new word is added when the records are
                // refreshed.
                searchLayout.popularScrollView.saveAndShowRecords((String) null);
            } else {
                searchLayout.showPanel(2, false);
                searchLayout.localAndRemoteView.onTextChanged(s, start, before, count);
            }
        }
    }

    /*
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // This is checked after every change, so clearing the text by any means, including
        // ClearInputClickListener, hides the button.
        if (editable.length() == 0) {
            searchLayout.clearButton.setVisibility(View.GONE);
        } else {
            searchLayout.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
