/*
 * Keeps a shared list of ThemeChangeListener objects, with no duplicates, and calls each one's
 * applyTheme when notified.
 */
package com.nd.hilauncherdev.theme.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the views on the desktop that follow the theme (ThemeChangeListener) that a theme was
 * applied; ThemeApplier calls it.
 */
public class ThemeChangeNotifier {
    private static final ThemeChangeNotifier instance = new ThemeChangeNotifier();
    private final List<ThemeChangeListener> listeners = new ArrayList<ThemeChangeListener>();

    public static ThemeChangeNotifier getInstance() {
        return instance;
    }

    public synchronized void addListener(ThemeChangeListener listener) {
        // Adding a listener that is already registered does nothing, so it is never called twice
        // for one change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(ThemeChangeListener listener) {
        listeners.remove(listener);
    }

    public void notifyThemeChanged() {
        // The list is copied under the lock and the listeners are called outside it. A listener
        // may therefore add or remove listeners during its callback; such changes take effect from
        // the next notification.
        List<ThemeChangeListener> copy;
        synchronized (this) {
            copy = new ArrayList<ThemeChangeListener>(listeners);
        }
        for (ThemeChangeListener listener : copy) {
            listener.applyTheme();
        }
    }
}
