package com.nd.hilauncherdev.weather.app.view;

import com.nineoldandroids.animation.ValueAnimator;

class ForecastUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ForecastAnimationListener owner;

    ForecastUpdateListener(ForecastAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Each onAnimationUpdate() call redraws the forecast view through its owner.
        owner.forecast.invalidate();
    }
}
