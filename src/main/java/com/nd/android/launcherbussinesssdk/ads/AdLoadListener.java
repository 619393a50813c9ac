/*
 * Callback for single loads: one AdHolder plus a cache flag.
 */
package com.nd.android.launcherbussinesssdk.ads;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

public interface AdLoadListener extends AdListener {
	void onLoadCallBack(AdHolder ad, boolean cache);
}
