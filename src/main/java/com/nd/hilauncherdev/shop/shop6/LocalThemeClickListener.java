/*
 * Opens the theme detail screen for a locally stored theme. On click it builds an explicit intent
 * to ThemeShopV6DetailActivity that carries the theme id, icon path and title captured at bind
 * time, plus a flag marking the theme as local. It then starts the screen through the owning
 * list's context.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.content.Intent;
import android.view.View;

import com.nd.hilauncherdev.config.AppConstants;
import com.nd.hilauncherdev.shop.shop6.themedetail.ThemeShopV6DetailActivity;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;

/**
 * 本地主题点击监听器
 */
class LocalThemeClickListener implements View.OnClickListener {

    final LocalThemeAdapter adapter;
    private final String themeId;
    private final BaseDownloadInfo downloadInfo;

    LocalThemeClickListener(LocalThemeAdapter adapter, String themeId, BaseDownloadInfo downloadInfo) {
        super();
        this.adapter = adapter;
        this.themeId = themeId;
        this.downloadInfo = downloadInfo;
    }

    public void onClick(View v) {
        Intent intent = new Intent().setClass(adapter.list.context, ThemeShopV6DetailActivity.class);
        intent.putExtra("themesp", AppConstants.THEME_SP);
        intent.putExtra("fromlocal", true);
        intent.putExtra("themeid", themeId);
        intent.putExtra("iconpath", downloadInfo.getIconPath());
        intent.putExtra("localtitle", downloadInfo.getTitle());
        // NEW_TASK allows starting from a context that is not an Activity; CLEAR_TOP finishes
        // activities above an existing detail instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapter.list.context.startActivity(intent);
    }
}
