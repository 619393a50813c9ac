/*
 * Draws a 2-pixel translucent white rule along the top edge, the bottom edge or both; each setter
 * stores its flag and then redraws.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin rule that frames a section of the weather page, above it, below it or both.
 */
public class ViewOneCube extends View {
    private final Paint paint = new Paint();
    private boolean topVisible = true;
    private boolean bottomVisible = true;

    public ViewOneCube(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x66FFFFFF);
        paint.setStrokeWidth(2);
    }

    public void setTopVisible(boolean visible) {
        topVisible = visible;
        invalidate();
    }

    public void setBottomVisible(boolean visible) {
        bottomVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (topVisible) {
            // The line sits 1 px inside the edge, so the 2 px stroke centred on it is not half
            // clipped.
            canvas.drawLine(0, 1, getWidth(), 1, paint);
        }
        if (bottomVisible) {
            canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, paint);
        }
    }
}
