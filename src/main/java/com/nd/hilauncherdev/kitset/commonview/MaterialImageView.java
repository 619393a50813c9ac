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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.b.a.aj;
import com.b.a.an;
import com.nd.android.launcher91.R;

/**
 * Image button with the ripple of MaterialTextView: a circle grows from the touch point toward
 * the center while pressed, fills the view on release and fades out; then the callback runs.
 */
public class MaterialImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF center = new PointF();
    private final PointF currentCenter = new PointF();
    private final PointF touchPoint = new PointF();
    private final RectF bounds = new RectF();

    private an animator;
    boolean drawing;
    private boolean pressed;
    private float currentRadius;
    private float targetRadius;

    int currentShadowAlpha;
    float shadowAlpha;
    int currentMaterialAlpha;
    int materialEndAlpha;
    boolean materialShake;

    private int shadowColor;
    private float shadowFactor;
    private boolean shadowSwitch;
    private int materialColor;
    private int materialStartAlpha;
    private int pressDuration;
    private int upDuration;
    private int fadeOutDuration;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private boolean debug;

    Callback endListener;

    public MaterialImageView(Context context) {
        this(context, null);
    }

    public MaterialImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Material);
        shadowColor = array.getColor(R.styleable.Material_anim_shadowColor, Color.parseColor("#C3C3C3"));
        shadowAlpha = array.getInt(R.styleable.Material_anim_shadowAlpha, 150);
        shadowFactor = array.getFloat(R.styleable.Material_anim_shadowFactor, 0.2f);
        shadowSwitch = array.getBoolean(R.styleable.Material_anim_shadowSwitch, true);
        materialColor = array.getColor(R.styleable.Material_anim_materialColor, Color.parseColor("#616161"));
        materialStartAlpha = array.getInt(R.styleable.Material_anim_materialStartAlpha, 250);
        materialEndAlpha = array.getInt(R.styleable.Material_anim_materialEndAlpha, 150);
        pressDuration = array.getInt(R.styleable.Material_anim_materialPressDuration, 2000);
        upDuration = array.getInt(R.styleable.Material_anim_materialUpDuration, 800);
        fadeOutDuration = array.getInt(R.styleable.Material_anim_materialFadeOutDuration, 500);
        debug = array.getBoolean(R.styleable.Material_anim_materialDebug, false);
        materialShake = array.getBoolean(R.styleable.Material_anim_materialShake, false);
        array.recycle();
    }

    public void setCallback(Callback callback) {
        endListener = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(event.getX(), event.getY());
                startMaterialAnimation();
                break;
            case MotionEvent.ACTION_UP:
                startUpAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getX() < 0 || event.getX() > getWidth() || event.getY() < 0 || event.getY() > getHeight()) {
                    startUpAnimation();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void startMaterialAnimation() {
        bounds.set(0, 0, getWidth(), getHeight());
        center.set(bounds.centerX(), bounds.centerY());
        targetRadius = (float) Math.hypot(getWidth(), getHeight()) / 2;
        pressed = true;
        if (animator != null && animator.d()) {
            animator.c();
        }
        drawing = true;
        animator = an.b(0.0f, 1.0f);
        animator.a(new MaterialImageUpdateListener(this));
        animator.c(pressDuration).a(interpolator);
        animator.a();
    }

    /** Only the first up or outside move of a press releases it. */
    private void startUpAnimation() {
        if (pressed) {
            pressed = false;
            float from = 1.0f;
            if (animator != null && animator.d()) {
                from = animator.n();
                animator.c();
            }
            animator = an.b(from, 1.0f);
            animator.a(new MaterialImageRippleUpdateListener(this));
            animator.a(new MaterialImageEndListener(this));
            animator.c(upDuration).a(interpolator);
            animator.a();
        }
    }

    final void startFadeoutAnimation() {
        if (!pressed) {
            logDebug("startMaterialFadeoutAnimation");
            animator = an.b(1.0f, 0.0f);
            animator.a(new MaterialImageFrameUpdater(this));
            animator.a(new MaterialImageStopListener(this));
            animator.c(fadeOutDuration).a(interpolator);
            animator.a();
        }
    }

    final void playClickAnimation() {
        if (!pressed) {
            com.b.a.t shake = com.b.a.t.a(this, aj.a("scaleX", 1.0f, 1.1f, 1.0f),
                    aj.a("scaleY", 1.0f, 1.1f, 1.0f), aj.a("alpha", 1.0f, 0.5f, 1.0f));
            shake.b(500);
            shake.a(new DecelerateInterpolator());
            shake.a();
        }
    }

    /** value is the press progress: 0 at the touch point, 1 with the circle filling the view. */
    void updateMaterialFrame(an animation) {
        float value = (Float) animation.m();
        currentRadius = targetRadius * value;
        currentCenter.set(touchPoint.x + (center.x - touchPoint.x) * value,
                touchPoint.y + (center.y - touchPoint.y) * value);
        currentMaterialAlpha = (int) (materialStartAlpha + (materialEndAlpha - materialStartAlpha) * value);
        currentShadowAlpha = (int) (shadowAlpha * Math.min(1, value / shadowFactor));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing) {
            canvas.save();
            canvas.clipRect(bounds);
            if (shadowSwitch) {
                paint.setColor(shadowColor);
                paint.setAlpha(currentShadowAlpha);
                canvas.drawCircle(center.x, center.y, targetRadius, paint);
            }
            paint.setColor(materialColor);
            paint.setAlpha(currentMaterialAlpha);
            canvas.drawCircle(currentCenter.x, currentCenter.y, currentRadius, paint);
            canvas.restore();
        }
    }

    void logDebug(String message) {
        if (debug) {
            android.util.Log.i("MaterialImageView", message);
        }
    }
}
