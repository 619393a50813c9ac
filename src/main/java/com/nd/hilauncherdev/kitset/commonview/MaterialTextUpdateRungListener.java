/*
 * Update listener that forwards every frame of a MaterialTextView press or release to the view's
 * updateMaterialFrame, which does all the work.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Draws each frame of the press and of the release: the circle grows from the touch point.
 */
class MaterialTextUpdateRungListener implements ValueAnimator.AnimatorUpdateListener {

    final MaterialTextView view;

    MaterialTextUpdateRungListener(MaterialTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.updateMaterialFrame(animation);
    }
}
