package com.nd.hilauncherdev.shop.shop3.download;

import android.content.Context;

import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;

/**
 * 下载商店中的主题（交给下载服务，完成后安装）
 */
public class ThemeDownloader {

    public void download(Context context, ThemeInfo theme) {
        DownloadHelper.startDownload(context, theme.getId(), theme.getDownloadUrl(), theme.getName(),
                theme.getIconUrl(), null);
    }

    public void download(Context context, ShopThemeItem theme) {
        DownloadHelper.startDownload(context, theme.getThemeId(), theme.getDownloadUrl(), theme.getName(),
                theme.getCoverUrl(), null);
    }
}
