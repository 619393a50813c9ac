package com.nd.hilauncherdev.theme.data;

/**
 * 主题相关广播
 */
public class ThemeActions {
    /** 主题已应用 */
    public static final String ACTION_APPLY_THEME = "nd.pandahome.internal.theme.applied";
}
