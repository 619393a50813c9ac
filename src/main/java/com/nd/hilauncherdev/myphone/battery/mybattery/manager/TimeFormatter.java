/*
 * Builds short display strings. formatDuration picks one localized template by the largest
 * non-zero unit of a millisecond count, and formatSize prints a byte count as MB, KB or bytes.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.manager;

import android.content.Context;

public class TimeFormatter {

    public static String formatDuration(Context context, double millsec) {
        StringBuilder sb = new StringBuilder();
        int millisecInt = (int) Math.floor(millsec);
        boolean noTimeBeThere = true;
        // Below one second the millisecond template is written here, and noTimeBeThere is cleared
        // so the last branch does not write it again.
        if (millsec < 1000) {
            noTimeBeThere = false;
            sb.append(context.getString(2131363104, (int) millsec));
        }

        int dd = 0;
        // The strict > tests send an exact unit to the next smaller one: 3,600,000 ms gives hh = 0
        // and mm = 60.
        if (millisecInt > 24 * 60 * 60 * 1000) {
            dd = millisecInt / (24 * 60 * 60 * 1000);
            millisecInt = millisecInt - dd * 24 * 60 * 60 * 1000;
        }
        int hh = 0;
        if (millisecInt > 1 * 60 * 60 * 1000) {
            hh = millisecInt / (1 * 60 * 60 * 1000);
            millisecInt = millisecInt - hh * 1 * 60 * 60 * 1000;
        }
        int mm = 0;
        if (millisecInt > 1 * 60 * 1000) {
            mm = millisecInt / (1 * 60 * 1000);
            millisecInt = millisecInt - mm * 1 * 60 * 1000;
        }

        int ss = 0;
        if (millisecInt >= 1000) {
            ss = millisecInt / 1000;
            millisecInt = millisecInt - ss * 1000;
        }

        // Only the largest unit and the one below it are shown: 90,061,500 ms splits into 1 d, 1
        // h, 1 min, 1 s and 500 ms and prints with the day template (1, 1).
        if (dd > 0) {
            sb.append(context.getString(2131363100, dd, hh));
        } else if (hh > 0) {
            sb.append(context.getString(2131363101, hh, mm));
        } else if (mm > 0) {
            sb.append(context.getString(2131363102, mm, ss));
        } else if (ss > 0) {
            sb.append(context.getString(2131363103, ss, millisecInt));
        } else if (noTimeBeThere) {
            sb.append(context.getString(2131363104, millisecInt));
        }
        return sb.toString();
    }

    public static String formatSize(Context context, double size) {
        // Both units divide by 1000 after truncating: 2,500,000 gives "2.50 MB", 1500 gives "1.50
        // KB", and 1024 itself still prints as bytes; decimals follow the default locale.
        if (size > 1000 * 1000) {
            return String.format("%.2f MB", (int) (size / 1000) / 1000f);
        }
        else if (size > 1024) {
            return String.format("%.2f KB", (int) (size / 10) / 100f);
        }
        else {
            return String.format("%s bytes", (int) size);
        }
    }

}
