/*
 * Keeps one ripple's settings, geometry and current animator for a host view. Calls go press, then
 * release, then fadeOut. press sets pressed and records the touch point, bounds and radii; release
 * clears pressed and animates the circle to full size. fadeOut and playShake do nothing while
 * pressed is set. The host turns each frame's value into geometry with update and into alphas with
 * materialAlpha and shadowAlpha, then paints with draw.
 */
package com.nd.hilauncherdev.kitset.commonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.nd.android.launcher91.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * The ripple of MaterialTextView for MaterialImageView and MaterialLinearLayout: its settings
 * from the Material attributes, its animators, geometry and drawing. A press grows a circle from
 * the touch point toward the center, the release fills the view, then it fades out; each view
 * hands in its own frame and end listeners.
 */
final class MaterialRipple {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF center = new PointF();
    private final PointF currentCenter = new PointF();
    private final PointF touchPoint = new PointF();
    private final RectF bounds = new RectF();
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator animator;
    private boolean pressed;
    private float currentRadius;
    private float targetRadius;

    private final int shadowColor;
    final float shadowAlpha;
    private final float shadowFactor;
    private final boolean shadowSwitch;
    private final int materialColor;
    private final int materialStartAlpha;
    final int materialEndAlpha;
    private final int pressDuration;
    private final int upDuration;
    private final int fadeOutDuration;
    final boolean debug;
    final boolean shake;

    MaterialRipple(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Material);
        // Defaults apply for any attribute the XML leaves out. Alphas are paint alphas from 0 to
        // 255, and durations are in milliseconds.
        shadowColor = array.getColor(R.styleable.Material_anim_shadowColor, Color.parseColor("#C3C3C3"));
        shadowAlpha = array.getInt(R.styleable.Material_anim_shadowAlpha, 150);
        // This is the share of press progress over which the shadow rises to full; see
        // shadowAlpha(float).
        shadowFactor = array.getFloat(R.styleable.Material_anim_shadowFactor, 0.2f);
        shadowSwitch = array.getBoolean(R.styleable.Material_anim_shadowSwitch, true);
        materialColor = array.getColor(R.styleable.Material_anim_materialColor, Color.parseColor("#616161"));
        materialStartAlpha = array.getInt(R.styleable.Material_anim_materialStartAlpha, 250);
        materialEndAlpha = array.getInt(R.styleable.Material_anim_materialEndAlpha, 150);
        pressDuration = array.getInt(R.styleable.Material_anim_materialPressDuration, 2000);
        upDuration = array.getInt(R.styleable.Material_anim_materialUpDuration, 800);
        fadeOutDuration = array.getInt(R.styleable.Material_anim_materialFadeOutDuration, 500);
        debug = array.getBoolean(R.styleable.Material_anim_materialDebug, false);
        shake = array.getBoolean(R.styleable.Material_anim_materialShake, false);
        array.recycle();
    }

    static boolean isOutside(View view, MotionEvent event) {
        return event.getX() < 0 || event.getX() > view.getWidth() || event.getY() < 0 || event.getY() > view.getHeight();
    }

    void press(View view, MotionEvent event, ValueAnimator.AnimatorUpdateListener frameListener) {
        touchPoint.set(event.getX(), event.getY());
        // Bounds and center are taken at press time, so a later size change is not seen until the
        // next press.
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        center.set(bounds.centerX(), bounds.centerY());
        // Half the diagonal is the distance from the center to a corner, so a full circle covers
        // the whole view; a 300x400 view gives 250.
        targetRadius = (float) Math.hypot(view.getWidth(), view.getHeight()) / 2;
        pressed = true;
        if (animator != null && animator.isRunning()) {
            // A running phase is ended, which jumps it to its last value, before the new press
            // animator replaces it.
            animator.end();
        }
        start(0.0f, 1.0f, pressDuration, frameListener, null);
    }

    /** Only the first up or outside move of a press releases it, from where the press got to. */
    void release(ValueAnimator.AnimatorUpdateListener frameListener, Animator.AnimatorListener endListener) {
        if (pressed) {
            pressed = false;
            float from = 1.0f;
            if (animator != null && animator.isRunning()) {
                // A release halfway through the press continues from about 0.5 to 1 over the full
                // upDuration. If the press had already finished, the release animates from 1 to 1,
                // so its end listener still fires after upDuration.
                from = animator.getAnimatedFraction();
                animator.end();
            }
            start(from, 1.0f, upDuration, frameListener, endListener);
        }
    }

    void fadeOut(ValueAnimator.AnimatorUpdateListener frameListener, Animator.AnimatorListener endListener) {
        // A new press arriving before this call stops the ripple from fading.
        if (!pressed) {
            start(1.0f, 0.0f, fadeOutDuration, frameListener, endListener);
        }
    }

    private void start(float from, float to, int duration, ValueAnimator.AnimatorUpdateListener frameListener, Animator.AnimatorListener endListener) {
        animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(frameListener);
        if (endListener != null) {
            animator.addListener(endListener);
        }
        animator.setDuration(duration).setInterpolator(interpolator);
        animator.start();
    }

    void playShake(View view) {
        // The view scales up to 1.1 and back while its alpha dims to half and back, over 500 ms.
        if (!pressed) {
            ObjectAnimator shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f, 1.0f), PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.5f, 1.0f));
            shakeAnimator.setDuration(500);
            shakeAnimator.setInterpolator(new DecelerateInterpolator());
            shakeAnimator.start();
        }
    }

    /** Places the circle for the press progress value: 0 at the touch point, 1 filling the view. */
    void update(float value) {
        // Value 0.5 puts the circle halfway from the touch point to the view center, at half of
        // targetRadius.
        currentRadius = targetRadius * value;
        currentCenter.set(touchPoint.x + (center.x - touchPoint.x) * value,
                touchPoint.y + (center.y - touchPoint.y) * value);
    }

    int materialAlpha(float value) {
        // The alpha runs linearly from the start value to the end value: 250 to 150 by default, so
        // value 0.5 gives 200.
        return (int) (materialStartAlpha + (materialEndAlpha - materialStartAlpha) * value);
    }

    int shadowAlpha(float value) {
        // The shadow alpha rises linearly until value reaches shadowFactor, then holds. With 150
        // and 0.2, value 0.1 gives 75, and any value from 0.2 on gives 150.
        return (int) (shadowAlpha * Math.min(1, value / shadowFactor));
    }

    void draw(Canvas canvas, int currentShadowAlpha, int currentMaterialAlpha) {
        canvas.save();
        // The clip keeps both circles, which can reach past the edges, inside the bounds taken at
        // press; save and restore undo the clip afterwards.
        canvas.clipRect(bounds);
        if (shadowSwitch) {
            paint.setColor(shadowColor);
            paint.setAlpha(currentShadowAlpha);
            // The shadow is always the full-size circle at the center, drawn beneath the growing
            // material circle.
            canvas.drawCircle(center.x, center.y, targetRadius, paint);
        }
        paint.setColor(materialColor);
        paint.setAlpha(currentMaterialAlpha);
        canvas.drawCircle(currentCenter.x, currentCenter.y, currentRadius, paint);
        canvas.restore();
    }
}
