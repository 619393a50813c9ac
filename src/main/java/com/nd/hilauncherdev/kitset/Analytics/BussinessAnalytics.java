/*
 * Writes ad-related page, request, show and click events to the Android log under one tag and
 * sends nothing anywhere. Every method is static, and the Context argument is never used. Page
 * events log only the page id, while request, show and click events all go through one private
 * formatter.
 */
package com.nd.hilauncherdev.kitset.Analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app's business (ad) analytics service (a service that can't be had): page,
 * request, show and click events are logged locally under the tag BussinessAnalytics.
 */
public class BussinessAnalytics {
    private static final String TAG = "BussinessAnalytics";

    public static void submitPageStartEvent(Context context, int pageId) {
        Log.i(TAG, "page start " + pageId);
    }

    public static void submitPageEndEvent(Context context, int pageId) {
        Log.i(TAG, "page end " + pageId);
    }

    public static void submitRequestEvent(Context context, int pageId, int positionId, int sourceId, int count) {
        log("request", pageId, positionId, sourceId, count);
    }

    public static void submitShowEvent(Context context, int pageId, int positionId, int sourceId, int count) {
        log("show", pageId, positionId, sourceId, count);
    }

    public static void submitClickEvent(Context context, int pageId, int positionId, int sourceId, int count) {
        log("click", pageId, positionId, sourceId, count);
    }

    /**
     * Writes the kind word and then the four ids, separated by single spaces, so a show on page 3,
     * position 1, source 2 with count 5 logs as "show 3 1 2 5".
     */
    private static void log(String kind, int pageId, int positionId, int sourceId, int count) {
        Log.i(TAG, kind + " " + pageId + " " + positionId + " " + sourceId + " " + count);
    }
}
