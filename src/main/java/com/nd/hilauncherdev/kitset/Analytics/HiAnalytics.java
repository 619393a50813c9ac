/*
 * Logs numbered events to the Android log and answers two identity questions. The device user id
 * is read from the secure Android id setting, and the channel is ClickModeConfig's mode turned
 * into text.
 */
package com.nd.hilauncherdev.kitset.Analytics;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.nd.hilauncherdev.kitset.util.ClickModeConfig;

/**
 * Stand-in for the app's analytics service (a service that can't be had): events are logged
 * locally under the tag HiAnalytics, nothing is sent.
 */
public class HiAnalytics {
    private static final String TAG = "HiAnalytics";

    public static void submitEvent(Context context, int eventId) {
        // The one-argument form logs an empty label, so event 7 appears as "event 7 " with a
        // trailing space.
        submitEvent(context, eventId, "");
    }

    public static void submitEvent(Context context, int eventId, String label) {
        Log.i(TAG, "event " + eventId + " " + label);
    }

    /** The device's user id, as the analytics service counts users. */
    public static String getCUID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getChannel(Context context) {
        return String.valueOf(ClickModeConfig.mode);
    }
}
