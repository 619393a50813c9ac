/*
 * Checks that a download which the server cannot serve ends in the failed state and leaves no file
 * behind. The download helper goes through DownloadServiceConnection, takes the service start it
 * recorded on the shadow application, runs DownloadServerService with that intent, and polls the
 * recorded broadcasts for the first end state. The state is then read both from that broadcast and
 * from the stored download info.
 */
package com.nd.hilauncherdev.webconnect.downloadmanage.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.type.DownloadFileType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadServerServiceTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Runs the task that addDownloadTask handed to the service and returns its last broadcast. */
    static Intent download(BaseDownloadInfo info) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier starts, so the next started service is the one addDownloadTask requested.
        shadowOf(app).clearStartedServices();
        new DownloadServiceConnection(app).addDownloadTask(info);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadServerService.class, started).create().startCommand(0, 1);
        // Polls up to 1000 times at 10 ms, about 10 s, looking only at the latest broadcast. It
        // returns that broadcast once its state extra is anything other than downloading,
        // otherwise throws AssertionError.
        for (int i = 0; i < 1000; i++) {
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            Intent last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
            if (last != null && last.getIntExtra("state", 0) != BaseDownloadInfo.STATE_DOWNLOADING) {
                return last;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no end state broadcast");
    }

    @Test
    public void aMissingFileFailsAndLeavesNothing() throws Exception {
        File dir = folder.getRoot();
        // The target folder is a fresh temporary folder per test, so the absence checks below
        // cannot be spoiled by an earlier run.
        Intent end = download(new BaseDownloadInfo("gone", DownloadFileType.FILE_APK.getId(),
                "http://files.launcher.example/files/gone.apk", "Gone", dir.getPath(), "gone.apk", null));
        assertEquals(BaseDownloadInfo.STATE_FAILED, end.getIntExtra("state", -1));
        assertEquals(BaseDownloadInfo.STATE_FAILED, new DownloadServiceConnection(RuntimeEnvironment.getApplication())
                .getDownloadInfo("gone").getState());
        assertFalse(new File(dir, "gone.apk").exists());
        // Neither the final name nor the name with .part added may exist after the failure.
        assertFalse(new File(dir, "gone.apk.part").exists());
    }
}
