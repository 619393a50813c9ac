/*
 * Lists the plugin sources, coded by declaration position.
 */
package com.nd.hilauncherdev.widget.shop.prefs;

/**
 * 插件的来源：随安装包附带（离线）或从服务器下载
 */
public enum WidgetPosType {
    OFFLINE_TYPE,
    ONLINE_WIFI_TYPE;

    public static int toCode(WidgetPosType type) {
        // Reordering the constants changes every code.
        return type.ordinal();
    }
}
