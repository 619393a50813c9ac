/*
 * Passes download-progress broadcasts on to the chooser's list. AppResolverSelectActivity
 * registers it in onCreate for the download-state action and unregisters it in onDestroy.
 */
package com.nd.hilauncherdev.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadStateReceiver extends BroadcastReceiver {

    final AppResolverSelectActivity activity;

    DownloadStateReceiver(AppResolverSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with a missing or different action are ignored.
        if (intent == null || intent.getAction() == null
                || !"com.nd.android.launcher91_APK_DOWNLOAD_STATE".equals(intent.getAction())) {
            return;
        }

        final String packageName = intent
                .getStringExtra("identification");
        // A missing state extra yields 6 and a missing progress extra yields 0; both are passed on
        // unchanged.
        final int action = intent.getIntExtra("state",
                6);
        final int progress = intent.getIntExtra("progress", 0);
        // The adapter is read on each broadcast, so updates reach the replacement built by
        // PackageAddedReceiver.
        if (activity.adapter != null) {
            activity.adapter.updateDownloadState(packageName, action, progress);
        }
    }
}
