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
import java.nio.file.Files;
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
        new DownloadServiceConnection(app).addDownloadTask(info);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadServerService.class, started).create().startCommand(0, 1);
        for (int i = 0; i < 500; i++) {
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
    public void savesTheServedFileAndBroadcastsItsEnd() throws Exception {
        File dir = folder.getRoot();
        Intent end = download(new BaseDownloadInfo("app", DownloadFileType.FILE_APK.getId(),
                "http://files.launcher.example/files/launcher91.apk", "App", dir.getPath(), "app.apk", null));
        assertEquals("com.nd.android.launcher91_APK_DOWNLOAD_STATE", end.getAction());
        assertEquals("app", end.getStringExtra("identification"));
        assertEquals(BaseDownloadInfo.STATE_FINISHED, end.getIntExtra("state", -1));
        assertEquals(100, end.getIntExtra("progress", -1));
        assertEquals(Files.readAllBytes(new File("stubs/server/data/files/launcher91.apk").toPath()).length,
                new File(dir, "app.apk").length());
    }

    @Test
    public void aMissingFileFailsAndLeavesNothing() throws Exception {
        File dir = folder.getRoot();
        Intent end = download(new BaseDownloadInfo("gone", DownloadFileType.FILE_APK.getId(),
                "http://files.launcher.example/files/gone.apk", "Gone", dir.getPath(), "gone.apk", null));
        assertEquals(BaseDownloadInfo.STATE_FAILED, end.getIntExtra("state", -1));
        assertFalse(new File(dir, "gone.apk").exists());
        assertFalse(new File(dir, "gone.apk.part").exists());
    }
}
