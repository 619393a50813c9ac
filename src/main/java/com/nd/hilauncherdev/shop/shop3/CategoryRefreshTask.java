package com.nd.hilauncherdev.shop.shop3;

class CategoryRefreshTask
  implements Runnable
{
  final ThemeShopV2ForCategoryViewNew categoryView;

  CategoryRefreshTask(ThemeShopV2ForCategoryViewNew paramThemeShopV2ForCategoryViewNew)
  {
    this.categoryView = paramThemeShopV2ForCategoryViewNew;
  }

  public void run()
  {
    // Runnable wrapper so requestData can be posted or scheduled.
    this.categoryView.requestData();
  }
}
