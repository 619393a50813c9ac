/*
 * Places a finished preview image into the module gallery with a short fade-in.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.shop3.ImageLoadCallback;

class GalleryThumbCallback
  implements ImageLoadCallback
{
  final ModuleGalleryAdapter adapter;

  GalleryThumbCallback(ModuleGalleryAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onImageLoaded(Drawable drawable, String key)
  {
    if (this.adapter.gallery != null)
    {
      // The view is found by its tag instead of a stored reference, so a recycled page that now
      // shows another key is not touched, and a missing view or null image is simply dropped.
      ImageView imageView = (ImageView)this.adapter.gallery.findViewWithTag(key);
      if ((imageView != null) && (drawable != null))
      {
        imageView.setImageDrawable(drawable);
        AlphaAnimation animation = new AlphaAnimation(0.7F, 1.0F);
        // Fades from 70% to full opacity over 300 ms.
        animation.setDuration(300L);
        imageView.startAnimation(animation);
      }
    }
  }
}
