/*
 * Wraps two SharedPreferences files for the top menu. A private one holds the boutique page
 * number, the last mascot refresh time in milliseconds, and the last item fetch day as a
 * yyyy-MM-dd string. A multi-process one is read only for the country code. Each setter writes
 * synchronously with commit.
 */
package com.nd.hilauncherdev.menu.topmenu.cache;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class TopMenuPrefs {

    private static TopMenuPrefs instance;
    private static SharedPreferences weatherPrefs;

    private SharedPreferences prefs;

    private TopMenuPrefs(Context context) {
        prefs = context.getSharedPreferences("top_menu_preference",
                Context.MODE_PRIVATE);
        weatherPrefs = context.getSharedPreferences("weatherconfigSp", Context.MODE_MULTI_PROCESS);
    }

    public static TopMenuPrefs getInstance(Context context) {
        if (instance == null) {
            // Uses the application context; the static weatherPrefs is filled by this first
            // constructor call.
            instance = new TopMenuPrefs(context.getApplicationContext());
        }
        return instance;
    }

    public void setBoutiquePage(int page) {
        prefs.edit().putInt("boutique_res_page", page).commit();
    }

    public int getBoutiquePage() {
        // Defaults to page 1, matching the value that paging wraps back to.
        return prefs.getInt("boutique_res_page", 1);
    }

    public long getMascotTime() {
        return prefs.getLong("request_launcher_mascot_time", 0l);
    }

    public void setMascotTime(long time) {
        prefs.edit().putLong("request_launcher_mascot_time", time).commit();
    }

    public String getNewsTime() {
        return prefs.getString("last_request_launcher_recommendnews_time", "");
    }

    public void setNewsTime(String timeStr) {
        prefs.edit().putString("last_request_launcher_recommendnews_time", timeStr).commit();
    }

    public String getCountryCode() {
        String result = "";
        // Missing or malformed location JSON, or a missing countryCode key, yields an empty string
        // instead of an exception.
        String last_location = weatherPrefs.getString("LAST_LOCATION_DATA", "");
        try {
            JSONObject jsonTemp = new JSONObject(last_location);
            result = jsonTemp.getString("countryCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
