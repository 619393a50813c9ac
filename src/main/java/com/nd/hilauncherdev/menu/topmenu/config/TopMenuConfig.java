/*
 * Reads whether the top menu is turned on from the shared desktop settings.
 */
package com.nd.hilauncherdev.menu.topmenu.config;

import com.nd.hilauncherdev.settings.SettingsManager;

/**
 * 顶部下拉菜单的开关（桌面设置，长按菜单可关闭）
 */
public class TopMenuConfig {

    public static boolean isEnabled() {
        return SettingsManager.getInstance().isTopMenuEnabled();
    }
}
