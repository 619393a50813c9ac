/*
 * A Callable whose result is the path that PathUtil.getPath derives from the wallpaper item's URL;
 * getFilePath does the same work for direct callers.
 */
package com.nd.hilauncherdev.myphone.wallpapercache;

import com.nd.hilauncherdev.framework.util.PathUtil;
import com.nd.hilauncherdev.myphone.swapwallpaper.model.WallpaperItem;

import java.util.concurrent.Callable;

class FilePathCallable implements Callable {

    final MyPhoneManager cache;
    private final WallpaperItem item;

    FilePathCallable(MyPhoneManager cache, WallpaperItem item) {
        this.cache = cache;
        this.item = item;
    }

    @Override
    public Object call() {
        return getFilePath();
    }

    public String getFilePath() {
        return PathUtil.getPath(this.item.url.toString());
    }
}
