package com.nd.hilauncherdev.readme.v6readme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nd.hilauncherdev.kitset.util.IntentUtil;

/**
 * Rating the app in the market.
 */
public class ReadmeRateDialog {

    /** Opens the app's market page, or its web page when no market app is installed. */
    public static void openInMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        IntentUtil.startActivitySafely(context, intent);
    }
}
