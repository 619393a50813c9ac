/*
 * Maps between installed apps and theme icon keys using ComponentResolver. resolve turns an app's
 * package|class into a role key or the app's own key in lower case; resolveComponent goes the
 * other way, from a key to the installed app.
 */
package com.nd.hilauncherdev.theme.mapping;

import android.content.ComponentName;

import com.nd.hilauncherdev.theme.component.ComponentResolver;
import com.nd.hilauncherdev.theme.config.ThemeShortcutNames;

/**
 * 本机应用对应的主题图标键：担任某个主题角色（拨号、短信……）的应用得到该角色的键，其他应用得到自己的键
 */
public class AppPackageResolver {
    private static final AppPackageResolver instance = new AppPackageResolver();

    public static AppPackageResolver getInstance() {
        return instance;
    }

    /**
     * @param componentKey 应用的 "包名|类名"
     * @return 小写的主题图标键
     */
    public String resolve(String componentKey) {
        // Each role key is resolved against the installed apps in NAMES order, and the first role
        // whose app matches wins. For example, an app that handles ACTION_DIAL when the stock
        // dialer is missing gets the DIALER key.
        for (String key : ThemeShortcutNames.NAMES) {
            ComponentName app = ComponentResolver.getInstance().resolve(key);
            if (app != null && (app.getPackageName() + "|" + app.getClassName()).equalsIgnoreCase(componentKey)) {
                return key;
            }
        }
        // An app that fills no role keeps its own key, lowered to match the icon file names.
        return componentKey.toLowerCase();
    }

    /**
     * @param componentKey 应用的 "包名|类名"
     * @return 本机对应的 {包名, 类名}，没有时为null
     */
    public String[] resolveComponent(String componentKey) {
        ComponentName app = ComponentResolver.getInstance().resolve(componentKey);
        return app == null ? null : new String[]{app.getPackageName(), app.getClassName()};
    }
}
