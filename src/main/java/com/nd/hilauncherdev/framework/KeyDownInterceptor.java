/*
 * A single callback through which a view can claim a key-down before the desktop acts on it.
 */
package com.nd.hilauncherdev.framework;

import android.view.KeyEvent;

/**
 * 桌面上的视图先于桌面处理按键；返回true表示按键已处理
 */
public interface KeyDownInterceptor {
    boolean interceptKeyDown(int keyCode, KeyEvent event);
}
