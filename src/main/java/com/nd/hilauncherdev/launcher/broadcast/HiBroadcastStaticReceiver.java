package com.nd.hilauncherdev.launcher.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 清单中声明的广播接收者：收到的广播交给handleReceive
 */
public abstract class HiBroadcastStaticReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        handleReceive(context, intent);
    }

    public abstract void handleReceive(Context context, Intent intent);
}
