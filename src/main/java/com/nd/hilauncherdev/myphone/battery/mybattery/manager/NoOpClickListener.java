/*
 * Dialog button handler with an empty onClick, used by AlarmScheduler.schedule for its summary
 * dialog.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.manager;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    // 什么也不做
  }
}
