/*
 * Gives a LinearLayout a MaterialRipple drawn over its children, driven by the same touch path as
 * the image variant. A down touch calls press and sets drawing; an up, a cancel, or a move that
 * MaterialRipple.isOutside reports calls release. The listener objects handed to the ripple get
 * this layout, and they sit in the same package, so they can call the package-private methods.
 * Among these are updateMaterialFrame, which stores the frame's alphas and invalidates, and
 * performMaterialClick, which forwards to the registered OnMaterialClickListener. The layout keeps
 * at most one listener, and a later setOnMaterialClickListener call replaces it.
 */
package com.nd.hilauncherdev.kitset.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Layout with the ripple of MaterialTextView drawn over its children; when the ripple has faded
 * out the material click listener runs.
 */
public class MaterialLinearLayout extends LinearLayout {
    private final MaterialRipple ripple;
    boolean drawing;
    int currentShadowAlpha;
    final float shadowAlpha;
    int currentMaterialAlpha;
    final int materialEndAlpha;
    final boolean materialShake;
    private OnMaterialClickListener materialClickListener;

    public MaterialLinearLayout(Context context) {
        this(context, null);
    }

    public MaterialLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripple = new MaterialRipple(context, attrs);
        // Copied once from the ripple when the layout is built; these finals never follow later
        // changes to the ripple.
        shadowAlpha = ripple.shadowAlpha;
        materialEndAlpha = ripple.materialEndAlpha;
        materialShake = ripple.shake;
    }

    public void setOnMaterialClickListener(OnMaterialClickListener listener) {
        materialClickListener = listener;
    }

    /** Runs when the ripple has faded out. */
    void performMaterialClick() {
        // With no listener registered the click is dropped silently, so a ripple can finish
        // without anything running.
        if (materialClickListener != null) {
            materialClickListener.onMaterialClick(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Set after press, whose end of a running fade-out clears it
            ripple.press(this, event, new MaterialLinearLayoutUpdateListener(this));
            drawing = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_MOVE && MaterialRipple.isOutside(this, event)) {
            // The release gets the same update-listener class that press used, so both phases feed
            // frames through updateMaterialFrame.
            ripple.release(new MaterialLinearLayoutUpdateListener(this), new MaterialLinearLayoutEndListener(this));
        }
        // The event always goes on to LinearLayout, so children still receive touches and the
        // ripple never decides the return value.
        return super.dispatchTouchEvent(event);
    }

    final void startFadeoutAnimation() {
        ripple.fadeOut(new MaterialLinearLayoutFadeoutListener(this), new MaterialLinearLayoutStopListener(this));
    }

    final void playClickAnimation() {
        ripple.playShake(this);
    }

    void updateMaterialFrame(ValueAnimator animation) {
        // The animator must deliver Float values, or this cast throws ClassCastException.
        float value = (Float) animation.getAnimatedValue();
        ripple.update(value);
        currentMaterialAlpha = ripple.materialAlpha(value);
        currentShadowAlpha = ripple.shadowAlpha(value);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The ripple is painted in dispatchDraw after the children, not in onDraw. onDraw would
        // place it beneath the children, and a ViewGroup with no background skips onDraw by
        // default.
        super.dispatchDraw(canvas);
        if (drawing) {
            ripple.draw(canvas, currentShadowAlpha, currentMaterialAlpha);
        }
    }

    void logDebug(String message) {
        // Logs only when the ripple's debug flag is on.
        if (ripple.debug) {
            android.util.Log.i("MaterialLinearLayout", message);
        }
    }
}
