/*
 * Click handler that finishes the owning detail activity whenever its view is clicked.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ThemeShopV6DetailActivity activity;
	
	FinishClickListener(ThemeShopV6DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
