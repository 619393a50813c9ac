/*
 * Routes broadcasts from one BroadcastReceiver out to several BroadcastHandler objects. The
 * constructor builds a map from action to handlers and, alongside it, fills two filters: a plain
 * one and a media one. register attaches this receiver under both filters, plus a separate
 * UserPresentReceiver for unlock. onReceive looks up the action and calls each handler in the
 * order it was added, passing the Launcher rather than the delivery context. register and
 * unregister must be called in pairs.
 */
package com.nd.hilauncherdev.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.nd.hilauncherdev.kitset.systemtoggler.SystemTogglerState;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;
import com.nd.hilauncherdev.myphone.battery.mybattery.receiver.UserPresentReceiver;
import com.nd.hilauncherdev.theme.data.ThemeActions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 桌面的广播接收：一个接收器收下各处理者关心的广播，按动作交给它们
 */
public class LauncherReceiverHost extends BroadcastReceiver {
    public static final String ACTION_LAUNCHER_REFRESH = "com.nd.android.launcher91.LAUNCHER_UI_REFRESH";
    public static final String ACTION_THEME_RESET = "com.nd.android.launcher91.THEME_RESET";
    public static final String ACTION_WALLPAPER_ROLLING = "com.nd.android.launcher91.WALLPAPER_ROLLING";
    public static final String ACTION_INSTALL_WORLDCUP = "com.nd.pandahome2.install.worldcup.plugin";

    /** 壁纸滚动设置改变后，下一次壁纸变化前为false */
    boolean wallpaperChanging;
    boolean wallpaperRolling = true;

    private final Launcher launcher;
    /**
     * Handlers for each action, kept in the order they were added; one action can map to several
     * handlers.
     */
    private final Map<String, List<BroadcastHandler>> handlers = new HashMap<String, List<BroadcastHandler>>();
    private final IntentFilter filter = new IntentFilter();
    /**
     * Media mount broadcasts carry a file: data URI, and a filter with no data scheme would not
     * match them. They therefore get their own filter, with the file scheme added at the end of
     * the constructor.
     */
    private final IntentFilter mediaFilter = new IntentFilter();
    /** 解锁：锁屏清理的提示，按设置恢复WiFi与同步 */
    private final UserPresentReceiver userPresentReceiver = new UserPresentReceiver();

    LauncherReceiverHost(Launcher launcher) {
        this.launcher = launcher;
        add(filter, new AppNameFontReceiver(this), "nd.panda.action.internal.ACTION_MODIFY_APP_NAME_FONT",
                "nd.panda.action.internal.refresh.app.name");
        add(filter, new DynamicIconRefreshReceiver(this), Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED,
                Intent.ACTION_BATTERY_CHANGED);
        add(filter, new FlashToggleReceiver(this), SystemTogglerState.FLASH_TOGGLE_ACTION);
        add(filter, new LauncherRefreshReceiver(this), ACTION_LAUNCHER_REFRESH);
        add(filter, new LocaleChangedReceiver(this), Intent.ACTION_LOCALE_CHANGED);
        add(mediaFilter, new MediaMountReceiver(this), Intent.ACTION_MEDIA_MOUNTED, Intent.ACTION_MEDIA_UNMOUNTED);
        add(filter, new PrivateZoneLockReceiver(this), Intent.ACTION_SCREEN_OFF);
        add(filter, new SceneApplyReceiver(this), ThemeActions.ACTION_APPLY_THEME);
        add(filter, new ThemeResetReceiver(this), ACTION_THEME_RESET);
        add(filter, new UninstallWidgetsReceiver(this), "com.nd.android.launcher91.uninstall_widgets");
        add(filter, new WallpaperChangeReceiver(this), Intent.ACTION_WALLPAPER_CHANGED);
        add(filter, new WallpaperRollingReceiver(this), ACTION_WALLPAPER_ROLLING);
        add(filter, new WorldCupWidgetInstallReceiver(this), ACTION_INSTALL_WORLDCUP);
        // Adding the scheme after the actions is enough, because the filter is only used once
        // register runs.
        mediaFilter.addDataScheme("file");
    }

    private void add(IntentFilter target, BroadcastHandler handler, String... actions) {
        for (String action : actions) {
            List<BroadcastHandler> list = handlers.get(action);
            // Only the first handler for an action adds that action to the filter, so each action
            // appears once even when several handlers share it.
            if (list == null) {
                list = new ArrayList<BroadcastHandler>();
                handlers.put(action, list);
                target.addAction(action);
            }
            list.add(handler);
        }
    }

    void register() {
        launcher.registerReceiver(this, filter);
        launcher.registerReceiver(this, mediaFilter);
        launcher.registerReceiver(userPresentReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    void unregister() {
        // One unregisterReceiver call drops both registrations of this receiver, the one made with
        // filter and the one made with mediaFilter.
        launcher.unregisterReceiver(this);
        launcher.unregisterReceiver(userPresentReceiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An action with no entry is ignored. Every handler for the action gets the same intent,
        // and one that throws stops the handlers after it.
        List<BroadcastHandler> list = handlers.get(intent.getAction());
        if (list != null) {
            for (BroadcastHandler handler : list) {
                handler.onReceive(launcher, intent);
            }
        }
    }
}
