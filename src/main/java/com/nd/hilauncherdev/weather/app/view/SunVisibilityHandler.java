/*
 * Ties the sun view's animator to the shared animation helper. Reset cancels and rewinds the
 * animator, then redraws. Start resets and replays it only when animation is enabled and the owner
 * is on screen.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;

import com.nd.hilauncherdev.weather.app.common.anim.ViewAnimationHelper;

class SunVisibilityHandler extends ViewAnimationHelper {

    final ViewSun sun;

    public SunVisibilityHandler(ViewSun view, View owner) {
        super(owner);
        this.sun = view;
    }

    @Override
    public void resetAnimation() {
        if (isAnimationEnabled()) {
            sun.animator.cancel();
            sun.animator.setCurrentPlayTime(0);
            sun.invalidate();
        }
    }

    @Override
    public void startAnimation() {
        if (isAnimationEnabled() && isShownOnScreen()) {
            // Rewinding first makes each play begin at time zero, even when an earlier run was
            // stopped part-way.
            resetAnimation();
            sun.playAnimation();
        }
    }

}
