/*
 * onReceive ignores the intent's action and extras, so the filter used when this receiver is
 * registered decides which broadcasts close the guide.
 */
package com.nd.hilauncherdev.readme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * com.nd.pandahome.internal.close.readme：关闭引导页
 */
class CloseReadmeReceiver extends BroadcastReceiver {
    final ReadMeNewActivity activity;

    CloseReadmeReceiver(ReadMeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
