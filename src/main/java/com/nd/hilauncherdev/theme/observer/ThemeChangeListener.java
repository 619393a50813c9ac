package com.nd.hilauncherdev.theme.observer;

/**
 * A view that follows the current theme.
 */
public interface ThemeChangeListener {

    /** Called after a theme is applied. */
    void applyTheme();
}
