/*
 * Closes the activity when the theme-market exit broadcast arrives on behalf of another package;
 * the sender's package name comes in an extra and is compared with this app's own.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ThemeExitReceiver extends BroadcastReceiver
{
  final ThemeShopV2MainActivity activity;

  ThemeExitReceiver(ThemeShopV2MainActivity activity)
  {
    this.activity = activity;
  }

  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    String extraPackage = intent.getStringExtra("nd.pandahome.THEME_MARKET_EXIT_ACTION_PKGNAME_PARAM");
    // String.valueOf turns a missing extra into "null", which differs from any real package name,
    // so a broadcast without the extra still triggers the exit.
    String exitPackage = new StringBuilder(String.valueOf(extraPackage)).toString();
    String ownPackage = new StringBuilder(String.valueOf(context.getPackageName())).toString();
    if (("nd.pandahome.THEME_MARKET_EXIT_ACTION".equalsIgnoreCase(action)) && (!ownPackage.equals(exitPackage)))
      this.activity.exitApp();
  }
}
