/*
 * Lazily created singleton over the "settings" preferences, opened through
 * AppEnvironment.getContext(), so AppEnvironment must have its context before the first
 * getInstance. Each getter supplies its own default when the key is absent: font path null, theme
 * id "0", theme type 1, top menu and online resources enabled. Setters use commit, which writes to
 * disk on the caller's thread before returning.
 */
package com.nd.hilauncherdev.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.hilauncherdev.datamodel.AppEnvironment;

/**
 * 桌面设置
 */
public class SettingsManager {
    private static SettingsManager instance;
    private final SharedPreferences prefs;

    private SettingsManager() {
        prefs = AppEnvironment.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    /** 图标名称字体文件，null为系统字体 */
    public String getAppNameFontPath() {
        return prefs.getString("app_name_font_path", null);
    }

    public void setAppNameFontPath(String path) {
        prefs.edit().putString("app_name_font_path", path).commit();
    }

    /** 手指特效所用主题的id */
    public String getThemeId() {
        return prefs.getString("theme_id", "0");
    }

    public void setThemeId(String themeId) {
        prefs.edit().putString("theme_id", themeId).commit();
    }

    /** 手指特效类型，-1为跟随主题 */
    public int getThemeType() {
        return prefs.getInt("theme_type", 1);
    }

    public void setThemeType(int type) {
        prefs.edit().putInt("theme_type", type).commit();
    }

    /** 顶部下拉菜单 */
    public boolean isTopMenuEnabled() {
        return prefs.getBoolean("top_menu_enabled", true);
    }

    public void setTopMenuEnabled(boolean enabled) {
        prefs.edit().putBoolean("top_menu_enabled", enabled).commit();
    }

    /** 是否联网获取在线资源（顶部菜单吉祥物等） */
    public boolean isOnlineResourceEnabled() {
        return prefs.getBoolean("online_resource_enabled", true);
    }
}
