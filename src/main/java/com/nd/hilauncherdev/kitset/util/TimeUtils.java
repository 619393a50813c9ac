/*
 * Formats the current time of day and dates as text. A new SimpleDateFormat is built on every
 * call, so calls from different threads never share a formatter.
 */
package com.nd.hilauncherdev.kitset.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** The time of day now, e.g. "09:41". */
    public static String getCurrentTimeText() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /** A date as year-month-day without leading zeros, e.g. "2026-3-7". */
    public static String formatDate(Date date) {
        // Locale.ROOT keeps ASCII digits whatever the device locale is.
        return new SimpleDateFormat("y-M-d", Locale.ROOT).format(date);
    }

    /** Today, as formatDate gives it. */
    public static String getCurrentDate() {
        return formatDate(new Date());
    }
}
