/*
 * Repeats the submarine animation by restarting it at each end until the activity is destroyed.
 * Unlike the shoal loop, it has no other condition that stops it.
 */
package com.nd.hilauncherdev.recommend.ad;

import android.view.animation.Animation;

/**
 * 潜水艇游完一程后重新开始
 */
class SubmarineAnimationListener implements Animation.AnimationListener {
	SubmarineAnimationListener(AdRecommendActivity activity) {
		this.activity = activity;
	}

	final AdRecommendActivity activity;

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (!activity.isDestroyed()) {
			activity.startSubmarineAnimation();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
