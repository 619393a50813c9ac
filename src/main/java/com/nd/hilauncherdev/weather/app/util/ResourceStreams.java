/*
 * Opens a skin file by path: an absolute path is read from the file system and any other path from
 * the app's assets. The caller must close the returned stream.
 */
package com.nd.hilauncherdev.weather.app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a skin file: a path starting with a separator is a file, any other one an asset.
 */
public class ResourceStreams {

    public static InputStream openStream(Context context, String path) throws IOException {
        // For example, "/x/a.png" is opened as a file and "skin/a.png" as an asset; a null path
        // throws NullPointerException.
        return path.startsWith(File.separator) ? new FileInputStream(path) : openAsset(context, path);
    }

    public static InputStream openAsset(Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }
}
