/*
 * Static helpers for widget skins and icons: they resolve the default and current skin
 * directories, look up weather icon paths and broadcast a theme request.
 */
package com.nd.hilauncherdev.weather.widget;

import android.content.Context;
import android.content.Intent;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.weather.app.util.WeatherIconLoader;

public class WidgetHelper {
    private static String cachedSkinDir = null;
    private static String themeAction = null;

    public static String getDefaultSkinPath(Context context) {
        return context.getResources().getString(R.string.default_skin_path);
    }

    public static String getCurrentSkinDir(Context context) {

        String dir;
        // After the first non-null result, later calls return the cached directory without asking
        // NetworkUtils; a null result is looked up again on the next call.
        if (null == cachedSkinDir) {
            dir = NetworkUtils.getSkinDir(context);
            cachedSkinDir = dir;
        } else {
            dir = cachedSkinDir;
        }
        return dir;
    }

    public static String getWeatherIcon(Context context, int weatherCode, boolean dayTime) {
        return WeatherIconLoader.getIconPath(context, weatherCode, dayTime);
    }

    public static void sendThemeRequest(Context context) {
        if (null == themeAction) {
            themeAction = context.getString(R.string.ACTION_ASK_THEME);
        }
        Intent intent = new Intent(themeAction);
        // The sender's package name tells receivers which app asked for a theme.
        intent.putExtra("packageName", context.getPackageName());
        // This flag lets receivers in apps that are in the stopped state get the broadcast too.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        context.sendBroadcast(intent);
    }
}
