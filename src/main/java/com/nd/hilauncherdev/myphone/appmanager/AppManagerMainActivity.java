/*
 * Sets this transfer screen's title and hint from resource ids, launches the plugin apps module
 * from its jar, and submits an analytics event.
 */
package com.nd.hilauncherdev.myphone.appmanager;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.myphone.common.BaseTransferActivity;

public class AppManagerMainActivity extends BaseTransferActivity {
	/**
	 * 加载内容
	 */
	@Override
	public void loadContent() {
		setTitle(2131363129);
		setHint(2131362631);
		launch("com.nd.hilauncherdev.myphone.pluginapps", "com.nd.hilauncherdev.myphone.pluginapps.jar");
		HiAnalytics.submitEvent(this, 61701101, "7");
	}
}
