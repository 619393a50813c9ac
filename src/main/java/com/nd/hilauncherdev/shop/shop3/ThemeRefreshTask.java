/*
 * Runnable that opens the theme shop through ThemeNavigator using the main activity's context.
 */
package com.nd.hilauncherdev.shop.shop3;

import com.nd.hilauncherdev.theme.ThemeNavigator;

class ThemeRefreshTask
  implements Runnable
{
  final ThemeShopV2MainActivity activity;

  ThemeRefreshTask(ThemeShopV2MainActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    ThemeNavigator.openThemeShop(this.activity.context);
  }
}
