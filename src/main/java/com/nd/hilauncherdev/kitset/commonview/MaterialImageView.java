/*
 * Turns the touch stream of an image view into a MaterialRipple animation painted over the image.
 * A down touch calls press and sets drawing; an up, a cancel, or a move that
 * MaterialRipple.isOutside reports calls release. The listener objects passed to the ripple get
 * this view, and they sit in the same package, so they can reach the package-private methods and
 * fields. Those include updateMaterialFrame, which stores each frame's two alphas and invalidates,
 * so that onDraw paints the ripple with them.
 */
package com.nd.hilauncherdev.kitset.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Image button with the ripple of MaterialTextView; when the ripple has faded out the callback
 * runs.
 */
public class MaterialImageView extends ImageView {
    private final MaterialRipple ripple;
    boolean drawing;
    int currentShadowAlpha;
    /**
     * Copied from the ripple once in the constructor, like the two final fields below, so later
     * changes to the ripple's own fields do not reach them.
     */
    final float shadowAlpha;
    int currentMaterialAlpha;
    final int materialEndAlpha;
    final boolean materialShake;
    /**
     * Stored by setCallback and left package-private, so the same-package listener classes that
     * receive this view can read it.
     */
    Callback endListener;

    public MaterialImageView(Context context) {
        this(context, null);
    }

    public MaterialImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripple = new MaterialRipple(context, attrs);
        shadowAlpha = ripple.shadowAlpha;
        materialEndAlpha = ripple.materialEndAlpha;
        materialShake = ripple.shake;
    }

    public void setCallback(Callback callback) {
        endListener = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Set after press, whose end of a running fade-out clears it
            ripple.press(this, event, new MaterialImageUpdateListener(this));
            drawing = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_MOVE && MaterialRipple.isOutside(this, event)) {
            // Reached for up, cancel, or a move outside the view; && binds tighter than ||, so a
            // move that stays inside does nothing here.
            ripple.release(new MaterialImageRippleUpdateListener(this), new MaterialImageEndListener(this));
        }
        // Always hands the event on and returns ImageView's own answer, so the ripple never
        // consumes a touch and ordinary click handling still runs.
        return super.dispatchTouchEvent(event);
    }

    final void startFadeoutAnimation() {
        ripple.fadeOut(new MaterialImageFrameUpdater(this), new MaterialImageStopListener(this));
    }

    final void playClickAnimation() {
        ripple.playShake(this);
    }

    void updateMaterialFrame(ValueAnimator animation) {
        // The animator must produce Float values; any other type makes this cast throw
        // ClassCastException.
        float value = (Float) animation.getAnimatedValue();
        ripple.update(value);
        currentMaterialAlpha = ripple.materialAlpha(value);
        currentShadowAlpha = ripple.shadowAlpha(value);
        // Nothing is painted here; the stored alphas reach the screen only when onDraw runs for
        // this invalidation.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing) {
            // The ripple is drawn after super.onDraw, so it lies on top of the image.
            ripple.draw(canvas, currentShadowAlpha, currentMaterialAlpha);
        }
    }

    void logDebug(String message) {
        // Logs only when the ripple's debug flag is set.
        if (ripple.debug) {
            android.util.Log.i("MaterialImageView", message);
        }
    }
}
