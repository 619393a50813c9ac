/*
 * Each time the service is started, it schedules its own next start with a wake-up alarm. It then
 * checks on a worker thread whether the last update check is old enough to run a new one.
 */
package com.nd.hilauncherdev.upgrade;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.Time;
import android.util.Log;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;

public class SoftUpdateService extends Service {
	private Handler handler = new Handler();
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Log.i("SoftUpdateService", "stopSelf");
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		Intent alarmintent = new Intent();
		alarmintent.setClass(this, SoftUpdateService.class);
		PendingIntent pendingintent = PendingIntent.getService(this, 0, alarmintent, 0);
		Time time = new Time();
		// The next start is set 64800000 ms (18 hours) ahead. Because the request code (0) and the
		// intent are the same each time, each start replaces the pending alarm rather than adding
		// another.
		time.set(64800000L + System.currentTimeMillis());
		long alarmtime = time.toMillis(true);
		((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, alarmtime, pendingintent);
		ThreadUtils.runInBackground(new UpdateCheckTask(this));
	}
	
	final boolean isUpdateDue() {
		long local = UpgradePrefs.getInstance().getLastDetectTime();
		// A check is due once more than 259200000 ms (72 hours) have passed since the stored
		// detect time. With no stored time the value read is 0, so the first check is always due.
		return (259200000L < (System.currentTimeMillis() - local));
	}
	
	final void checkUpdate() {
		UpdateHelper.fetchUpdateInfo(this);
	}
}
