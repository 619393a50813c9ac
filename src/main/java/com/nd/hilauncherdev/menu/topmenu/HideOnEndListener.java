package com.nd.hilauncherdev.menu.topmenu;

import android.view.View;

import com.nineoldandroids.animation.Animator;

//隐藏动画
class HideOnEndListener implements Animator.AnimatorListener {
	final TopMenuDrawStringView drawView;
	
	HideOnEndListener(TopMenuDrawStringView TopMenuDrawStringView) {
		this.drawView = TopMenuDrawStringView;
	}

    @Override
    public void onAnimationStart(Animator animator) {
    }

    /**
     * tipView is hidden from both onAnimationEnd() and onAnimationCancel(), so it ends up gone
     * whichever of the two is called.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
    	drawView.tipView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    	drawView.tipView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
