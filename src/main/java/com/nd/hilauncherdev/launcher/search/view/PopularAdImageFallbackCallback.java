/*
 * Image-load callback for an ad view with the same logic as PopularAdImageCallback. It sets the
 * loaded drawable, or the fallback when the drawable is null, as the ImageView background. In both
 * cases it then triggers PopularDuADView.fadeIn on that ImageView.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nd.hilauncherdev.launcher.search.loader.SearchIconCallback;

class PopularAdImageFallbackCallback implements SearchIconCallback {

    private final ImageView imageView;
    private final Drawable fallbackDrawable;
    final PopularDuADView adView;

    PopularAdImageFallbackCallback(PopularDuADView adView, ImageView imageView, Drawable fallbackDrawable) {
        this.adView = adView;
        this.imageView = imageView;
        this.fallbackDrawable = fallbackDrawable;
    }

    @Override
    public void onIconLoaded(Drawable drawable, String iconUrl) {
        // A null drawable stands for a failed load. The fallback is shown in that case, and the
        // same fade-in runs either way.
        if (drawable != null) {
            imageView.setBackgroundDrawable(drawable);
            this.adView.fadeIn(this.imageView, 800, 0.4f);
        } else {
            imageView.setBackgroundDrawable(this.fallbackDrawable);
            this.adView.fadeIn(this.imageView, 800, 0.4f);
        }
    }
}
