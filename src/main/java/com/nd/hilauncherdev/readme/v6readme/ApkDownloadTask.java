/*
 * Runnable that queues an APK download for the activity's currentApp with the download service. It
 * reads currentApp when run rather than when constructed, so it downloads whichever app is current
 * at that moment.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.content.Context;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServiceConnection;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.type.DownloadFileType;

/**
 * 负责下载apk
 */
class ApkDownloadTask implements Runnable {
    final ReadMeV6Avtivity act;
    /**
     * Used only to bind DownloadServiceConnection, kept apart from the activity reference.
     */
    private final Context appCtx;

    ApkDownloadTask(ReadMeV6Avtivity act, Context appContext) {
        this.act = act;
        this.appCtx = appContext;
    }

    @Override
    public void run() {
        // downUrl serves as both the task identifier and the source URL. The file is saved in
        // PathConfig.DOWNLOAD_DIR as the package name plus .apk, for example a.b.apk for package
        // a.b.
        BaseDownloadInfo info = new BaseDownloadInfo(act.currentApp.downUrl, DownloadFileType.FILE_APK.getId(),
                act.currentApp.downUrl, act.currentApp.appName,
                PathConfig.DOWNLOAD_DIR, act.currentApp.pkgName + ".apk", act.currentApp.icon);
        new DownloadServiceConnection(appCtx).addDownloadTask(info);
    }
}
