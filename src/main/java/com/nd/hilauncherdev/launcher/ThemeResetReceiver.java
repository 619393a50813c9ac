/*
 * Tries to apply the current theme's finger effect and records the outcome in settings. On success
 * the theme type becomes -1 and the id becomes the current theme's id. On failure, unless the
 * stored id is already "0", the effect type and theme type are set to 1 and the id to "0".
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.framework.effect.finger.FingerEffectManager;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;
import com.nd.hilauncherdev.settings.SettingsManager;
import com.nd.hilauncherdev.theme.ThemeManager;

class ThemeResetReceiver implements BroadcastHandler {

	final LauncherReceiverHost host;

	ThemeResetReceiver(LauncherReceiverHost host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean applyResult = FingerEffectManager.getInstance().applyTheme(ThemeManager.getInstance().getCurrentTheme(), false);
		if (applyResult) {
			SettingsManager.getInstance().setThemeType(-1);
			SettingsManager.getInstance().setThemeId(ThemeManager.getInstance().getCurrentTheme().getThemeId());
		} else {
			String fingerThemeId = SettingsManager.getInstance().getThemeId();
			// The "0" check keeps repeated failures from rewriting the fallback settings.
			if (!"0".equals(fingerThemeId)) {
				FingerEffectManager.getInstance().setEffectType(1);
				SettingsManager.getInstance().setThemeType(1);
				SettingsManager.getInstance().setThemeId("0");
			}
		}
	}
}
