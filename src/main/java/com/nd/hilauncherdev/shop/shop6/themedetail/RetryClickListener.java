/*
 * Retry click handler that reloads the activity's theme by themeId and posts the result as message
 * 1 to the handler, which rebinds the screen or shows a toast on null.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.View;

import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;

class RetryClickListener implements View.OnClickListener {
	final ThemeShopV6DetailActivity activity;
	
	RetryClickListener(ThemeShopV6DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ThemeInfo newTheme = activity.loadThemeInfo(activity.themeId);
		activity.handler.obtainMessage(1, newTheme).sendToTarget();
	}
}
