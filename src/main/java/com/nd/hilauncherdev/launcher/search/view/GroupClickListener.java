/*
 * Flips the collapsed flag of a tapped result group and swaps the group row's right-hand icon to
 * match.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.android.launcher91.R;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.nd.hilauncherdev.launcher.search.model.SearchResultGroup;

/**
 * 选项组点击事件
 */
class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    @Override
    public boolean onGroupClick(final ExpandableListView parent, final View view, final int groupPosition, final long id) {
        final SearchResultGroup group = (SearchResultGroup) parent.getExpandableListAdapter().getGroup(groupPosition);
        // The flag lives on the adapter's group object, so SearchResultHandler reads it later when
        // it expands or collapses groups after new results arrive.
        group.collapsed = !group.collapsed;
        final ImageView ivActionGroup = (ImageView) view.findViewById(R.id.rightIcon);
        ivActionGroup.setImageResource(group.collapsed ? R.drawable.hiicon_group_collapsed : R.drawable.hiicon_group_expanded);
        // Returning false lets ExpandableListView still run its own expand or collapse.
        return false;
    }

    GroupClickListener(final SearchLocalAndRemoteView searchlocalandremoteview) {
        view = searchlocalandremoteview;
    }

    final SearchLocalAndRemoteView view;
}
