/*
 * Persists the search-screen ad's shown, clicked and rated flags in a private preferences file
 * behind a lazily created singleton, so the flags outlive the process until they are written
 * again.
 */
package com.nd.hilauncherdev.bussiness;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 搜索界面广告位的状态：本次是否已展示、是否点击过、是否已去评分
 */
public class PopularAdConfig {
    private static PopularAdConfig instance;
    private final SharedPreferences prefs;

    private PopularAdConfig(Context context) {
        prefs = context.getSharedPreferences("popular_ad_config", Context.MODE_PRIVATE);
    }

    public static synchronized PopularAdConfig getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the long-lived singleton
            // holds no activity.
            instance = new PopularAdConfig(context.getApplicationContext());
        }
        return instance;
    }

    public void setAdShown(boolean shown) {
        // commit writes synchronously, so a read right afterwards sees the new flag; the calling
        // thread waits for the disk write.
        prefs.edit().putBoolean("shown", shown).commit();
    }

    /** 本次还没有展示过广告时可以再加载 */
    public boolean isAdEnabled() {
        // With nothing stored the flag reads false, so a fresh install starts with the ad enabled
        // until setAdShown(true) is called.
        return !prefs.getBoolean("shown", false);
    }

    public void setClicked(boolean clicked) {
        prefs.edit().putBoolean("clicked", clicked).commit();
    }

    public void setRated(boolean rated) {
        prefs.edit().putBoolean("rated", rated).commit();
    }
}
