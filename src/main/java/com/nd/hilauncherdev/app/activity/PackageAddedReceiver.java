/*
 * Reacts to package installs while the chooser is open. When the new package is one the list
 * already shows (for example one downloaded from it), it rebuilds the adapter from the activity's
 * modified intent so the entry can launch. It also deletes the file named after that package in
 * the download directory.
 */
package com.nd.hilauncherdev.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.app.ResolveListAdapter;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.kitset.util.FileUtils;

import java.io.File;

class PackageAddedReceiver extends BroadcastReceiver {
    final AppResolverSelectActivity activity;

    PackageAddedReceiver(AppResolverSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()))
            return;
        // ACTION_PACKAGE_ADDED data is a package: URI, and its scheme-specific part is the bare
        // name; for example, "package:com.example.app" gives "com.example.app".
        String pkgName = intent.getData().getSchemeSpecificPart();
        if (pkgName == null || pkgName.length() == 0)
            return;
        // Installs of packages not in the list leave the dialog untouched.
        if (!activity.adapter.containsPackage(pkgName)) {
            return;
        }
        // Replacing the activity's field means onItemClick and DownloadStateReceiver use the new
        // adapter from now on.
        activity.adapter = new ResolveListAdapter(activity.context, activity.intent, activity.getIntent());
        activity.listView.setAdapter(activity.adapter);

        // The download path is the directory plus the package name with no extension; if no such
        // file exists, nothing is deleted.
        File apkFile = new File(PathConfig.DOWNLOAD_PATH + pkgName);
        if (apkFile.exists()) {
            FileUtils.deleteFile(apkFile.getAbsolutePath());
        }

        String pkgLabeString = pkgName.toString();
        int index = pkgLabeString.lastIndexOf(".");
        if (-1 != index) {
            pkgLabeString.substring(index + 1);
        }

    }
}
