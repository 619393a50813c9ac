/*
 * Animator listener whose four callbacks are all empty, so attaching it to an animation adds no
 * behaviour beyond what the animation itself does.
 */
package com.nd.hilauncherdev.menu.topmenu;

import com.nineoldandroids.animation.Animator;

//空动画监听
class EmptyAnimListener implements Animator.AnimatorListener {
	final TopMenuDrawStringView TopMenuDrawStringView;
	
	EmptyAnimListener(TopMenuDrawStringView drawView) {
		this.TopMenuDrawStringView = drawView;
	}

    @Override
    public void onAnimationStart(Animator animator) {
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
