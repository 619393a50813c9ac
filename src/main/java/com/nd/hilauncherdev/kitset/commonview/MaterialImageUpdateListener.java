/*
 * Passes each frame of its animator to MaterialImageView.updateMaterialFrame; the only state it
 * keeps is that view.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.ValueAnimator;

class MaterialImageUpdateListener implements ValueAnimator.AnimatorUpdateListener{

    final MaterialImageView view;

    MaterialImageUpdateListener(MaterialImageView view){
        this.view = view;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.updateMaterialFrame(animation);
    }
}
