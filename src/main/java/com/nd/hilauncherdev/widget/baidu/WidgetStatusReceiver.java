/*
 * Receiver that WidgetView registers for the widget refresh action; it holds a reference to that
 * view, and its onReceive takes no action.
 */
package com.nd.hilauncherdev.widget.baidu;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.launcher.broadcast.HiBroadcastReceiver;

class WidgetStatusReceiver extends HiBroadcastReceiver {
    final WidgetView widgetView;

    WidgetStatusReceiver(WidgetView widgetView) {
        super();
        this.widgetView = widgetView;
    }

    public void onReceive(Context context, Intent intent) {
    }
}
