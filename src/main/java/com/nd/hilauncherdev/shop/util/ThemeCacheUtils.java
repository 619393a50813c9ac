/*
 * Stores shop flags in the private "theme_shop" SharedPreferences file, with each setter
 * committing at once, and deletes single cache files by directory and name.
 */
package com.nd.hilauncherdev.shop.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/** 主题商店记下的设置：进程号、是否提示模块入口，以及缓存文件 */
public class ThemeCacheUtils {
    private static final String PREFS = "theme_shop";

    private static SharedPreferences prefs(Context context) {
        // Every call asks the context again for the same named file.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 记下主题商店的进程号（退出时为 -123） */
    public static void saveProcessId(Context context, int pid) {
        // commit writes synchronously, so the value is stored by the time the call returns.
        prefs(context).edit().putInt("process_id", pid).commit();
    }

    public static boolean shouldShowModuleTip(Context context) {
        // Defaults to true until setShowModuleTip stores a value.
        return prefs(context).getBoolean("show_module_tip", true);
    }

    public static void setShowModuleTip(Context context, boolean show) {
        prefs(context).edit().putBoolean("show_module_tip", show).commit();
    }

    public static void setPopupTipEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("popup_tip", enabled).commit();
    }

    public static void deleteFile(String dir, String name) {
        // A missing file is ignored, since File.delete just returns false.
        new File(dir, name).delete();
    }
}
