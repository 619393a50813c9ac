/*
 * Downloads a notice's picture to local storage, then hands the notice to the push message handler
 * so it can be shown. It is created by AttachmentPrepareTask, which has already picked the file
 * name and stored it on the item.
 */
package com.nd.hilauncherdev.push;

import android.os.Message;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.push.model.NoticeItem;
import com.nd.hilauncherdev.kitset.util.FileUtils;

class AttachmentDownloadTask implements Runnable {
    final AttachmentPrepareTask task;

    private final String url;
    private final String fileName;
    private final NoticeItem item;

    AttachmentDownloadTask(AttachmentPrepareTask task, String url, String fileName, NoticeItem item) {
        this.task = task;
        this.url = url;
        this.fileName = fileName;
        this.item = item;
    }

    public void run() {
        // The download runs first, so when the handler builds the notification the picture file
        // already exists under the base directory. The message is still sent if the download
        // produced no file, and the rich path then falls back to a plain notification.
        FileUtils.downloadFile(this.url, PathConfig.BASE_DIR + this.fileName);

        Message msg = new Message();
        msg.obj = item;
        task.manager.messageHandler.sendMessage(msg);
    }
}
