/*
 * Dialog confirm-button handler that passes its stored context, package name, app and source to
 * RecommendUtils.downloadRecommendApp, which hands the download to a background thread, and then
 * closes the dialog.
 */
package com.nd.hilauncherdev.recommend;

import android.content.Context;
import android.content.DialogInterface;

import com.nd.hilauncherdev.recommend.newrecommend.RecommendApp;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final String packageName;
    private final RecommendApp app;
    private final int source;

    DownloadConfirmListener(Context context, String packageName, RecommendApp app, int source) {
        this.context = context;
        this.packageName = packageName;
        this.app = app;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RecommendUtils.downloadRecommendApp(context, packageName, app, source);
        // By this point the download has only been scheduled, so the dialog closes without waiting
        // for it.
        dialog.dismiss();
    }
}
