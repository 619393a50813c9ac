/*
 * Runnable that dismisses the main activity's module tip when run.
 */
package com.nd.hilauncherdev.shop.shop3;

class ShopRefreshTask
  implements Runnable
{
  final ThemeShopV2MainActivity activity;

  ShopRefreshTask(ThemeShopV2MainActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    this.activity.dismissModuleTip();
  }
}
