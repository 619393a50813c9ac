/*
 * Forwards every animation frame, together with its animator, to
 * MaterialImageView.updateMaterialFrame; the only state it holds is the view.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.ValueAnimator;

class MaterialImageRippleUpdateListener implements ValueAnimator.AnimatorUpdateListener{

    final MaterialImageView view;

    MaterialImageRippleUpdateListener(MaterialImageView view){
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.updateMaterialFrame(animation);
    }
}
