/*
 * Text helpers that accept null: emptiness checks, integer parsing with a default, file extensions
 * and the package|activity component key.
 */
package com.nd.hilauncherdev.kitset.util;

import android.content.pm.ResolveInfo;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Returns true if any value is null or empty; an empty argument list gives false.
     */
    public static boolean isAnyEmpty(String... values) {
        for (String value : values) {
            if (isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    public static int parseInt(String s, int defaultValue) {
        try {
            // trim lets " 42 " parse as 42. Both null (which throws NullPointerException) and "4x"
            // fall back to defaultValue.
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /** The text after the last dot of the file name, or "" when it has none. */
    public static String getFileExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // A dot before the last slash belongs to a directory name. For example, "a.b/c" gives ""
        // and "a/c.txt" gives "txt".
        return dot < 0 || dot < fileName.lastIndexOf('/') ? "" : fileName.substring(dot + 1);
    }

    /** "package|activity", the key that themes name an app's icon by. */
    public static String getComponentKey(ResolveInfo info) {
        return info.activityInfo.packageName + "|" + info.activityInfo.name;
    }
}
