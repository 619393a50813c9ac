package com.nd.hilauncherdev.shop.shop3;

class ShopRefreshTask
  implements Runnable
{
  final ThemeShopV2MainActivity activity;

  ShopRefreshTask(ThemeShopV2MainActivity paramThemeShopV2MainActivity)
  {
    this.activity = paramThemeShopV2MainActivity;
  }

  public void run()
  {
    // Runnable form of the same dismissal, for posting or scheduling.
    this.activity.dismissModuleTip();
  }
}
