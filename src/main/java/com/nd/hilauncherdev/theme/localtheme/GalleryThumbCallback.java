package com.nd.hilauncherdev.theme.localtheme;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.shop3.ImageLoadCallback;

/**
 * Fades a loaded preview into the gallery item tagged with its key. Null images and unmatched keys
 * are dropped.
 */
class GalleryThumbCallback
  implements ImageLoadCallback
{
  final ModuleGalleryAdapter adapter;

  GalleryThumbCallback(ModuleGalleryAdapter paramModuleGalleryAdapter)
  {
    this.adapter = paramModuleGalleryAdapter;
  }

  @Override
  public void onImageLoaded(Drawable paramDrawable, String paramString)
  {
    if (this.adapter.gallery != null)
    {
      ImageView localImageView = (ImageView)this.adapter.gallery.findViewWithTag(paramString);
      if ((localImageView != null) && (paramDrawable != null))
      {
        localImageView.setImageDrawable(paramDrawable);
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.7F, 1.0F);
        // Shorter than the grid fade: 300 ms from 70% to full opacity.
        localAlphaAnimation.setDuration(300L);
        localImageView.startAnimation(localAlphaAnimation);
      }
    }
  }
}
