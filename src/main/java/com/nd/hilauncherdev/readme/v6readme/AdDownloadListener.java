/*
 * Passes the download URL from each WebView download start to its owning AdClickHandler's
 * handleDownload, logging it first; the other download arguments are ignored.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.util.Log;
import android.webkit.DownloadListener;

class AdDownloadListener implements DownloadListener {
    final AdClickHandler owner;

    AdDownloadListener(AdClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String s, String s2, String s3, String s4, long l) {
        Log.d("ad_click", "onDownloadStart:" + s);
        owner.handleDownload(s);
    }
}
