package com.nd.hilauncherdev.launcher.search.view;

import com.anim.animation.AnimatorListenerBase;
import com.anim.animation.BaseAnimator;

class SearchAnimatorListener extends AnimatorListenerBase {
    final PopularWordsSearchLinearLayout searchLayout;

    SearchAnimatorListener(PopularWordsSearchLinearLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    @Override
    public void onAnimationFinished(BaseAnimator animation) {
        super.onAnimationFinished(animation);
        // Panel 1 is shown once the animation finishes, with the second argument true as in
        // ScrollAnimatorListener.
        searchLayout.showPanel(1, true);
    }
}
