/*
 * Delivers a finished thumbnail to the host adapter's grid, matching the cell by tag and fading it
 * in.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

class HostThumbCallback implements ImageLoadListener
{
  final ThemeAdapter host;

  HostThumbCallback(ThemeAdapter host)
  {
    this.host = host;
  }

  @Override
  public void onImageLoaded(Drawable drawable, String key)
  {
    if (this.host.gridView != null)
    {
      // A null grid, an untagged or recycled cell, or a null image leaves the grid unchanged.
      ImageView imageView = (ImageView)this.host.gridView.findViewWithTag(key);
      if ((imageView != null) && (drawable != null))
      {
        imageView.setImageDrawable(drawable);
        AlphaAnimation animation = new AlphaAnimation(0.7F, 1.0F);
        animation.setDuration(1000L);
        imageView.startAnimation(animation);
      }
    }
  }
}
