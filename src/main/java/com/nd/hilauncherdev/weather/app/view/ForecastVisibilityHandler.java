/*
 * Drives the forecast view's fade-out animator for the shared animation helper. Reset hides the
 * forecast and rewinds the animator. Start replays the animator only when animation is enabled and
 * the owner is on screen.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;

import com.nd.hilauncherdev.weather.app.common.anim.ViewAnimationHelper;

class ForecastVisibilityHandler extends ViewAnimationHelper {

    final ViewForecast forecast;

    public ForecastVisibilityHandler(ViewForecast view, View owner) {
        super(owner);
        this.forecast = view;
    }

    @Override
    public void resetAnimation() {
        if (isAnimationEnabled()) {
            // When animation is disabled none of this runs, so visible keeps its current value.
            forecast.visible = false;
            // Cancelling and then seeking to time 0 puts the animator back at its beginning, so a
            // later start() runs the full animation.
            forecast.fadeOutAnimator.cancel();
            forecast.fadeOutAnimator.setCurrentPlayTime(0);
            forecast.invalidate();
        }
    }

    @Override
    public void startAnimation() {
        if (isAnimationEnabled() && isShownOnScreen()) {
            // Resetting first clears visible and calls setCurrentPlayTime(0), so every start begins
            // from the same state.
            resetAnimation();
            forecast.fadeOutAnimator.start();
            // Invalidating after start makes the view redraw at once in its reset state.
            forecast.invalidate();
        }
    }
}
