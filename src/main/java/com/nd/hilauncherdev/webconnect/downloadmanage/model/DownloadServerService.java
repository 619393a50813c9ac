/*
 * Takes tasks through startService and records each one in TASKS, which DownloadServiceConnection
 * reads directly because both run in one process. download runs on WebTaskManager's pool: it
 * streams the body to a .part file, renames it to the final name, and broadcasts progress changes
 * and a final state. A finished .apt file also triggers a theme-install broadcast carrying its
 * path and task id.
 */
package com.nd.hilauncherdev.webconnect.downloadmanage.model;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.webconnect.WebTaskManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The download service: downloads each task on a background thread to its folder and file name,
 * and broadcasts its state (ACTION_DOWNLOAD_STATE: identification, state, progress). A finished
 * .apt theme is handed to the theme installer.
 */
public class DownloadServerService extends Service {
    public static final String ACTION_DOWNLOAD_STATE = "com.nd.android.launcher91_APK_DOWNLOAD_STATE";
    public static final String ACTION_INSTALL_THEME = "nd.pandahome.request.theme.apt.install";
    static final String EXTRA_INFO = "download_info";
    /** The tasks this service took, by id, with their state. */
    static final Map<String, BaseDownloadInfo> TASKS = new ConcurrentHashMap<String, BaseDownloadInfo>();

    @Override
    public IBinder onBind(Intent intent) {
        // A plain Binder with no interface, so binding only tells a client that the service is up.
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without the extra, starts no download.
        final BaseDownloadInfo info = intent == null ? null
                : (BaseDownloadInfo) intent.getSerializableExtra(EXTRA_INFO);
        if (info != null) {
            // A task whose id is already present replaces the earlier entry.
            TASKS.put(info.getId(), info);
            WebTaskManager.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    download(info);
                }
            });
        }
        // If the process is killed, the service is not restarted for unfinished tasks.
        return START_NOT_STICKY;
    }

    void download(BaseDownloadInfo info) {
        File file = info.getSavedFile();
        // Writing to the .part file means the final name only appears once the whole body has
        // arrived and the rename has succeeded.
        File part = new File(file.getPath() + ".part");
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection conn = HttpRequest.open(info.getDownloadUrl());
            try {
                if (conn.getResponseCode() != 200) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                // This is -1 when the server sends no length, and progress then stays 0 until the
                // end.
                long length = conn.getContentLength();
                long done = 0;
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(part);
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // done * 100 is computed as a long so that large files don't overflow: 16384
                    // of 200000 bytes gives 8.
                    int progress = length > 0 ? (int) (done * 100 / length) : 0;
                    // Broadcasts only when the percentage changes, and never 100 here; 100 is sent
                    // together with the finished state.
                    if (progress != info.progress && progress < 100) {
                        info.progress = progress;
                        broadcast(info);
                    }
                }
                out.close();
                in.close();
            } finally {
                conn.disconnect();
            }
            // renameTo returns false instead of throwing, so a failed rename is turned into an
            // IOException and the task fails.
            if (!part.renameTo(file)) {
                throw new IOException("can't save " + file);
            }
            info.state = BaseDownloadInfo.STATE_FINISHED;
            info.progress = 100;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partial file so that a failed task leaves nothing at the .part path.
            part.delete();
            info.state = BaseDownloadInfo.STATE_FAILED;
        }
        // Every task ends with one state broadcast, either finished or failed.
        broadcast(info);
        if (info.state == BaseDownloadInfo.STATE_FINISHED && file.getName().endsWith(".apt")) {
            sendBroadcast(new Intent(ACTION_INSTALL_THEME).putExtra("aptPath", file.getPath())
                    .putExtra("serverThemeID", info.getId()));
        }
    }

    private void broadcast(BaseDownloadInfo info) {
        sendBroadcast(new Intent(ACTION_DOWNLOAD_STATE).putExtra("identification", info.getId())
                .putExtra("state", info.state).putExtra("progress", info.progress));
    }
}
