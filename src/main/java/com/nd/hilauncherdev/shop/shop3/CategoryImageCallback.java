/*
 * Callback for category cover images: it finds the grid's ImageView whose tag equals the loaded
 * key and sets the drawable on it.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class CategoryImageCallback
  implements ImageLoadListener
{
  final CategoryThemeAdapter adapter;

  CategoryImageCallback(CategoryThemeAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onImageLoaded(Drawable drawable, String key)
  {
    if (this.adapter.gridView != null)
    {
      // Finding the view by tag means a recycled cell, now tagged with another cover URL, is not
      // matched and keeps its own image.
      ImageView imageView = (ImageView)this.adapter.gridView.findViewWithTag(key);
      if ((imageView == null) || (drawable == null))
        return;
      imageView.setImageDrawable(drawable);
    }
  }
}
