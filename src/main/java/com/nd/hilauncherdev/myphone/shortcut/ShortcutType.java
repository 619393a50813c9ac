/*
 * Each constant is its own ShortcutCreator and keeps a title resource id, an icon resource id and
 * an intent URI string. create turns these into a fresh LaunchInfo on every call by resolving both
 * resources through the given Context and parsing the URI. getCreator returns the constant itself,
 * so callers can hold the interface instead of the enum.
 */
package com.nd.hilauncherdev.myphone.shortcut;

import android.content.Context;
import android.content.Intent;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.launcher.model.LaunchInfo;

import java.net.URISyntaxException;

/**
 * 桌面内置的快捷方式，各自生成标题、图标与启动的Intent
 */
public enum ShortcutType implements ShortcutCreator {
    /** 主题商店 */
    THEME_SHOP(R.string.default_layout_theme_shop, R.drawable.shortcut_theme_shop,
            "#Intent;component=com.nd.android.launcher91/com.nd.android.pandahome2.manage.shop.ThemeShopMainActivity;end"),
    /** 正在运行（清理） */
    RUNNING(R.string.shortcut_running, R.drawable.shortcut_running,
            "#Intent;launchFlags=0x10000000;component=com.nd.android.launcher91/com.nd.hilauncherdev.myphone.mycleaner.MyCleanerActivity;end"),
    /** 程序管理 */
    APP_MANAGER(R.string.default_layout_app_manager, R.drawable.shortcut_app_manager,
            "#Intent;launchFlags=0x10000000;component=com.nd.android.launcher91/com.nd.hilauncherdev.myphone.appmanager.AppManagerMainActivity;end"),
    /** 电量 */
    POWER(R.string.shortcut_power, R.drawable.shortcut_power,
            "#Intent;action=android.intent.action.POWER_USAGE_SUMMARY;launchFlags=0x10000000;end");

    private final int title;
    private final int icon;
    /**
     * A URI string in the form Intent.parseUri reads with flags 0; it is parsed again on every
     * create, not cached.
     */
    private final String intent;

    ShortcutType(int title, int icon, String intent) {
        this.title = title;
        this.icon = icon;
        this.intent = intent;
    }

    public ShortcutCreator getCreator() {
        return this;
    }

    @Override
    public LaunchInfo create(Context context) {
        LaunchInfo info = new LaunchInfo();
        info.title = context.getText(title);
        info.icon = context.getResources().getDrawable(icon);
        try {
            // The URIs are constants of this enum, so the checked URISyntaxException is rethrown
            // unchecked instead of being declared by create and handled by every caller.
            info.intent = Intent.parseUri(intent, 0);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
        return info;
    }
}
