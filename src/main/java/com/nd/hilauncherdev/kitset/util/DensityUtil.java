/*
 * Converts dip and sp to pixels and reports the screen size. Values come from a context's
 * resources or, when there is no context, from the system resources; several method names are
 * aliases for the same call.
 */
package com.nd.hilauncherdev.kitset.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and density conversions.
 */
public class DensityUtil {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 3 dip at density 1.5 is 4.5, plus 0.5 gives 5, where a plain cast would give 4.
        return (int) (dip * getDisplayMetrics(context).density + 0.5f);
    }

    public static int dip2px(Context context, float dip) {
        return dipToPx(context, dip);
    }

    /** sp转为像素 */
    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font size setting, so text sizes follow it; the result
        // is rounded the same way as dipToPx.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** The display metrics of the whole screen, for callers without a context. */
    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float getDensity() {
        return getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /** {width, height} in pixels. */
    public static int[] getScreenSize() {
        // Returns width first, then height, for the current orientation.
        DisplayMetrics dm = getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int[] getScreenWH() {
        return getScreenSize();
    }

    public static int[] getScreenResolution() {
        return getScreenSize();
    }
}
