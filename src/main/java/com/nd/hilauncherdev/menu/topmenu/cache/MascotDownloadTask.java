/*
 * Runnable that MascotCache queues for each new mascot: it copies the URL into a buffer, lets
 * HttpRequest.appendUrlParams add parameters for the context, then has FileUtils.downloadFile
 * write the result to the given cache path.
 */
package com.nd.hilauncherdev.menu.topmenu.cache;

import android.content.Context;

import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.net.HttpRequest;

class MascotDownloadTask implements Runnable {
    final MascotCache owner;
    private final Context context;
    private final String path;
    private final String url;

    MascotDownloadTask(MascotCache arg1, String arg2, Context arg3, String arg4) {
        owner = arg1;
        url = arg2;
        context = arg3;
        path = arg4;
    }

    public void run() {
        StringBuffer newurl = new StringBuffer(url);
        HttpRequest.appendUrlParams(context, newurl, null);
        FileUtils.downloadFile(newurl.toString(), path);
    }

}
