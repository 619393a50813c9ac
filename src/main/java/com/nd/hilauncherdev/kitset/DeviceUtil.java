/*
 * Tells whether the display is tall enough to call for longer animations.
 */
package com.nd.hilauncherdev.kitset;

import android.view.View;

/**
 * 设备相关
 */
public class DeviceUtil {

    /** 高屏（1920像素及以上）上滑动距离长，用较长的动画 */
    public static boolean useLongAnimation(View view) {
        // DisplayMetrics follows the current orientation, so a 1080x1920 screen gives true in
        // portrait and false in landscape.
        return view.getResources().getDisplayMetrics().heightPixels >= 1920;
    }
}
