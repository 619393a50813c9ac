/*
 * Network and toast helpers for the shop: isMobile2G checks the active network's type and then its
 * subtype, and showToast shows a short toast for a string resource.
 */
package com.nd.hilauncherdev.shop.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.Toast;

/** 主题商店的网络判断与提示 */
public class ShopUtil {

    /** 当前网络是否为 2G 移动网络 */
    public static boolean isMobile2G(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as not 2G, and so does any
        // non-mobile network such as Wi-Fi.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // Only these five older subtypes count as 2G; any other subtype, such as UMTS or LTE,
        // returns false.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return true;
            default:
                return false;
        }
    }

    public static void showToast(Context context, int resId) {
        // Takes a resource id, not text.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
