package com.nd.hilauncherdev.shop.shop6;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;

/**
 * 下载信息广播接收器
 */
class DownloadStateReceiver extends BroadcastReceiver {

    ThemeShopV6LocalList list;

    /**
     * Any intent with an action is checked. list has to be assigned before a matching broadcast
     * arrives, or the refresh call fails.
     */
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // only STATE_FINISHED and state 2 trigger a refresh; 6 is used when the extra is missing
            int state = intent.getIntExtra("state", 6);
            if ((state == BaseDownloadInfo.STATE_FINISHED) || (state == 2)) {
                list.refreshIfEmpty();
            }
        }
    }
}
