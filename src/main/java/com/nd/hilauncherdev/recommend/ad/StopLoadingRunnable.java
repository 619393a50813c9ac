/*
 * Posted with a 2000 ms delay when no network is available; shows the submarine's message and
 * clears both shoal animations.
 */
package com.nd.hilauncherdev.recommend.ad;

class StopLoadingRunnable implements Runnable {
	StopLoadingRunnable(AdRecommendActivity activity) {
		this.activity = activity;
	}

	final AdRecommendActivity activity;

	@Override
	public void run() {
		this.activity.loadingSubmarine.showMessage();
		this.activity.loadingShoalLeft.clearAnimation();
		this.activity.loadingShoalRight.clearAnimation();
	}
}
