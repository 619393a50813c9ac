/*
 * Dialog button handler whose click only dismisses the dialog and leaves the activity and its
 * state untouched.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final ThemeShopV6DetailActivity activity;
	
	DismissDialogListener(ThemeShopV6DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
