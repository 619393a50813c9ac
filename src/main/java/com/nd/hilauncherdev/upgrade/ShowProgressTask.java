/*
 * Creates the loading dialog and stores it in UpdateManager.progressDialog. checkForUpdate reads
 * it there to skip overlapping checks, and the result tasks dismiss it.
 */
package com.nd.hilauncherdev.upgrade;

import android.content.Context;

import com.nd.hilauncherdev.kitset.commonview.ViewFactory;

class ShowProgressTask implements Runnable {
	 private final Context context;
	    
	 ShowProgressTask(Context context) {
			this.context = context;
	 }
	    
	 public void run() {
		  UpdateManager.progressDialog = ViewFactory.createLoadingDialog(context, 2131362698);
		  UpdateManager.progressDialog.show();
	 }
}
