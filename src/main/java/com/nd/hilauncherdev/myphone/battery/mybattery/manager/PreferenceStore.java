/*
 * Singleton wrapper over the private battery_store SharedPreferences. The put methods use commit,
 * so each write has reached storage before the call returns. Reads return the given default when a
 * key is absent.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 省电模块的设置与记下的数据：各半小时的电量、锁屏清理的结果、锁屏前的WiFi与同步状态
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        // Uses the application context, so the singleton does not keep the caller's context alive.
        prefs = context.getApplicationContext().getSharedPreferences("battery_store", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
