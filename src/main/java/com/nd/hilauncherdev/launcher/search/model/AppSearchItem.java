/*
 * Plain holder filled by LoadTopUseDataHelper; icon is null when the app's icon was not a bitmap.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.graphics.Bitmap;

/**
 * 常用应用格子中的一项；type 3 是可启动的已安装应用
 */
public class AppSearchItem {
    public int type;
    public Bitmap icon;
    public CharSequence label;
    public String packageName;
}
