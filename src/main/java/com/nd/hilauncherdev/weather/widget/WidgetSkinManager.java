/*
 * Locates widget skin files and opens icon streams. getInstance builds one process-wide instance,
 * whose constructor sets the static base directory and skin path pattern from external storage and
 * a string resource. getSkinDir fills the pattern with the current theme id. The load methods open
 * drawables by name, by weather type, or by index into a fixed table of ten drawables.
 */
package com.nd.hilauncherdev.weather.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.theme.config.ThemeConfig;
import com.nd.hilauncherdev.weather.app.util.WeatherIconLoader;

import java.io.File;
import java.io.InputStream;

public class WidgetSkinManager {

    public static String baseDir;
    public static String skinPathPattern;
    private static WidgetSkinManager instance = null;

    public int[] iconResIds = {
            R.drawable.n0, R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4,
            R.drawable.n5, R.drawable.n6, R.drawable.n7, R.drawable.n8, R.drawable.n9,
    };


    public WidgetSkinManager(Context context) {
        // The constructor writes static fields, so each construction overwrites baseDir and
        // skinPathPattern for all users.
        baseDir = Environment.getExternalStorageDirectory() + File.separator
                + context.getString(R.string.pkg_base_dir);
        // The pattern ends with a separator; theme id "blue" yields
        // base/91clockandweather/skins/blue/.
        skinPathPattern = new StringBuffer(baseDir).append(File.separator).append("91clockandweather").append(File.separator)
                .append("skins").append(File.separator).append("%1$s").append(File.separator).toString();
    }

    /**
     * The context passed in the first call builds the instance, and later contexts are ignored.
     */
    public final static WidgetSkinManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WidgetSkinManager.class) {
                if (instance == null) {
                    instance = new WidgetSkinManager(context);
                }
            }
        }
        return instance;
    }

    public String getSkinDir(Context context) {
        String skinName = ThemeConfig.getInstance(context).getCurrentThemeId();
        String dir = null;
        dir = String.format(skinPathPattern, skinName);
        if (TextUtils.isEmpty(dir)) dir = WidgetHelper.getDefaultSkinPath(context);
        return dir;
    }


    public InputStream loadDrawableByName(Context context, String drawableName) {
        Resources r;
        InputStream is = null;
        try {
            if (context != null) {
                r = context.getResources();
                // Looked up by name in the app package. Returns null when the name is not found or
                // on any exception. The caller closes the stream.
                int drawableId = r.getIdentifier(drawableName, "drawable", context.getPackageName());
                if (drawableId != 0) {
                    is = r.openRawResource(drawableId);
                }
            }
        } catch (Exception e) {
        }
        return is;
    }

    public InputStream loadWeatherIcon(Context context, int type, int size, boolean isNight) {
        return WeatherIconLoader.openIcon(context, type, isNight);
    }

    public InputStream loadIconResource(Context context, int index) {
        // Only indexes 0 to 9 are valid: index 10 or -1 returns null. The caller closes the
        // returned stream.
        if (index < 0 || index >= iconResIds.length) return null;
        return context.getResources().openRawResource(iconResIds[index]);
    }
}
