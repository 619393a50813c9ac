/*
 * Callback for launcher start; getType decides whether onLauncherStart runs when the launcher is
 * created or after its content has loaded.
 */
package com.nd.hilauncherdev.launcher.support;

import android.content.Context;

/**
 * 桌面启动时的回调
 */
public interface LauncherStartListener {

    /**
     * @return 0 桌面创建时立即回调，1 桌面内容加载完成后回调
     */
    int getType();

    void onLauncherStart(Context context);
}
