/*
 * Registers fake activities in Robolectric's package manager. install adds one component with a
 * label, an optional system flag and a single intent filter. installLauncherApp covers the common
 * case: a MAIN/LAUNCHER entry named after the package plus ".Main". Tests call these before
 * starting the launcher or querying its provider, so that the desktop fill finds the apps.
 */
package com.nd.hilauncherdev.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Installs apps into Robolectric's package manager for the tests. */
final class Apps {
    static ComponentName install(String pkg, String cls, String label, boolean system, String action,
                                 String... categories) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, cls);
        // If the component already exists, its info is reused and the label overwritten, and the
        // filter below is added again.
        ActivityInfo info = pm.addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        // The OR keeps the other flags; passing false leaves a FLAG_SYSTEM set earlier in place.
        info.applicationInfo.flags |= system ? ApplicationInfo.FLAG_SYSTEM : 0;
        IntentFilter filter = new IntentFilter(action);
        for (String category : categories) {
            filter.addCategory(category);
        }
        pm.addIntentFilterForActivity(component, filter);
        return component;
    }

    static ComponentName installLauncherApp(String pkg, String label, boolean system) {
        return install(pkg, pkg + ".Main", label, system, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
    }
}
