/*
 * Posted by AdLoadCallback after every holder is queued; it lays out the bubble view's pending
 * apps.
 */
package com.nd.hilauncherdev.recommend.ad;

class StartBubblesRunnable implements Runnable {
	StartBubblesRunnable(AdLoadCallback adloadcallback) {
		this.callback = adloadcallback;
	}

	final AdLoadCallback callback;

	@Override
	public void run() {
		this.callback.activity.bubbleView.layoutBubbles();
	}
}
