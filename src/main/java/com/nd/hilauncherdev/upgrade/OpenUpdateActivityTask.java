/*
 * Posted to the handler once a check finds a new version. It closes the shared progress dialog
 * that ShowProgressTask opened, then starts UpdateVersionActivity with the version info in the
 * verinfo extra.
 */
package com.nd.hilauncherdev.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.kitset.util.IntentUtil;

class OpenUpdateActivityTask implements Runnable {
	 private final VersionInfo info;
	 private final Context context;
    
    OpenUpdateActivityTask(VersionInfo info, Context context) {
    	this.info = info;
    	this.context = context;
    }
    
    public void run() {
    	if (UpdateManager.progressDialog != null && UpdateManager.progressDialog.isShowing()) {
    		UpdateManager.progressDialog.dismiss();
    		UpdateManager.progressDialog = null;
    	}
    	if (info != null) {
    		Intent updateIntent = new Intent(context, UpdateVersionActivity.class);
    		updateIntent.putExtra("verinfo", info);
    		IntentUtil.startActivitySafely(context, updateIntent);
    		// The custom transition applies only when the context is an activity; any other
    		// context just starts the screen.
    		if (context instanceof Activity) {
    			((Activity) context).overridePendingTransition(2130968579, 2130968576);
    		}
    	}
    }
}
