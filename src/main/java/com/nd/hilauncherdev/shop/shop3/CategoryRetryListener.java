/*
 * Retry click handler: it passes the category view's own themeInfo field back into its loadTheme.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.view.View;

class CategoryRetryListener
  implements View.OnClickListener
{
  final ThemeShopV2ForCategoryViewNew categoryView;

  CategoryRetryListener(ThemeShopV2ForCategoryViewNew categoryView)
  {
    this.categoryView = categoryView;
  }

  public void onClick(View view)
  {
    this.categoryView.loadTheme(this.categoryView.themeInfo);
  }
}
