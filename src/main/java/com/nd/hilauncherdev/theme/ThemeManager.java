package com.nd.hilauncherdev.theme;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.theme.model.ThemeInfo;

/**
 * 当前主题：记录在设置中，应用后在本进程内生效
 */
public class ThemeManager {
    private static ThemeManager instance;
    private final SharedPreferences prefs;
    /** 本进程中已应用的主题id，未应用过为null */
    private String appliedThemeId;

    private ThemeManager() {
        prefs = AppEnvironment.getContext().getSharedPreferences("theme", Context.MODE_PRIVATE);
    }

    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    public ThemeInfo getCurrentTheme() {
        return new ThemeInfo(prefs.getString("current_theme_id", ThemeInfo.DEFAULT_THEME_ID));
    }

    /** 当前主题是否已在本进程中应用 */
    public boolean isThemeApplied() {
        return getCurrentTheme().getThemeId().equals(appliedThemeId);
    }

    void setApplied(ThemeInfo theme) {
        prefs.edit().putString("current_theme_id", theme.getThemeId()).commit();
        appliedThemeId = theme.getThemeId();
    }
}
