package com.nd.hilauncherdev.menu.topmenu.view;

import com.nd.android.launcher91.R;
import android.graphics.drawable.Drawable;

import com.nd.hilauncherdev.kitset.util.NotificationUtils;
import com.nd.hilauncherdev.launcher.search.loader.SearchIconCallback;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItemData;

// item icon callback
class ItemIconLoadCallback implements SearchIconCallback {
    private final MenuItemData itemData;
    private final String title;

    final ListViewItemView itemView;

    ItemIconLoadCallback(ListViewItemView view, MenuItemData data, String titleText) {
        itemView = view;
        itemData = data;
        title = titleText;
    }

    @Override
    public void onIconLoaded(Drawable drawable, String url) {
        // The shortcut is added only if an icon loaded and the callback URL still equals the
        // item's preview URL. A callback for another URL shows the failure toast.
        // itemData.previewUrl must not be null.
        if (drawable == null || !itemData.previewUrl.equals(url)) {
            NotificationUtils.showToast(itemView.getContext(),
                    R.string.preference_webshortcut_message_geticonfault);
        } else {
            itemView.addShortcut(title, itemData.linkUrl);
        }
    }
}
