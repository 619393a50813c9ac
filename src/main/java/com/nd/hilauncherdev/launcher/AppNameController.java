/*
 * Holds the typeface for desktop icon names. refresh reloads it from settings, notifies font
 * observers and reapplies it to every direct child of each desktop screen. apply is also called
 * when new icon views are created, so they get the current typeface.
 */
package com.nd.hilauncherdev.launcher;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.hilauncherdev.app.font.observer.FontChangeNotifier;
import com.nd.hilauncherdev.settings.SettingsManager;

/**
 * 桌面图标名称的字体
 */
public class AppNameController {
    private final Launcher launcher;
    private Typeface typeface = Typeface.DEFAULT;

    AppNameController(Launcher launcher) {
        this.launcher = launcher;
    }

    /** 按设置重新载入字体，应用到桌面上所有图标名称 */
    public void refresh() {
        String path = SettingsManager.getInstance().getAppNameFontPath();
        // The typeface is reset first so that a failed load leaves the system font, not the
        // previous custom font.
        typeface = Typeface.DEFAULT;
        if (path != null) {
            try {
                typeface = Typeface.createFromFile(path);
            } catch (RuntimeException e) {
                // 字体文件不可用，用系统字体
            }
        }
        FontChangeNotifier.getInstance().notifyFontChanged();
        Workspace desktop = launcher.getWorkspace();
        for (int i = 0; i < desktop.getChildCount(); i++) {
            ViewGroup screen = desktop.getScreenLayout(i);
            for (int j = 0; j < screen.getChildCount(); j++) {
                apply(screen.getChildAt(j));
            }
        }
    }

    void apply(View view) {
        // Only TextViews get the font; other views on a screen, such as widgets, are skipped.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }
}
