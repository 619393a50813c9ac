/*
 * Re-registers alarms for a list of time rules on the worker thread started by
 * AlarmScheduler.rescheduleAll. One-shot rules that have a stored "start~end" keep those stored
 * milliseconds instead of having them recomputed. Every other rule goes through
 * AlarmScheduler.schedule with no dialog.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.manager;

import android.content.Context;

import java.util.Calendar;
import java.util.List;

class RescheduleTask implements Runnable {

  private final List<TimeSwitchInfo> tasks;
  private final Context context;

  RescheduleTask(List<TimeSwitchInfo> tasks, Context context) {
    this.tasks = tasks;
    this.context = context;
  }

  @Override
  public void run() {
    if (tasks.size() != 0) {
      for (TimeSwitchInfo ts : tasks) {
        if (ts.repeatDays.equals("0000000") && (ts.lastSchedule != null) && !ts.lastSchedule.equals("")) {

          Calendar calendar = Calendar.getInstance();
          String[] times = ts.lastSchedule.split("~");
          // A stored value that does not split into exactly two parts ends the whole run, so rules
          // after it in the list are not rescheduled.
          if (times.length == 2) {
            long startTime = Long.parseLong(times[0]);
            long endTime = Long.parseLong(times[1]);
            long nowTime = calendar.getTimeInMillis();
            if (nowTime < startTime) {//当前时间小于开始时间
              AlarmScheduler.setAlarmForTime(context, ts, startTime, false, true);
              AlarmScheduler.setAlarmForTime(context, ts, endTime, false, false);
            } else if ((nowTime >= startTime) && (nowTime < endTime)) {//当前时间大于开始时间,小于结束时间,只设置结束时间任务
              AlarmScheduler.setAlarmForTime(context, ts, endTime, false, false);
            } else {//当前时间超过，设置为禁用
              BatteryPatternManager.getInstance(context).setTimeRuleOpen(false, ts.timeId);
            }
          } else {
            return;
          }
        } else {
          // Repeating rules, and one-shot rules with no stored schedule, get fresh times computed
          // from now.
          AlarmScheduler.schedule(context, ts, false);
        }
      }

    }
  }
}
