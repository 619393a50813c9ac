/*
 * Reacts to storage unmount and mount broadcasts. Its own sdCardMounted flag lets mount work run
 * only after an unmount was seen or the card was absent at construction. On remount it applies the
 * default scene if no scene is applied, or otherwise reapplies the current theme if that is not
 * applied.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.DefaultSceneHelper;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;
import com.nd.hilauncherdev.scene.SceneManager;
import com.nd.hilauncherdev.theme.ThemeApplier;
import com.nd.hilauncherdev.theme.ThemeManager;

class MediaMountReceiver implements BroadcastHandler {

	final LauncherReceiverHost host;

	/**
	 * Seeded from the real card state in the constructor; set false on unmount and true again on
	 * the first mount after that.
	 */
	private boolean sdCardMounted = true;

	MediaMountReceiver(LauncherReceiverHost host) {
		this.host = host;
		sdCardMounted = NetworkUtils.isSdCardMounted();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		Launcher launcher = AppEnvironment.getLauncher();
		if (launcher == null) {
			return;
		}

		// 判断SD是否可用
		if (Intent.ACTION_MEDIA_UNMOUNTED.equals(action)) {
			sdCardMounted = false;
			// The scene is released only if the card still reports as mounted when the unmount
			// broadcast arrives.
			if (NetworkUtils.isSdCardMounted()) {
                SceneManager.getInstance(context).release();
			}
		} else if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
			if (!sdCardMounted) {
				sdCardMounted = true;
				Context appContext = AppEnvironment.getContext();
				if (!SceneManager.getInstance(appContext).isApplied()) {
					DefaultSceneHelper.apply(appContext);
				} else {
					if (!ThemeManager.getInstance().isThemeApplied()) {
						ThemeApplier.apply(launcher, ThemeManager.getInstance().getCurrentTheme(), true, false);
					}
				}
			}
		}
	}
}
