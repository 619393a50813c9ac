/*
 * Turns push items delivered as messages into user-visible notifications, choosing the method from
 * the item's runtime type.
 */
package com.nd.hilauncherdev.push;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.push.model.AppPushItem;
import com.nd.hilauncherdev.push.model.NoticeItem;
import com.nd.hilauncherdev.push.model.RichNoticeItem;

class PushMessageHandler extends Handler {
    final PushManager manager;

    PushMessageHandler(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            Context context = AppEnvironment.getContext();
            // The order of these checks matters. RichNoticeItem is a NoticeItem, so it must be
            // tested before the plain NoticeItem branch or it would never get a rich notification.
            if (msg.obj instanceof AppPushItem) {
                manager.handleEmptyNotice(context, (AppPushItem) msg.obj);

            } else if (msg.obj instanceof RichNoticeItem) {
                // Below Jelly Bean, rich notices are shown as plain notifications, because
                // showRichNotification relies on builder APIs added at that level.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    manager.showNotification(context, (NoticeItem) msg.obj);
                } else {
                    manager.showRichNotification(context, (RichNoticeItem) msg.obj);
                }

            } else if (msg.obj instanceof NoticeItem) {
                manager.showNotification(context, (NoticeItem) msg.obj);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
