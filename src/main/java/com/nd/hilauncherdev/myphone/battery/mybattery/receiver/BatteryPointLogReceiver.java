/*
 * Samples the battery level every half hour into a day-long record kept in PreferenceStore.
 * schedule registers a repeating broadcast to this receiver. Each handleReceive first starts
 * memory-recording and cleanup jobs chosen by hour and day. It then writes the current level into
 * the current half-hour slot of a '#'-separated string and saves it with a year and day-of-year
 * stamp. Any exception is printed, so a failed run only loses that sample.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.launcher.broadcast.HiBroadcastStaticReceiver;
import com.nd.hilauncherdev.myphone.battery.util.BatteryLogger;
import com.nd.hilauncherdev.myphone.battery.util.BatteryStatus;
import com.nd.hilauncherdev.myphone.battery.mybattery.manager.MemoryMonitor;
import com.nd.hilauncherdev.myphone.battery.mybattery.manager.PreferenceStore;

import java.util.Calendar;

public class BatteryPointLogReceiver extends HiBroadcastStaticReceiver {

  /**
   * 从下一个半点起每半小时发一次本广播
   */
  public static void schedule(Context context) {
    PendingIntent operation = PendingIntent.getBroadcast(context, 0,
        new Intent(context, BatteryPointLogReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
    long now = System.currentTimeMillis();
    // Rounds up to the next multiple of 30 minutes since the epoch, e.g. 10:17 UTC becomes 10:30;
    // RTC alarms do not wake the device, so a sample can arrive late while it sleeps.
    long next = now - now % AlarmManager.INTERVAL_HALF_HOUR + AlarmManager.INTERVAL_HALF_HOUR;
    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
        .setRepeating(AlarmManager.RTC, next, AlarmManager.INTERVAL_HALF_HOUR, operation);
  }

  @Override
  public void handleReceive(Context context, Intent intent) {
    try {
      Calendar calendar = Calendar.getInstance();
      Calendar calendarZK = Calendar.getInstance();
      Calendar calendarEnd = Calendar.getInstance();
      scheduleDailyTasks(context, calendar);
      // calendarZK is today's midnight and calendarEnd is now with seconds zeroed; their
      // difference divided by 30 minutes is the slot, e.g. 14:45 gives 885 / 30 = index 29.
      calendarZK.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
      calendarEnd.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
      // 当天的第几个半小时
      int index = (int) ((calendarEnd.getTimeInMillis() - calendarZK.getTimeInMillis()) / (30 * 60 * 1000));
      String defaultStr = "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0";
      String sb = "";
      String[] sNeeds;
      // In slot 0 (00:00–00:29), or when the stored values are from another day, they are dropped,
      // so each day starts over.
      String today = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.DAY_OF_YEAR);
      // The stored day defaults to today, so a first run outside slot 0 reads the stored levels,
      // or the all-zero default if there are none.
      if (index == 0 || !today.equals(PreferenceStore.getInstance(context).getString("battery_level_day", today))) {
        sNeeds = defaultStr.split("#");
      } else {
        sNeeds = PreferenceStore.getInstance(context).getString("battery_level_at_hour", defaultStr).split("#");
      }
      // Only the current slot changes and the other slots keep earlier samples of the same day; a
      // stored string with fewer than index + 1 fields throws here and the catch drops the sample.
      sNeeds[index] = String.valueOf(BatteryStatus.getBatteryLevel(context, (Intent) null));
      for (int i = 0; i < sNeeds.length; i++) {
        if (i == sNeeds.length - 1) {
          sb += sNeeds[i];
        } else {
          sb += sNeeds[i] + "#";
        }
      }
      // Levels and day stamp are saved together so the next run can tell whether the levels belong
      // to today.
      PreferenceStore.getInstance(context).putString("battery_level_at_hour", sb);
      PreferenceStore.getInstance(context).putString("battery_level_day", today);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 设定每日任务
   */
  private void scheduleDailyTasks(Context context, Calendar calendar) {
    // Runs when the minute is non-zero in an odd hour, e.g. 13:30 but not 13:00 or 14:30.
    if (calendar.get(Calendar.MINUTE) != 0 && calendar.get(Calendar.HOUR_OF_DAY) % 2 != 0) {
      ThreadUtils.runInThread(new BatteryRecordTask(this, context));
    }

    // Matches every run in hour 3 on an even day of the month; with half-hour alarms that can be
    // two runs in that hour.
    if (calendar.get(Calendar.DAY_OF_MONTH) % 2 == 0 && calendar.get(Calendar.HOUR_OF_DAY) == 3) {
      BatteryLogger batteryLogger = null;
      try {
        batteryLogger = new BatteryLogger(context);
        batteryLogger.cleanOldRecords();
        MemoryMonitor.getInstance(context).recordMemoryUsage();
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // close runs even when cleanup or memory recording throws.
        if (batteryLogger != null) {
          batteryLogger.close();
        }
      }
    }
  }
}
