/*
 * Both overloads read the same four fields, id, download URL, name and icon URL, from either theme
 * model and pass them unchanged to DownloadHelper.startDownload, so neither model needs converting
 * before a download starts.
 */
package com.nd.hilauncherdev.shop.shop3.download;

import android.content.Context;

import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;

/** 下载一个主题（.apt）：交给 DownloadHelper，类型为主题 */
public class ThemeDownloader {

    public void download(Context context, ShopThemeItem theme) {
        DownloadHelper.startDownload(context, theme.getThemeId(), theme.getDownloadUrl(), theme.getName(),
                theme.getIconUrl(), "theme");
    }

    public void download(Context context, ThemeInfo theme) {
        DownloadHelper.startDownload(context, theme.getThemeId(), theme.getDownloadUrl(), theme.getName(),
                theme.getIconUrl(), "theme");
    }
}
