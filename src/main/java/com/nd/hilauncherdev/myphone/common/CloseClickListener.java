/*
 * Closes the transfer activity when the container's go-back control is clicked.
 */
package com.nd.hilauncherdev.myphone.common;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final BaseTransferActivity activity;
	CloseClickListener(BaseTransferActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
