/*
 * Click listener that forwards a click on a child view to the owning ListViewItemView by calling
 * performClick on it.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.view.View;

// forward click to itemView
class ItemViewClickForwarder implements View.OnClickListener {
    final ListViewItemView itemView;

    ItemViewClickForwarder(ListViewItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        itemView.performClick();
    }
}
