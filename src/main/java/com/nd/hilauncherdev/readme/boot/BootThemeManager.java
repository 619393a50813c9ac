/*
 * Single process-wide holder for the boot theme. loadTheme fills themeInfo on a worker thread and
 * then signals the handler, and applyTheme applies the loaded theme in the background. applyTheme
 * does nothing unless TopMenuConfig is enabled. When no theme with an id has been loaded, it
 * finishes the calling Activity instead, so loadTheme must complete before applyTheme is called.
 */
package com.nd.hilauncherdev.readme.boot;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.menu.topmenu.config.TopMenuConfig;
import com.nd.hilauncherdev.theme.data.ThemeInfo;

/**
 * 引导页套默认主题
 */
public class BootThemeManager {
	private static BootThemeManager instance = null;
	ThemeInfo themeInfo = null;

	private BootThemeManager() {

	}

	/**
	 * Creation is synchronized so that concurrent first calls share one instance.
	 */
	public static BootThemeManager getInstance() {
		synchronized (BootThemeManager.class) {
			if (null == instance) {
				instance = new BootThemeManager();
			}
		}
		return instance;
	}

	public void loadTheme(Context context, Handler handler){
		ThreadUtils.execute(new ThemeLoadTask(BootThemeManager.this, handler, context));
	}

	public void applyTheme(Context context) {
		if(TopMenuConfig.isEnabled()){
			// context must be an Activity, since it is cast without a check when no theme is
			// loaded.
			if (themeInfo == null
					|| StringUtils.isEmpty((CharSequence) themeInfo.getThemeId())) {

				((Activity) context).finish();
				return;
			}

			ThreadUtils.execute(new ThemeApplyTask(BootThemeManager.this, context));
		}
	}
}
