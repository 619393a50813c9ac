/*
 * Receives ad callbacks for MainActivity: errors and clicks raise a long toast, and a loaded ad is
 * wired to the activity's adText view.
 */
package com.nd.android.launcherbussinesssdk;

import android.widget.Toast;

import com.nd.android.launcherbussinesssdk.ads.AdLoadListener;
import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

class MainAdListener implements AdLoadListener {
	final MainActivity activity;

	MainAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorCallBack(int error) {
		Toast.makeText(activity, "Some Errors Hanppened!", Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onClickCallBack() {
		Toast.makeText(activity, "Click Hanppened!", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onLoadCallBack(AdHolder ad, boolean isCache) {
		activity.adText.setOnClickListener(new NativeAdClickListener(this, ad));
		ad.registerView(activity.adText);
		activity.adText.setText(ad.getTitle());

	}

}
