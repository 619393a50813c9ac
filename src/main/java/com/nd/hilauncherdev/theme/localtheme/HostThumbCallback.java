package com.nd.hilauncherdev.theme.localtheme;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

/**
 * Fades a loaded thumbnail into the host adapter's grid cell whose tag equals the image key.
 */
class HostThumbCallback implements ImageLoadListener
{
  final ThemeAdapter host;

  HostThumbCallback(ThemeAdapter paramAdapter)
  {
    this.host = paramAdapter;
  }

  @Override
  public void onImageLoaded(Drawable paramDrawable, String paramString)
  {
    if (this.host.gridView != null)
    {
      // A reused cell now carries another key, so a late image for the old key finds no view.
      ImageView localImageView = (ImageView)this.host.gridView.findViewWithTag(paramString);
      if ((localImageView != null) && (paramDrawable != null))
      {
        localImageView.setImageDrawable(paramDrawable);
        // Fades from 70% to full opacity over one second.
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.7F, 1.0F);
        localAlphaAnimation.setDuration(1000L);
        localImageView.startAnimation(localAlphaAnimation);
      }
    }
  }
}
