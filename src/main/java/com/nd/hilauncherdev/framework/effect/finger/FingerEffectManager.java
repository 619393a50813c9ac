/*
 * Holds the one process-wide finger effect setting. Applying a theme switches it to follow that
 * theme, unless the theme is the default one. Callers may also set any type directly.
 */
package com.nd.hilauncherdev.framework.effect.finger;

import com.nd.hilauncherdev.theme.data.ThemeInfo;

/**
 * 触摸桌面时的手指特效
 */
public class FingerEffectManager {
    /** 跟随主题的特效 */
    public static final int EFFECT_THEME = -1;

    private static final FingerEffectManager instance = new FingerEffectManager();
    /**
     * Starts at 1 until a theme or setEffectType changes it.
     */
    private int effectType = 1;

    public static FingerEffectManager getInstance() {
        return instance;
    }

    /**
     * 使用主题自带的特效；默认主题不带特效
     *
     * @return 主题没有特效时为false，特效不变
     */
    public boolean applyTheme(ThemeInfo theme, boolean preview) {
        // A null theme, or one whose id equals the default theme id, leaves effectType as it was.
        if (theme == null || ThemeInfo.DEFAULT_THEME_ID.equals(theme.getThemeId())) {
            return false;
        }
        effectType = EFFECT_THEME;
        return true;
    }

    public void setEffectType(int type) {
        effectType = type;
    }

    public int getEffectType() {
        return effectType;
    }
}
