package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.MotionEvent;

/**
 * A scroll view of the detail screen's nested scrolling, as the inner one reaches the outer one.
 */
public interface TopScrollable {
    boolean isAtTop();

    boolean isAtBottom();

    void requestDisallowInterceptTouchEvent(boolean disallow);

    boolean dispatchTouchEvent(MotionEvent ev);
}
