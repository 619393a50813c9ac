/*
 * Receives theme ask broadcasts and hands the packageName extra to PackageAskTask on a fresh
 * thread. A null intent is ignored, while a missing extra is passed on as null.
 */
package com.nd.hilauncherdev.theme.receiver;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.launcher.broadcast.HiBroadcastStaticReceiver;

public class PandaThemeAskReceiver  extends HiBroadcastStaticReceiver {

    @Override
    public void handleReceive(Context context, Intent intent) {
        if(intent != null){
            String packageName = intent.getStringExtra("packageName");
            new Thread(new PackageAskTask(this, context, packageName)).start();
        }

    }
}
