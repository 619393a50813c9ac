package com.nd.hilauncherdev.shop.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 主题商店的界面工具
 */
public class ShopUtil {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
