/*
 * Click handler that empties the search input of a PopularWordsSearchLinearLayout by setting its
 * text to an empty string.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;

class ClearInputClickListener implements View.OnClickListener {
    final PopularWordsSearchLinearLayout searchLayout;

    ClearInputClickListener(PopularWordsSearchLinearLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    @Override
    public void onClick(View v) {
        this.searchLayout.searchInput.setText("");
    }
}
