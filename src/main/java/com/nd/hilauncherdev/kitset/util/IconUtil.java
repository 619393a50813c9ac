/*
 * Redraws any drawable onto a square 48 dip ARGB bitmap, so icons of any source size end up at the
 * desktop icon size.
 */
package com.nd.hilauncherdev.kitset.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 桌面图标
 */
public class IconUtil {
    /** 桌面图标边长 */
    private static final float ICON_SIZE_DIP = 48;

    /** 把应用图标画成桌面图标大小 */
    public static Drawable createIcon(Drawable icon, Context context) {
        int size = DensityUtil.dip2px(context, ICON_SIZE_DIP);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // setBounds changes the drawable that was passed in, so the caller's drawable stays sized
        // to the icon afterwards.
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
