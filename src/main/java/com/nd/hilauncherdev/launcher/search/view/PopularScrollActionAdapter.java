/*
 * Adapts PopularScrollView to PopularWordsActionListener. It forwards word selections to the
 * scroll view's wordListener. On a clear request it deletes the stored popular-word records
 * through SharePreferencesHelper and then scrolls the view back to the top.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.hilauncherdev.launcher.search.model.PopularWordItem;
import com.nd.hilauncherdev.launcher.search.helper.SharePreferencesHelper;

class PopularScrollActionAdapter implements PopularWordsActionListener {
    final PopularScrollView scrollView;

    PopularScrollActionAdapter(PopularScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onWordSelected(PopularWordItem wordItem) {
        // wordListener may be unset, so a selection is dropped silently when no one is listening.
        if (this.scrollView.wordListener != null) {
            this.scrollView.wordListener.onWordSelected(wordItem);
        }

    }

    @Override
    public void clearRecords() {
        // The stored records are deleted before scrolling, so the reset view does not point at
        // records that no longer exist.
        SharePreferencesHelper.getSharePreferencesHelperInstance(this.scrollView.getContext()).delPopularWordsRecords();
        if (this != null) {
            this.scrollView.scrollTo(0, 0);
        }
    }
}
