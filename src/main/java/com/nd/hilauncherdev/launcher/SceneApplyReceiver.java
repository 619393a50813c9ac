/*
 * Refreshes the launcher after a scene change broadcast. Unless the applyScene extra is true, it
 * first resets the layout and, by default, turns wallpaper rolling on and clears the crop state.
 * The theme, workspace layout and bubbles are then refreshed, and a refresh is scheduled with a
 * delay argument of 500.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.crop.CropImageActivity;
import com.nd.hilauncherdev.launcher.helper.LauncherHelper;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;
import com.nd.hilauncherdev.theme.refresh.ThemeRefresher;
import com.nd.hilauncherdev.framework.view.bubble.BubbleManager;

class SceneApplyReceiver implements BroadcastHandler {

	final LauncherReceiverHost host;

	SceneApplyReceiver(LauncherReceiverHost host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		Launcher launcher = AppEnvironment.getLauncher();
		if (launcher == null) {
			return;
		}

        if (!intent.getBooleanExtra("applyScene", false)) {
            launcher.resetLayout();
            // Defaults to true, so a sender must pass false to keep the current rolling and crop
            // state.
            boolean changeRolling = intent.getBooleanExtra("changeRolling", true);
            if (changeRolling) {
                LauncherHelper.setWallpaperRolling(context, true);
                CropImageActivity.resetCropState(launcher);
            }
        }
		ThemeRefresher.getInstance().refresh();
		launcher.getWorkspace().refreshLayout();
		BubbleManager.getInstance().reset();
		launcher.scheduleRefresh(500);
	}
}
