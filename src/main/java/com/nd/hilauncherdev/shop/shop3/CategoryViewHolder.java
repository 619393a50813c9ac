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

  /**
   * Keeps the img and name views of one grid cell so getView avoids repeated findViewById calls.
   */
  public CategoryViewHolder(ThemeShopV2ForCategoryViewNew paramThemeShopV2ForCategoryViewNew, View paramView)
  {
    this.categoryView = paramThemeShopV2ForCategoryViewNew;
    this.imageView = ((ImageView)paramView.findViewById(R.id.img));
    this.nameView = ((TextView)paramView.findViewById(R.id.name));
  }
}
