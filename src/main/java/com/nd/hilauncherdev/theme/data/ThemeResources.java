/*
 * Looks up image files inside one theme's directory. Every lookup goes through file(), which
 * yields null when the theme has no directory or the file is missing, so callers get null rather
 * than an exception.
 */
package com.nd.hilauncherdev.theme.data;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nd.hilauncherdev.datamodel.AppEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 主题目录下的图片（格式见 AptThemeParser）；默认主题没有目录，图片取应用自带的同名资源
 */
public class ThemeResources {
    public static final String PREVIEW = "preview.png";
    public static final String THUMBNAIL = "thumbnail.png";
    public static final String WALLPAPER = "wallpaper.png";

    private final String path;

    ThemeResources(String path) {
        this.path = path;
    }

    /**
     * A null path, as for the default theme or an app theme, gives null; so does a name that is a
     * directory rather than a file.
     */
    private File file(String name) {
        if (path == null) {
            return null;
        }
        File file = new File(path, name);
        return file.isFile() ? file : null;
    }

    /** 打开名为 name 的主题文件，没有时为null */
    public InputStream open(String name) {
        File file = file(name);
        try {
            // FileNotFoundException is an IOException, so a file removed between the check and the
            // open also yields null. The caller owns the returned stream and must close it.
            return file == null ? null : new FileInputStream(file);
        } catch (IOException e) {
            return null;
        }
    }

    /** 主题预览图，没有时为null */
    public InputStream openPreviewStream() {
        return open(PREVIEW);
    }

    /**
     * @param key         小写的 "包名|类名"
     * @param withDefault 主题没有该图标时取默认主题的（默认主题不带应用图标）
     */
    public Drawable getIcon(String key, boolean withDefault) {
        File file = file("icons/" + key + ".png");
        return file == null ? null : Drawable.createFromPath(file.getPath());
    }

    /**
     * @param withDefault 主题没有该图片时取应用自带的同名资源
     */
    public Drawable getDrawable(String name, boolean withDefault) {
        File file = file("drawable/" + name + ".png");
        if (file != null) {
            return Drawable.createFromPath(file.getPath());
        }
        if (!withDefault) {
            return null;
        }
        Context context = AppEnvironment.getContext();
        // getIdentifier returns 0 when the app has no drawable with that name, and that case maps
        // to null; for example, "foo" with no drawable named foo returns null.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id);
    }
}
