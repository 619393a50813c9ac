/*
 * Posted by AdLoadCallback once results are visible; scrolls the horizontal scroll view right by
 * the logo's width, measured at run time.
 */
package com.nd.hilauncherdev.recommend.ad;

class ScrollAfterLoadRunnable implements Runnable {
	ScrollAfterLoadRunnable(AdLoadCallback adloadcallback) {
		this.callback = adloadcallback;
	}

	final AdLoadCallback callback;

	@Override
	public void run() {
		this.callback.activity.scrollView.scrollTo(
				this.callback.activity.logoImage.getWidth(), 0);
	}
}
