/*
 * Tests the battery receivers that the launcher registers at start. One is a repeating half-hour
 * alarm that records the battery level in one of 48 daily slots in the battery_store preferences.
 * The other handles unlock, driven by that store's LockWifi and LockMemory flags. Each test resets
 * two singletons and then starts a fresh launcher.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.myphone.battery.mybattery.manager.MemoryMonitor;
import com.nd.hilauncherdev.myphone.battery.mybattery.manager.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The battery receivers in the running launcher: the half-hour alarm it sets, and unlock. */
@RunWith(RobolectricTestRunner.class)
public class BatteryReceiversTest {
    private Application app;

    @Before
    public void startLauncher() throws Exception {
        // Clears each singleton's static instance field so the launcher started next builds new
        // ones for this test's application.
        for (Class<?> singleton : new Class<?>[]{PreferenceStore.class, MemoryMonitor.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupActivity(Launcher.class);
    }

    /**
     * The half-hour slot of the day: 13:45 gives 13 * 2 + 45 / 30 = 27, and slots run from 0 to
     * 47.
     */
    private static int slotNow() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 2 + now.get(Calendar.MINUTE) / 30;
    }

    private SharedPreferences store() {
        return app.getSharedPreferences("battery_store", Context.MODE_PRIVATE);
    }

    private void unlock() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLaunchersHalfHourAlarmWritesTheBatteryLevelIntoTheSlotOfItsTime() throws Exception {
        // A sticky level of 74 on a scale of 200 is 37 percent; the alarm repeats every half hour
        // from a trigger time on a half-hour boundary.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 74)
                .putExtra(BatteryManager.EXTRA_SCALE, 200));
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.getIntervalMs());
        assertEquals(0, alarm.getTriggerAtMs() % AlarmManager.INTERVAL_HALF_HOUR);

        int before = slotNow();
        // Firing the alarm stores 48 slots joined by #; the time is read on both sides of the send
        // because a half-hour boundary may pass in between, so either slot may hold 37.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        String[] slots = store().getString("battery_level_at_hour", "").split("#");
        assertEquals(48, slots.length);
        assertTrue("37".equals(slots[before]) || "37".equals(slots[slotNow()]));
    }

    @Test
    public void unlockWithLockWifiSetTurnsWifiAndAutoSyncBackOn() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Without LockWifi an unlock leaves Wi-Fi off; once the flag is stored, an unlock turns
        // Wi-Fi and master auto-sync back on.
        wifi.setWifiEnabled(false);
        ContentResolver.setMasterSyncAutomatically(false);
        unlock();
        assertFalse(wifi.isWifiEnabled());

        store().edit().putBoolean("LockWifi", true).commit();
        unlock();
        assertTrue(wifi.isWifiEnabled());
        assertTrue(ContentResolver.getMasterSyncAutomatically());
    }

    @Test
    public void unlockWithLockMemoryShowsTheStoredCleanOnceAndAsksTheCleaner() {
        // An unlock with LockMemory set toasts the stored amount, zeroes LockAppClean and sends
        // the cleaner's broadcast last; a second unlock shows no further toast.
        store().edit().putBoolean("LockMemory", true).putInt("LockMemoryClean", 120).putInt("LockAppClean", 4).commit();
        unlock();
        assertEquals("120 MB of memory freed while the screen was locked", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store().getInt("LockAppClean", -1));
        assertEquals("com.nd.pandahome.cleaner",
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());

        unlock();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
