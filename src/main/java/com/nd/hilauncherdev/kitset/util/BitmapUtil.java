/*
 * Bitmap helpers. One frees a bitmap's pixels at most once; the other decodes the platform's
 * default app icon as a new bitmap from the given resources.
 */
package com.nd.hilauncherdev.kitset.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片工具
 */
public class BitmapUtil {

    /** 回收图片，null 或已回收的不处理 */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** 系统默认的应用图标 */
    public static Bitmap getDefaultAppIcon(Resources res) {
        return BitmapFactory.decodeResource(res, android.R.drawable.sym_def_app_icon);
    }
}
