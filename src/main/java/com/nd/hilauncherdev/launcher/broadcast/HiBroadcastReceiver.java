package com.nd.hilauncherdev.launcher.broadcast;

import android.content.BroadcastReceiver;

/** The app's receivers, and the actions of its own broadcasts. */
public abstract class HiBroadcastReceiver extends BroadcastReceiver {
    /** The message center's count changed (MessagePrompt.messageCount). */
    public static final String ACTION_MESSAGE_REMIND_CHANGED = "com.nd.android.launcher91.ACTION_MESSAGE_REMIND_CHANGED";
    /** The desktop widgets should refresh. */
    public static final String ACTION_WIDGET_REFRESH = "com.nd.android.launcher91.ACTION_WIDGET_REFRESH";
}
