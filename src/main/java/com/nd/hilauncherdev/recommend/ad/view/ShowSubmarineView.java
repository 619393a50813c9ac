/*
 * Draws a single submarine image inset 20 dp from the top-left corner. The view measures itself as
 * the image plus that 20 dp on each axis, ignoring the parent's constraints.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

/**
 * 显示潜水艇
 */
public class ShowSubmarineView extends View {

    private Bitmap submarineBitmap;

    private Context context;

    /**
     * Only the XML-inflation constructor exists.
     */
    public ShowSubmarineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * bounds matches the measured size. At density 2, 20 dp is 40 px, so a 100×60 image gives
     * 140×100.
     */
    private void init() {
        submarineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.popreminder_img_ysf);
        bounds = new Rect();
        bounds.set(0, 0, DensityUtil.dipToPx(context, 20.0F) + submarineBitmap.getWidth(), DensityUtil.dipToPx(context, 20.0F) + submarineBitmap.getHeight());
    }

    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
            | Paint.FILTER_BITMAP_FLAG);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(DensityUtil.dipToPx(context, 20.0F) + submarineBitmap.getWidth(), DensityUtil.dipToPx(context, 20.0F) + submarineBitmap.getHeight());
    }

    private Rect bounds;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        // Clip to bounds, then draw the image at (20 dp, 20 dp), which leaves the inset empty.
        canvas.clipRect(bounds);
        canvas.drawBitmap(submarineBitmap, DensityUtil.dipToPx(context, 20.0F), DensityUtil.dipToPx(context, 20.0F), null);
    }
}
