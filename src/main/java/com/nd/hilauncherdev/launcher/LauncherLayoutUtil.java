/*
 * Holds the fixed desktop geometry and the seed data for the default desktop: three screens of
 * four rows, with the column count read from resources so it can vary by device. Slot searching
 * and default-layout building read these values. BUILTIN_WIDGET_LAYOUTS and BUILTIN_WIDGET_SPANS
 * are parallel arrays, where entry i of one describes entry i of the other, so both must change
 * together.
 */
package com.nd.hilauncherdev.launcher;

import android.content.ContentValues;
import android.content.Context;

import com.nd.android.launcher91.R;

/**
 * 桌面布局参数与默认布局用到的数据
 */
public class LauncherLayoutUtil {
    public static final int SCREEN_COUNT = 3;
    /** 主屏；默认布局放在主屏和它前面一屏 */
    public static final int DEFAULT_SCREEN = 1;
    public static final int ROWS = 4;

    /** 主屏两侧的屏，桌面自带的小部件依次放在其中第一个空位 */
    public static final int[] SIDE_SCREENS = {0, 2};
    /** 桌面自带的小部件的布局：搜索栏、天气4x1、天气4x2、指针时钟 */
    public static final String[] BUILTIN_WIDGET_LAYOUTS = {"baidu_widget_view", "widget_weather_view_skin_4x1",
            "widget_weather_view_skin_4x2", "widget_analogclock"};
    /** 各自占的格数 {spanX, spanY} */
    public static final int[][] BUILTIN_WIDGET_SPANS = {{4, 1}, {4, 1}, {4, 2}, {2, 2}};
    /** 默认“工具”文件夹里的应用名 */
    public static final int[] APP_NAME_RES_IDS = {
            R.string.default_layout_app_calculator, R.string.default_layout_app_calendar,
            R.string.default_layout_app_clock, R.string.default_layout_app_settings,
    };

    /** 预置位置优先放的应用包名 */
    public static final String[] PACKAGE_NAMES = {
            "com.android.vending", "com.google.android.youtube",
    };

    /** 预置位置其次放的Activity */
    public static final String[] ACTIVITY_URIS = {
            "#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;component=com.android.music/.MusicBrowserActivity;end",
            "#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;component=com.android.email/.activity.Welcome;end",
    };

    /** 不放到默认桌面的包 */
    private static final String[] EXCLUDED_PACKAGES = {
            "com.nd.android.launcher91", "com.android.stk",
    };

    /**
     * The column count comes from the workspace_cell_col resource, so it can differ by
     * configuration. The provider picks the wider default layout when this value is 5 or more.
     */
    public static int getColumns(Context context) {
        return context.getResources().getInteger(R.integer.workspace_cell_col);
    }

    /**
     * Writes only the four grid columns that the items table uses for position and size; every
     * other column is left to the caller.
     */
    public static void putCellInfo(ContentValues values, int x, int y, int spanX, int spanY) {
        values.put("cellX", x);
        values.put("cellY", y);
        values.put("spanX", spanX);
        values.put("spanY", spanY);
    }

    /**
     * Only packageName decides the result, matched exactly against EXCLUDED_PACKAGES; a null
     * package never matches.
     */
    public static boolean isExcluded(String packageName, String className) {
        for (String excluded : EXCLUDED_PACKAGES) {
            if (excluded.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
