/*
 * Runs in the background for an apt theme install request. It reads the theme file path and the
 * server theme ID from the request intent and installs the theme through ThemeManager. It then
 * broadcasts an install response that carries the server ID, plus the local theme ID when the
 * install produced one, followed by a theme-list refresh.
 */
package com.nd.hilauncherdev.theme.receiver;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.data.ThemeActions;

class AptInstallTask implements Runnable {
	final OnlineThemeOperateAssit receiver;
	
	private final Intent intent;
	private final Context context;
	AptInstallTask(OnlineThemeOperateAssit OnlineThemeOperateAssit, Intent intent, Context context) {
		this.receiver = OnlineThemeOperateAssit;
		this.intent = intent;
		this.context = context;
	}
	
	public void run() {
		String aptPath = intent.getStringExtra("aptPath");
		String serverThemeId = intent.getStringExtra("serverThemeID");
		if (!StringUtils.isEmpty(aptPath)) {
			// Nothing is installed or broadcast unless both extras are non-empty, so every
			// response can be matched to a server ID.
			if(!StringUtils.isEmpty(serverThemeId)){
				String themeId = ThemeManager.getInstance().installAptTheme(aptPath);
				Intent s = new Intent("nd.pandahome.response.theme.apt.install");
				s.putExtra("serverThemeID", serverThemeId);
				if(!StringUtils.isEmpty(themeId)) {
					s.putExtra("themeid", themeId);
				}
				AppEnvironment.getContext().sendBroadcast(s);
				Intent mrefreshIntent = new Intent(ThemeActions.ACTION_THEME_LIST_REFRESH);
				context.sendBroadcast(mrefreshIntent);
			}
		}
	}
}
