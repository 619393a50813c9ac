/*
 * Handles its broadcast in two independent parts, each gated by an AppSettings flag. With
 * LockMemory on, it toasts the memory released during the lock, falling back to a count saved in
 * PreferenceStore, then broadcasts the cleaner action. With LockWifi on, it turns Wi-Fi and auto
 * sync back on when their saved preferences allow it. Any exception is printed and ignored.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.receiver;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nd.hilauncherdev.launcher.broadcast.HiBroadcastStaticReceiver;
import com.nd.hilauncherdev.myphone.battery.util.BatteryStatus;
import com.nd.hilauncherdev.myphone.battery.mybattery.AppSettings;
import com.nd.hilauncherdev.myphone.battery.mybattery.manager.MemoryMonitor;
import com.nd.hilauncherdev.myphone.battery.mybattery.manager.PreferenceStore;

/**
 * 用户解锁时提示锁屏清理的内存，并按设置恢复WiFi和自动同步
 */
public class UserPresentReceiver extends HiBroadcastStaticReceiver {

  @Override
  public void handleReceive(Context context, Intent intent) {
    try {
      if (AppSettings.getInstance(context).getBoolean("LockMemory", false)) {
        int[] releasedMemory = MemoryMonitor.getInstance(context).getLockCleanResult();
        // Only the first element of the clean result is used; a positive value is shown without
        // touching the saved counters.
        if (releasedMemory[0] > 0) {
          Toast.makeText(
            context,
            String.format(context.getString(2131363033), releasedMemory[0]),
            Toast.LENGTH_SHORT).show();
        } else {
          int lastReleasedMemory = PreferenceStore.getInstance(context).getInt("LockMemoryClean", 0);
          if (lastReleasedMemory > 0) {
            Toast.makeText(
              context,
              String
                .format(context.getString(2131363033), lastReleasedMemory),
              Toast.LENGTH_SHORT).show();
            // The saved counters are zeroed after display, so the same fallback amount is shown
            // only once.
            PreferenceStore.getInstance(context).putInt("LockMemoryClean", 0);
            PreferenceStore.getInstance(context).putInt("LockAppClean", 0);
          }
        }
        context.sendBroadcast(new Intent("com.nd.pandahome.cleaner"));
      }
      if (AppSettings.getInstance(context).getBoolean("LockWifi", false)) {
        int state = BatteryStatus.getWifiState(context);
        // Only a state of exactly 1 counts as on; any other value leads to enabling Wi-Fi when
        // allowed.
        boolean wifiOn = (state == 1);
        boolean autoSyncOn = BatteryStatus.isAutoSyncEnabled();
        boolean mLockWifiState = PreferenceStore.getInstance(context).getBoolean("SettingLockWifiState", true);
        boolean mLockAutoSyncState = PreferenceStore.getInstance(context).getBoolean("SettingLockAutoSyncState", true);
        // Both saved flags default to true, and these steps only switch things on, never off.
        if (mLockWifiState) {
          if (!wifiOn) {
            BatteryStatus.setWifiEnabled(context, true);
          }
        }
        if (mLockAutoSyncState) {
          if (!autoSyncOn) {
            BatteryStatus.setAutoSyncEnabled(context, true);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
