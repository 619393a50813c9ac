/*
 * Paints a fixed arrangement of four cloud images and their two-thirds copies at the bottom of the
 * ad screen. All bitmaps are decoded once at construction, along with the height of a separate
 * background resource. onDraw places each image relative to the horizontal center and a baseline
 * two background heights above the bottom edge. Nothing animates; the placement changes only with
 * the view's size.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import com.nd.android.launcher91.R;

/**
 * 广告界面底部提示view
 */
public class ShowShoalBottomView extends View {

    private Bitmap shoal1 = null;
    private Bitmap shoal1Small = null;

    private Bitmap shoal2 = null;
    private Bitmap shoal2Small = null;

    private Bitmap shoal3 = null;
    private Bitmap shoal3Small = null;

    private Bitmap shoal4 = null;
    private Bitmap shoal4Small = null;

    private int centerX;
    private int viewHeight;
    private int bitmapHeight;

    public ShowShoalBottomView(Context context) {
        super(context);
        loadBitmaps();
    }

    public ShowShoalBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps();
    }

    public ShowShoalBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadBitmaps();
    }

    /**
     * Each reduced copy is 2/3 of the source with integer division, so 90×60 becomes 60×40. No
     * filtering is applied.
     */
    private void loadBitmaps() {
        shoal1 = BitmapFactory.decodeResource(getResources(), R.drawable.popreminder_cloud_down_1);
        shoal1Small = Bitmap.createScaledBitmap(shoal1,
                shoal1.getWidth() * 2 / 3,
                shoal1.getHeight() * 2 / 3,
                false);

        shoal2 = BitmapFactory.decodeResource(getResources(), R.drawable.popreminder_cloud_down_2);
        shoal2Small = Bitmap.createScaledBitmap(shoal2,
                shoal2.getWidth() * 2 / 3,
                shoal2.getHeight() * 2 / 3,
                false);

        shoal3 = BitmapFactory.decodeResource(getResources(), R.drawable.popreminder_cloud_down_3);
        shoal3Small = Bitmap.createScaledBitmap(shoal3,
                shoal3.getWidth() * 2 / 3,
                shoal3.getHeight() * 2 / 3,
                false);

        shoal4 = BitmapFactory.decodeResource(getResources(), R.drawable.popreminder_cloud_down_4);
        shoal4Small = Bitmap.createScaledBitmap(shoal4,
                shoal4.getWidth() * 2 / 3,
                shoal4.getHeight() * 2 / 3,
                false);

        // Only the height of popreminder_bg_app is used, to set the baseline.
        bitmapHeight = getResourceHeight(R.drawable.popreminder_bg_app);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        // These are read again on each draw, so a size change takes effect on the next frame.
        centerX = getWidth() / 2;
        viewHeight = getHeight();

        // The baseline is y = viewHeight − 2 × bitmapHeight; an 800 px view with a 100 px
        // background gives 600. This shoal1 starts one shoal1 height below it. x positions start
        // at the center and move right in multiples of the cloud widths.
        canvas.drawBitmap(shoal1, centerX, viewHeight - bitmapHeight * 2 + shoal1.getHeight(), null);
        canvas.drawBitmap(shoal1Small, centerX + shoal1.getWidth(), viewHeight - bitmapHeight * 2, null);

        canvas.drawBitmap(shoal3Small, centerX + shoal3.getWidth() * 2, viewHeight - bitmapHeight * 2 - shoal3.getHeight() / 2, null);

        canvas.drawBitmap(shoal3, centerX + shoal1.getWidth() + shoal3Small.getWidth(), viewHeight - bitmapHeight * 2 + shoal3Small.getHeight() / 2, null);
        canvas.drawBitmap(shoal3Small, centerX + shoal1.getWidth(), viewHeight - bitmapHeight * 2 + shoal3Small.getHeight() * 2, null);

        // Images drawn later cover earlier ones where they overlap.
        canvas.drawBitmap(shoal3, centerX + shoal3.getWidth() * 2 + shoal3.getWidth(), viewHeight - bitmapHeight * 2 - shoal3.getHeight() / 2, null);
        canvas.drawBitmap(shoal3, centerX + shoal1.getWidth() + shoal3.getWidth() * 2, viewHeight - bitmapHeight * 2 + shoal3Small.getHeight(), null);
        canvas.drawBitmap(shoal3Small, centerX + shoal1.getWidth() * 5, viewHeight - bitmapHeight * 2 + shoal3Small.getHeight() * 2, null);

        canvas.drawBitmap(shoal4, centerX + shoal1.getWidth() * 5 + shoal3Small.getWidth() / 2, viewHeight - bitmapHeight * 2 + shoal3Small.getHeight(), null);
        canvas.drawBitmap(shoal4Small, centerX + shoal1.getWidth() * 6, viewHeight - bitmapHeight * 2 + shoal3Small.getHeight() * 2, null);

        // shoal2 appears only in its reduced form.
        canvas.drawBitmap(shoal1Small, centerX + shoal1.getWidth() * 7, viewHeight - bitmapHeight * 2 + shoal3Small.getHeight(), null);
        canvas.drawBitmap(shoal2Small, centerX + shoal1.getWidth() * 7, viewHeight - bitmapHeight * 2 + shoal3Small.getHeight() * 2, null);
    }

    /**
     * 获取资源图片的高度（只解码边界）
     */
    private int getResourceHeight(int resourceId) {
        // inJustDecodeBounds fills outHeight without allocating pixels, so the decode call's
        // return value is not needed.
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resourceId, option);
        return option.outHeight;
    }

    /**
     * Turns on anti-aliasing and bitmap filtering for the canvas in onDraw.
     */
    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
            | Paint.FILTER_BITMAP_FLAG);
}
