/*
 * Broadcast action strings passed between the theme screens and the desktop, plus the path of a
 * theme's thumbnail file.
 */
package com.nd.hilauncherdev.theme.data;

import com.nd.hilauncherdev.theme.ThemeManager;

import java.io.File;

/**
 * 主题相关广播
 */
public class ThemeActions {
    /** 主题已应用 */
    public static final String ACTION_APPLY_THEME = "nd.pandahome.internal.theme.applied";
    /** 本地主题列表变化（安装、删除） */
    public static final String ACTION_THEME_LIST_REFRESH = "nd.pandahome.internal.theme.list.refresh";
    /** 本地主题界面收听的列表变化，与 ACTION_THEME_LIST_REFRESH 为同一广播 */
    public static final String THEME_LIST_CHANGED_ACTION = ACTION_THEME_LIST_REFRESH;
    /** 安装主题文件：extra path（.apt 文件路径）与 type（"1" 为装后即应用） */
    public static final String ACTION_INSTALL_THEME = "nd.pandahome.request.theme.install";

    /**
     * @return 主题缩略图文件的路径，也是其缓存键
     */
    public static String getThumbKey(String themeId, int type) {
        // The result is the themes dir, then the theme id, then thumbnail.png; for example, theme
        // abc gives themes/abc/thumbnail.png. The type argument does not affect the result.
        return new File(new File(ThemeManager.getThemesDir(), themeId), ThemeResources.THUMBNAIL).getPath();
    }
}
