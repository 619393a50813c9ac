/*
 * Puts a finished module thumbnail into LocalModuleGridAdapter's grid, finding the cell by its
 * path tag and fading it in.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

class ModuleGridThumbCallback
  implements ImageLoadListener
{
  final LocalModuleGridAdapter adapter;

  ModuleGridThumbCallback(LocalModuleGridAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onImageLoaded(Drawable drawable, String key)
  {
    if (this.adapter.gridView != null)
    {
      // A cell whose tag has changed, a missing grid or a null image leaves the grid unchanged.
      ImageView imageView = (ImageView)this.adapter.gridView.findViewWithTag(key);
      if ((imageView != null) && (drawable != null))
      {
        imageView.setImageDrawable(drawable);
        AlphaAnimation animation = new AlphaAnimation(0.7F, 1.0F);
        // One second from 70% to full opacity.
        animation.setDuration(1000L);
        imageView.startAnimation(animation);
      }
    }
  }
}
