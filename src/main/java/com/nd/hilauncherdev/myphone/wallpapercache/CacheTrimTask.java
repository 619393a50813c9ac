/*
 * Runs in the background after WallpaperLoadTask removes expired database rows. It deletes the
 * matching wallpaper files and records the trim time that WallpaperLoadTask checks against its
 * 60-second window. It also clears the delete_one_key_wpaper flag both in memory and in
 * preferences.
 */
package com.nd.hilauncherdev.myphone.wallpapercache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

class CacheTrimTask implements Runnable {

    final WallpaperLoadTask loadTask;
    private final Context context;
    private final List items;
    private final SharedPreferences preferences;

    CacheTrimTask(WallpaperLoadTask loadTask, Context context, List items,
            SharedPreferences preferences) {
        this.loadTask = loadTask;
        this.context = context;
        this.items = items;
        this.preferences = preferences;
    }

    @Override
    public void run() {
        this.loadTask.cache.deleteWallpaperFiles(this.context, this.items);
        this.loadTask.cache.settings.putLong("limit_cache_sp_time", System.currentTimeMillis());
        this.loadTask.cache.deleteOneKeyWallpaper = false;
        // commit writes synchronously, which does not block the UI here because this task is
        // started through runInBackground.
        this.preferences.edit().putBoolean("delete_one_key_wpaper",
                this.loadTask.cache.deleteOneKeyWallpaper).commit();
    }
}
