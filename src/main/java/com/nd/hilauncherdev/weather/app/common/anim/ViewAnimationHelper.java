/*
 * Base class for an animation tied to one owner view. Subclasses supply the start state and the
 * playing, and this class maps the lifecycle calls onto them and holds the enabled flag.
 */
package com.nd.hilauncherdev.weather.app.common.anim;

import android.graphics.Rect;
import android.view.View;

/**
 * Plays a view's entry animation on the weather screen once it is prepared; start shows the
 * animation again from its start, stop brings the view back to its start state, release ends it.
 */
public abstract class ViewAnimationHelper {
    private final View owner;
    /**
     * Set by prepare and cleared by release; it is only exposed through isAnimationEnabled, so
     * callers must check it themselves.
     */
    private boolean enabled;

    public ViewAnimationHelper(View owner) {
        this.owner = owner;
    }

    /** Puts the view in its start state. */
    public abstract void resetAnimation();

    /** Plays the animation. */
    public abstract void startAnimation();

    public boolean isAnimationEnabled() {
        return enabled;
    }

    /** Whether a part of the owner view shows on the screen. */
    public boolean isShownOnScreen() {
        // isShown requires the view and all its ancestors to be visible, and getGlobalVisibleRect
        // returns false when the view is clipped entirely off screen.
        return owner.isShown() && owner.getGlobalVisibleRect(new Rect());
    }

    public void prepare(boolean enabled) {
        this.enabled = enabled;
        resetAnimation();
    }

    public void start() {
        startAnimation();
    }

    public void stop() {
        resetAnimation();
    }

    public void release() {
        enabled = false;
    }
}
