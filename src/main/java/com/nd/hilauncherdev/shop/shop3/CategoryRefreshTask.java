/*
 * Runnable that makes the category view call requestData when it runs.
 */
package com.nd.hilauncherdev.shop.shop3;

class CategoryRefreshTask
  implements Runnable
{
  final ThemeShopV2ForCategoryViewNew categoryView;

  CategoryRefreshTask(ThemeShopV2ForCategoryViewNew categoryView)
  {
    this.categoryView = categoryView;
  }

  public void run()
  {
    this.categoryView.requestData();
  }
}
