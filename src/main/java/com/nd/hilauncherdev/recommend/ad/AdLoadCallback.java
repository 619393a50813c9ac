/*
 * Receives the batch ad result for AdRecommendActivity and drives its screen from loading to
 * results. On success it sends channel-specific analytics and passes every AdHolder to the bubble
 * view. It then posts the bubble layout, hides the loading layout, shows the result layout, and
 * posts a scroll past the logo. A null result set or an error callback instead switches the
 * loading submarine to its message and clears both shoal animations. It reads the activity's
 * package-private view fields, so it must stay in the same package.
 */
package com.nd.hilauncherdev.recommend.ad;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.analytics.tracking.android.Log;
import com.nd.android.launcherbussinesssdk.ads.AdBatchListener;
import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.AdChannelConfig;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;

import java.util.Iterator;
import java.util.Set;

class AdLoadCallback implements AdBatchListener {
	AdLoadCallback(AdRecommendActivity activity) {
		this.activity = activity;
	}

	final AdRecommendActivity activity;

	@Override
	public void onBatchLoadCallBack(Set adHolders, boolean cache) {
		// A null set is handled like a load failure; the else branch repeats the UI steps of
		// onErrorCallBack.
		if (adHolders != null) {
			// Only channels 1 and 2 send a load-success event, each with its own id; any other
			// channel sends none.
			if (AdChannelConfig.channel == 1){
				HiAnalytics.submitEvent(activity, 63001108, NetworkUtils.getNetworkType());
			} else if (AdChannelConfig.channel == 2){
				HiAnalytics.submitEvent(activity, 63001109, NetworkUtils.getNetworkType());
			}
			
			// The matching page-end event is sent in AdRecommendActivity.onDestroy, and only if
			// the result layout is visible then.
			BussinessAnalytics.submitPageStartEvent(activity, 42020101);

			// Integer division by 5: for example, 12 holders report "2" and 4 holders report "0".
			String adCount = String.valueOf(adHolders.size()/5);
			HiAnalytics.submitEvent(activity, 62101103, adCount);

			for (Iterator iterator = adHolders.iterator(); iterator
					.hasNext();) {
				AdHolder adHolder = (AdHolder) iterator.next();
				// addApp ignores holders beyond its pending limit of 60.
				activity.bubbleView.addApp(adHolder);
			}

			// The layout is posted rather than run here. layoutBubbles places nothing until the
			// bubble view has recorded a nonzero size from its global layout callback.
			new Handler().post(new StartBubblesRunnable(this));

			Animation loadingShoalAnim = AnimationUtils.loadAnimation(
					this.activity, 2130968581);
			this.activity.rootLayout.startAnimation(loadingShoalAnim);
			this.activity.rootLayout.setVisibility(View.INVISIBLE);
			this.activity.rootLayout.clearAnimation();

			Animation resultAnim = AnimationUtils.loadAnimation(
					this.activity, 2130968584);
			this.activity.resultLayout.startAnimation(resultAnim);
			this.activity.resultLayout.setVisibility(View.VISIBLE);
			this.activity.scrollView.setVisibility(View.VISIBLE);

			// Posted so that logoImage.getWidth() is read after the scroll view has just been made
			// visible.
			this.activity.scrollView.post(new ScrollAfterLoadRunnable(this));
		} else {
			this.activity.loadingSubmarine.showMessage();
			activity.loadingShoalLeft.setAnimation(null);
			activity.loadingShoalRight.setAnimation(null);
			activity.loadingShoalLeft.clearAnimation();
			activity.loadingShoalRight.clearAnimation();
		}
	}

	/**
	 * Click analytics are sent only for channel 1.
	 */
	@Override
	public void onClickCallBack() {
		if (AdChannelConfig.channel == 1){
			HiAnalytics.submitEvent(activity, 62101102, "GP");
			BussinessAnalytics.submitClickEvent(activity, 42020101, 0, 1, 1);
		}
	}

	@Override
	public void onErrorCallBack(int errorCode) {
		Log.e("ad load failed errorCode=" + errorCode);
		activity.loadingSubmarine.showMessage();
		activity.loadingShoalLeft.setAnimation(null);
		activity.loadingShoalRight.setAnimation(null);
		activity.loadingShoalLeft.clearAnimation();
		activity.loadingShoalRight.clearAnimation();

		HiAnalytics.submitEvent(activity, 62101104, "1");
		
		if (AdChannelConfig.channel == 1){
			HiAnalytics.submitEvent(activity, 63001106, NetworkUtils.getNetworkType());
		} else if (AdChannelConfig.channel == 2){
			HiAnalytics.submitEvent(activity, 63001107, NetworkUtils.getNetworkType());
		}
		
	}
}
