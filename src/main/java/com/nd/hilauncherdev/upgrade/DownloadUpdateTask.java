/*
 * Queues the new APK for download. The package name serves as both the download ID and the file
 * name stem, and the task goes to the download service with the URL taken from the version info.
 */
package com.nd.hilauncherdev.upgrade;

import android.content.Context;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServiceConnection;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.type.DownloadFileType;

class DownloadUpdateTask implements Runnable {
    private final Context context;
    private final VersionInfo info;

    DownloadUpdateTask(Context context, VersionInfo info) {
        this.context = context;
        this.info = info;
    }

    public void run() {
        String downid = this.context.getPackageName();
        String downname = this.context.getString(2131362018);
        // For example, with package a.b the file is saved as a.b.apk under
        // PathConfig.DOWNLOAD_PATH.
        BaseDownloadInfo downinfo = new BaseDownloadInfo(downid, DownloadFileType.FILE_APK.getId(), info.downloadUrl, downname, PathConfig.DOWNLOAD_PATH, downid + ".apk", null);
        new DownloadServiceConnection(this.context).addDownloadTask(downinfo);
    }

}
