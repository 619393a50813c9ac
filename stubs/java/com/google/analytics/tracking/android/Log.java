package com.google.analytics.tracking.android;

/**
 * Stand-in for the Google Analytics SDK's log helper (outside code): writes to android.util.Log.
 */
public class Log {
    private static final String TAG = "GAV3";

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
