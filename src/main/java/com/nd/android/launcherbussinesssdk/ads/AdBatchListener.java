/*
 * Callbacks for batch loads: a raw Set of ads plus a cache flag.
 */
package com.nd.android.launcherbussinesssdk.ads;

import java.util.Set;

public interface AdBatchListener extends AdListener {

	void onBatchLoadCallBack(Set adHolders, boolean cache);
}
