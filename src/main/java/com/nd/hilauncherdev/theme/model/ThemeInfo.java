package com.nd.hilauncherdev.theme.model;

/**
 * 一个主题
 */
public class ThemeInfo {
    /** 默认主题 */
    public static final String DEFAULT_THEME_ID = "0";

    private final String themeId;

    public ThemeInfo(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeId() {
        return themeId;
    }
}
