/*
 * Reacts to a broadcast by posting a ThemeShopReceiverRefreshRunnable to the main thread, which
 * reaches the manager view through this receiver.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.launcher.broadcast.HiBroadcastReceiver;

class LocalThemeRefreshReceiver extends HiBroadcastReceiver
{
  final ThemeShopLocalThemeManagerView managerView;

  LocalThemeRefreshReceiver(ThemeShopLocalThemeManagerView managerView)
  {
    this.managerView = managerView;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
      // The intent's contents are not read; every broadcast received starts the same refresh.
      ThreadUtils.runOnMainThread(new ThemeShopReceiverRefreshRunnable(this));
  }
}
