/*
 * Image-load callback for an ad view. When SearchIconCallback reports a result, it puts the loaded
 * drawable on the ImageView, or the fallback drawable when the load gave null. It then asks the
 * owning PopularDuADView to fade that ImageView in.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nd.hilauncherdev.launcher.search.loader.SearchIconCallback;

class PopularAdImageCallback implements SearchIconCallback {

    private final ImageView imageView;
    private final Drawable fallbackDrawable;
    final PopularDuADView adView;

    PopularAdImageCallback(PopularDuADView adView, ImageView imageView, Drawable fallbackDrawable) {
        this.adView = adView;
        this.imageView = imageView;
        this.fallbackDrawable = fallbackDrawable;
    }

    @Override
    public void onIconLoaded(Drawable drawable, String iconUrl) {
        // Both branches call fadeIn with the same arguments and differ only in the drawable. A
        // failed load still shows the fallback and still animates; iconUrl is ignored.
        if (drawable != null) {
            imageView.setBackgroundDrawable(drawable);
            this.adView.fadeIn(this.imageView, 800, 0.4f);
        } else {
            imageView.setBackgroundDrawable(this.fallbackDrawable);
            this.adView.fadeIn(this.imageView, 800, 0.4f);
        }
    }
}
