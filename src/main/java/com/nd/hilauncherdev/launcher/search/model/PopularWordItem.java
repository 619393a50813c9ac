/*
 * Draws one hot-word row into a fixed Rect on a canvas and hit-tests touches against that Rect. A
 * normal row has an icon on the left, a dark label and a divider along its bottom. A warning row
 * has a centred red label with its own icon just left of the text and no divider. Bounds are set
 * in the constructor, and the single Paint is reused, so its settings carry over from one draw to
 * the next.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.nd.hilauncherdev.kitset.util.DensityUtil;

public class PopularWordItem {

    private Rect bounds;
    private Rect iconBounds;
    private Rect textBounds;
    private Drawable icon;
    private boolean warning;
    private Context context;
    private String label;
    private Paint paint;

    public PopularWordItem(Context context, String label, Rect bounds, boolean warning) {
        this.label = label;
        this.bounds = bounds;
        this.warning = warning;
        this.paint = new Paint();
        // Stroke width 3 holds only until the first normal draw, which sets it to 1 for the
        // divider and leaves it there.
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        this.context = context;
        // The normal icon is loaded once per item; the warning icon is loaded again on every draw.
        icon = context.getResources().getDrawable(2130838256);
        iconBounds = new Rect();
        textBounds = new Rect();
    }

    public void draw(Canvas canvas) {
        if (!warning) {
            paint.setStyle(Paint.Style.FILL);
            // The icon spans 14dp to 33dp from the left, so it is 19dp wide, and it is 19dp tall
            // (±9.5dp) around the row's vertical middle.
            iconBounds.set(
                    bounds.left + DensityUtil.dip2px(context, 14),
                    bounds.top + (bounds.height() / 2 - DensityUtil.dip2px(context, 9.5f)),
                    bounds.left + DensityUtil.dip2px(context, 33),
                    bounds.top + (bounds.height() / 2 + DensityUtil.dip2px(context, 9.5f))
            );
            canvas.drawRect(textBounds, paint);

            icon.setBounds(iconBounds);
            icon.setCallback(null);
            icon.draw(canvas);

            // Colour and size are set on every draw because the divider changes the shared paint
            // afterwards.
            paint.setColor(Color.parseColor("#434343"));
            paint.setTextSize(DensityUtil.sp2px(context, 14f));
            Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
            // Centres the font's full box in the row: top + (height − fontHeight)/2 − fm.top. For
            // a row from 0 to 100 with fm.top −40 and fm.bottom 10: 0 + (100−50)/2 + 40 = 65.
            int baseLine = bounds.top
                    + ((bounds.bottom - bounds.top) - (metricsInt.bottom - metricsInt.top))
                    / 2 - metricsInt.top;
            // The label starts at 43dp, 10dp past the icon's right edge.
            canvas.drawText(label, bounds.left + DensityUtil.dip2px(context, 43), baseLine, paint);
        } else {
            paint.setColor(Color.parseColor("#e04d41"));
            // warning is fixed for each item, so the centre alignment set here never reaches the
            // normal branch of the same paint.
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(DensityUtil.sp2px(context, 14f));
            Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
            int baseLine = bounds.top
                    + ((bounds.bottom - bounds.top) - (metricsInt.bottom - metricsInt.top))
                    / 2 - metricsInt.top;
            canvas.drawText(label, bounds.width() / 2, baseLine, paint);

            // The measured width places the icon just left of the centred text: its left and right
            // edges sit 26dp and 7dp before the text's start, so it is 19dp wide like the normal
            // icon.
            float len = paint.measureText(label);
            Drawable drawable = context.getResources().getDrawable(2130838279);
            drawable.setCallback(null);
            drawable.setBounds(
                    bounds.left + bounds.width() / 2 - (int) len / 2 - DensityUtil.dip2px(context, 26),
                    bounds.top + (bounds.height() / 2 - DensityUtil.dip2px(context, 9.5f)),
                    bounds.left + bounds.width() / 2 - (int) len / 2 - DensityUtil.dip2px(context, 7),
                    bounds.top + (bounds.height() / 2 + DensityUtil.dip2px(context, 9.5f))
            );
            drawable.draw(canvas);
        }
        // The divider runs along bounds.bottom in translucent black, inset 10dp at each end.
        if (!warning) {
            paint.setColor(Color.parseColor("#30000000"));
            paint.setStrokeWidth(1);
            canvas.drawLine(
                    bounds.left + DensityUtil.dip2px(context, 10), bounds.bottom,
                    bounds.right - DensityUtil.dip2px(context, 10), bounds.bottom,
                    paint
            );
        }
    }


    /**
     * Coordinates are truncated toward zero. Rect.contains includes the left and top edges but
     * excludes the right and bottom, so two rows sharing an edge never both match.
     */
    public boolean contains(float x, float y) {
        return bounds.contains((int) x, (int) y);
    }

    public String getWord() {
        return label;
    }
}
