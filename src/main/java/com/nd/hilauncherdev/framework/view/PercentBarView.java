/*
 * Draws the background drawable across the whole view, then the progress drawable from the left
 * edge over percent of the width. Both drawables come from resource ids. The width comes from the
 * parent and the height from setBarHeight.
 */
package com.nd.hilauncherdev.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 百分比进度条：底图铺满，进度图按百分比占其宽度
 */
public class PercentBarView extends View {
    /**
     * The wanted height in pixels. It stays 0 until set, which measures the view 0 tall unless the
     * parent fixes the height.
     */
    private int barHeight;
    private Drawable background;
    private Drawable progress;
    private int percent;

    public PercentBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarHeight(int height) {
        barHeight = height;
        requestLayout();
    }

    public void setBackgroundResId(int resId) {
        background = getResources().getDrawable(resId);
        invalidate();
    }

    public void setProgressResId(int resId) {
        progress = getResources().getDrawable(resId);
        invalidate();
    }

    public void setPercent(int percent) {
        // The value is clamped to 0..100, so 150 draws a full bar and -5 draws none.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes barHeight unless the parent's spec fixes the height or caps it lower.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(barHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        if (progress != null) {
            // The multiplication happens before the division, so width 300 at 33 percent gives 99
            // px rather than 0.
            progress.setBounds(0, 0, getWidth() * percent / 100, getHeight());
            progress.draw(canvas);
        }
    }
}
