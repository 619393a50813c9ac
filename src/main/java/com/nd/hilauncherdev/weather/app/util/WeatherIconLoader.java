/*
 * Maps a weather code to one of seven icon kinds through a lookup string, and each kind to a
 * drawable resource. The icon is served as a drawable, a skin file name or a raw stream, and
 * descriptions come from a string array indexed by the same code.
 */
package com.nd.hilauncherdev.weather.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nd.android.launcher91.R;

import java.io.InputStream;

/**
 * Icons and texts of the weather codes (0 to 47, as the server gives them; others are unknown).
 */
public class WeatherIconLoader {
    /** Each code's icon: Storm, sNow, Rain, Fog, Cloud, Day (clear; the moon by night). */
    private static final String KINDS = "SSSSSNNNRRRRRNNNNRNFFFFCCCCCCCCDDDDRDSSSRNNNCSNS";
    /**
     * Kind given to codes outside the string; it falls through to the default icon.
     */
    private static final char UNKNOWN = '?';

    private static char kindOf(int code, boolean night) {
        // Codes below 0, or 48 and above, never index the string and get the unknown kind.
        char kind = code >= 0 && code < KINDS.length() ? KINDS.charAt(code) : UNKNOWN;
        // Only the clear kind has a night form: code 31 gives 'D' by day and 'M', the moon icon,
        // at night; every other kind looks the same day and night.
        return kind == 'D' && night ? 'M' : kind;
    }

    private static int iconRes(int code, boolean night) {
        switch (kindOf(code, night)) {
            case 'S': return R.drawable.weather_icon_storm;
            case 'N': return R.drawable.weather_icon_snow;
            case 'R': return R.drawable.weather_icon_rain;
            case 'F': return R.drawable.weather_icon_fog;
            case 'C': return R.drawable.weather_icon_cloud;
            case 'D': return R.drawable.weather_icon_sun;
            case 'M': return R.drawable.weather_icon_moon;
            // The unknown kind, and any character without its own case, gets this icon.
            default: return R.drawable.weather_icon_na_update;
        }
    }

    public static Drawable getIcon(Context context, int code, boolean night) {
        return context.getResources().getDrawable(iconRes(code, night));
    }

    /** The icon's file name in a skin directory. */
    public static String getIconPath(Context context, int code, boolean night) {
        // The skin file is named after the resource entry, for example weather_icon_rain.png for a
        // rain code, so skin files must use these names.
        return context.getResources().getResourceEntryName(iconRes(code, night)) + ".png";
    }

    public static InputStream openIcon(Context context, int code, boolean night) {
        // Returns the drawable's raw file as a stream, which the caller must close.
        return context.getResources().openRawResource(iconRes(code, night));
    }

    /** The code's text; empty for an unknown code. */
    public static String getDescription(Context context, int code) {
        String[] texts = context.getResources().getStringArray(R.array.weather_code_descriptions);
        // The bounds come from the array itself rather than from the 48-character string, so any
        // code the array lacks gets empty text.
        return code >= 0 && code < texts.length ? texts[code] : "";
    }
}
