/*
 * Background step of BootThemeManager.loadTheme: asks ThemeManager for one fixed theme id and
 * stores the result, which may be null, in the owner. Any exception is printed and otherwise
 * ignored.
 */
package com.nd.hilauncherdev.readme.boot;

import android.content.Context;
import android.os.Handler;

import com.nd.hilauncherdev.theme.ThemeManager;

class ThemeLoadTask implements Runnable {
    private final Handler handler;
    final BootThemeManager owner;
    private final Context context;

    ThemeLoadTask(BootThemeManager owner, Handler handler, Context context) {
        this.owner = owner;
        this.handler = handler;
        this.context = context;
    }

    public void run() {
        try {
            // 加载默认主题 themePath 注意需要主题ID！！！
            // 主题库中没有该主题时为null
            owner.themeInfo = ThemeManager.getInstance().getThemeInfo("personality_theme_6505");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Sits in finally, so the handler gets message 2 whether or not loading succeeded; a
            // null handler skips the signal.
            if(handler != null) handler.sendEmptyMessage(2);
        }
    }
}
