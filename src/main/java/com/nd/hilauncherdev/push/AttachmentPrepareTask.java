/*
 * Decides how a notice reaches the message handler. Rich notices need a picture, so they get a
 * unique file name and a background download. Any other notice is sent to the handler at once.
 */
package com.nd.hilauncherdev.push;

import android.os.Message;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.push.model.NoticeItem;
import com.nd.hilauncherdev.push.model.RichNoticeItem;

class AttachmentPrepareTask implements Runnable {
    final PushManager manager;

    private final NoticeItem item;

    AttachmentPrepareTask(PushManager manager, NoticeItem item) {
        this.manager = manager;
        this.item = item;
    }

    public void run() {
        if (item instanceof RichNoticeItem) {
            String url = ((RichNoticeItem) item).getPictureUrl();
            // The current time in milliseconds is put in front of the last URL segment so that
            // repeated pictures with the same name do not overwrite each other. For example,
            // "a/b/pic.jpg" at time 1700 becomes "1700pic.jpg".
            String fileName = String.valueOf(System.currentTimeMillis())
                    + url.substring(url.lastIndexOf("/") + 1, url.length());
            ((RichNoticeItem) item).setPictureFileName(fileName);
            // The file name must be set on the item before the download starts, because
            // showRichNotification later reads it back to find the file.
            ThreadUtils.execute(new AttachmentDownloadTask(this, url, fileName, item));

        } else {
            Message msg = new Message();
            msg.obj = item;
            manager.messageHandler.sendMessage(msg);
        }
    }

}
