package com.nd.hilauncherdev.shop.shop3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ThemeExitReceiver extends BroadcastReceiver
{
  final ThemeShopV2MainActivity activity;

  ThemeExitReceiver(ThemeShopV2MainActivity paramThemeShopV2MainActivity)
  {
    this.activity = paramThemeShopV2MainActivity;
  }

  public void onReceive(Context paramContext, Intent paramIntent)
  {
    String str1 = paramIntent.getAction();
    String str2 = paramIntent.getStringExtra("nd.pandahome.THEME_MARKET_EXIT_ACTION_PKGNAME_PARAM");
    // String.valueOf turns a missing extra into "null", so neither comparison below meets a null.
    String str3 = new StringBuilder(String.valueOf(str2)).toString();
    String str4 = new StringBuilder(String.valueOf(paramContext.getPackageName())).toString();
    // Exits only on the market exit action sent for another package; this app's own exit broadcast
    // is ignored.
    if (("nd.pandahome.THEME_MARKET_EXIT_ACTION".equalsIgnoreCase(str1)) && (!str4.equals(str3)))
      this.activity.exitApp();
  }
}
