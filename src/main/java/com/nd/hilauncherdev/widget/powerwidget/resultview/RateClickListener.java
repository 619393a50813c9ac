/*
 * Handles a click on the local promo. It logs event 63100510 with "2" and hands the app's own
 * package name and its store details address to AdClickHandler. If a result view was set, it then
 * calls notifyShown on it.
 */
package com.nd.hilauncherdev.widget.powerwidget.resultview;

import android.view.View;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.readme.v6readme.AdClickHandler;

class RateClickListener implements View.OnClickListener {

   final PowerWidgetADView adView;

	RateClickListener(PowerWidgetADView adView) {
       this.adView = adView;
   }

	public void onClick(View v) {
		HiAnalytics.submitEvent(adView.getContext(), 63100510, "2");
		AdClickHandler.create(adView.getContext(), "", "").onAdClick(
				adView.getContext().getPackageName(),
				"https://play.google.com/store/apps/details?id=" + adView.getContext().getPackageName());
		if (adView.resultView != null) {
           adView.resultView.notifyShown();
       }
	}
}
