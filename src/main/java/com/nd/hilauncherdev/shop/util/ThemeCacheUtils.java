package com.nd.hilauncherdev.shop.util;

import android.content.Context;

/**
 * 主题商店记在本地的设置
 */
public class ThemeCacheUtils {
    private static final String PREFS = "theme_shop";

    /** 是否还显示主题详情的提示气泡 */
    public static void setPopupTipEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("popup_tip", enabled).apply();
    }
}
