/*
 * Measures and paints the strip's text as a rounded translucent pill. The pill is as wide as the
 * ticker's current text plus 12dp padding on each side, and it is centred horizontally in the view
 * with the text centred vertically. contains uses the same geometry for hit tests.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.nd.hilauncherdev.kitset.util.DensityUtil;

/**
 * 画文字条上当前轮到的文字（居中，半透明底）
 */
class TopMenuTextDrawer {
    private final TopMenuDrawStringView view;
    private final TopMenuTicker ticker;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;

    TopMenuTextDrawer(TopMenuDrawStringView view) {
        this.view = view;
        ticker = new TopMenuTicker(view);
        padding = DensityUtil.dipToPx(view.getContext(), 12);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtil.dipToPx(view.getContext(), 13));
        backgroundPaint.setColor(Color.parseColor("#99000000"));
    }

    TopMenuTicker getTicker() {
        return ticker;
    }

    int getWidth() {
        // Recomputed on every call, so it follows the ticker as the text changes.
        return (int) textPaint.measureText(ticker.getText()) + 2 * padding;
    }

    /** 点在文字区域内（文字条的坐标） */
    boolean contains(float x, float y) {
        // With a 300px view and a 200px pill, left is 50 and hits fall between 50 and 250.
        float left = (view.getWidth() - getWidth()) / 2f;
        return x >= left && x <= left + getWidth() && y >= 0 && y <= view.getHeight();
    }

    void draw(Canvas canvas) {
        float left = (view.getWidth() - getWidth()) / 2f;
        // Half the height makes both ends fully round.
        float radius = view.getHeight() / 2f;
        canvas.drawRoundRect(left, 0, left + getWidth(), view.getHeight(), radius, radius, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so with height 48, ascent -30 and descent 8 the baseline is 35;
        // glyphs then span 5 to 43, centred on 24.
        float baseline = (view.getHeight() - metrics.ascent - metrics.descent) / 2f;
        canvas.drawText(ticker.getText(), left + padding, baseline, textPaint);
    }
}
