package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class CategoryImageCallback
  implements ImageLoadListener
{
  final CategoryThemeAdapter adapter;

  CategoryImageCallback(CategoryThemeAdapter paramCategoryThemeAdapter)
  {
    this.adapter = paramCategoryThemeAdapter;
  }

  @Override
  public void onImageLoaded(Drawable paramDrawable, String paramString)
  {
    if (this.adapter.gridView != null)
    {
      // Looks the cell up by its key tag. If the cell was recycled to another item, no view
      // matches and the image is dropped.
      ImageView localImageView = (ImageView)this.adapter.gridView.findViewWithTag(paramString);
      if ((localImageView == null) || (paramDrawable == null))
        return;
      localImageView.setImageDrawable(paramDrawable);
    }
  }
}
