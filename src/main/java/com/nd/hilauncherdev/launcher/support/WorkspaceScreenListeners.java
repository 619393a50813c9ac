/*
 * Composite listener that passes each workspace screen event to its registered listeners in list
 * order, so it can be registered wherever one listener is expected.
 */
package com.nd.hilauncherdev.launcher.support;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌面的各个WorkspaceScreenListener，依次回调
 */
public class WorkspaceScreenListeners implements WorkspaceScreenListener {
    private final List<WorkspaceScreenListener> listeners = new ArrayList<WorkspaceScreenListener>();

    /** 插到第index个 */
    public void addListener(int index, WorkspaceScreenListener listener) {
        // index must be between 0 and the current size, or ArrayList throws
        // IndexOutOfBoundsException; a listener added twice is called twice.
        listeners.add(index, listener);
    }

    @Override
    public void onWorkspaceCurrentScreen() {
        // For-each iteration: a listener that adds another during dispatch causes a
        // ConcurrentModificationException.
        for (WorkspaceScreenListener listener : listeners) {
            listener.onWorkspaceCurrentScreen();
        }
    }

    @Override
    public void offWorkspaceCurrentScreen() {
        for (WorkspaceScreenListener listener : listeners) {
            listener.offWorkspaceCurrentScreen();
        }
    }
}
