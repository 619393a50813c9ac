/*
 * On a wallpaper change, refreshes the wallpaper host, then checks the host's shared
 * wallpaperChanging flag, which WallpaperRollingReceiver clears. The first change after a clear
 * applies the stored rolling setting and lays out the desktop again. Later changes only reset the
 * crop state.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.crop.CropImageActivity;
import com.nd.hilauncherdev.launcher.helper.LauncherHelper;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;

class WallpaperChangeReceiver implements BroadcastHandler {

	final LauncherReceiverHost host;

	WallpaperChangeReceiver(LauncherReceiverHost host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Launcher launcher = AppEnvironment.getLauncher();
		if (launcher == null) {
			return;
		}
		launcher.getWallpaperHost().refresh();

		if (!host.wallpaperChanging) {
			LauncherHelper.setWallpaperRolling(context, host.wallpaperRolling);
			launcher.desktop.refreshLayout();
			// Setting the flag sends further changes to the crop branch until a rolling broadcast
			// clears it.
			host.wallpaperChanging = true;
		} else {
			// 裁切图片
			CropImageActivity.resetCropState(launcher);
		}
		LauncherAnimationHelp.onWallPaperChange();
	}
}
