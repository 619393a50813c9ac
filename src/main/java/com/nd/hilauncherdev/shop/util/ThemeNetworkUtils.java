/*
 * True exactly when NetworkUtils.isAvailable is false; the network type is not checked.
 */
package com.nd.hilauncherdev.shop.util;

import com.nd.hilauncherdev.kitset.util.NetworkUtils;

/** 主题下载的网络条件 */
public class ThemeNetworkUtils {
    /** 没有可用网络时不能下载 */
    public static boolean isDownloadBlocked() {
        return !NetworkUtils.isAvailable();
    }
}
