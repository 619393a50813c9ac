/*
 * Builds one launchable item, with its title, icon and intent, from a Context whenever asked.
 */
package com.nd.hilauncherdev.myphone.shortcut;

import android.content.Context;

import com.nd.hilauncherdev.launcher.model.LaunchInfo;

/**
 * 生成一个快捷方式
 */
public interface ShortcutCreator {
    LaunchInfo create(Context context);
}
