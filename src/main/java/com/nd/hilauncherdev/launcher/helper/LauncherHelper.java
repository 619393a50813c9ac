/*
 * Saves the wallpaper-rolling flag in the private launcher preferences; commit writes
 * synchronously before returning.
 */
package com.nd.hilauncherdev.launcher.helper;

import android.content.Context;

public class LauncherHelper {

    /** 记录壁纸是否随滑屏滚动 */
    public static void setWallpaperRolling(Context context, boolean rolling) {
        context.getSharedPreferences("launcher", Context.MODE_PRIVATE).edit()
                .putBoolean("wallpaper_rolling", rolling).commit();
    }
}
