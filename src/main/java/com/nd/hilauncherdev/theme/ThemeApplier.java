package com.nd.hilauncherdev.theme;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.theme.model.ThemeInfo;
import com.nd.hilauncherdev.theme.refresh.ThemeRefresher;

/**
 * 应用主题
 */
public class ThemeApplier {

    /**
     * @param refresh 立即刷新桌面图标
     * @param notify  发出主题已应用广播，桌面随之重置布局
     */
    public static void apply(Context context, ThemeInfo theme, boolean refresh, boolean notify) {
        ThemeManager.getInstance().setApplied(theme);
        if (refresh) {
            ThemeRefresher.getInstance().refresh();
        }
        if (notify) {
            context.sendBroadcast(new Intent(ThemeActions.ACTION_APPLY_THEME));
        }
    }
}
