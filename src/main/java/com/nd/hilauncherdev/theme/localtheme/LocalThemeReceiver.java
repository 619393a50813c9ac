/*
 * Broadcast receiver for the local theme view. Every broadcast, whatever its intent, starts a
 * background ReceiverRefreshRunnable that rebuilds the owner's theme list outside onReceive.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.launcher.broadcast.HiBroadcastReceiver;

class LocalThemeReceiver
        extends HiBroadcastReceiver
{
    final LocalThemeManagerView owner;

    LocalThemeReceiver(LocalThemeManagerView localthememanagerview)
    {
        super();
        owner = localthememanagerview;
    }

    public void onReceive(Context context, Intent arg1)
    {
        ThreadUtils.runInBackground(new ReceiverRefreshRunnable(this));
    }
}
