/*
 * Turns a TimeSwitchInfo's "H:mm" start and end times into two AlarmManager broadcasts to
 * TimeSwitchReceiver, told apart by a start/end flag in the intent extras. schedule and
 * scheduleAndNotify take one Calendar snapshot and compute the next occurrence of each time from
 * it. They push the end a day later when it would not follow the start, save the pair through
 * BatteryPatternManager as "start~end" milliseconds, and show a summary dialog. Request codes
 * 10000 + timeId and 50000 + timeId identify the two PendingIntents, so cancel and setAlarmForTime
 * must rebuild them the same way to remove or replace them.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.framework.DialogUtil;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.myphone.battery.mybattery.TimeSwitchActivity;
import com.nd.hilauncherdev.myphone.battery.mybattery.TimeSwitchReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class AlarmScheduler {

  /**
   * 设置闹钟定时
   *
   * @param context
   * @param ts
   * @param alerm
   */
  public static void schedule(Context context, TimeSwitchInfo ts, boolean alerm) {
    // One snapshot serves both times, so the start and end alarms are measured from the same
    // instant.
    Calendar nowCalendar = Calendar.getInstance();
    // 计算开始切换的定时任务第一次执行值
    Intent startIntent = buildIntent(context, ts, true);
    //开始任务ID +10000
    PendingIntent startPendingIntent = PendingIntent.getBroadcast(context, 10000 + ts.timeId,
        startIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    long startTriggerTime = nextTriggerTime(nowCalendar, ts.startTime);
    // "0000000" (no day selected) gives a one-shot alarm; any other pattern, even one with a
    // single day set, repeats every 24 hours.
    setAlarm(context, startTriggerTime, !ts.repeatDays.equals("0000000"),
        startPendingIntent);

    // 计算结束切换的定时任务的第一次执行时间
    Intent endIntent = buildIntent(context, ts, false);
    //结束任务ID +50000
    PendingIntent endPendingIntent = PendingIntent.getBroadcast(context, 50000 + ts.timeId,
        endIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    long endTriggerTime = nextTriggerTime(nowCalendar, ts.endTime);
    // Example: at 06:00 with start 23:00 and end 07:00, start is today 23:00 and end is today
    // 07:00, so end moves to tomorrow 07:00; equal times also push the end a full day.
    if (startTriggerTime >= endTriggerTime) {
      endTriggerTime += AlarmManager.INTERVAL_DAY; // 如果发生跨天，则延一天
    }
    setAlarm(context, endTriggerTime, !ts.repeatDays.equals("0000000"),
        endPendingIntent);

    String start = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(startTriggerTime);
    String end = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(endTriggerTime);
    final String rusult = String.format(context.getString(2131363107), start, end);
    //更新时间设置的下次执行时间
    BatteryPatternManager.getInstance(context).updateTimeRuleExtra(startTriggerTime + "~" + endTriggerTime, ts.timeId);
    // RescheduleTask passes false, so background rescheduling never builds a dialog.
    if (alerm) {
      DialogUtil.createDialog(context, context.getString(2131361833), rusult, new NoOpClickListener(), true).show();
    }
  }

  /**
   * 设置闹钟
   *
   * @param context
   * @param ts
   */
  public static void scheduleAndNotify(TimeSwitchActivity context, TimeSwitchInfo ts) {
    // 计算开始切换的定时任务第一次执行值
    Calendar nowCalendar = Calendar.getInstance();
    Intent startIntent = buildIntent(context, ts, true);
    //开始任务ID +10000
    PendingIntent startPendingIntent = PendingIntent.getBroadcast(context, 10000 + ts.timeId,
        startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    long startTriggerTime = nextTriggerTime(nowCalendar, ts.startTime);
    setAlarm(context, startTriggerTime, !ts.repeatDays.equals("0000000"),
        startPendingIntent);

    // 计算结束切换的定时任务的第一次执行时间
    Intent endIntent = buildIntent(context, ts, false);
    //结束任务ID +50000
    PendingIntent endPendingIntent = PendingIntent.getBroadcast(context, 50000 + ts.timeId,
        endIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    long endTriggerTime = nextTriggerTime(nowCalendar, ts.endTime);
    if (startTriggerTime >= endTriggerTime) {
      endTriggerTime += AlarmManager.INTERVAL_DAY; // 如果发生跨天，则延一天
    }
    setAlarm(context, endTriggerTime, !ts.repeatDays.equals("0000000"),
        endPendingIntent);

    String start = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(startTriggerTime);
    String end = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(endTriggerTime);
    String rusult = String.format(context.getString(2131363107), start, end);
    //更新时间设置的下次执行时间
    BatteryPatternManager.getInstance(context).updateTimeRuleExtra(startTriggerTime + "~" + endTriggerTime, ts.timeId);
    // Unlike schedule, the dialog is always shown and its button finishes the calling
    // TimeSwitchActivity.
    DialogUtil.createDialog(context, context.getString(2131361833), rusult, new FinishActivityClickListener(context), true).show();
  }

  /**
   * 取消闹钟
   */
  public static void cancel(Context context, TimeSwitchInfo ts) {
    AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // Target, request code and intent must match those used when scheduling; AlarmManager matches
    // PendingIntents by request code and intent target, not by extras, so the 10000/50000 offsets
    // are what keep start and end apart.
    Intent startIntent = buildIntent(context, ts, true);
    //开始任务ID +10000
    PendingIntent startPendingIntent = PendingIntent.getBroadcast(context, 10000 + ts.timeId,
        startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    alarmMgr.cancel(startPendingIntent);

    Intent endIntent = buildIntent(context, ts, false);
    //结束任务ID +50000
    PendingIntent endPendingIntent = PendingIntent.getBroadcast(context, 50000 + ts.timeId,
        endIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    alarmMgr.cancel(endPendingIntent);
  }

  /**
   * 初始化定时器
   *
   * @param context
   * @param time
   * @param isRepeating
   * @param pendingIntent
   */
  private static void setAlarm(Context context, long time, boolean isRepeating,
                               PendingIntent pendingIntent) {
    AlarmManager alarmManager =
        (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    // RTC_WAKEUP wakes the device; the repeating form fires again every INTERVAL_DAY after the
    // first trigger.
    if (!isRepeating) {
      // 仅执行一次的任务
      alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
    } else {
      // 每天都执行的任务
      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_DAY,
          pendingIntent);
    }
  }

  /**
   * Explicit intent to TimeSwitchReceiver; time_flag is true for the start alarm and false for the
   * end alarm.
   */
  private static Intent buildIntent(Context context, TimeSwitchInfo ts, boolean isStartTime) {
    Intent intent = new Intent(context, TimeSwitchReceiver.class);
    intent.putExtra("time_id", ts.timeId);
    intent.putExtra("time_flag", isStartTime);
    return intent;
  }

  /**
   * Returns the epoch milliseconds of the next occurrence of time after now, from the hour and
   * minute difference; time must be "H:mm" with integer parts, otherwise parsing throws.
   */
  private static long nextTriggerTime(Calendar now, String time) {
    int c_h = now.get(Calendar.HOUR_OF_DAY);
    int c_m = now.get(Calendar.MINUTE);

    String ts[] = time.split(":");
    int a_h = Integer.parseInt(ts[0]);
    int a_m = Integer.parseInt(ts[1]);

    long relTim = 0;
    long nowTim = 0;
    if (c_h > a_h) { // 场景：比如now 07:00 alarm 06:00，需要在第二天执行
      // Example: now 07:20 with alarm 06:00 gives 24h minus 80 minutes = 22h40m, which is tomorrow
      // 06:00.
      relTim = 24 * 60 * 60 * 1000 - ((c_h - a_h) * 60 * 60 + (c_m - a_m) * 60) * 1000;
    } else if (c_h == a_h && c_m >= a_m) {
      // Same hour with the alarm minute reached: now 06:30 with alarm 06:10 gives 24h minus 20
      // minutes, and an alarm equal to the current minute lands a full day later.
      relTim = 24 * 60 * 60 * 1000 - (c_m - a_m) * 60 * 1000;
    } else {
      // Later today; a negative minute difference still works: now 06:10 with alarm 08:05 gives 2h
      // minus 5 minutes = 1h55m.
      relTim = ((a_h - c_h) * 60 * 60 + (a_m - c_m) * 60) * 1000;
    }
    nowTim = now.getTimeInMillis();
    // Seconds are removed but milliseconds stay, so with the added second the trigger falls 1.000
    // to 1.999 seconds past the target minute.
    nowTim = nowTim - now.get(Calendar.SECOND) * 1000;
    nowTim = nowTim + 1000;//校准闹钟
    return relTim + nowTim;
  }

  /**
   * 更新闹钟定时
   *
   * @param context
   */
  public static void setAlarmForTime(Context context, TimeSwitchInfo ts, long time,
    boolean isRepeating, boolean isStartTime) {
    Intent startIntent = buildIntent(context, ts, isStartTime);
    //开始任务ID +10000，结束任务ID +50000
    int flag = isStartTime?10000:50000;
    // Uses the same offsets as schedule, so this replaces the rule's existing start or end alarm.
    PendingIntent startPendingIntent = PendingIntent.getBroadcast(context, flag + ts.timeId,
        startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    setAlarm(context, time, isRepeating, startPendingIntent);
  }

  /**
   * 附上所有启用的任务
   *
   * @param context
   */
  public static void rescheduleAll(Context context) {
    final List<TimeSwitchInfo> tasks = BatteryPatternManager.getInstance(context).getOpenTimeRules();
    // The rule list is read on the caller's thread, and the AlarmManager calls run on a worker
    // thread.
    ThreadUtils.runInThread(new RescheduleTask(tasks, context));
  }

}
