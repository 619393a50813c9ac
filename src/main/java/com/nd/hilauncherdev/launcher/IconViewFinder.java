/*
 * Scans the direct child views of each desktop screen and returns the first one whose tagged item
 * launches a component matching the target. Items inside folders and views without an item tag are
 * never matched.
 */
package com.nd.hilauncherdev.launcher;

import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.launcher.model.LauncherItemInfo;

/** Finds the running launcher's desktop icon for a target: its component's class or package name. */
public class IconViewFinder {

    public static View find(String target) {
        Launcher launcher = AppEnvironment.getLauncher();
        // Returns null when no launcher is registered, when the target is null, or when nothing
        // matches.
        if (launcher == null || target == null) {
            return null;
        }
        Workspace workspace = launcher.getWorkspace();
        for (int i = 0; i < workspace.getChildCount(); i++) {
            ViewGroup screen = workspace.getScreenLayout(i);
            for (int j = 0; j < screen.getChildCount(); j++) {
                View view = screen.getChildAt(j);
                if (view.getTag() instanceof LauncherItemInfo) {
                    LauncherItemInfo info = (LauncherItemInfo) view.getTag();
                    ComponentName component = info.intent == null ? null : info.intent.getComponent();
                    // Either name may match. For example, target "com.x" matches any icon of that
                    // package, so the first such icon in screen order is returned.
                    if (component != null && (target.equals(component.getClassName())
                            || target.equals(component.getPackageName()))) {
                        return view;
                    }
                }
            }
        }
        return null;
    }
}
