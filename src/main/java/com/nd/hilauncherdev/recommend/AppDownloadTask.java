/*
 * Starts an APK download for one recommended item. run() first asks AppRecommendApi for the item's
 * detail and then builds a BaseDownloadInfo from the reply. It then queues that info with the
 * download service. The constructor only stores its arguments, so all of the work happens in
 * run().
 */
package com.nd.hilauncherdev.recommend;

import android.content.Context;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.readme.v6readme.AppRecommendApi;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServiceConnection;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.type.DownloadFileType;

class AppDownloadTask implements Runnable {

    final RecommendClickListener listener;

    private final Context context;

    private final RecommendItem item;

    private final String packageName;

    AppDownloadTask(RecommendClickListener listener, Context context, RecommendItem item, String packageName) {
        this.listener = listener;
        this.context = context;
        this.item = item;
        this.packageName = packageName;
    }

    /**
     * The fetch blocks until it returns, and its data is cast to String, so any other type throws
     * ClassCastException. The file is saved as PathConfig.DOWNLOAD_DIR plus "<id>.apk", so id 57
     * gives "57.apk". That is the same path handleMoboRecommend checks for an already downloaded
     * package.
     */
    @Override
    public void run() {
        // 请求下载地址
        String resultContent = (String) AppRecommendApi.fetchAppDetail(context, 401, item.id).data;
        // 下载前的配置信息
        BaseDownloadInfo info = new BaseDownloadInfo(resultContent, DownloadFileType.FILE_APK.getId(), resultContent, item.name,
                PathConfig.DOWNLOAD_DIR, String.valueOf(item.id) + ".apk", packageName);
        // 添加下载任务到队列
        new DownloadServiceConnection(context.getApplicationContext()).addDownloadTask(info);
    }

}
