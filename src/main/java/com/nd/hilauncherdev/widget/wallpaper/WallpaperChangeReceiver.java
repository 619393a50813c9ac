/*
 * Ends a spin and applies a newly set wallpaper. It stops the circle animation and enables the
 * widget again; then, if the intent carries a non-empty extra_path, it stores that as the current
 * wallpaper path, keeps the old one as the last path and refreshes the launcher wallpaper. Finally
 * it may tell the shared state listener that the wallpaper changed.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.kitset.config.ConfigPrefs;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.launcher.core.LauncherHelper;

class WallpaperChangeReceiver extends BroadcastReceiver
{

    final WallpaperWidget1x1 widget;
    
    WallpaperChangeReceiver(WallpaperWidget1x1 widget)
    {
        this.widget = widget;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (widget.circleView != null)
        {
            widget.circleView.clearAnimation();
            widget.setEnabled(true);
        }
        String s2 = intent.getStringExtra("extra_path");
        if (StringUtils.isEmpty((CharSequence) s2))
        {
            return;
        }
        ConfigPrefs configprefs1 = ConfigPrefs.getInstance();
        String s3 = configprefs1.getWallpaperPath();
        // The paths are rewritten only when the new path differs, so a repeated broadcast for the
        // same path keeps the stored last path; an unset old path is saved as the empty string.
        if (StringUtils.isEmpty((CharSequence) s3) || !s3.equals(s2))
        {
            String s;
            if (StringUtils.isEmpty((CharSequence) s3))
            {
                s = "";
            } else
            {
                s = s3;
            }
            configprefs1.setLastWallpaperPath(s);
            configprefs1.setWallpaperPath(s2);
        }
        LauncherHelper.refreshWallpaper(context, true);
        long lastClickTime = WallpaperWidget1x1.lastClickTime;
        long currentTimeMillis = System.currentTimeMillis();
        // within five seconds of a click the state listener is not told
        if ((lastClickTime <= 0L || currentTimeMillis - lastClickTime >= 5000L) && WallpaperWidget1x1.stateListener != null)
        {
            WallpaperWidget1x1.stateListener.setWallpaperChanged(true);
        }
    }
}
