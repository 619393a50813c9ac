/*
 * Runnable that reapplies the current theme through ThemeApplier with the application context and
 * the flags false, true, false.
 */
package com.nd.hilauncherdev.launcher;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.theme.ThemeApplier;
import com.nd.hilauncherdev.theme.ThemeManager;

class WallpaperRefreshTask implements Runnable {

	final LauncherModel model;

	WallpaperRefreshTask(LauncherModel model) {
		this.model = model;
	}

	@Override
	public void run() {
		ThemeApplier.apply(AppEnvironment.getContext(), ThemeManager.getInstance().getCurrentTheme(), false, true, false);
	}
}
