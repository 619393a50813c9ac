/*
 * Reads the icon-name font path from settings on every call and sets that font on the paint. It
 * falls back to Typeface.DEFAULT when no path is set or the file cannot be loaded.
 */
package com.nd.hilauncherdev.kitset.util;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.nd.hilauncherdev.settings.SettingsManager;

/**
 * 桌面文字的字体：设置里的图标名称字体，没有或不可用时为系统字体
 */
public class TypefaceUtil {

    public static void applyTypeface(Paint paint) {
        String path = SettingsManager.getInstance().getAppNameFontPath();
        Typeface typeface = Typeface.DEFAULT;
        if (path != null) {
            try {
                typeface = Typeface.createFromFile(path);
            } catch (RuntimeException e) {
                // 字体文件不可用，用系统字体
            }
        }
        paint.setTypeface(typeface);
    }
}
