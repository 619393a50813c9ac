/*
 * Hands a finished theme package download to theme installation by sending a broadcast. Every
 * other download record, and a null one, is left untouched.
 */
package com.nd.hilauncherdev.framework.common;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServerService;

/** 下载服务中已有的任务 */
public class AppLauncher {

    /** 已下载完的主题包（.apt）再交给主题安装；其他任务不变 */
    public static void handleDownloadInfo(Context context, BaseDownloadInfo info, int from) {
        // All three checks must hold. A null info, a state other than finished, or a saved file
        // not ending in .apt sends nothing.
        if (info != null && info.getState() == BaseDownloadInfo.STATE_FINISHED
                && info.getSavedFile().getName().endsWith(".apt")) {
            // The receiver gets the saved file's path under aptPath and the download id under
            // serverThemeID.
            context.sendBroadcast(new Intent(DownloadServerService.ACTION_INSTALL_THEME)
                    .putExtra("aptPath", info.getSavedFile().getPath()).putExtra("serverThemeID", info.getId()));
        }
    }
}
