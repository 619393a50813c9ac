/*
 * On a locale-changed broadcast, builds a fresh LocaleUpdater for the given context and runs its
 * handle step; other actions are ignored.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;

class LocaleChangedReceiver implements BroadcastHandler {

	final LauncherReceiverHost host;

	LocaleChangedReceiver(LauncherReceiverHost host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
			LocaleUpdater updater = new LocaleUpdater(context);
			updater.handle();
		}
	}
}
