package com.nd.hilauncherdev.launcher.broadcast;

import android.content.BroadcastReceiver;

/**
 * 代码中注册的接收器
 */
public abstract class HiBroadcastReceiver extends BroadcastReceiver {
}
