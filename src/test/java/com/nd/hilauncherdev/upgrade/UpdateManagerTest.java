/*
 * Exercises the manual update check started from the launcher against the replacement server. A
 * newer version opens the prompt activity, whose button starts the download service and finishes
 * the prompt. An install that is already current, or no network, only shows a toast. A download
 * type of 1 opens the store page instead. check() runs the check and waits for its progress dialog
 * to clear, so startLauncher opens a Launcher before every test.
 */
package com.nd.hilauncherdev.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServerService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    @Before
    public void startLauncher() {
        launcher = Robolectric.setupActivity(Launcher.class);
    }

    /**
     * Polls the condition for up to 1000 × 10 ms = 10 s, idling the main looper between polls so
     * that work posted from worker threads runs.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The handler runs on the main looper, so idling it delivers the check's messages. A null
     * UpdateManager.progressDialog is taken as the end of the check.
     */
    private void check() throws Exception {
        UpdateManager.checkForUpdate(launcher, new Handler(Looper.getMainLooper()), true);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> UpdateManager.progressDialog == null);
    }

    @Test
    public void aNewerVersionOpensThePromptWhoseButtonDownloadsIt() throws Exception {
        check();
        Intent prompt = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UpdateVersionActivity.class.getName(), prompt.getComponent().getClassName());
        // Building the prompt from the intent that was actually started gives it the extras that
        // fill in its text.
        UpdateVersionActivity activity = Robolectric.buildActivity(UpdateVersionActivity.class, prompt).setup().get();
        assertEquals("Launcher has a new version: 1.1",
                ((TextView) activity.findViewById(R.id.updateVersionInfo)).getText().toString());

        View button = activity.findViewById(R.id.rightButton);
        // A down event and an up event at (5,5), 50 ms apart, send a tap through the button's own
        // touch handling.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Advancing the clock by 3 s runs any delayed posts that the tap queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> downloadStarted() != null);
        Intent download = downloadStarted();
        // Robolectric only records started services and does not run them, so the test builds
        // DownloadServerService with the captured intent.
        Robolectric.buildService(DownloadServerService.class, download).create().startCommand(0, 1);
        // Waits for the latest state broadcast to reach 3, the state after which the file is
        // checked.
        waitFor(() -> lastState() == 3);

        assertEquals(3, lastState());
        File apk = new File(PathConfig.DOWNLOAD_PATH, app.getPackageName() + ".apk");
        // The downloaded file is compared with the server's stub file by length only.
        assertEquals(new File("stubs/server/data/files/launcher91.apk").length(), apk.length());
        assertEquals(true, activity.isFinishing());
    }

    private Intent downloadStarted() {
        List<Intent> services;
        try {
            // The list can change while a worker thread is starting a service, so the method may
            // throw here.
            services = shadowOf(app).getAllStartedServices();
        } catch (ConcurrentModificationException e) {
            return null; // a worker is starting a service right now: look again
        }
        for (Intent started : services) {
            if (DownloadServerService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    /**
     * Returns the state of the newest download-state broadcast, or -1 when none has been sent yet
     * or it has no "state" extra.
     */
    private int lastState() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (DownloadServerService.ACTION_DOWNLOAD_STATE.equals(sent.get(i).getAction())) {
                return sent.get(i).getIntExtra("state", -1);
            }
        }
        return -1;
    }

    @Test
    public void theLatestVersionToastsSo() throws Exception {
        // Raising the installed versionCode to 2 makes the check find no newer version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        check();
        assertEquals("You have the latest version.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void offlineToastsTheNetworkIsDown() throws Exception {
        // A null active network makes the check report that it is offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        check();
        assertEquals("No network connection. Please check your network settings.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void downTypeOneOpensTheMarketPage() {
        VersionInfo info = new VersionInfo();
        info.downType = 1;
        // With downType 1, applyUpdate starts an ACTION_VIEW intent for this package's store page
        // and starts no download.
        UpdateHelper.applyUpdate(launcher, info);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), market.getDataString());
    }
}
