/*
 * Background step of BootThemeManager.applyTheme: applies the loaded theme's id with the
 * application context, reading owner.themeInfo only when the task runs.
 */
package com.nd.hilauncherdev.readme.boot;

import android.content.Context;

import com.nd.hilauncherdev.theme.ThemeApplier;

class ThemeApplyTask implements Runnable {
    final BootThemeManager owner;
    private final Context context;

    ThemeApplyTask(BootThemeManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    public void run() {
        ThemeApplier.apply(context.getApplicationContext(), owner.themeInfo.getThemeId());
    }
}
