/*
 * Routes a tap on a child row of the expandable results list to
 * SearchLocalAndRemoteView.handleItemClick. Each child row's tag must be a ResultViewHolder whose
 * item is the shown result. The handler's return value tells the list whether the click was
 * consumed.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;
import android.widget.ExpandableListView;

import com.nd.hilauncherdev.launcher.search.adapter.ResultViewHolder;
import com.nd.hilauncherdev.launcher.search.model.SearchResultItem;

class ChildClickListener implements ExpandableListView.OnChildClickListener {

    @Override
    public boolean onChildClick(final ExpandableListView parent, final View childView, final int groupPosition, final int childPosition,
                                final long id) {
        final SearchResultItem result = ((ResultViewHolder) childView.getTag()).item;
        return view.handleItemClick(childView, result);
    }

    ChildClickListener(final SearchLocalAndRemoteView searchlocalandremoteview) {
        view = searchlocalandremoteview;
    }

    final SearchLocalAndRemoteView view;
}
