/*
 * Handles the retry button: it rechecks the network and, if the network is available, swaps the
 * retry layout for the progress layout and restarts the launch. Without network a click does
 * nothing.
 */
package com.nd.hilauncherdev.myphone.common;

import android.view.View;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.myphone.battery.util.BatteryStatus;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadManager;

class RetryClickListener implements View.OnClickListener{
	final BaseTransferActivity activity;
	RetryClickListener(BaseTransferActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.available = BatteryStatus.isNetworkAvailable(this.activity.appContext);
		if(activity.available){
			//显示进度条
			activity.retryLayout.setVisibility(View.GONE);
			activity.progressLayout.setVisibility(View.VISIBLE);
			//重新开始下载流程：仍需下载时重新下载
			activity.launchWithResolver(activity.stateResolver, activity.pluginId, activity.pluginPkg);
			// launchWithResolver finishes the activity for a NORMAL plugin; only when it did not
			// are the download state cleared and a new DownloadStartTask queued.
			if (!activity.isFinishing()) {
				DownloadManager.getInstance().setDownloadState(activity.pluginId, false);
				ThreadUtils.runInBackground(new DownloadStartTask(activity));
			}
		}
	}
}
