/*
 * Paired callbacks for the workspace becoming, and ceasing to be, the visible screen.
 */
package com.nd.hilauncherdev.launcher.support;

/**
 * 桌面成为或不再是当前所见的界面（如切到导航页）时的回调
 */
public interface WorkspaceScreenListener {

    void onWorkspaceCurrentScreen();

    void offWorkspaceCurrentScreen();
}
