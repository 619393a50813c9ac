/*
 * Copies a float animator's value into ShowBubbleAppView.scaleY and redraws. onDraw applies scaleY
 * only while the bubble is expanded.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import com.nineoldandroids.animation.ValueAnimator;

class BubbleScaleYListener implements ValueAnimator.AnimatorUpdateListener {

    final ShowBubbleAppView view;

    BubbleScaleYListener(ShowBubbleAppView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.scaleY = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
