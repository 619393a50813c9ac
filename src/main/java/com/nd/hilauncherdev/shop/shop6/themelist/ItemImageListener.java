/*
 * Receives a loaded image for a grid cell and sets it on the list's ImageView tagged with the
 * given tag, fading it in from 0.7 to full opacity over one second.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

class ItemImageListener implements ImageLoadListener
{
    final ThemeRankingAdapter adapter;
    ItemImageListener(final ThemeRankingAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onImageLoaded(final Drawable drawable, final String tag) {
        if (this.adapter.listView != null) {
            // Lookup by tag skips cells recycled for another URL. A missing view or a null
            // drawable leaves the placeholder in place.
            final ImageView imageView = (ImageView)this.adapter.listView.findViewWithTag(tag);
            if (imageView != null && drawable != null) {
                imageView.setImageDrawable(drawable);
                final AlphaAnimation fadeIn = new AlphaAnimation(0.7f, 1.0f);
                fadeIn.setDuration(1000L);
                imageView.startAnimation(fadeIn);
            }
        }
    }
}
