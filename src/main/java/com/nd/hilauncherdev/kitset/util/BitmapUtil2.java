package com.nd.hilauncherdev.kitset.util;

import android.graphics.Bitmap;

/**
 * 图片工具
 */
public class BitmapUtil2 {

    /** 回收图片，null 或已回收的不处理 */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
