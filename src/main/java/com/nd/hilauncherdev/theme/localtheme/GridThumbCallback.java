/*
 * Puts a finished theme thumbnail into the local theme grid with a fade-in.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

class GridThumbCallback implements ImageLoadListener {
    final LocalThemeGridAdapter adapter;

    GridThumbCallback(LocalThemeGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String key) {
        if (this.adapter.gridView != null) {
            // Only the cell whose tag equals the reported key gets the image, so a cell recycled
            // for another theme keeps its own thumbnail; nothing happens if the grid, view or
            // image is missing.
            ImageView imageView = (ImageView) this.adapter.gridView.findViewWithTag(key);
            if ((imageView != null) && (drawable != null)) {
                imageView.setImageDrawable(drawable);
                AlphaAnimation animation = new AlphaAnimation(0.7F, 1.0F);
                // One second from 70% to full opacity, slower than the 300 ms gallery fade.
                animation.setDuration(1000L);
                imageView.startAnimation(animation);
            }
        }
    }
}
