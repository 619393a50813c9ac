/*
 * Copies each broadcast's theme id, state and progress into fields of the sliding view, then asks
 * the view to redraw. Progress is shown as a percentage, with currentSize set to the progress
 * number and totalSize fixed at 100.
 */
package com.nd.hilauncherdev.readme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 引导页主题的下载进度（com.nd.android.launcher91_APK_DOWNLOAD_STATE）与安装结果
 * （nd.pandahome.response.theme.apt.install）。下载完成（3）后仍算下载中，安装完成才是3
 */
class DownloadStateReceiver extends BroadcastReceiver {
    final ReadMeSlidingView view;

    DownloadStateReceiver(ReadMeSlidingView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("nd.pandahome.response.theme.apt.install".equals(intent.getAction())) {
            view.themeId = intent.getStringExtra("serverThemeID");
            view.downloadState = 3;
            view.progress = 100;
        } else {
            view.themeId = intent.getStringExtra("identification");
            int state = intent.getIntExtra("state", -1);
            // State 3 becomes 0, so the view keeps showing progress until the install broadcast
            // sets 3. A missing state becomes -1.
            view.downloadState = state == 3 ? 0 : state;
            view.progress = intent.getIntExtra("progress", 0);
        }
        view.currentSize = String.valueOf(view.progress);
        view.totalSize = "100";
        view.updateDownloadProgress();
    }
}
