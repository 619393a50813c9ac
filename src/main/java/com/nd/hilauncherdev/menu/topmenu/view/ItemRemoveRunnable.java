/*
 * Runnable that refreshes the owning item's parent list and then shows the delete-success toast.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.NotificationUtils;

class ItemRemoveRunnable implements Runnable {
    final ListViewItemView itemView;

    ItemRemoveRunnable(ListViewItemView view) {
        itemView = view;
    }

    @Override
    public void run() {
        // The list is refreshed before the toast so the removed entry is gone when the message
        // appears. parentList must be set.
        itemView.parentList.refresh();

        NotificationUtils.showToast(itemView.getContext(), R.string.menu_top_menu_delete_success);
    }
}
