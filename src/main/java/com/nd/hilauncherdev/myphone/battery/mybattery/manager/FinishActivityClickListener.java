/*
 * Dialog button handler that finishes the TimeSwitchActivity it holds; scheduleAndNotify attaches
 * it so confirming the schedule summary closes that screen.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.manager;

import android.content.DialogInterface;

import com.nd.hilauncherdev.myphone.battery.mybattery.TimeSwitchActivity;

class FinishActivityClickListener implements DialogInterface.OnClickListener {

  private final TimeSwitchActivity activity;

  FinishActivityClickListener(TimeSwitchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    activity.finish();
  }
}
