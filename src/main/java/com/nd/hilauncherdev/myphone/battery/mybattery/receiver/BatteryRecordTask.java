/*
 * Runnable that BatteryPointLogReceiver passes to ThreadUtils.runInThread, so
 * MemoryMonitor.recordMemoryUsage runs off the broadcast thread.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.receiver;

import android.content.Context;

import com.nd.hilauncherdev.myphone.battery.mybattery.manager.MemoryMonitor;

class BatteryRecordTask implements Runnable {

  final BatteryPointLogReceiver receiver;
  private final Context context;

  BatteryRecordTask(BatteryPointLogReceiver receiver, Context context) {
    this.receiver = receiver;
    this.context = context;
  }

  @Override
  public void run() {
    MemoryMonitor.getInstance(context).recordMemoryUsage();
  }
}
