/*
 * Updates dynamic icons from system broadcasts: time or date changes refresh the time-based icons,
 * and battery changes pass the whole intent on. Other actions are ignored, and nothing happens
 * while no launcher is running.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.nd.hilauncherdev.app.DynamicIconManager;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;

/**
 * 动态图标刷新广播接收器
 */
class DynamicIconRefreshReceiver implements BroadcastHandler {

    final LauncherReceiverHost host;

    DynamicIconRefreshReceiver(LauncherReceiverHost host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("DynamicIconRefreshReceiver", "DynamicIconRefreshReceiver.onReceive");
        Launcher launcher = AppEnvironment.getLauncher();
        if (launcher == null) {
            return;
        }

        if ((intent.getAction().equals(Intent.ACTION_TIME_CHANGED)) || (intent.getAction().equals(Intent.ACTION_DATE_CHANGED))) {
            DynamicIconManager.getInstance().refreshTime(launcher);
        } else if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            // The intent itself is handed over because a battery-changed broadcast carries its
            // level and status as extras.
            DynamicIconManager.getInstance().refreshBattery(launcher, intent);
        }
    }
}
