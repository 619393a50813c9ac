/*
 * Runs the update check on a worker thread. The silent field holds the showMessage flag from
 * UpdateManager.checkForUpdate. With no network and that flag set, only the no-network message is
 * posted; otherwise update info is fetched through UpdateManager, which posts its results to the
 * handler.
 */
package com.nd.hilauncherdev.upgrade;

import android.content.Context;
import android.os.Handler;

import com.nd.hilauncherdev.kitset.util.NetworkUtils;

class CheckUpdateTask implements Runnable {
	 private final Context context;
	 private final boolean silent;
	 private final Handler handler;
	    
	 CheckUpdateTask(Context context, boolean silent, Handler handler) {
		 this.context = context;
		 this.silent = silent;
		 this.handler = handler;
	 }
	    
	 public void run() {
		 if (!NetworkUtils.isNetworkAvailable(context) && silent) {
			  UpdateManager.showMessage(context, handler, context.getString(2131362694));
		 } else {
			 UpdateManager.fetchUpdateInfo(context, handler, silent);
		 }
	 }   
}
