/*
 * Reports navigation as showing only while this container is visible and already holds at least
 * one child view.
 */
package com.nd.hilauncherdev.launcher.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 桌面第一屏左侧的导航页的容器：导航插件载入后放入导航页，从第一屏向右滑时显示
 */
public class NavigationLayout extends FrameLayout {

    public NavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isNavigationShowing() {
        return getVisibility() == VISIBLE && getChildCount() > 0;
    }
}
