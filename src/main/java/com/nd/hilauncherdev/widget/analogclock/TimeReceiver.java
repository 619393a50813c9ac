/*
 * On every broadcast it has the clock recompute its time, then invalidates it so the view redraws
 * with the new hands; it keeps no state except the clock it was made for.
 */
package com.nd.hilauncherdev.widget.analogclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Moves the clock's hands on each time broadcast.
 */
class TimeReceiver extends BroadcastReceiver {
    final AnalogClock clock;

    TimeReceiver(AnalogClock clock) {
        this.clock = clock;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        clock.updateTime();
        clock.invalidate();
    }
}
