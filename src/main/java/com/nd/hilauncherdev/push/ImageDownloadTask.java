/*
 * Downloads an app push's image in the background, then sends the item to the push message
 * handler. The handler passes AppPushItem objects to handleEmptyNotice.
 */
package com.nd.hilauncherdev.push;

import android.os.Message;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.push.model.AppPushItem;
import com.nd.hilauncherdev.kitset.util.FileUtils;

class ImageDownloadTask implements Runnable {
    final PushManager manager;

    private final String url;
    private final String fileName;
    private final AppPushItem item;

    ImageDownloadTask(PushManager manager, String url, String fileName, AppPushItem item) {
        this.manager = manager;
        this.url = url;
        this.fileName = fileName;
        this.item = item;
    }

    public void run() {
        // The file is saved under the base directory with the name PushManager cut from the URL,
        // and the message is sent only after this call returns.
        FileUtils.downloadFile(this.url, PathConfig.BASE_DIR + this.fileName);

        // Hand the item over to the message handler
        Message msg = new Message();
        msg.obj = item;
        manager.messageHandler.sendMessage(msg);
    }

}
