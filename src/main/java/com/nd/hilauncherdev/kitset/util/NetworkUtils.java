package com.nd.hilauncherdev.kitset.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.weather.widget.WidgetSkinManager;

/**
 * Gathers device and connection facts: SD-card mount state, whether and how the network is
 * connected, telephony ids, package versions, the platform release and SDK level, and the weather
 * widget skin directory. The methods without a context argument use AppEnvironment.getContext(),
 * so that context must be available before they are called.
 */
public class NetworkUtils {

    /** SD卡是否已挂载可用 */
    public static boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts; a card mounted read-only gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Whether a network connection is up (for the app's context). */
    public static boolean isAvailable() {
        return isNetworkAvailable(AppEnvironment.getContext());
    }

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and having no active network both count as no connection.
        // isConnected also excludes a network that is still connecting.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** "wifi", "mobile" or "none", for analytics. */
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) AppEnvironment.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than TYPE_WIFI, for example Ethernet, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static String getImei(Context context) {
        return phoneId(context, false);
    }

    public static String getImsi(Context context) {
        return phoneId(context, true);
    }

    /** The phone's device or subscriber id; empty where the platform refuses it or has none. */
    private static String phoneId(Context context, boolean subscriber) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // The subscriber flag selects getSubscriberId, otherwise getDeviceId is used. A null
            // id, for example when there is no SIM, becomes "", so callers never get null.
            String id = subscriber ? tm.getSubscriberId() : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getVersionName(Context context, String packageName) {
        try {
            // Flags 0 fetches only basic package info; a package that is not installed gives "".
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // Looks up this app's own package; 0 is returned only if that lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getFirmwareVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The current theme's weather widget skin directory. */
    public static String getSkinDir(Context context) {
        return WidgetSkinManager.getInstance(context).getSkinDir(context);
    }
}
