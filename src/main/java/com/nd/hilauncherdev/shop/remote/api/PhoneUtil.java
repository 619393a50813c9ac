package com.nd.hilauncherdev.shop.remote.api;

import android.content.Context;

import com.nd.hilauncherdev.kitset.util.NetworkUtils;

/**
 * 请求头里的设备信息；IMEI、IMSI 与 CUID 不读取，为空
 */
class PhoneUtil {
    static String getDivideVersion(Context context) {
        return NetworkUtils.getVersionName(context, context.getPackageName());
    }

    static String getImei(Context context) {
        return "";
    }

    static String getImsi(Context context) {
        return "";
    }

    static String getCuid(Context context) {
        return "";
    }
}
