package com.nd.hilauncherdev.theme.util;

import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * 主题图片的尺寸
 */
public class ThemeSizeUtil {

    /**
     * @return 图片的宽与高，读不出时为 {0, 0}
     */
    public static int[] getImageSize(InputStream in) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        if (in != null) {
            BitmapFactory.decodeStream(in, null, opts);
        }
        return new int[]{Math.max(opts.outWidth, 0), Math.max(opts.outHeight, 0)};
    }
}
