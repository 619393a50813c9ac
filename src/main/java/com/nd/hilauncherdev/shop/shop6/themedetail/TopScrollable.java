/*
 * The last two signatures match ViewGroup methods, so a ScrollView subclass already has them.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.MotionEvent;

/** 嵌套滚动中的一方：是否已到顶或到底，以及交给它的触摸 */
public interface TopScrollable {
    boolean isAtTop();

    boolean isAtBottom();

    void requestDisallowInterceptTouchEvent(boolean disallow);

    boolean dispatchTouchEvent(MotionEvent event);
}
