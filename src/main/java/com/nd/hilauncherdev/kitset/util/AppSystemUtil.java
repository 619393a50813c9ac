/*
 * Tells from an app's flags whether it came with the system image, including system apps updated
 * later; a null info gives false.
 */
package com.nd.hilauncherdev.kitset.util;

import android.content.pm.ApplicationInfo;

public class AppSystemUtil {

    /**
     * 系统预装应用（含已更新的系统应用）
     */
    public static boolean isSystemApp(ApplicationInfo info) {
        return info != null && (info.flags & (ApplicationInfo.FLAG_SYSTEM
                | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
    }
}
