/*
 * Static holders for theme-store source values and per-theme download statistics; they are plain
 * statics set and read from anywhere, so they hold whatever the last writer stored for the life of
 * the process.
 */
package com.nd.hilauncherdev.config;

import java.util.HashMap;

/**
 * 主题商店的常量
 */
public class AppConstants {
    /** 主题商店当前的主题来源，随 extra "themesp" 交给主题详情 */
    public static int THEME_SP;
    /** 未指明来源时的主题来源 */
    public static final int DEFAULT_THEME_SP = 0;
    /** 下载统计的来源、位置与资源属性 */
    public static int statSource;
    public static int resAttributes;
    private static int positionType;
    private static int positionTypeId;
    /** 每个主题id下载时的统计参数：来源、统计来源、位置、位置id、资源属性 */
    static final HashMap<String, String[]> downloadStats = new HashMap<String, String[]>();

    public static int getThemeSp() {
        return THEME_SP;
    }

    public static void setThemeSp(int themeSp) {
        THEME_SP = themeSp;
    }

    public static int getPositionType() {
        return positionType;
    }

    public static int getPositionTypeId() {
        return positionTypeId;
    }

    public static void saveDownloadStatParams(String themeId, String themeSp, int source, int position,
                                              int positionId, int attributes) {
        // A second save for the same theme id replaces the first. For example, themeId "12" with
        // themeSp "3", source 1, position 2, positionId 7 and attributes 0 stores
        // ["3","1","2","7","0"] in that order.
        downloadStats.put(themeId, new String[]{themeSp, String.valueOf(source), String.valueOf(position),
                String.valueOf(positionId), String.valueOf(attributes)});
    }
}
