/*
 * Handles taps on the flat result list. It looks up the SearchResultItem at the tapped position in
 * the list adapter and passes it, with the row view, to handleItemClick.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;
import android.widget.AdapterView;

import com.nd.hilauncherdev.launcher.search.model.SearchResultItem;

class ItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(final AdapterView parent, final View itemView, final int position, final long id) {
        final SearchResultItem result = (SearchResultItem) view.listAdapter.getItems().get(position);
        // Items of type 19 are ignored, so tapping them has no effect here.
        if (result.type != 19) {
            view.handleItemClick(itemView, result);
        }

    }

    ItemClickListener(final SearchLocalAndRemoteView searchlocalandremoteview) {
        view = searchlocalandremoteview;
    }

    final SearchLocalAndRemoteView view;
}
