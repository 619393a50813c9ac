package com.nd.hilauncherdev.recommend.ad.view;

import com.nineoldandroids.animation.ValueAnimator;

class SubmarineUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final LoadingSubmarineView view;

    SubmarineUpdateListener(LoadingSubmarineView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value from getAnimatedValue() must be a Float. It becomes offsetY, then the view
        // redraws.
        view.offsetY = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
