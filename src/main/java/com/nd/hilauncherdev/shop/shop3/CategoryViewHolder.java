/*
 * Holds a grid cell's cover image and name views, looked up once by id and stored as the cell's
 * tag so that recycled cells reuse them.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;

class CategoryViewHolder
{
  final ThemeShopV2ForCategoryViewNew categoryView;
  public ImageView imageView;
  public TextView nameView;

  public CategoryViewHolder(ThemeShopV2ForCategoryViewNew categoryView, View view)
  {
    this.categoryView = categoryView;
    this.imageView = ((ImageView)view.findViewById(R.id.img));
    this.nameView = ((TextView)view.findViewById(R.id.name));
  }
}
