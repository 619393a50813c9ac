/*
 * Public callback contract for a chosen popular-word item and for a keyword typed and submitted
 * directly.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.hilauncherdev.launcher.search.model.PopularWordItem;

public interface PopularWordsClickListener {
    void onWordSelected(PopularWordItem wordItem);

    void onKeywordSubmitted(String keyword);
}
