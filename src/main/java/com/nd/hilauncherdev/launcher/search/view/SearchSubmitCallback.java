/*
 * Submit action for the search layout. If the input still shows a suggested hint (hasHint), it
 * searches that hint in mode 1 and then drops the suggestion. Otherwise it searches the typed text
 * in mode 2.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.hilauncherdev.kitset.commonview.Callback;

class SearchSubmitCallback implements Callback {
    final PopularWordsSearchLinearLayout searchLayout;

    SearchSubmitCallback(PopularWordsSearchLinearLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    @Override
    public void invoke() {
        // hasHint is reset after the search, so a second submit with empty input does nothing
        // instead of repeating the hint search.
        if (searchLayout.hasHint) {
            searchLayout.performSearch(1, searchLayout.searchInput.getHint()
                    .toString());
            searchLayout.hasHint = false;
            searchLayout.searchInput.setHint(searchLayout.context.getString(2131362679));
        } else {
            // Empty or missing input is ignored, so no mode-2 search is started for blank text.
            if (searchLayout.searchInput != null && searchLayout.searchInput.getText() != null
                    && searchLayout.searchInput.getText().length() != 0) {
                searchLayout.performSearch(2,
                        searchLayout.searchInput.getText().toString());
            }
        }
    }
}
