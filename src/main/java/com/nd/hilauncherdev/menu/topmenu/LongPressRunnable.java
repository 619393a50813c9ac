/*
 * Long-press check that TopMenuTouchListener posts on touch down with the system long-press
 * timeout. When the check passes, the window shrinks to height 0, onLongPressed runs, and
 * longPressed is set so later moves and releases are ignored.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.view.ViewConfiguration;

class LongPressRunnable implements Runnable {
    final TopMenuTouchListener touchListener;

    LongPressRunnable(TopMenuTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        // ACTION_UP also sets lastTouchTime, so a release makes this check fail: with a 500 ms
        // timeout, a down at 0 ms and an up at 300 ms, the check at 500 ms sees 200 ms and does
        // nothing.
        if ((System.currentTimeMillis() - touchListener.drawView.lastTouchTime >= (long) ViewConfiguration
                .getLongPressTimeout()) && (!touchListener.drawView.longPressed)) {
            if (touchListener.drawView.getDragHeight() > 1) {
                return;
            }
            touchListener.drawView.windowParams.height = 0;
            touchListener.drawView.windowManager.updateViewLayout(touchListener.drawView.mainLayout,
                    touchListener.drawView.windowParams);
            touchListener.drawView.onLongPressed();
            touchListener.drawView.longPressed = true;
        }
    }
}
