/*
 * Icon-load callback that looks up the ImageView whose tag equals the loaded URL inside the item
 * view and sets the drawable as its background.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nd.hilauncherdev.launcher.search.loader.SearchIconCallback;

// icon callback with tag checking
class ItemTaggedIconCallback implements SearchIconCallback {
    final ListViewItemView itemView;

    ItemTaggedIconCallback(ListViewItemView view) {
        itemView = view;
    }

    @Override
    public void onIconLoaded(Drawable drawable, String imageUrl) {
        // The view is looked up by URL tag rather than held directly, so a view retagged for
        // another URL since the request is not found and stays untouched.
        ImageView imageView = (ImageView) itemView.findViewWithTag(imageUrl);
        // A null drawable or a missing tagged view leaves the existing background unchanged.
        if (imageView != null && drawable != null) {
            imageView.setBackgroundDrawable(drawable);
        }
    }
}
