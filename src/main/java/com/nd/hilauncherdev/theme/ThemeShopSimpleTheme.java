/*
 * Plain holder for one theme row shown in the theme list. All fields are public and are filled and
 * read by the code that builds and displays the list; the class has no logic of its own.
 */
package com.nd.hilauncherdev.theme;

import android.graphics.drawable.Drawable;

/**
 * 主题列表中的一个主题（主题库中的一行）
 */
public class ThemeShopSimpleTheme {
    public String id;
    public String idFlag;
    public String name;
    public String enName;
    public String desc;
    public String enDesc;
    public String version;
    public String path;
    public String sceneId;
    /** 主题商店（V6）中的id */
    public String v6ThemeId;
    /** 主题的包名，即其id */
    public String packageName;
    public int versionCode;
    /** 0 为 .apt 主题，2 为已安装为应用的主题 */
    public int type;
    public int resType;
    public int guardedVersion;
    public int launcherMinVersion;
    public long installTime;
    public boolean supportV6;
    public boolean guarded;
    /** 主题商店（V6）的主题，详情在商店中打开 */
    public boolean isV6;
    public boolean hasUpgrade;
    public Drawable thumbnail;
}
