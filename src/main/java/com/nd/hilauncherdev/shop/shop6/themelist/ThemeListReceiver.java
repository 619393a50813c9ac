/*
 * Routes download broadcasts to the list adapter's updateThemeState: the install action marks the
 * server theme id with progress 100 and state 3, and any other action passes on the
 * identification, progress and state extras.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 下载状态与安装结果：更新列表中该主题的状态与进度（安装后为3） */
class ThemeListReceiver extends BroadcastReceiver {
    final ThemeShopV6ThemeList themeList;

    ThemeListReceiver(ThemeShopV6ThemeList themeList) {
        this.themeList = themeList;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("nd.pandahome.response.theme.apt.install".equals(intent.getAction())) {
            themeList.adapter.updateThemeState(intent.getStringExtra("serverThemeID"), 100, 3, "");
        } else {
            // Missing progress or state extras arrive as 0.
            themeList.adapter.updateThemeState(intent.getStringExtra("identification"),
                    intent.getIntExtra("progress", 0), intent.getIntExtra("state", 0), "");
        }
    }
}
