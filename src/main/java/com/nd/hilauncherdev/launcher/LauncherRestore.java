/*
 * Keeps a pending-restore flag; restore only clears it, and isPending reports it.
 */
package com.nd.hilauncherdev.launcher;

/**
 * 桌面待恢复的状态，顶部菜单收起时若待恢复则恢复
 */
public class LauncherRestore {
    private boolean pending;

    public boolean isPending() {
        return pending;
    }

    public void restore() {
        pending = false;
    }
}
