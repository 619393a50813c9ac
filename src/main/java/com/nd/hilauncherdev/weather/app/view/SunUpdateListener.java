package com.nd.hilauncherdev.weather.app.view;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Invalidates ViewSun on every onAnimationUpdate() call, so the sun redraws.
 */
class SunUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ViewSun sun;

    SunUpdateListener(ViewSun sun) {
        this.sun = sun;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        sun.invalidate();
    }

}
