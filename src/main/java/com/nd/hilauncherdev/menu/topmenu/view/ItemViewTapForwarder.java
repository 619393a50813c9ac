/*
 * Click listener that redirects any click it receives to the owning ListViewItemView through
 * performClick.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.view.View;

// forward tap to itemView
class ItemViewTapForwarder implements View.OnClickListener {
    final ListViewItemView itemView;

    ItemViewTapForwarder(ListViewItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        itemView.performClick();
    }
}
