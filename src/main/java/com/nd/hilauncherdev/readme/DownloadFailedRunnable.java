/*
 * StartButtonListener posts this when the theme details can't be fetched; it resets the theme id
 * and the state, then redraws the download progress.
 */
package com.nd.hilauncherdev.readme;

/**
 * 引导页主题取不到时，下载按钮恢复（状态7）
 */
class DownloadFailedRunnable implements Runnable {
    final ReadMeSlidingView view;

    DownloadFailedRunnable(ReadMeSlidingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.themeId = "327519";
        view.downloadState = 7;
        view.updateDownloadProgress();
    }
}
