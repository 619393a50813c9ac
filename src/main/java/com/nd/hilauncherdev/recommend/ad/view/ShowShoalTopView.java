/*
 * Paints a fixed scatter of eight copies of one cloud image across the top of the ad screen. Three
 * copies use a paint with alpha 100 of 255, and the rest draw fully opaque.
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
 * 广告页面顶部提示view
 */
public class ShowShoalTopView extends View {

    private Bitmap shoalBitmap = null;// 泡泡

    private Paint paint;

    private int offsetX;
    private int viewHeight;

    public ShowShoalTopView(Context context) {
        super(context);
        init();
    }

    public ShowShoalTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowShoalTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        shoalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.popreminder_cloud_top_item);
        // This paint is used only by the copies drawn with it below.
        paint = new Paint();
        paint.setAlpha(100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        // Positions start a quarter of the way across and step by the image width. Vertical
        // positions are 20 px or multiples of the image height. With a 400 px wide view and a
        // 20×10 image, offsetX is 100 and the first copy sits at (120, 20).
        offsetX = getWidth() / 4;
        viewHeight = getHeight();
        canvas.drawBitmap(shoalBitmap, offsetX + shoalBitmap.getWidth(), 20, null);
        canvas.drawBitmap(shoalBitmap, offsetX + shoalBitmap.getWidth() * 3, 20, null);

        canvas.drawBitmap(shoalBitmap, offsetX + shoalBitmap.getWidth() * 2, shoalBitmap.getHeight() * 4, null);

        canvas.drawBitmap(shoalBitmap, offsetX + shoalBitmap.getWidth() * 4, shoalBitmap.getHeight() * 3, paint);
        canvas.drawBitmap(shoalBitmap, offsetX + shoalBitmap.getWidth() * 6, shoalBitmap.getHeight() * 4, null);
        canvas.drawBitmap(shoalBitmap, offsetX + shoalBitmap.getWidth() * 5, shoalBitmap.getHeight() * 5, null);
        canvas.drawBitmap(shoalBitmap, offsetX + shoalBitmap.getWidth() * 7, shoalBitmap.getHeight() * 6, paint);
        // x = 2 × offsetX − 8 × image width, which in the example is 200 − 160 = 40, with y = 80.
        canvas.drawBitmap(shoalBitmap, offsetX + offsetX - shoalBitmap.getWidth() * 8, shoalBitmap.getHeight() * 8, paint);
    }

    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
            | Paint.FILTER_BITMAP_FLAG);
}
