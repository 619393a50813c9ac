package com.nd.hilauncherdev.webconnect.downloadmanage;

import android.content.Context;

import com.nd.hilauncherdev.net.HttpRequest;

/** The download address of an app (or plugin) package on the app server. */
public class DownloadUrlHelper {

    /** source names where the download started; extra, when given, is appended to the query. */
    public static String getDownloadUrl(Context context, String packageName, String extra, int source) {
        StringBuffer url = new StringBuffer("http://apps.launcher.example/files/apps/")
                .append(packageName).append(".apk?source=").append(source);
        HttpRequest.appendUrlParams(context, url, extra);
        return url.toString();
    }
}
