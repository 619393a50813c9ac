/*
 * Maps download progress onto the transfer screen's percent text and bar. TransferStateReceiver
 * passes broadcast percentages to updateProgress, which shows half the reported value until the
 * download reaches 100. At 100 it marks the activity finished, moves the file from the download
 * directory into the plugin directory, opens it as OUTTER_PLUGIN and closes the screen. The step
 * callbacks set fixed values of 51, 60, 80 and 100 percent.
 */
package com.nd.hilauncherdev.myphone.common;

import android.content.Context;
import android.view.View;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.widget.shop.prefs.PluginType;

class DownloadProgressListener implements ProgressListener {

	final BaseTransferActivity activity;

	DownloadProgressListener(BaseTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(Context context) {
		if (this.activity.percentBar.getVisibility() != View.VISIBLE) {
			this.activity.percentBar.setVisibility(View.VISIBLE);
		}
		if (this.activity.percentText.getVisibility() != View.VISIBLE) {
			this.activity.percentText.setVisibility(View.VISIBLE);
		}
		this.activity.percentText.setText("51%");
		this.activity.percentBar.setPercent(51);
	}

	@Override
	public void onHalfway(Context context) {
		this.activity.percentText.setText("60%");
		this.activity.percentBar.setPercent(60);
	}

	@Override
	public void onNearlyDone(Context context) {
		this.activity.percentText.setText("80%");
		this.activity.percentBar.setPercent(80);
	}

	@Override
	public void onComplete(Context context) {
		this.activity.percentText.setText("100%");
		this.activity.percentBar.setPercent(100);
	}

	@Override
	public void onError(Context context, int errorCode) {
	}

	public void updateProgress(Context context, int percent) {
		if (this.activity.percentBar.getVisibility() != View.VISIBLE) {
			this.activity.percentBar.setVisibility(View.VISIBLE);
		}
		if (this.activity.percentText.getVisibility() != View.VISIBLE) {
			this.activity.percentText.setVisibility(View.VISIBLE);
		}
		// Below 100 the shown value is halved, and 0 and 1 are raised so that at least 1% appears:
		// 0 shows 1%, 50 shows 25% and 99 shows 49%. Values above 100 match neither branch and
		// change nothing.
		if (percent <= 99) {
			if (percent / 2 == 0) {
				percent = 2;
			}
			this.activity.percentText.setText(percent / 2 + "%");
			this.activity.percentBar.setPercent(percent / 2);
		} else if (percent == 100) {    //其实只有100%才有效的
			// 标记完成状态
			this.activity.finished = true;
			// The file is renamed from its download location into the plugin directory before the
			// resolver opens it.
			FileUtils.renameFile(PathConfig.DOWNLOAD_PATH + this.activity.pluginPkg,
					PluginType.MYPHONE_TYPE.getDirPath() + this.activity.pluginPkg);
			this.activity.stateResolver.openPlugin(PluginState.OUTTER_PLUGIN,
					this.activity.pluginId, this.activity.pluginPkg,
					this.activity.launchIntent);
			this.activity.finish();
		}
	}
}
