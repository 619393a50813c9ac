/*
 * Opens the launcher database through LauncherProvider.DatabaseHelper and adds nothing of its own.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;

/**
 * 世界杯小部件安装时直接打开桌面数据库
 */
class WorldCupDbHelper extends LauncherProvider.DatabaseHelper {
    WorldCupDbHelper(Context context) {
        super(context);
    }
}
