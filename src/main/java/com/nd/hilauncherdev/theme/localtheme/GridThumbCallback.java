package com.nd.hilauncherdev.theme.localtheme;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

/**
 * Fades an async thumbnail into the grid cell still tagged with its key. Images for keys no cell
 * carries, and null images, are dropped.
 */
class GridThumbCallback implements ImageLoadListener {
    final LocalThemeGridAdapter adapter;

    GridThumbCallback(LocalThemeGridAdapter paramLocalThemeGridAdapter) {
        this.adapter = paramLocalThemeGridAdapter;
    }

    @Override
    public void onImageLoaded(Drawable paramDrawable, String paramString) {
        if (this.adapter.gridView != null) {
            ImageView localImageView = (ImageView) this.adapter.gridView.findViewWithTag(paramString);
            if ((localImageView != null) && (paramDrawable != null)) {
                localImageView.setImageDrawable(paramDrawable);
                // 70% to full opacity over one second.
                AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.7F, 1.0F);
                localAlphaAnimation.setDuration(1000L);
                localImageView.startAnimation(localAlphaAnimation);
            }
        }
    }
}
