/*
 * Stores and removes one preference record per plugin widget, keyed by widget name in a private
 * preferences file.
 */
package com.nd.hilauncherdev.dynamic.util;

import android.content.Context;

import com.nd.hilauncherdev.widget.shop.prefs.PluginType;

/**
 * 插件小部件（远程小部件）的记录
 */
public class DynamicWidgetUtils {
    private static final String PREFS = "remote_widgets";

    /** 记录为 "类型|插件文件[|附加信息]" */
    public static void saveRemoteWidgetInfo(Context context, PluginType type, String name, String fileName,
                                            String extra) {
        // For example, type id 2 with file "clock.jar" and no extra gives "2|clock.jar", and with
        // extra "4x2" it gives "2|clock.jar|4x2"; saving under an existing name overwrites the old
        // record.
        String record = type.getTypeId() + "|" + fileName + (extra == null ? "" : "|" + extra);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(name, record).commit();
    }

    public static void removeRemoteWidgetInfo(Context context, String name) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(name).commit();
    }
}
