/*
 * Stores the rolling setting from a broadcast in the shared host and clears wallpaperChanging, so
 * the next wallpaper change applies it. A refresh is then scheduled with a delay argument of 300.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;

class WallpaperRollingReceiver implements BroadcastHandler {

	final LauncherReceiverHost host;

	WallpaperRollingReceiver(LauncherReceiverHost host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Cleared before the launcher check, so this happens even when no launcher is running.
		host.wallpaperChanging = false;

		Launcher launcher = AppEnvironment.getLauncher();
		if (launcher == null) {
			return;
		}
		Bundle data = intent.getExtras();
		if (null != data) {
			host.wallpaperRolling = data.getBoolean("isWallpaperRolling", true);
			launcher.scheduleRefresh(300);
		}
	}
}
