/*
 * Update listener for a MaterialTextView fade-out.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Fades the circle and its shadow out as the value runs from 1 down to 0.
 */
class MaterialTextFadeoutListener implements ValueAnimator.AnimatorUpdateListener {

    final MaterialTextView view;

    MaterialTextFadeoutListener(MaterialTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();

        // Value 1 starts at shadowAlpha and materialEndAlpha, where the grow phase ends; value 0.5
        // halves both, for example 150 to 75.
        view.currentShadowAlpha = (int) (view.shadowAlpha * value);
        view.currentMaterialAlpha = (int) (view.materialEndAlpha * value);
        view.invalidate();
    }
}
