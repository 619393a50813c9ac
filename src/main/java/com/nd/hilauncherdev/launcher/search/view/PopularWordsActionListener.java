/*
 * Package-internal contract for reacting to a chosen popular word and to a request to clear the
 * records.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.hilauncherdev.launcher.search.model.PopularWordItem;

interface PopularWordsActionListener {
    void onWordSelected(PopularWordItem wordItem);

    void clearRecords();
}
