/*
 * Reads a theme image's size without decoding its pixels, and rebuilds a missing thumbnail by
 * decoding the theme's preview at a quarter of its size and saving it as a PNG. getImageSize
 * leaves its stream open for the caller to close, while restoreThumbnail opens and closes the
 * preview stream itself.
 */
package com.nd.hilauncherdev.theme.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.theme.data.ThemeInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 主题图片的尺寸与缩略图
 */
public class ThemeSizeUtil {
    /** 缩略图为预览图的几分之一 */
    private static final int THUMBNAIL_SAMPLE = 4;

    /**
     * @return 图片的宽与高，读不出时为 {0, 0}
     */
    public static int[] getImageSize(InputStream in) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight and returns no bitmap, so no pixel
        // memory is allocated.
        opts.inJustDecodeBounds = true;
        if (in != null) {
            BitmapFactory.decodeStream(in, null, opts);
        }
        // A null stream leaves both fields at 0 and a failed decode sets them to -1; Math.max
        // turns either case into {0, 0}.
        return new int[]{Math.max(opts.outWidth, 0), Math.max(opts.outHeight, 0)};
    }

    /** 主题缺少缩略图时，由其预览图缩小重做 */
    public static void restoreThumbnail(Context context, String themeId) {
        ThemeInfo theme = ThemeManager.getInstance().getThemeInfo(themeId);
        // An unknown theme id or a theme with no preview ends the method without writing anything.
        InputStream in = theme == null ? null : theme.getThemeResources().openPreviewStream();
        if (in == null) {
            return;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A sample size of 4 keeps one pixel in four along each side, so a 480x800 preview becomes
        // a 120x200 thumbnail.
        opts.inSampleSize = THUMBNAIL_SAMPLE;
        try {
            Bitmap thumbnail = BitmapFactory.decodeStream(in, null, opts);
            in.close();
            if (thumbnail != null) {
                // getThumbKey supplies the output path from the id and type, and any existing file
                // at that path is overwritten.
                FileOutputStream out = new FileOutputStream(ThemeActions.getThumbKey(themeId, theme.type));
                // PNG is lossless, so the quality argument of 100 has no effect.
                thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
