/*
 * When an animation on a MaterialLinearLayout ends, starts the layout's fadeout animation, then
 * its click animation if materialShake is set.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class MaterialLinearLayoutEndListener extends AnimatorListenerAdapter{

    final MaterialLinearLayout view;

    MaterialLinearLayoutEndListener(MaterialLinearLayout view){
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.startFadeoutAnimation();
        if(view.materialShake){
            view.playClickAnimation();
        }
    }


}
