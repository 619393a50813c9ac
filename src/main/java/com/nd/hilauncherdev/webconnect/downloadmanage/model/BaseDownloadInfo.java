/*
 * Carries one download from DownloadManager through an Intent extra to DownloadServerService,
 * which is why it is Serializable. The final fields describe the file. state and progress are
 * package-private, so only code in this package, the service, changes them. additionInfo collects
 * extra key-value pairs.
 */
package com.nd.hilauncherdev.webconnect.downloadmanage.model;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

/**
 * A download task: what to fetch and where to save it (dir + fileName), with the state and
 * progress that the download service broadcasts.
 */
public class BaseDownloadInfo implements Serializable {
    /** States as the download-state receivers read them. */
    public static final int STATE_DOWNLOADING = 0, STATE_FINISHED = 3, STATE_FAILED = 7;

    private final String id;
    private final int fileType;
    private final String downloadUrl;
    private final String title;
    private final String dir;
    private final String fileName;
    private final String iconPath;
    /**
     * Shared by putAdditionInfo and setExtras; a repeated key keeps the last value written.
     */
    private final HashMap<String, String> additionInfo = new HashMap<String, String>();
    private int priority;
    /**
     * A new task reads as downloading until the service marks it finished or failed.
     */
    int state = STATE_DOWNLOADING;
    /**
     * A percentage from 0 to 100; the service sets 100 only once the file is saved.
     */
    int progress;

    public BaseDownloadInfo(String id, int fileType, String downloadUrl, String title, String dir,
                            String fileName, String iconPath) {
        this.id = id;
        this.fileType = fileType;
        this.downloadUrl = downloadUrl;
        this.title = title;
        this.dir = dir;
        this.fileName = fileName;
        this.iconPath = iconPath;
    }

    public String getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getState() {
        return state;
    }

    public File getSavedFile() {
        // Returns a new File on each call; the service first writes to this path with ".part"
        // added.
        return new File(dir, fileName);
    }

    public void putAdditionInfo(String key, String value) {
        additionInfo.put(key, value);
    }

    public void setExtras(HashMap<String, String> extras) {
        additionInfo.putAll(extras);
    }

    /** Below 0: a background task. */
    public void setPriority(int priority) {
        this.priority = priority;
    }
}
