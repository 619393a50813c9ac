/*
 * Copies a float animator's value into ShowBubbleAppView.scaleX and redraws, so onDraw picks up
 * the new horizontal scale.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import com.nineoldandroids.animation.ValueAnimator;

class BubbleScaleXListener implements ValueAnimator.AnimatorUpdateListener {

    final ShowBubbleAppView view;

    BubbleScaleXListener(ShowBubbleAppView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator built with ofFloat.
        view.scaleX = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
