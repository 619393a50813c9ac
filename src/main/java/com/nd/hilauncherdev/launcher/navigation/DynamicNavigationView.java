/*
 * Hosts a navigation page supplied by a plugin jar and forwards launcher events to it by
 * reflection. getViewFromPlugin installs the jar if needed, builds a DexClassLoader and a
 * PluginLoader context, and constructs the plugin view. tryInitViewFromPlugin then attaches that
 * view to the launcher's navigation view and container once and marks it loaded. The event methods
 * look up the plugin class and invoke methods by name on pluginView; any exception is printed and
 * swallowed, so a missing or mismatched plugin never propagates to the launcher.
 */
package com.nd.hilauncherdev.launcher.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.dynamic.PluginLoader;
import com.nd.hilauncherdev.dynamic.util.PluginPathUtils;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.AdChannelConfig;
import com.nd.hilauncherdev.kitset.util.PluginInstallChecker;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.launcher.support.WorkspaceScreenListener;
import com.nd.hilauncherdev.widget.shop.prefs.PluginType;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class DynamicNavigationView extends RelativeLayout implements WorkspaceScreenListener {
    private Context context;
    /**
     * These constants must match the plugin's package name, its jar file name and the fully
     * qualified view class inside the jar.
     */
    public static final String NAVIGATION_PLUGIN_NAME = "com.nd.hilauncherdev.plugin.navigation";
    public static final String NAVIGATION_PLUGIN_FILENAME = NAVIGATION_PLUGIN_NAME + ".jar";
    public static final String NAVIGATION_PLUGIN_VIEW = "com.nd.hilauncherdev.plugin.navigation.widget.NavigationView";

    private Activity activity;

    /**
     * Assigned by tryInitViewFromPlugin; every reflective call targets this instance.
     */
    public View pluginView;
    private Handler handler = new Handler();
    /**
     * Set to true only by setIsLoaded and never reset here, which stops tryInitViewFromPlugin from
     * attaching a second view.
     */
    private boolean isLoaded = false;

    public DynamicNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Registers at index 0 of the launcher's screen listeners, so the launcher must already
        // exist when this view is inflated.
        AppEnvironment.getLauncher().workspaceScreenListeners.addListener(0, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onWorkspaceCurrentScreen() {
        hideVideoView();
    }

    private void hideVideoView() {
    }

    @Override
    public void offWorkspaceCurrentScreen() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        try {
            Class classInPlugin = getNaviPluginClass();
            if (classInPlugin != null) {
                // getDeclaredMethod finds only methods declared on the plugin view class itself,
                // not inherited ones.
                Method setActivityMethod = classInPlugin.getDeclaredMethod("setActivity", Activity.class);
                setActivityMethod.invoke(pluginView, activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按下了back key
     */
    public void onBackKeyDown() {
        invokePluginMethod("onBackKeyDown");
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setIsLoaded() {
        isLoaded = true;
    }

    public void onShow() {
        invokePluginMethod("onShow");
    }

    /**
     * The name-only lookup matches only a method with no parameters; a missing method throws an
     * exception that is caught and printed.
     */
    private void invokePluginMethod(String method) {
        try {
            Class classInPlugin = getNaviPluginClass();
            if (classInPlugin != null) {
                Method m = classInPlugin.getDeclaredMethod(method);
                m.invoke(pluginView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The plugin method must have exactly the parameters (String, int, String) for the lookup to
     * succeed.
     */
    private void invokePluginMethod(String method, String packageName, int channelId, String cuid) {
        try {
            Class classInPlugin = getNaviPluginClass();
            if (classInPlugin != null) {
                Method m = classInPlugin.getDeclaredMethod(method, String.class, int.class, String.class);
                m.invoke(pluginView, packageName, channelId, cuid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新并刷新导航页
     */
    public void updateAndRefreshNavigationView() {
        invokePluginMethod("updateAndRefreshSiteDetail");
    }

    /**
     * 调用插件onLauncherStart方法
     */
    public void onLauncherStart() {
        // Passes the host package name, the ad channel and an empty string as the third argument.
        invokePluginMethod("onLauncherStart", getContext().getPackageName(), AdChannelConfig.channel, "");
    }

    /**
     * Reuses the class of the existing plugin view when one is attached. Otherwise, if the plugin
     * is installed, it builds a new class loader on each call and loads the view class. It returns
     * null when the plugin is not installed or the load fails.
     */
    private Class<?> getNaviPluginClass() {
        if (pluginView != null) {
            return pluginView.getClass();
        }
        Context hostContext = AppEnvironment.getContext();
        Class<?> classInPlugin = null;
        if (PluginInstallChecker.isPluginInstalled(hostContext, PathConfig.pluginDir, NAVIGATION_PLUGIN_NAME)) {
            try {
                DexClassLoader loader = PluginLoader.createClassLoader(PathConfig.pluginDir + NAVIGATION_PLUGIN_FILENAME, PluginPathUtils.getOptimizedDir(hostContext, NAVIGATION_PLUGIN_NAME),
                        PluginPathUtils.getLibraryDir(hostContext, NAVIGATION_PLUGIN_NAME), null);
                classInPlugin = loader.loadClass(NAVIGATION_PLUGIN_VIEW);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return classInPlugin;
    }

    @SuppressWarnings("unchecked")
    public static View getViewFromPlugin(Launcher launcher) {
        // The jar path is pluginDir followed directly by the file name.
        String navigationJarPath = PathConfig.pluginDir + NAVIGATION_PLUGIN_FILENAME;
        Class<View> classInPlugin = null;
        View view = null;

        // Installs the jar only when the checker reports it missing; an installed jar is used as
        // is.
        if (!PluginInstallChecker.isPluginInstalled(launcher, PathConfig.pluginDir, NAVIGATION_PLUGIN_NAME)) {
            PluginPathUtils.installPlugin(launcher, PluginType.MYPHONE_TYPE, DynamicNavigationView.NAVIGATION_PLUGIN_NAME, NAVIGATION_PLUGIN_FILENAME, null);
        }

        String packageName = launcher.getPackageName();
        int channelId = AdChannelConfig.channel;
        try {
            DexClassLoader loader = PluginLoader.createClassLoader(navigationJarPath, PluginPathUtils.getOptimizedDir(launcher, NAVIGATION_PLUGIN_NAME), PluginPathUtils.getLibraryDir(launcher, NAVIGATION_PLUGIN_NAME),
                    null);
            // Wraps the launcher as the plugin's Context, bound to the plugin's class loader, and
            // passes it to the view constructor.
            PluginLoader contextWrapper = new PluginLoader(launcher, 0, navigationJarPath, NAVIGATION_PLUGIN_NAME, loader);
            classInPlugin = (Class<View>) loader.loadClass(NAVIGATION_PLUGIN_VIEW);
            // The constructor must take these seven parameter types in this order. The arguments
            // are the context wrapper, the host package, the channel, an empty string, the
            // analytics CUID, the analytics channel and the host class loader.
            Constructor<View> viewConstructor = classInPlugin.getConstructor(Context.class, String.class, int.class, String.class, String.class, String.class, ClassLoader.class);
            view = viewConstructor.newInstance(contextWrapper, packageName, channelId, "", HiAnalytics.getCUID(launcher), HiAnalytics.getChannel(launcher),
                    DynamicNavigationView.class.getClassLoader());

        } catch (Exception e) {
            e.printStackTrace();
            //重试一次
            try {
                // The single retry deletes the jar, reinstalls it and repeats the whole load; if
                // that also fails, null is returned.
                new File(navigationJarPath).delete();
                PluginPathUtils.installPlugin(launcher, PluginType.MYPHONE_TYPE, DynamicNavigationView.NAVIGATION_PLUGIN_NAME, NAVIGATION_PLUGIN_FILENAME, null);
                DexClassLoader loader = PluginLoader.createClassLoader(navigationJarPath, PluginPathUtils.getOptimizedDir(launcher, NAVIGATION_PLUGIN_NAME), PluginPathUtils.getLibraryDir(launcher, NAVIGATION_PLUGIN_NAME),
                        null);
                PluginLoader contextWrapper = new PluginLoader(launcher, 0, navigationJarPath, NAVIGATION_PLUGIN_NAME, loader);
                classInPlugin = (Class<View>) loader.loadClass(NAVIGATION_PLUGIN_VIEW);
                Constructor<View> viewConstructor = classInPlugin.getConstructor(Context.class, String.class, int.class, String.class, String.class, String.class, ClassLoader.class);
                view = viewConstructor.newInstance(contextWrapper, packageName, channelId, "", HiAnalytics.getCUID(launcher), HiAnalytics.getChannel(launcher),
                        DynamicNavigationView.class.getClassLoader());
            } catch (Exception e1) {
                e1.printStackTrace();
                view = null;
            }
        }
        return view;
    }

    /**
     * Works on the launcher's navigation view rather than on this instance. If the plugin view
     * cannot be built, nothing is attached and isLoaded stays false, so a later call tries again.
     */
    public void tryInitViewFromPlugin() {
        try {
            DynamicNavigationView navigationView = AppEnvironment.getLauncher().getNavigationView();
            if (!navigationView.isLoaded()) {
                View view = DynamicNavigationView.getViewFromPlugin(AppEnvironment.getLauncher());
                if (view != null) {
                    navigationView.addView(view);
                    // pluginView must be assigned before setActivity, because setActivity invokes
                    // the plugin method on it.
                    navigationView.pluginView = view;
                    navigationView.setActivity(AppEnvironment.getLauncher());
                    // Only after the plugin view is in place is the navigation view added to the
                    // container, and then it is marked loaded.
                    AppEnvironment.getLauncher().getNavigationContainer().addView(navigationView);
                    navigationView.setIsLoaded();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSnapToNavigation() {
        // Does nothing until a plugin view has been attached, so no class loading is attempted
        // before then.
        if (this.pluginView != null) {
            try {
                Class<?> classInPlugin = getNaviPluginClass();
                if (classInPlugin != null) {
                    Method m = classInPlugin.getDeclaredMethod("onSnapToNavigation");
                    m.invoke(pluginView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
