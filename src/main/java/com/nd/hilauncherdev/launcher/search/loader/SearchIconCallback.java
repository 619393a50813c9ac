/*
 * Receives the result of an icon load on the main thread. The drawable is null when the URL was
 * empty or the download or decode failed.
 */
package com.nd.hilauncherdev.launcher.search.loader;

import android.graphics.drawable.Drawable;

/**
 * 图标异步加载完成的回调
 */
public interface SearchIconCallback {
    void onIconLoaded(Drawable drawable, String url);
}
