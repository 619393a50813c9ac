/*
 * Reads and writes theme settings in the private "theme" preferences file. Each getInstance call
 * builds a new wrapper over the same file, and writes are committed synchronously.
 */
package com.nd.hilauncherdev.theme.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 主题设置：当前主题与各模块所用的主题
 */
public class ThemeConfig {
    private final SharedPreferences prefs;

    private ThemeConfig(Context context) {
        prefs = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
    }

    public static ThemeConfig getInstance(Context context) {
        return new ThemeConfig(context);
    }

    /** 当前主题的id，默认主题为 "0" */
    public String getCurrentThemeId() {
        return prefs.getString("current_theme_id", "0");
    }

    public void setCurrentThemeId(String themeId) {
        prefs.edit().putString("current_theme_id", themeId).commit();
    }

    /** 模块（按模块键）改用另一个主题或模块包的资源 */
    public void setModuleThemeId(String moduleKey, String themeId) {
        // Each module's choice is stored under its own key, "module_" followed by the module key.
        prefs.edit().putString("module_" + moduleKey, themeId).commit();
    }
}
