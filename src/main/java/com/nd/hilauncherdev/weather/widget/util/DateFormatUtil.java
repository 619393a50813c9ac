/*
 * Static helpers that turn a Calendar or an hour of the day into widget text.
 */
package com.nd.hilauncherdev.weather.widget.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Locale;

/**
 * The widget's date and time texts.
 */
public class DateFormatUtil {

    /** The weekday's short name, such as "Mon". */
    public static String formatDate(Context context, Calendar calendar) {
        // Calendar.SHORT in the default locale, so the name follows the device language.
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    /** The year, for $nd_date_year. */
    public static String formatWeek(Calendar calendar) {
        return formatPattern("yyyy", calendar);
    }

    public static String formatPattern(String pattern, Calendar calendar) {
        return DateFormat.format(pattern, calendar).toString();
    }

    /** An hour of the day on the 24-hour clock, such as "08:00". */
    public static String formatLabel(int hour) {
        // Locale.US keeps the digits ASCII whatever the device locale: 8 gives "08:00" and 13
        // gives "13:00".
        return String.format(Locale.US, "%02d:00", hour);
    }

    /** An hour of the day on the 12-hour clock, such as "8 AM". */
    public static String formatLabelAlt(int hour) {
        // 0 gives "12 AM", 12 gives "12 PM" and 13 gives "1 PM"; the suffix is always English.
        return (hour % 12 == 0 ? 12 : hour % 12) + (hour < 12 ? " AM" : " PM");
    }
}
