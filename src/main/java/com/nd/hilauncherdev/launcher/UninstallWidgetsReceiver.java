/*
 * On the uninstall_widgets action, removes the desktop items of the package named in the pkg extra
 * by passing the launcher's data manager and desktop to PackageUninstallHandler.clearPackage.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;

class UninstallWidgetsReceiver implements BroadcastHandler {

	final LauncherReceiverHost host;

	UninstallWidgetsReceiver(LauncherReceiverHost host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.nd.android.launcher91.uninstall_widgets".equals(intent.getAction())) {
			removeWidgetsForPackage(context, intent);
		}
	}


	/**
	 * Returns false on every path; an empty pkg extra or no running launcher skips the clear.
	 */
	private boolean removeWidgetsForPackage(Context context, Intent intent) {
		if (intent != null) {
			Launcher launcher = AppEnvironment.getLauncher();
			if (launcher == null) {
				return false;
			}
			String pkgName = intent.getStringExtra("pkg");
			if (StringUtils.isEmpty((CharSequence) pkgName)) {
				return false;
			}
			if (launcher != null) {
				PackageUninstallHandler.clearPackage(launcher.dataManager, pkgName, launcher.desktop, launcher);
			}
		}
		return false;
	}
}
