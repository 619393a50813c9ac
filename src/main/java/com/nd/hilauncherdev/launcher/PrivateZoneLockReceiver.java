/*
 * Starts the private zone lock screen activity when a broadcast arrives. It only does so if a mode
 * owner id is stored and password validation is enabled, both read from the private_zone_config
 * preferences.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.IntentUtil;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;

class PrivateZoneLockReceiver implements BroadcastHandler {

	final LauncherReceiverHost host;

	PrivateZoneLockReceiver(LauncherReceiverHost host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Launcher launcher = AppEnvironment.getLauncher();
		if (launcher == null) {
			return;
		}
		long owner_id = launcher.getSharedPreferences("private_zone_config", Context.MODE_PRIVATE).getLong("key_cur_mode_owner_id", -1L);
		// -1 is the default when no owner id is stored, so an unset value stops here.
		if (-1L == owner_id) {
			return;
		}
		boolean enable_lock_screen = launcher.getSharedPreferences("private_zone_config", Context.MODE_PRIVATE)
				.getBoolean("settings_enable_pwd_validate", false);
		if (!enable_lock_screen) {
			return;
		}
		Intent _intent = new Intent();
		_intent.setClassName(launcher, "com.nd.hilauncherdev.privatezone.LockScreenActivity");
		_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		IntentUtil.startActivitySafely(launcher, _intent);
	}
}
