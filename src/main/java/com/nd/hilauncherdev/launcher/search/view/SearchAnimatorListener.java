/*
 * Animator listener that behaves the same as ScrollAnimatorListener: at the end of its animation
 * it calls showPanel(1, true) on the search layout.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class SearchAnimatorListener extends AnimatorListenerAdapter {
    final PopularWordsSearchLinearLayout searchLayout;

    SearchAnimatorListener(PopularWordsSearchLinearLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Panel 1 is also the panel chosen for empty input in SearchInputWatcher, which passes
        // false instead of true.
        searchLayout.showPanel(1, true);
    }
}
