/*
 * Click handler that asks the owning detail activity to show its delete dialog on every click.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final ThemeShopV6DetailActivity activity;
	
	ActionClickListener(ThemeShopV6DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showDeleteDialog();
	}
}
