/*
 * Handler for WeatherScrollView. It compares the current scroll offset with the value stored on
 * the view. While they differ, it stores the new value and reschedules itself 5 ms later.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.os.Handler;
import android.os.Message;

class ScrollCheckHandler extends Handler {

    final WeatherScrollView scrollView;

    ScrollCheckHandler(WeatherScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Keep polling until the scroll position settles, then report the stop
        int scrollY = scrollView.getScrollY();
        // Example: checks that read 120, 130 and 130 with 120 stored. The first reports a stop at
        // 120. Suppose instead 130 is read with 120 stored: it stores 130 and reschedules, and the
        // next read of 130 calls onScrollStopped with 130.
        if (scrollView.lastScrollY != scrollY) {
            scrollView.lastScrollY = scrollY;
            // The retry is posted through the view's handler field, not through this instance
            // directly.
            scrollView.handler.sendMessageDelayed(scrollView.handler.obtainMessage(), 5);
        } else {
            if (scrollView.listener != null) {
                scrollView.listener.onScrollStopped(scrollView, scrollView.getScrollY());
            }
        }
    }
}
