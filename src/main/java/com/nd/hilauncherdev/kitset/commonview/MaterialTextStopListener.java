/*
 * End listener for the MaterialTextView release animation.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * When the release has grown the circle to full size, starts the fade-out, and the shake when
 * it is set.
 */
class MaterialTextStopListener extends AnimatorListenerAdapter {

    final MaterialTextView view;

    MaterialTextStopListener(MaterialTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.startFadeoutAnimation();
        // The fade starts first; the shake runs alongside it only when the view's materialShake
        // flag is set.
        if (view.materialShake) {
            view.playClickAnimation();
        }
    }
}
