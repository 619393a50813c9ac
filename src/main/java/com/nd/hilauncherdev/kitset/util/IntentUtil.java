/*
 * Starts activities from any context. startActivitySafely and its alias launchActivity catch a
 * missing target or a refused permission and show a toast, startActivity lets those exceptions
 * reach the caller, and applyUrl sets the intent's data.
 */
package com.nd.hilauncherdev.kitset.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.nd.android.launcher91.R;

public class IntentUtil {

    /**
     * 启动Activity，找不到或无权限时提示而不抛出
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws. The flag is added to the caller's own
        // intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public static boolean launchActivity(Context context, Intent intent) {
        return startActivitySafely(context, intent);
    }

    /** Starts the activity; a missing activity or permission is thrown to the caller. */
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /** Sets the url as the intent's data; a null or empty url leaves the data unset. */
    public static void applyUrl(Intent intent, String url) {
        // Null or empty text is skipped, which keeps Uri.parse from ever receiving null.
        if (!StringUtils.isEmpty(url)) {
            intent.setData(Uri.parse(url));
        }
    }
}
