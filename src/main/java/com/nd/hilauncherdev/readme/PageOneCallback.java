/*
 * Closes the guide indirectly by sending the close action as a broadcast through the view's
 * context, so a registered CloseReadmeReceiver finishes the activity.
 */
package com.nd.hilauncherdev.readme;

import android.content.Intent;

/**
 * 功能列表页的确定：发出关闭引导页的广播
 */
class PageOneCallback implements NewUserCallback {
    final ReadMeSlidingView view;
    final int position;

    PageOneCallback(ReadMeSlidingView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        view.context.sendBroadcast(new Intent("com.nd.pandahome.internal.close.readme"));
    }
}
