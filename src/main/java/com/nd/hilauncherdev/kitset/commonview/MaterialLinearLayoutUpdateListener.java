/*
 * Hands each animation frame, with its animator, to MaterialLinearLayout.updateMaterialFrame; the
 * only state it keeps is the layout.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.ValueAnimator;

class MaterialLinearLayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener{

    final MaterialLinearLayout view;

    MaterialLinearLayoutUpdateListener(MaterialLinearLayout view){
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.updateMaterialFrame(animation);
    }
}
