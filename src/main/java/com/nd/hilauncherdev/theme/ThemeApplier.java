/*
 * Applies a local theme: applyTheme looks it up in ThemeManager and optionally sets its wallpaper,
 * then apply records it as current, refreshes launcher views on the main thread and sends refresh
 * broadcasts. The other entry points all lead into applyTheme, which returns false and changes
 * nothing when the id is unknown.
 */
package com.nd.hilauncherdev.theme;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.launcher.LauncherReceiverHost;
import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.theme.data.ThemeInfo;
import com.nd.hilauncherdev.theme.data.ThemeResources;
import com.nd.hilauncherdev.theme.observer.ThemeChangeNotifier;
import com.nd.hilauncherdev.theme.refresh.ThemeRefresher;

import java.io.InputStream;

/**
 * 应用主题
 */
public class ThemeApplier {

    /**
     * 可在任何线程调用：桌面上的视图在主线程刷新。本地主题列表随之刷新其“使用中”标记
     *
     * @param refresh 立即刷新桌面图标
     * @param notify  发出主题重置与主题已应用广播，桌面随之重置布局与手指特效
     */
    public static void apply(Context context, ThemeInfo theme, final boolean refresh, boolean notify) {
        // Recorded first, so anything that reads ThemeManager's current theme during the refresh
        // below gets the new id.
        ThemeManager.getInstance().setApplied(theme);
        Runnable views = new Runnable() {
            @Override
            public void run() {
                ThemeChangeNotifier.getInstance().notifyThemeChanged();
                if (refresh) {
                    ThemeRefresher.getInstance().refresh();
                }
            }
        };
        // On the main thread the view work runs inline; from any other thread it goes to
        // ThreadUtils.runOnMainThread, since views may only be changed on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            views.run();
        } else {
            ThreadUtils.runOnMainThread(views);
        }
        // Sent from the calling thread whatever notify is, so local theme lists always update.
        context.sendBroadcast(new Intent(ThemeActions.ACTION_THEME_LIST_REFRESH));
        if (notify) {
            context.sendBroadcast(new Intent(LauncherReceiverHost.ACTION_THEME_RESET));
            context.sendBroadcast(new Intent(ThemeActions.ACTION_APPLY_THEME));
        }
    }

    public static void apply(Context context, ThemeInfo theme, boolean refresh, boolean notify, boolean wallpaper) {
        // Only the id is used: the theme is looked up again, so a ThemeInfo that is not in the
        // library, other than the default, is not applied, and the false result is dropped.
        applyTheme(context, theme.getThemeId(), refresh, notify, wallpaper);
    }

    /** 应用本地主题，连同其壁纸 */
    public static void apply(Context context, String themeId) {
        // Example: apply(context, "abc") sets the wallpaper, refreshes the launcher and sends all
        // broadcasts when "abc" is in the library, and does nothing otherwise.
        applyTheme(context, themeId, true, true, true);
    }

    /**
     * 应用本地主题；没有该主题时当前主题不变
     *
     * @param wallpaper 主题带壁纸时设为桌面壁纸
     * @return 是否已应用
     */
    public static boolean applyTheme(Context context, String themeId, boolean refresh, boolean notify,
                                     boolean wallpaper) {
        // Null or unknown ids return false here, before any change.
        ThemeInfo theme = ThemeManager.getInstance().getThemeInfo(themeId);
        if (theme == null) {
            return false;
        }
        // A wallpaper failure is only logged and application goes on, so the result is still true.
        if (wallpaper) {
            InputStream in = theme.getThemeResources().open(ThemeResources.WALLPAPER);
            // A theme without a wallpaper entry leaves the current wallpaper alone.
            if (in != null) {
                try {
                    WallpaperManager.getInstance(context).setStream(in);
                    in.close();
                } catch (Throwable e) {
                    // 没有可用的壁纸服务（如 Robolectric 的 SDK 35 宿主）时，主题不带壁纸照样应用
                    e.printStackTrace();
                }
            }
        }
        // Also reached for the default theme, because getThemeInfo builds a ThemeInfo for it.
        apply(context, theme, refresh, notify);
        return true;
    }
}
