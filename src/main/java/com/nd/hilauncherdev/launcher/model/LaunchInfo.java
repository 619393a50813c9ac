/*
 * Holds what is needed to show and start one launchable entry; the search matches on its title and
 * turns its icon into a result bitmap.
 */
package com.nd.hilauncherdev.launcher.model;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * 可启动项：标题、图标与启动的Intent
 */
public class LaunchInfo {
    public CharSequence title;
    public Drawable icon;
    public Intent intent;
    /** 0 应用，1 快捷方式 */
    public int itemType;
    public ComponentName componentName;
}
