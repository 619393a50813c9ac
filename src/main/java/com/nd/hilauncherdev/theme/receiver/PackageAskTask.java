/*
 * Forwards a theme ask for one package name to ThemeManager.handleThemeAsk with the stored
 * context. PandaThemeAskReceiver starts it on a new thread, so the request is handled outside the
 * receiver callback.
 */
package com.nd.hilauncherdev.theme.receiver;

import android.content.Context;

import com.nd.hilauncherdev.theme.ThemeManager;

class PackageAskTask implements Runnable {

    final PandaThemeAskReceiver receiver;

    private final Context context;
    private final String packageName;

    PackageAskTask(PandaThemeAskReceiver pandaThemeAskReceiver, Context context, String packageName) {
        this.receiver = pandaThemeAskReceiver;
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        ThemeManager.getInstance().handleThemeAsk(context, packageName);

    }
}
