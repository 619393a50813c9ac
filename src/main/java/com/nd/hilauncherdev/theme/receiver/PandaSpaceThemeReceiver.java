/*
 * Installs apt theme files on request. An install-theme broadcast carries a file path and a type,
 * and ThemeFileTask runs installThemeFile on a background thread. That method parses and saves the
 * theme, refreshes theme lists, applies the theme when the type is 1, and reports the outcome
 * through a handler message. The context from the latest broadcast is kept in a field that the
 * worker thread also reads.
 */
package com.nd.hilauncherdev.theme.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.nd.hilauncherdev.kitset.util.NotificationUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.launcher.broadcast.HiBroadcastStaticReceiver;
import com.nd.hilauncherdev.theme.ThemeApplier;
import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.theme.data.ThemeInfo;
import com.nd.hilauncherdev.theme.localtheme.LocalThemeManagerActivity;

import java.io.File;

public class PandaSpaceThemeReceiver extends HiBroadcastStaticReceiver {
	private Context context;

	private NotificationManager notificationManager = null;

	/**
	 * Result messages carry a message string in their data and are sent here from the worker
	 * thread, so ThemeInstallHandler handles the outcome notice.
	 */
	private Handler handler = new ThemeInstallHandler(this);

	@Override
	public void handleReceive(Context c, Intent intent) {
		Log.d("PandaSpaceThemeReceiver", "PandaSpaceThemeReceiver onReceive.");
		this.context = c;
		if (notificationManager == null) {
			notificationManager = (NotificationManager) this.context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		String action = intent.getAction();
		if (ThemeActions.ACTION_INSTALL_THEME.equals(action)) {
			String path = intent.getStringExtra("path");
			String type = intent.getStringExtra("type");
			  ThreadUtils.runInBackground(new ThemeFileTask(this, path, type));
		} else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
		}
	}

	  void installThemeFile(String path, String type) {
		if (path != null) {
			File newFile = new File(path);
			// Only an existing regular file whose path ends in .apt is accepted. Anything else
			// shows the local theme manager notification and stops.
			if (!path.endsWith(".apt") || !newFile.exists()
					|| newFile.isDirectory()) {
				showManagerNotification(context
						.getString(2131362746));
				return;
			}
			try {
				ThemeInfo themeInfo = com.nd.hilauncherdev.theme.parse.apt.AptThemeParser
						.getInstance().parse(path);
				themeInfo.save();
				Intent mrefreshIntent = new Intent(ThemeActions.ACTION_THEME_LIST_REFRESH);
				context.sendBroadcast(mrefreshIntent);
				// Type 1 also applies the newly saved theme right away, without waiting for the
				// user.
				if ("1".equals(type)) {
					ThemeApplier.applyTheme(context,
								themeInfo.getThemeId(), true, true, false);
				}
				Message message = new Message();
				Bundle msgBundle = new Bundle();
				msgBundle.putString("message", context
						.getString(2131362733));
				message.setData(msgBundle);
				this.handler.sendMessage(message);
			} catch (Throwable e) {
				e.printStackTrace();
				Message message = new Message();
				Bundle msgBundle = new Bundle();
				msgBundle.putString("message", context
						.getString(2131362046));
				message.setData(msgBundle);
				this.handler.sendMessage(message);
			}
		}

	}

	/**
	 * Posts a notification built from fixed resource IDs that opens LocalThemeManagerActivity when
	 * tapped.
	 */
	final void showManagerNotification(String msg) {
		Intent messageIntent = new Intent(this.context,
				LocalThemeManagerActivity.class);
		NotificationUtils.showNotification(this.context, 2130838309,
				2131362744, 2131362745, messageIntent,
				false);
	}
}
