/*
 * Reports the end of an animation to CommonLoadingView.onStepEnd, passing the index fixed at
 * construction, so each listener instance reports its own step.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class StepEndListener extends AnimatorListenerAdapter {
    final CommonLoadingView view;
    private final int index;

    StepEndListener(CommonLoadingView view, int index){
        this.view = view;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.onStepEnd(index);
    }

}
