/*
 * Callback for one kind of broadcast, given the receiving context and intent.
 */
package com.nd.hilauncherdev.launcher.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * 桌面收到的一类广告的处理者
 */
public interface BroadcastHandler {
    void onReceive(Context context, Intent intent);
}
