package com.nd.hilauncherdev.kitset.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** The time of day now, e.g. "09:41". */
    public static String getCurrentTimeText() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }
}
