/*
 * Background job that starts the download of one recommended app by one of three paths. When
 * direct download is enabled, it queues an APK download with the download service using the URL
 * from DownloadUrlBuilder, then schedules an asynchronous recommend refresh. Otherwise it opens
 * the app's market page if the app has a package name, or shows an invalid-app toast. A null app
 * does nothing.
 */
package com.nd.hilauncherdev.recommend;

import android.content.Context;

import com.nd.hilauncherdev.base.BaseConfig;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.recommend.newrecommend.RecommendApp;
import com.nd.hilauncherdev.webconnect.downloadmanage.DownloadUrlBuilder;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServiceConnection;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.type.DownloadFileType;

class RecommendDownloadTask implements Runnable {

    private final RecommendApp app;
    private final Context context;
    private final String packageName;
    private final int source;

    RecommendDownloadTask(RecommendApp app, Context context, String packageName, int source) {
        this.app = app;
        this.context = context;
        this.packageName = packageName;
        this.source = source;
    }

    @Override
    public void run() {
        if (app != null) {
            String url = DownloadUrlBuilder.build(context, packageName, null, source);
            if (AppEnvironment.isDirectDownloadEnabled()) {
                // Example: package com.foo.bar gives download id recommend-com.foo.bar and file
                // name com.foo.bar.apk in BaseConfig.DOWNLOAD_DIR.
                BaseDownloadInfo downloadInfo = new BaseDownloadInfo("recommend-" + packageName,
                        DownloadFileType.FILE_APK.getId(), url, app.title, BaseConfig.DOWNLOAD_DIR,
                        new StringBuilder(String.valueOf(packageName)).append(".apk").toString(), app.iconPath);
                DownloadServiceConnection downloadConn = new DownloadServiceConnection(context);
                downloadConn.addDownloadTask(downloadInfo);
                RecommendUtils.refreshRecommendAsync(context);
            } else if (!app.packageName.equals("")) {
                RecommendUtils.openInMarket(context, "market://details?id=" + app.packageName);
            } else {
                RecommendUtils.showToast(context, R.string.googelplayapkinvalid);
            }
        }
    }
}
