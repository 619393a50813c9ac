package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

class ImageFadeInCallback
  implements ImageLoadListener
{
  final ThemeShopV2ForSearchView searchView;
  private final ImageView imageView;

  ImageFadeInCallback(ThemeShopV2ForSearchView paramThemeShopV2ForSearchView, ImageView paramImageView)
  {
    this.searchView = paramThemeShopV2ForSearchView;
    this.imageView = paramImageView;
  }

  @Override
  public void onImageLoaded(Drawable paramDrawable, String paramString)
  {
    // A null drawable from a failed load leaves the current image untouched.
    if ((this.imageView == null) || (paramDrawable == null))
      return;
    this.imageView.setImageDrawable(paramDrawable);
    // Starting at 0.7 alpha keeps the new image mostly visible while it reaches full opacity over
    // 1000 ms.
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.7F, 1.0F);
    localAlphaAnimation.setDuration(1000L);
    this.imageView.startAnimation(localAlphaAnimation);
  }
}
