/*
 * Appends the encoded package name, ".jar?source=" and the source to a fixed base, plus
 * "&version=" and the encoded version when one is given: package "a.b" with source 10 and no
 * version ends in "a.b.jar?source=10".
 */
package com.nd.hilauncherdev.webconnect.downloadmanage;

import android.content.Context;
import android.net.Uri;

/**
 * 按包名拼出服务器上的下载地址
 */
public class DownloadUrlBuilder {
    private static final String DOWNLOAD_URL = "http://res.downloads.example/files/plugin/";

    /**
     * @param versionName 指定版本，null 为最新
     * @param source 下载来源（插件为10）
     */
    public static String build(Context context, String packageName, String versionName, int source) {
        StringBuilder url = new StringBuilder(DOWNLOAD_URL).append(Uri.encode(packageName)).append(".jar?source=")
                .append(source);
        if (versionName != null) {
            url.append("&version=").append(Uri.encode(versionName));
        }
        return url.toString();
    }
}
