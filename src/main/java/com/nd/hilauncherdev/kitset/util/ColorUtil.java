/*
 * Wraps Color.parseColor so that null or unparsable text, such as "#12", gives Color.WHITE instead
 * of an exception.
 */
package com.nd.hilauncherdev.kitset.util;

import android.graphics.Color;

/**
 * 颜色文字（"#rrggbb"、"#aarrggbb"）的解析；无法解析时为白色
 */
public class ColorUtil {

    public static int parseColor(String value) {
        try {
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return Color.WHITE;
        }
    }
}
