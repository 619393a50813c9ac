/*
 * Retries the ad load when the loading submarine is tapped while showing its message, restarting
 * the bounce and both loading animations.
 */
package com.nd.hilauncherdev.recommend.ad;

import android.view.View;

class LoadingClickListener implements View.OnClickListener {
	LoadingClickListener(AdRecommendActivity activity) {
		this.activity = activity;
	}

	final AdRecommendActivity activity;

	@Override
	public void onClick(View v) {
		// isShowingTitle is false only after showMessage, so taps during loading do nothing.
		if (!this.activity.loadingSubmarine.isShowingTitle()) {
			this.activity.loadRecommendApps();
			this.activity.loadingSubmarine.startBounce();
			this.activity.startSubmarineAnimation();
			this.activity.startShoalAnimation();
		}
	}
}
