package com.nd.hilauncherdev.weather.app.view;

import android.view.animation.AccelerateInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Fades the forecast in when onAnimationEnd() is called and stops it when onAnimationCancel() is
 * called.
 */
class ForecastAnimationListener extends AnimatorListenerAdapter {

    final ViewForecast forecast;

    ForecastAnimationListener(ViewForecast forecast) {
        this.forecast = forecast;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A new fade-in is built only when none exists or the current one's isRunning() is
        // false, so repeated calls keep the existing one.
        if (forecast.fadeInAnimator == null || !forecast.fadeInAnimator.isRunning()) {
            forecast.visible = true;
            forecast.fadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
            forecast.fadeInAnimator.setDuration(500).setInterpolator(new AccelerateInterpolator());
            forecast.fadeInAnimator.addUpdateListener(new ForecastUpdateListener(this));
            forecast.fadeInAnimator.start();
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // This may still be null if onAnimationEnd() never built one.
        if (forecast.fadeInAnimator != null) {
            forecast.fadeInAnimator.cancel();
            forecast.fadeInAnimator.setCurrentPlayTime(0);
        }
    }
}
