package com.nd.hilauncherdev.launcher.search.view;

import com.anim.animation.AnimatorListenerBase;
import com.anim.animation.BaseAnimator;

class ScrollAnimatorListener extends AnimatorListenerBase {
    final PopularWordsSearchLinearLayout searchLayout;

    ScrollAnimatorListener(PopularWordsSearchLinearLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    @Override
    public void onAnimationFinished(BaseAnimator animation) {
        super.onAnimationFinished(animation);
        // Panel 1 appears only after the animation ends, and the second argument is true, unlike
        // in the text watcher.
        searchLayout.showPanel(1, true);
    }
}
