package com.nd.hilauncherdev.config;

import android.util.Log;

/**
 * 主题商店的常量
 */
public class AppConstants {
    /** 主题商店当前的主题来源，随 extra "themesp" 交给主题详情 */
    public static int THEME_SP;
    /** 未给出 "themesp" 时的主题来源 */
    public static final int DEFAULT_THEME_SP = 0;
    /** 下载统计的资源属性与来源（程序中没有界面设置它们） */
    public static int resAttributes;
    public static String statSource = "";

    public static int getThemeSp() {
        return THEME_SP;
    }

    public static void setThemeSp(int themeSp) {
        THEME_SP = themeSp;
    }

    /** 下载发起处的位置类型与其编号：程序中没有界面给出位置，为 0 */
    public static int getPositionType() {
        return 0;
    }

    public static int getPositionTypeId() {
        return 0;
    }

    /** 记下一次下载的统计参数：统计服务不可得，只写入本地日志 */
    public static void saveDownloadStatParams(String themeId, String themeSp, String source, int positionType,
                                              int positionTypeId, int attributes) {
        Log.d("AppConstants", "download " + themeId + " sp=" + themeSp + " source=" + source + " position="
                + positionType + "/" + positionTypeId + " attributes=" + attributes);
    }
}
