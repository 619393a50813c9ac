/*
 * One object is both the click handler and the worker. onClick runs on the main thread, swaps the
 * download layout for the installing one and runs this object on a background thread. run fetches
 * the theme details, then either hands them to ThemeDownloader or posts DownloadFailedRunnable
 * back to the view.
 */
package com.nd.hilauncherdev.readme;

import android.view.View;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;
import com.nd.hilauncherdev.shop.remote.api.ShopItemResult;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;
import com.nd.hilauncherdev.shop.shop3.download.ThemeDownloader;

/**
 * 引导页的主题下载按钮：从主题商店取主题 327519 的详情并下载，进度由 DownloadStateReceiver 显示；
 * 取不到详情时按钮恢复。已装好时不再下载
 */
class StartButtonListener implements View.OnClickListener, Runnable {
    final ReadMeSlidingView view;

    StartButtonListener(ReadMeSlidingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.installDone) {
            return;
        }
        // The layouts change before the fetch starts, so the button shows progress at once.
        view.isPending = true;
        view.installingLayout.setVisibility(View.VISIBLE);
        view.downloadLayout.setVisibility(View.INVISIBLE);
        ThreadUtils.execute(this);
    }

    @Override
    public void run() {
        // This network fetch runs here, not in onClick, so it stays off the main thread.
        ShopItemResult result = ThemeApi.getThemeDetail(view.context, "327519");
        if (result.itemData instanceof ThemeInfo) {
            // 主题包存到商店的下载目录，同商店界面启动时
            AppContextHolder.setContext(view.context.getApplicationContext());
            new ThemeDownloader().download(view.context, (ThemeInfo) result.itemData);
        } else {
            // View changes go back through post because run works on a background thread.
            view.post(new DownloadFailedRunnable(view));
        }
    }
}
