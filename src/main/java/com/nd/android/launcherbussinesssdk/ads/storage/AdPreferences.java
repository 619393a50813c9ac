/*
 * Wraps the SharedPreferences file du_ad_sp opened with MODE_MULTI_PROCESS. getInstance lazily
 * creates one shared instance under a class lock from the application context. After that first
 * call, later contexts are ignored. The public constructor can still create separate instances.
 */
package com.nd.android.launcherbussinesssdk.ads.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 广告SP相关接口
 */
public class AdPreferences {
    private SharedPreferences preferences;

    private static AdPreferences instance;


    public AdPreferences(Context context) {
        preferences = context.getSharedPreferences("du_ad_sp", Context.MODE_MULTI_PROCESS);
    }

    public static AdPreferences getInstance(Context context) {
        synchronized (AdPreferences.class) {
            if (instance == null) {
                instance = new AdPreferences(context.getApplicationContext());
            }
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
