/*
 * Static helpers that read and set the battery level, WiFi and master auto-sync through system
 * services and framework statics, keeping no state of their own.
 */
package com.nd.hilauncherdev.myphone.battery.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;

import com.nd.hilauncherdev.kitset.util.NetworkUtils;

/**
 * 电池电量与WiFi、自动同步的状态
 */
public class BatteryStatus {

    /**
     * 电量百分比；intent为空时取系统最近一次的电量广播
     */
    public static int getBatteryLevel(Context context, Intent intent) {
        if (intent == null) {
            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED returns the last
            // battery broadcast without subscribing to later ones.
            intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent == null) {
                // With no battery broadcast available, the level is reported as 0.
                return 0;
            }
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scales to a percentage; for example, level 45 of scale 50 gives 90, and a non-positive
        // scale returns the level unchanged.
        return scale > 0 ? level * 100 / scale : level;
    }

    /** 1表示WiFi已打开，0表示关闭 */
    public static int getWifiState(Context context) {
        // isWifiEnabled is true only in the fully enabled state, so WiFi that is still turning on
        // reads 0.
        return wifiManager(context).isWifiEnabled() ? 1 : 0;
    }

    public static void setWifiEnabled(Context context, boolean enabled) {
        wifiManager(context).setWifiEnabled(enabled);
    }

    public static boolean isAutoSyncEnabled() {
        return ContentResolver.getMasterSyncAutomatically();
    }

    public static void setAutoSyncEnabled(Context context, boolean enabled) {
        ContentResolver.setMasterSyncAutomatically(enabled);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    private static WifiManager wifiManager(Context context) {
        // Taken from the application context for every call.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
