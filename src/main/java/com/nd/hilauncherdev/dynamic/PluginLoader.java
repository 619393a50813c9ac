/*
 * Hosts a plugin jar as a Context. createEntryView makes a class loader over the jar, wraps the
 * host in a PluginLoader that carries that loader, and instantiates the plugin's entry view with
 * it. Because the view receives this context, its getClassLoader, getResources and getAssets
 * resolve against the jar rather than the host.
 */
package com.nd.hilauncherdev.dynamic;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.nd.hilauncherdev.dynamic.util.PluginPathUtils;

import dalvik.system.DexClassLoader;

import java.io.File;

/**
 * 插件的运行环境：类从插件jar的类加载器载入，资源取自jar本身
 */
public class PluginLoader extends ContextThemeWrapper {
    static final String ENTRY_VIEW = ".PluginView";
    private final ClassLoader classLoader;
    private final String jarPath;
    private Resources resources;

    public static DexClassLoader createClassLoader(String jarPath, String optimizedDir, String libraryDir,
                                                   ClassLoader parent) {
        return new DexClassLoader(jarPath, optimizedDir, libraryDir, parent);
    }

    /**
     * 用DexClassLoader载入插件jar，以插件的运行环境创建其入口视图"包名.PluginView"；jar缺失或载入失败时为null
     */
    public static View createEntryView(Context host, String path, String packageName) {
        // A missing file, or a missing path or package name, returns null before any loader or
        // folder is made.
        if (path == null || packageName == null || !new File(path).isFile()) {
            return null;
        }
        try {
            // The host's class loader is the parent, so classes the host already has are found
            // there first and shared with the plugin; optimized dex and native libraries go into
            // per-package private folders.
            ClassLoader loader = createClassLoader(path, PluginPathUtils.getOptimizedDir(host, packageName),
                    PluginPathUtils.getLibraryDir(host, packageName), host.getClassLoader());
            Context pluginContext = new PluginLoader(host, 0, path, packageName, loader);
            // The entry class needs a public constructor taking a single Context; a missing class,
            // a missing constructor or a class that is not a View all throw and are caught below.
            return (View) loader.loadClass(packageName + ENTRY_VIEW).getConstructor(Context.class)
                    .newInstance(pluginContext);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public PluginLoader(Context base, int themeResId, String jarPath, String name, ClassLoader classLoader) {
        super(base, themeResId);
        this.jarPath = jarPath;
        this.classLoader = classLoader;
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    @Override
    public Resources getResources() {
        // Built on the first call and cached, so every later call returns the same Resources.
        if (resources == null) {
            Resources host = getBaseContext().getResources();
            try {
                AssetManager assets = AssetManager.class.newInstance();
                // addAssetPath is hidden platform API, so it is reached through reflection; it
                // adds the jar's packaged resources to a fresh AssetManager.
                AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, jarPath);
                // Display metrics and configuration come from the host, so sizes and qualifiers
                // resolve as they do for the host screen.
                resources = new Resources(assets, host.getDisplayMetrics(), host.getConfiguration());
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the host's resources are used and cached, so lookups of the
                // plugin's resource ids then go to the host.
                resources = host;
            }
        }
        return resources;
    }

    @Override
    public AssetManager getAssets() {
        // Assets follow getResources, so they come from the jar, or from the host after a failed
        // load.
        return getResources().getAssets();
    }
}
