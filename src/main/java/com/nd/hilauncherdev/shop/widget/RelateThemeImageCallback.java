/*
 * Image-load callback for one related-theme cell: when a cover arrives it sets it on that cell's
 * thumbnail, skipping a null drawable or missing thumbnail so the placeholder stays.
 */
package com.nd.hilauncherdev.shop.widget;

import android.graphics.drawable.Drawable;

import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

class RelateThemeImageCallback implements ImageLoadListener {

    private final RelateThemeView owner;

    private final ThemeItemHolder holder;

    RelateThemeImageCallback(RelateThemeView owner, ThemeItemHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Drawable imageDrawable, String imageurl) {
        if (holder.thumbnail != null && (imageDrawable != null)) {
            holder.thumbnail.setImageDrawable(imageDrawable);
        }
    }

}
