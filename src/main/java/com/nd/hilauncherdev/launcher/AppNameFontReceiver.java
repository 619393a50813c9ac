/*
 * Handles two internal broadcasts about the app-name font. A modify request stores the new font
 * path and is sent out again under the refresh action. A refresh request makes the launcher's
 * app-name controller redraw. Badges are refreshed after either, and after any other action that
 * reaches this handler.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.app.badge.core.AppBadgeManager;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;
import com.nd.hilauncherdev.settings.SettingsManager;

class AppNameFontReceiver implements BroadcastHandler {

	final LauncherReceiverHost host;

	AppNameFontReceiver(LauncherReceiverHost host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Without an intent or a running launcher nothing is done, not even the badge refresh.
		if (intent == null) {
			return;
		}
		Launcher launcher = AppEnvironment.getLauncher();
		if (launcher == null) {
			return;
		}
		if (intent.getAction().equals("nd.panda.action.internal.ACTION_MODIFY_APP_NAME_FONT"))
		{
			String fontStylePath = intent.getStringExtra("fontStylePath");
			SettingsManager.getInstance().setAppNameFontPath(fontStylePath);
			// The same intent, extras included, is reused with the refresh action, so if it is
			// delivered back here it takes the refresh branch.
			intent.setAction("nd.panda.action.internal.refresh.app.name");
			//通知本地其他使用者刷新
			launcher.sendBroadcast(intent);
		}
		else if (intent.getAction().equals("nd.panda.action.internal.refresh.app.name"))
		{
			launcher.getAppNameController().refresh();
		}
		AppBadgeManager.getInstance().refresh();
	}
}
