/*
 * Copies the flash toggle state from its broadcast into the static SystemTogglerState.flashEnabled
 * field.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.kitset.systemtoggler.SystemTogglerState;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;

class FlashToggleReceiver implements BroadcastHandler {

	final LauncherReceiverHost host;

	FlashToggleReceiver(LauncherReceiverHost host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(SystemTogglerState.FLASH_TOGGLE_ACTION)) {
			// A missing flashToggle extra counts as off.
			SystemTogglerState.flashEnabled = intent.getBooleanExtra("flashToggle", false);
		}
	}
}
