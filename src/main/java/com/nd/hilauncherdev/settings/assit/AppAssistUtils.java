/*
 * Saves and looks up a default app per request text in the "app_assist_default" preferences, with
 * one key for each request.
 */
package com.nd.hilauncherdev.settings.assit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app chosen by default for a request, stored per request text (the requesting intent's
 * toString()) as "package|class".
 */
public class AppAssistUtils {
    private static final String PREFS = "app_assist_default";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** {package, class} of the stored default, or null when the request has none. */
    public static String[] getDefaultApp(Context context, String request) {
        String value = prefs(context).getString(request, null);
        // Splits on a literal pipe, so "com.a|com.a.Main" gives {"com.a", "com.a.Main"}, and a
        // stored value with no pipe gives a one-element array.
        return value == null ? null : value.split("\\|");
    }

    public static void saveDefaultApp(Context context, String packageName, String className, String request) {
        // apply writes to disk in the background, but the new value is visible to getDefaultApp at
        // once.
        prefs(context).edit().putString(request, packageName + "|" + className).apply();
    }
}
