/*
 * Receives download-state broadcasts and acts only on those for the current pluginId. A failure
 * posts message 1 to show the retry layout, and any other state passes its progress to the shared
 * DownloadProgressListener.
 */
package com.nd.hilauncherdev.myphone.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;

class TransferStateReceiver extends BroadcastReceiver {
	final BaseTransferActivity activity;
	TransferStateReceiver(BaseTransferActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent != null){
			int state = intent.getIntExtra("state", 6);
			if(state == BaseDownloadInfo.STATE_FAILED && activity.pluginId != null && activity.pluginId.equals(intent.getStringExtra("identification"))){
				activity.handler.sendEmptyMessage(1);
			}else{
				String identification = intent.getStringExtra("identification");
				// Broadcasts for other identifications, or with none, are ignored.
				if(activity.pluginId != null && identification != null && identification.equals(activity.pluginId)){
					// A missing progress extra counts as 0, which updateProgress shows as 1%.
					int percent = intent.getIntExtra("progress", 0);
					activity.progressListener.updateProgress(context, percent);
				}
			}
		}
	}	
}
