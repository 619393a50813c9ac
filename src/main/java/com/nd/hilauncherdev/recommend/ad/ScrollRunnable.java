/*
 * Posted from onResume; scrolls the horizontal scroll view right by the logo's width, measured
 * when it runs.
 */
package com.nd.hilauncherdev.recommend.ad;

class ScrollRunnable implements Runnable {
	ScrollRunnable(AdRecommendActivity activity) {
		this.activity = activity;
	}

	final AdRecommendActivity activity;

	@Override
	public void run() {
		this.activity.scrollView.scrollTo(this.activity.logoImage.getWidth(), 0);
	}
}
