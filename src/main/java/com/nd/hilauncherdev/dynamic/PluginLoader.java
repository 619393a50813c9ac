package com.nd.hilauncherdev.dynamic;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import dalvik.system.DexClassLoader;

/**
 * 插件的运行环境：类从插件jar的类加载器载入，资源取自jar本身
 */
public class PluginLoader extends ContextThemeWrapper {
    private final ClassLoader classLoader;
    private final String jarPath;
    private Resources resources;

    public static DexClassLoader createClassLoader(String jarPath, String optimizedDir, String libraryDir,
                                                   ClassLoader parent) {
        return new DexClassLoader(jarPath, optimizedDir, libraryDir, parent);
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
        if (resources == null) {
            Resources host = getBaseContext().getResources();
            try {
                AssetManager assets = AssetManager.class.newInstance();
                AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, jarPath);
                resources = new Resources(assets, host.getDisplayMetrics(), host.getConfiguration());
            } catch (Exception e) {
                e.printStackTrace();
                resources = host;
            }
        }
        return resources;
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }
}
