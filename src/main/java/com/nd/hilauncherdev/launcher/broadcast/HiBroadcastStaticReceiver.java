/*
 * Base receiver that routes every broadcast to handleReceive; onReceive is final, so subclasses
 * cannot bypass that path.
 */
package com.nd.hilauncherdev.launcher.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 清单中声明的接收器：收到的广播交给 handleReceive
 */
public abstract class HiBroadcastStaticReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        handleReceive(context, intent);
    }

    public abstract void handleReceive(Context context, Intent intent);
}
