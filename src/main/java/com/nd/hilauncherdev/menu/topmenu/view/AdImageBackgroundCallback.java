/*
 * Image-load callback that sets the loaded drawable as an ImageView background, or the default
 * drawable given at construction when the load returns null. The imageUrl argument is ignored.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nd.hilauncherdev.launcher.search.loader.SearchIconCallback;

// adView image background loader callback
class AdImageBackgroundCallback implements SearchIconCallback {
    private final ImageView iconView;
    private final Drawable defaultIcon;

    final ListViewADView adView;

    AdImageBackgroundCallback(ListViewADView view, ImageView iconView,
            Drawable defaultIcon) {
        adView = view;
        this.iconView = iconView;
        this.defaultIcon = defaultIcon;
    }

    @Override
    public void onIconLoaded(Drawable drawable, String imageUrl) {
        // A null drawable means nothing was loaded, so the fallback is applied instead of leaving
        // the old background.
        if (drawable != null) {
            iconView.setBackgroundDrawable(drawable);
        } else {
            iconView.setBackgroundDrawable(defaultIcon);
        }
    }
}
