/*
 * Plots five days of highs and lows as two dot-and-line curves on one shared vertical scale. draw
 * stores the data, starts the visibility handler and requests a redraw, and onDraw paints nothing
 * while visible is false. When a fade-in animator exists, its current value sets the alpha of both
 * paints.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nd.hilauncherdev.weather.app.model.WeatherIndexes;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * The 5-day curves of the highs and the lows. Shown on the screen, they fade out and draw in
 * again (fadeOutAnimator, then fadeInAnimator).
 */
public class ViewForecast extends View {
    /**
     * Number of days drawn; the high and low arrays must hold at least this many entries.
     */
    static final int DAYS = 5;
    /**
     * Not assigned in this class; while it is null, onDraw paints at full opacity.
     */
    ValueAnimator fadeInAnimator;
    final ValueAnimator fadeOutAnimator;
    /**
     * When false, onDraw returns before painting anything.
     */
    boolean visible = true;
    final ForecastVisibilityHandler visibilityHandler;
    private WeatherIndexes data;
    private final Paint highPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewForecast(Context context, AttributeSet attrs) {
        super(context, attrs);
        highPaint.setColor(0xFFFFB74D);
        lowPaint.setColor(0xFF81D4FA);
        highPaint.setStrokeWidth(4);
        lowPaint.setStrokeWidth(4);
        highPaint.setTextSize(28);
        lowPaint.setTextSize(28);
        highPaint.setTextAlign(Paint.Align.CENTER);
        lowPaint.setTextAlign(Paint.Align.CENTER);
        // Fades from 1 to 0 over 200 ms, and ForecastAnimationListener is attached to follow it.
        fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(200);
        fadeOutAnimator.addListener(new ForecastAnimationListener(this));
        visibilityHandler = new ForecastVisibilityHandler(this, this);
    }

    /** Draws these days (view is this curve view). */
    void draw(View view, WeatherIndexes data) {
        this.data = data;
        visibilityHandler.start();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!visible || data == null) {
            return;
        }
        Object value = fadeInAnimator == null ? null : fadeInAnimator.getAnimatedValue();
        // The value is scaled to a paint alpha, so 0.5 becomes 127 after the int cast.
        float alpha = value == null ? 1f : (Float) value;
        highPaint.setAlpha((int) (255 * alpha));
        lowPaint.setAlpha((int) (255 * alpha));
        int[] highs = data.getHighTemps();
        int[] lows = data.getLowTemps();
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        // Only days 0 to 4 are scanned, and the ±1000 marks are skipped so they cannot stretch the
        // scale.
        for (int i = 0; i < DAYS; i++) {
            for (int temp : new int[]{highs[i], lows[i]}) {
                if (WeatherIndexes.isValid(temp)) {
                    max = Math.max(max, temp);
                    min = Math.min(min, temp);
                }
            }
        }
        // If no temperature is known, max stays at MIN_VALUE and min at MAX_VALUE, so nothing is
        // drawn.
        if (max < min) {
            return;
        }
        drawCurve(canvas, highs, max, min, highPaint);
        drawCurve(canvas, lows, max, min, lowPaint);
    }

    private void drawCurve(Canvas canvas, int[] temps, int max, int min, Paint paint) {
        float cell = getWidth() / (float) DAYS;
        // A 40 px margin above and below keeps the labels, drawn 12 px above each point, inside
        // the view.
        float top = 40;
        float height = getHeight() - 2 * top;
        float lastX = -1;
        float lastY = -1;
        for (int i = 0; i < DAYS; i++) {
            if (!WeatherIndexes.isValid(temps[i])) {
                // An unknown day breaks the curve: the next known day starts a new segment instead
                // of joining across the gap.
                lastX = -1;
                continue;
            }
            // Each day has an equal cell with its point at the cell's centre, so a width of 500
            // gives x = 50, 150, …, 450.
            float x = cell * i + cell / 2;
            // Warmer days sit nearer the top: with max 30, min 10 and height 200, 20° lands at 40
            // + 200 * 10 / 20 = 140. When max equals min every point sits at mid-height, which
            // also avoids a division by zero.
            float y = top + (max == min ? height / 2 : height * (max - temps[i]) / (max - min));
            canvas.drawCircle(x, y, 6, paint);
            canvas.drawText(temps[i] + "°", x, y - 12, paint);
            if (lastX >= 0) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
