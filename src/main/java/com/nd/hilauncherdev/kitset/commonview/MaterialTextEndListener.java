/*
 * End listener for a MaterialTextView fade-out. It clears the view's drawing flag and redraws so
 * the ripple disappears. Only then does it call performMaterialClick, so the click action sees a
 * plain view.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * When the fade-out ends, stops drawing and runs the click's actions.
 */
class MaterialTextEndListener extends AnimatorListenerAdapter {

    final MaterialTextView view;

    MaterialTextEndListener(MaterialTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.drawing = false;
        view.logDebug("all animation stoped");
        view.invalidate();
        view.performMaterialClick();
    }
}
