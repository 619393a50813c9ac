/*
 * Dialog button handler that runs the download status check for the activity's current theme id
 * and then dismisses the dialog.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.DialogInterface;

import com.nd.hilauncherdev.shop.shop3.download.DownloadHelper;

class ApplyDialogListener implements DialogInterface.OnClickListener {
	final ThemeShopV6DetailActivity activity;
	
	ApplyDialogListener(ThemeShopV6DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		DownloadHelper.checkDownloadStatus(activity, activity.themeId);
		dialog.dismiss();
		// The activity also closes, but only when the detail was opened from a local theme.
		if(activity.fromLocal){
			activity.finish();
		}
	}
}
