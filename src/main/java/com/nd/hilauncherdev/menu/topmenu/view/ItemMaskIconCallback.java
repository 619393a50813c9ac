/*
 * Icon-load callback that puts a bitmap into an AppMaskTextView and redraws it. It uses the loaded
 * drawable's bitmap, or the default bitmap from construction when the load returns null.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.nd.hilauncherdev.launcher.search.loader.SearchIconCallback;
import com.nd.hilauncherdev.launcher.view.icon.ui.impl.AppMaskTextView;

// icon callback with mask for iconView
class ItemMaskIconCallback implements SearchIconCallback {
    private final AppMaskTextView maskIconView;
    private final Bitmap defaultBitmap;

    final ListViewItemView itemView;

    ItemMaskIconCallback(ListViewItemView view, AppMaskTextView iconView,
            Bitmap bitmap) {
        itemView = view;
        maskIconView = iconView;
        defaultBitmap = bitmap;
    }

    @Override
    public void onIconLoaded(Drawable drawable, String imageUrl) {
        if (drawable != null) {
            // The cast requires the loader to deliver a BitmapDrawable. Any other Drawable type
            // throws ClassCastException here.
            maskIconView.setIconBitmap(((BitmapDrawable) drawable).getBitmap());
            // setIconBitmap alone is not relied on to repaint, so both branches call invalidate to
            // redraw with the new bitmap.
            maskIconView.invalidate();
        } else {
            maskIconView.setIconBitmap(defaultBitmap);
            maskIconView.invalidate();
        }
    }
}
