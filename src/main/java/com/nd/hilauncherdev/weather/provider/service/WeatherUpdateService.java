/*
 * Each start re-arms a wakeup alarm that starts this same service again. When auto-update is
 * enabled, it also asks WeatherCityDao for an update and records the time.
 */
package com.nd.hilauncherdev.weather.provider.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.format.Time;

import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;

import java.util.Calendar;

/**
 * 触发数据更新
 */
public class WeatherUpdateService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        // The calendar is moved to the coming midnight, which caps the delay below.
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DATE, 1); // 设定为第二天开始
        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);

        // at most four hours until the next run
        long triggerTime = Math.min(14400000L, ca.getTimeInMillis() - System.currentTimeMillis());
        Intent it = new Intent();

        it.setClass(this, WeatherUpdateService.class);
        // Request code 0 and an identical intent give the same PendingIntent on every start, so
        // am.set replaces the earlier alarm instead of adding another.
        PendingIntent pi = PendingIntent.getService(this, 0, it, 0);
        Time time = new Time();
        // For example, at 22:30 midnight is 1.5 hours away, so the alarm is set for 00:00; at
        // 09:00 the four-hour cap applies and the alarm is set for 13:00.
        time.set(triggerTime + System.currentTimeMillis());
        long triggerTime2 = time.toMillis(true);

        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 直接执行设置, 确保的确能唤醒
        am.set(AlarmManager.RTC_WAKEUP, triggerTime2, pi);

        // Autoupdate..
        if (WeatherCityDao.getInstance(getApplicationContext()).isAutoUpdateEnabled()) {
            // 告诉数据库更新数据
            WeatherCityDao cache = WeatherCityDao.getInstance(getApplicationContext());
            // The update is requested with a null city id, and the time of the request is then
            // stored.
            cache.requestUpdate((String) null);
            cache.setLastUpdateTime(System.currentTimeMillis());
        }
    }
}
