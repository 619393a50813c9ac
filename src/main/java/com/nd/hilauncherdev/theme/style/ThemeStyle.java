/*
 * Reports whether the current theme is anything other than the default one, through a single
 * lazily created instance.
 */
package com.nd.hilauncherdev.theme.style;

import android.content.Context;

import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.data.ThemeInfo;

/**
 * 桌面的风格：应用了主题（非默认主题）时为自定义风格
 */
public class ThemeStyle {
    private static ThemeStyle instance;

    /**
     * Synchronized so that two first callers still end up sharing one instance; the context
     * argument is not used.
     */
    public static synchronized ThemeStyle getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeStyle();
        }
        return instance;
    }

    public boolean isCustomStyle() {
        // Any theme id other than DEFAULT_THEME_ID counts as custom; getThemeId is called directly
        // on the current theme, so that theme must not be null.
        return !ThemeInfo.DEFAULT_THEME_ID.equals(ThemeManager.getInstance().getCurrentTheme().getThemeId());
    }
}
