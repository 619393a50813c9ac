/*
 * Animator listener that makes the content layout's contentView visible as the animation begins,
 * so the view is already showing while the animation plays.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Only onAnimationStart() acts, making contentView visible. The other three callbacks do nothing.
 */
class ShowContentAnimListener implements Animator.AnimatorListener {
    final TopMenuContentLayout contentLayout;

    ShowContentAnimListener(TopMenuContentLayout layout) {
        contentLayout = layout;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        contentLayout.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
