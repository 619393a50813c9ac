/*
 * Posted to the handler to end a check with a toast. It first dismisses and clears the shared
 * progress dialog, so a later checkForUpdate finds no dialog showing and can start again.
 */
package com.nd.hilauncherdev.upgrade;

import android.content.Context;
import android.widget.Toast;

class ShowMessageTask implements Runnable {
	private final Context context;
    private final String message;
    
    ShowMessageTask(Context context, String message) {
    	this.context = context;
    	this.message = message;
    }
    
    public void run() {
        if (UpdateManager.progressDialog != null && UpdateManager.progressDialog.isShowing()) {
            UpdateManager.progressDialog.dismiss();
            UpdateManager.progressDialog = null;
        }
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }
}
