/*
 * Repeats the loading shoal by restarting it from onAnimationEnd, but only while the activity is
 * alive and the submarine still shows its title. Otherwise the loop stops after the current run.
 */
package com.nd.hilauncherdev.recommend.ad;

import android.view.animation.Animation;

/**
 * 加载中鱼群游完一程后重新开始；显示重试提示后停下
 */
class ShoalAnimationListener implements Animation.AnimationListener {
	ShoalAnimationListener(AdRecommendActivity activity) {
		this.activity = activity;
	}

	final AdRecommendActivity activity;

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (!activity.isDestroyed() && activity.loadingSubmarine.isShowingTitle()) {
			activity.startShoalAnimation();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
