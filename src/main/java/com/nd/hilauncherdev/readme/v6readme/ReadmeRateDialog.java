/*
 * openStore first tries a market URI, swaps in a web URL when no activity resolves that URI, then
 * starts the intent through IntentUtil. The context is used only for the package manager and to
 * start the activity.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nd.hilauncherdev.kitset.util.IntentUtil;

/**
 * Rating the app in the market.
 */
public class ReadmeRateDialog {
    private final Context context;

    private ReadmeRateDialog(Context context) {
        this.context = context;
    }

    /** The title and message are those of the rating prompt; its callers only open the store. */
    public static ReadmeRateDialog newInstance(Context context, String title, String message) {
        return new ReadmeRateDialog(context);
    }

    /** Opens the app's market page, or its web page when no market app is installed. */
    public static void openInMarket(Context context, String packageName) {
        // The empty title and message make no difference, because the instance uses only its
        // context.
        newInstance(context, "", "").openStore(packageName,
                "https://play.google.com/store/apps/details?id=" + packageName);
    }

    /** Opens the package's page in the market app, or webUrl when no market app is installed. */
    public void openStore(String packageName, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets the stored context be one that is not an activity, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            // Only the data changes, so the ACTION_VIEW action and the NEW_TASK flag carry over to
            // the web fallback.
            intent.setData(Uri.parse(webUrl));
        }
        IntentUtil.startActivitySafely(context, intent);
    }
}
