/*
 * Keeps a shared registry of font listeners and calls each one when notified; registering and
 * removing happen under the lock, and the callbacks run on the notifying thread.
 */
package com.nd.hilauncherdev.app.font.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌面字体改变后通知跟随字体的视图（FontChangeListener）；桌面重新载入字体时调用
 */
public class FontChangeNotifier {
    private static final FontChangeNotifier INSTANCE = new FontChangeNotifier();
    private final List<FontChangeListener> listeners = new ArrayList<FontChangeListener>();

    public static FontChangeNotifier getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(FontChangeListener listener) {
        // Registering the same listener twice keeps a single entry, so it is called once per
        // change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(FontChangeListener listener) {
        listeners.remove(listener);
    }

    public void notifyFontChanged() {
        List<FontChangeListener> copy;
        synchronized (this) {
            // The calls go over a snapshot taken under the lock. A listener may therefore add or
            // remove listeners from inside onFontChanged without a
            // ConcurrentModificationException, and no callback runs while the lock is held.
            copy = new ArrayList<FontChangeListener>(listeners);
        }
        for (FontChangeListener listener : copy) {
            listener.onFontChanged();
        }
    }
}
