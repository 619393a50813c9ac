/*
 * Each kind has a fixed int id, 0 to 7 in declaration order, which getId returns.
 */
package com.nd.hilauncherdev.webconnect.downloadmanage.model.type;

/** The kinds of file that the download service fetches. */
public enum DownloadFileType {
    FILE_APK(0), FILE_DYNAMIC_APK(1), FILE_THEME(2), FILE_LOCK(3), FILE_ICON(4), FILE_INPUT(5),
    FILE_SMS(6), FILE_WEATHER(7);

    private final int id;

    DownloadFileType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
