package com.nd.hilauncherdev.shop.util;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;

/**
 * 主题下载的网络条件
 */
public class ThemeNetworkUtils {

    /** 无网络或无存储卡时不能下载主题（主题保存在存储卡上） */
    public static boolean isDownloadBlocked() {
        return !NetworkUtils.isSdCardMounted() || !NetworkUtils.isNetworkAvailable(AppEnvironment.getContext());
    }
}
