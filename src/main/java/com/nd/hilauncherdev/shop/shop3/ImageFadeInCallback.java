/*
 * Image callback bound to one ImageView: it sets the loaded drawable and fades it in from 70% to
 * full opacity over one second.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

class ImageFadeInCallback
  implements ImageLoadListener
{
  final ThemeShopV2ForSearchView searchView;
  private final ImageView imageView;

  ImageFadeInCallback(ThemeShopV2ForSearchView searchView, ImageView imageView)
  {
    this.searchView = searchView;
    this.imageView = imageView;
  }

  @Override
  public void onImageLoaded(Drawable drawable, String key)
  {
    // A null drawable or view leaves the current image untouched and plays no animation.
    if ((this.imageView == null) || (drawable == null))
      return;
    this.imageView.setImageDrawable(drawable);
    AlphaAnimation animation = new AlphaAnimation(0.7F, 1.0F);
    animation.setDuration(1000L);
    this.imageView.startAnimation(animation);
  }
}
