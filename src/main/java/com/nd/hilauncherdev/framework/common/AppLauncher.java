package com.nd.hilauncherdev.framework.common;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServerService;

import java.io.File;

/**
 * 打开下载服务中已有的下载
 */
public class AppLauncher {

    /**
     * 下载完成的主题文件（.apt）再交给主题安装；其余状态由下载服务自己继续
     *
     * @param from 调用处（2：主题详情）
     */
    public static void handleDownloadInfo(Context context, BaseDownloadInfo info, int from) {
        if (info == null || info.getState() != BaseDownloadInfo.STATE_FINISHED) {
            return;
        }
        File file = info.getSavedFile();
        if (file.isFile() && file.getName().endsWith(".apt")) {
            context.sendBroadcast(new Intent(DownloadServerService.ACTION_INSTALL_THEME)
                    .putExtra("aptPath", file.getPath()).putExtra("serverThemeID", info.getId()));
        }
    }
}
