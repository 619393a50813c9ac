/*
 * Runnable, handed to ThreadUtils.execute by DownloadHelper.checkDownloadStatus, that binds the
 * download service if needed and fetches the theme's download info. It passes that info with code
 * 2 to AppLauncher.handleDownloadInfo when the service still holds a task for the theme. Nothing
 * happens for a null theme ID or when no connection exists after binding.
 */
package com.nd.hilauncherdev.shop.shop3.download;

import android.content.Context;

import com.nd.hilauncherdev.framework.common.AppLauncher;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;

/**
 * 绑定并检查
 */
class BindAndCheckTask implements Runnable {

    private final Context context;
    private final String themeId;

    BindAndCheckTask(Context context, String themeId) {
        this.context = context;
        this.themeId = themeId;
    }

    @Override
    public void run() {
        DownloadHelper.bindDownloadService(context);
        BaseDownloadInfo info = null;
        if (themeId != null && DownloadHelper.serviceConnection != null) {
            info = DownloadHelper.getDownloadInfo(context, themeId);
            if (DownloadHelper.serviceConnection.containsTask(themeId)) {
                AppLauncher.handleDownloadInfo(context, info, 2);
            }
        }
    }

}
