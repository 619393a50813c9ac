/*
 * Serializable record of one timed switch rule, whose public fields AlarmScheduler and
 * RescheduleTask read directly. startTime and endTime are "H:mm" strings, and repeatDays is a
 * '0'/'1' pattern in which "0000000" marks a one-shot rule. formatDays and parseDays convert
 * between that pattern and display text using three fixed strings plus a per-day string array.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.manager;

import android.content.Context;

import java.io.Serializable;

public class TimeSwitchInfo implements Serializable {

  /**
   * ID
   */
  public int timeId;

  /**
   * 是否启用
   */
  public boolean enabled;

  /**
   * 标签
   */
  public String label;

  /**
   * 开启的时间
   */
  public String startTime;

  /**
   * 关闭的时间
   */
  public String endTime;

  /**
   * 重复的日期, 0000000
   */
  public String repeatDays;

  /**
   * 状态
   */
  public int status;

  public int priority;

  /**
   * 下次执行的开始和结束时间，格式 "开始~结束"
   */
  public String lastSchedule;

  /**
   * All fields start at Java defaults (null strings, zero numbers, enabled false) until callers
   * assign them.
   */
  public TimeSwitchInfo() {
    super();
  }

  /**
   * 返回重复天数描述
   */
  public String getDaysText(Context context) {
    return formatDays(context, this.repeatDays);
  }

  /**
   * 格式化日期
   *
   * @param days
   * @return
   */
  public static String formatDays(Context context, String days) {
    String result = "";
    if (days != null) {
      // The everyday, weekday and never patterns map to fixed strings; these comparisons trim, but
      // the per-day loop below uses the untrimmed value.
      if (days.trim().equals("1111111")) {
        result = context.getString(2131363105);
      } else if (days.trim().equals("0111110")) {
        result = context.getString(2131363106);
      } else if (days.trim().equals("0000000")) {
        result = context.getString(2131362933);
      } else {
        char[] wt = days.toCharArray();
        String[] self =
            context.getResources().getStringArray(2131623950);
        // A custom pattern needs one character per entry of the day-name array, or the result
        // stays empty; a '1', or a char with code 1, selects that day's name.
        if (wt.length == self.length) {
          result = "";
          for (int i = 0; i < wt.length; i++) {
            if (wt[i] == '1' || wt[i] == 1) {
              result += (", " + self[i]);
            }
          }
          // Removes only the first character of ", a, b", leaving " a, b" with a leading space.
          result = result.substring(1);
        }
      }
    }
    return result;
  }

  /**
   * 解析日期
   *
   * @param days
   * @return
   */
  public static String parseDays(Context context, String days) {
    String result = "";
    if (days != null) {
      if (context.getString(2131363105).equals(days)) {
        result = "1111111";
      } else if (context.getString(2131363106).equals(days)) {
        result = "0111110";
      } else if (context.getString(2131362933).trim().equals(days.trim())) {
        result = "0000000";
      } else {
        String self[] =
            context.getResources().getStringArray(2131623950);
        result = "";
        for (int i = 0; i < self.length; i++) {
          // A day counts as set when its name appears anywhere in days, so separators and spacing
          // are ignored.
          if (days.indexOf(self[i]) > -1) {
            result += "1";
          } else {
            result += "0";
          }
        }
      }
    }
    return result;
  }

}
