/*
 * Starts the update service against the replacement server with no earlier check recorded, and
 * checks two effects. The service arms a wake-up alarm, and it runs a version check whose result
 * it saves to UpgradePrefs. The service stops itself once the background check is done, so the
 * test polls isStoppedBySelf before reading the saved version info.
 */
package com.nd.hilauncherdev.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.nd.hilauncherdev.net.ReplacementServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class SoftUpdateServiceTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void rearmsItsAlarmAndChecksWhenThreeDaysHavePassed() throws Exception {
        UpgradePrefs.getInstance().setLastDetectTime(0); // never checked, nothing known
        // Saving an empty VersionInfo means any code or name found afterwards was written by the
        // check.
        UpgradePrefs.getInstance().saveVersionInfo(new VersionInfo());
        long start = ShadowSystem.currentTimeMillis();
        SoftUpdateService service = Robolectric.buildService(SoftUpdateService.class).create().startCommand(0, 1).get();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) service.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 18 * 3600 * 1000 = 64,800,000 ms, so the alarm must fire no earlier than eighteen hours
        // after start.
        assertTrue(alarm.getTriggerAtMs() >= start + 18 * 3600 * 1000L);
        // Waits up to 1000 × 10 ms = 10 s for the service to stop itself.
        for (int i = 0; i < 1000 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(10);
        }
        VersionInfo saved = UpgradePrefs.getInstance().loadVersionInfo();
        // Code 1 and name "1.1" are the version the replacement server reports.
        assertEquals(1, saved.code);
        assertEquals("1.1", saved.versionName);
        assertTrue(UpgradePrefs.getInstance().getLastDetectTime() > 0);
    }
}
