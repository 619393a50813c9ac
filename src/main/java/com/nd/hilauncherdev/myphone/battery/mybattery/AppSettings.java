/*
 * getInstance returns the shared PreferenceStore, so these settings read and write the same
 * battery_store preferences as the rest of the module.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery;

import android.content.Context;

import com.nd.hilauncherdev.myphone.battery.mybattery.manager.PreferenceStore;

/**
 * 省电设置：锁屏清理内存(LockMemory)、解锁后恢复WiFi与同步(LockWifi)，与省电模块的其他数据存在一处
 */
public class AppSettings {

    public static PreferenceStore getInstance(Context context) {
        return PreferenceStore.getInstance(context);
    }
}
