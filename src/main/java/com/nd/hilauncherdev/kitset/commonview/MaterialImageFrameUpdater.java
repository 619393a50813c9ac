/*
 * Scales a MaterialImageView's shadow and ripple alphas by the animator's current value, then
 * redraws the view.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.ValueAnimator;

class MaterialImageFrameUpdater implements ValueAnimator.AnimatorUpdateListener{

    final MaterialImageView view;

    MaterialImageFrameUpdater(MaterialImageView view){
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float)animation.getAnimatedValue();

        // The int cast truncates: a shadowAlpha of 150 at value 0.5 gives 75.
        view.currentShadowAlpha = (int)(view.shadowAlpha * value);
        view.currentMaterialAlpha = (int)(view.materialEndAlpha * value);
        view.invalidate();
    }
}
