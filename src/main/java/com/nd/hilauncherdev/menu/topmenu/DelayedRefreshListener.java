/*
 * Animator listener that, when its animation ends, queues message 0 on the draw view's refresh
 * handler with a 5000 ms delay, which starts that handler's repeating ticker advance; its other
 * callbacks do nothing.
 */
package com.nd.hilauncherdev.menu.topmenu;

import com.nineoldandroids.animation.Animator;

//延迟执行动画监听
class DelayedRefreshListener implements Animator.AnimatorListener {
	final TopMenuDrawStringView drawView;
	
	DelayedRefreshListener(TopMenuDrawStringView TopMenuDrawStringView) {
		this.drawView = TopMenuDrawStringView;
	}

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    	drawView.refreshHandler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
