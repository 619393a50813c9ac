/*
 * Redraws the desktop through the running launcher's desktop controller for any broadcast routed
 * here, whatever its action or extras. It does nothing while no launcher exists.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;

class LauncherRefreshReceiver implements BroadcastHandler {

	final LauncherReceiverHost host;

	LauncherRefreshReceiver(LauncherReceiverHost host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Launcher launcher = AppEnvironment.getLauncher();
		if (launcher == null) {
			return;
		}
		launcher.getDesktopController().refresh();
	}
}
