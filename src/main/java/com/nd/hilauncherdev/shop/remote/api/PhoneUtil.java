/*
 * Package-private forwarding helpers that read device values from NetworkUtils and HiAnalytics.
 * getDivideVersion asks for the version name of this program's own package.
 */
package com.nd.hilauncherdev.shop.remote.api;

import android.content.Context;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;

/**
 * 请求头里的设备信息（NetworkUtils 的；CUID 为 HiAnalytics 的）
 */
class PhoneUtil {
    static String getDivideVersion(Context context) {
        return NetworkUtils.getVersionName(context, context.getPackageName());
    }

    static String getImei(Context context) {
        return NetworkUtils.getImei(context);
    }

    static String getImsi(Context context) {
        return NetworkUtils.getImsi(context);
    }

    static String getCuid(Context context) {
        return HiAnalytics.getCUID(context);
    }
}
