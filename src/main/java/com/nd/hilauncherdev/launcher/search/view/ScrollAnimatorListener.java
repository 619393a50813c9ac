/*
 * Animator listener that, when its animation ends, switches the search layout to panel 1 with the
 * second showPanel argument set to true.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ScrollAnimatorListener extends AnimatorListenerAdapter {
    final PopularWordsSearchLinearLayout searchLayout;

    ScrollAnimatorListener(PopularWordsSearchLinearLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The super call comes first so the adapter's default handling runs before the panel
        // switch.
        super.onAnimationEnd(animation);
        searchLayout.showPanel(1, true);
    }
}
