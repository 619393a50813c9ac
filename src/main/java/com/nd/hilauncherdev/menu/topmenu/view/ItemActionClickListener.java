/*
 * Click listener that passes its MenuItemData to the owning ListViewItemView's handleItemAction,
 * then submits analytics event 65000304 with label "2" using that view's context.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.view.View;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItemData;

class ItemActionClickListener implements View.OnClickListener {
    private final MenuItemData itemData;

    final ListViewItemView itemView;

    ItemActionClickListener(ListViewItemView view, MenuItemData data) {
        itemView = view;
        itemData = data;
    }

    @Override
    public void onClick(View v) {
        // The item action runs before the analytics call, so an exception here means no event is
        // logged.
        itemView.handleItemAction(itemData);
        HiAnalytics.submitEvent(itemView.getContext(), 65000304, "2");
    }
}
