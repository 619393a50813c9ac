package com.nd.hilauncherdev.config;

/**
 * 主题商店的常量
 */
public class AppConstants {
    /** 主题商店当前的主题来源，随 extra "themesp" 交给主题详情 */
    public static int THEME_SP;
}
