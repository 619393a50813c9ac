/*
 * Finds the component actually installed for a theme icon key. It first looks for a launchable
 * activity whose package|class equals the key, ignoring case. Failing that, keys tied to a system
 * role (camera, gallery, dialer, contacts, messaging, browser, alarms) are resolved through the
 * role's intent to whichever app handles it on this device.
 */
package com.nd.hilauncherdev.theme.component;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.AlarmClock;
import android.provider.MediaStore;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.AppInstallUtils;
import com.nd.hilauncherdev.theme.config.ThemeShortcutNames;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 把主题图标键（小写的 "包名|类名"）映射到本机实际安装的组件
 */
public class ComponentResolver {
    private static final ComponentResolver instance = new ComponentResolver();

    /** 键对应的系统角色，原组件不存在时按角色找本机的应用 */
    private final Map<String, Intent> roles = new HashMap<String, Intent>();

    public static ComponentResolver getInstance() {
        return instance;
    }

    /**
     * The role table is filled once, in the constructor of the single shared instance, and is
     * never changed afterwards.
     */
    private ComponentResolver() {
        roles.put("com.android.camera|com.android.camera.camera",
                new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
        roles.put("com.android.camera|com.android.camera.gallerypicker", category(Intent.CATEGORY_APP_GALLERY));
        roles.put(ThemeShortcutNames.DIALER, new Intent(Intent.ACTION_DIAL));
        roles.put(ThemeShortcutNames.CONTACTS, category(Intent.CATEGORY_APP_CONTACTS));
        roles.put(ThemeShortcutNames.MMS, category(Intent.CATEGORY_APP_MESSAGING));
        roles.put(ThemeShortcutNames.BROWSER, category(Intent.CATEGORY_APP_BROWSER));
        roles.put("com.android.alarmclock|com.android.alarmclock.alarmclock", new Intent(AlarmClock.ACTION_SHOW_ALARMS));
    }

    private static Intent category(String category) {
        return new Intent(Intent.ACTION_MAIN).addCategory(category);
    }

    /**
     * @param key 小写的 "包名|类名"
     * @return 本机的组件，找不到时为null
     */
    public ComponentName resolve(String key) {
        PackageManager pm = AppEnvironment.getContext().getPackageManager();
        List apps = AppInstallUtils.queryMainActivities(pm);
        for (Object app : apps) {
            ResolveInfo info = (ResolveInfo) app;
            // The comparison ignores case because keys are stored in lower case while real names
            // keep theirs; for example, key com.android.mms|com.android.mms.ui.conversationlist
            // matches the class ConversationList.
            if ((info.activityInfo.packageName + "|" + info.activityInfo.name).equalsIgnoreCase(key)) {
                return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        Intent role = roles.get(key);
        // Only keys in the role table get this fallback; any other key with no exact match returns
        // null.
        if (role != null) {
            ResolveInfo info = pm.resolveActivity(role, 0);
            if (info != null && info.activityInfo != null) {
                return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        return null;
    }
}
