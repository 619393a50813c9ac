/*
 * Draws a thin, translucent white half-circle whose center sits on the bottom edge of the view.
 * When playAnimation runs the animator, the arc grows from nothing to a full half over one second,
 * and onDraw reads the animator's current value on every frame.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * The day's arc from sunrise to sunset, drawn along when it comes on the screen. The server gives
 * no sunrise and sunset yet, so their times show "--".
 */
public class ViewSun extends View {
    final ValueAnimator animator;
    final SunVisibilityHandler visibilityHandler;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewSun(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        // Moves the animator to its end when it is built, so getAnimatedValue already reads 1 and
        // the arc shows whole before any play.
        animator.setCurrentPlayTime(1000);
        animator.setInterpolator(new SunInterpolator(this));
        animator.addUpdateListener(new SunUpdateListener(this));
        visibilityHandler = new SunVisibilityHandler(this, this);
    }

    void playAnimation() {
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius fits both half the width and the full height, less a 12 px margin; for a 400
        // by 150 view this gives min(200, 150) - 12 = 138.
        float radius = Math.min(getWidth() / 2f, getHeight()) - 12;
        RectF oval = new RectF(getWidth() / 2f - radius, getHeight() - radius, getWidth() / 2f + radius,
                getHeight() + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x99FFFFFF);
        // The arc starts at 180 degrees, the left end, and sweeps clockwise over the top; a value
        // of 0.5 sweeps 90 degrees, up to the peak.
        canvas.drawArc(oval, 180, 180 * (Float) animator.getAnimatedValue(), false, paint);
    }
}
