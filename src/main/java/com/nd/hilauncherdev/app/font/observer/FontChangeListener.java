/*
 * Callback that FontChangeNotifier calls on every registered view after the font changes.
 */
package com.nd.hilauncherdev.app.font.observer;

/**
 * 跟随桌面字体的视图
 */
public interface FontChangeListener {
    void onFontChanged();
}
