/*
 * Wraps the private SharedPreferences file "configsp" behind a lazily created singleton. Getters
 * return a fixed default for an unset key. Setters use apply, so reads see the new value at once
 * while the write reaches disk in the background.
 */
package com.nd.hilauncherdev.kitset.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.hilauncherdev.datamodel.AppEnvironment;

/** The app's stored settings. */
public class ConfigPreferences {
    private static ConfigPreferences instance;
    private final SharedPreferences prefs;

    private ConfigPreferences(Context context) {
        prefs = context.getSharedPreferences("configsp", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigPreferences getInstance() {
        // The instance is built on first use from AppEnvironment's context. The method is
        // synchronized so that two threads cannot build two instances.
        if (instance == null) {
            instance = new ConfigPreferences(AppEnvironment.getContext());
        }
        return instance;
    }

    /** Seconds between push polls (one hour until the server sets it). */
    public int getPushPollInterval() {
        return prefs.getInt("push_poll_interval", 3600);
    }

    public void setPushPollInterval(int seconds) {
        // The setter shares its key with getPushPollInterval; until this is called, the getter
        // keeps returning 3600.
        prefs.edit().putInt("push_poll_interval", seconds).apply();
    }

    /** The search engine of the desktop search bar (0: the default engine). */
    public int getSearchEngineType() {
        return prefs.getInt("search_engine_type", 0);
    }

    /** The app's version code saved at an earlier run (0: none). */
    public int getSavedVersionCode() {
        return prefs.getInt("saved_version_code", 0);
    }

    /** The set-default page was shown at the first start. */
    public void setDefaultLauncherFirstShown(boolean shown) {
        prefs.edit().putBoolean("default_launcher_first_shown", shown).apply();
    }

    public void setDefaultLauncherFirstShownTime(long time) {
        // The time is stored as a long under its own key, independent of the shown flag.
        prefs.edit().putLong("default_launcher_first_shown_time", time).apply();
    }

    /** The set-default page was shown again after the first start. */
    public void setDefaultLauncherBeyondShown(boolean shown) {
        prefs.edit().putBoolean("default_launcher_beyond_shown", shown).apply();
    }
}
