/*
 * Picks and applies the next wallpaper for MyPhoneManager. It sets the shared isSwitching flag,
 * wipes cached files and rows once on first use, and loads unused wallpapers for the selected type
 * ids. When the 60-second window has passed or a trim is requested, it trims used wallpapers
 * beyond the cache limit. When no unused wallpaper is left and downloading is allowed, it fetches
 * an online list, inserts the new entries and queries again. Every early exit calls finishSwitch
 * and clears isSwitching; the apply path returns without clearing it.
 */
package com.nd.hilauncherdev.myphone.wallpapercache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.myphone.mywallpaper.util.WallpaperStorage;
import com.nd.hilauncherdev.myphone.swapwallpaper.db.WallpaperDatabase;
import com.nd.hilauncherdev.myphone.swapwallpaper.model.WallpaperItem;
import com.nd.hilauncherdev.myphone.swapwallpaper.model.WallpaperQueryResult;

import java.util.ArrayList;
import java.util.List;

class WallpaperLoadTask implements Runnable {

    final MyPhoneManager cache;
    private final Context context;
    private final SharedPreferences preferences;
    private final Handler handler;
    private final int mode;

    WallpaperLoadTask(MyPhoneManager cache, Context context, SharedPreferences preferences,
            Handler handler, int mode) {
        this.cache = cache;
        this.context = context;
        this.preferences = preferences;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public void run() {
        // refreshArgs stays null for the default type, so the refresh query for that type runs
        // with no arguments.
        String[] refreshArgs = null;
        MyPhoneManager.isSwitching = true;
        // 首次运行时清空已缓存的壁纸文件及数据库记录
        if (this.cache.settings.getBoolean("delete_all_one_key_wpaper", true)) {
            FileUtils.deleteFiles(WallpaperStorage.getWallpaperDir());
            FileUtils.deleteFiles(WallpaperStorage.getThumbnailDir());
            WallpaperDatabase.execSql(this.context, "delete from Wallpaper");
            this.cache.settings.putBoolean("delete_all_one_key_wpaper", false);
        }

        String[] typeIds;
        String unusedSql;
        String typeId = this.preferences.getString("wallpaper_type_id", "0");
        String allSql;
        String[] allArgs;
        // Type id "0" means no type filter, and isUsed is bound to "0". Otherwise the
        // comma-separated ids, for example "3,7", become the query arguments and go into the in( )
        // clause through access$3100.
        if (typeId.equals("0")) {
            unusedSql = "select * from Wallpaper where isUsed=? order by id";
            typeIds = new String[]{"0"};
            allSql = "select * from Wallpaper where 1=1 order by id";
            allArgs = new String[0];
        } else {
            String tagParam = "&Tagid=" + typeId.replace(",", "|");
            typeIds = typeId.split(",");
            unusedSql = "select * from Wallpaper where isUsed='0' and typeId in("
                    + MyPhoneManager.access$3100(this.cache, typeIds) + ")order by id";
            allSql = "select * from Wallpaper where typeId in("
                    + MyPhoneManager.access$3100(this.cache, typeIds) + ")";
            allArgs = typeIds;
            refreshArgs = typeIds;
        }
        this.cache.wallpapers = WallpaperDatabase.query(this.context, unusedSql, typeIds);
        this.cache.deleteOneKeyWallpaper = this.preferences.getBoolean("delete_one_key_wpaper", false);
        // -1 means no trim has been recorded. A trim also runs when more than 60000 ms have passed
        // since the last one, or when deleteOneKeyWallpaper is set.
        long lastTrimTime = this.cache.settings.getLong("limit_cache_sp_time", -1L);
        if (lastTrimTime == -1 || System.currentTimeMillis() - lastTrimTime > 60000
                || this.cache.deleteOneKeyWallpaper) {
            String cacheSize = this.preferences.getString(
                    "wallpaper_cache_size", "30");
            // Choosing the unlimited option skips trimming; any other value is parsed as the
            // maximum count, with a default of 30.
            if (!cacheSize.equals(this.context.getString(R.string.swap_wallpaper_unlimited))) {
                int maxCount = Integer.parseInt(cacheSize);
                List usedList = WallpaperDatabase.query(this.context,
                        "select * from Wallpaper where isUsed=? order by id",
                        new String[]{"1"});
                if (usedList != null) {
                    // Used rows are ordered by id, so the lowest ids expire first. With 35 used
                    // rows and a limit of 30, the first 5 rows are deleted here and their files
                    // are deleted in CacheTrimTask.
                    int size = usedList.size() - maxCount;
                    if (size > 0) {
                        List expiredList = new ArrayList();
                        for (int i = 0; i < size; i++) {
                            expiredList.add((WallpaperItem) usedList.get(i));
                        }
                        WallpaperDatabase.deleteWallpapers(this.context, expiredList);
                        ThreadUtils
                                .runInBackground(new CacheTrimTask(this, this.context, expiredList, this.preferences));
                    }
                }
            }
        }
        // An online refresh happens only when no unused wallpaper remains and WallpaperStorage
        // allows downloading.
        if ((this.cache.wallpapers == null || this.cache.wallpapers.size() < 1)
                && WallpaperStorage.canDownload(this.context)) {
            WallpaperQueryResult result = this.cache.requestOnlineWallpapers(this.context);
            // A null response is turned into code -1 so that it takes the failure branch.
            if (result == null) {
                result = new WallpaperQueryResult();
                result.code = -1;
            }
            if (result.code == 0) {
                this.cache.onlineWallpapers = result.wallpapers;
                // An empty online list ends the switch without changing the wallpaper.
                if (this.cache.onlineWallpapers == null || this.cache.onlineWallpapers.size() <= 0) {
                    this.cache.finishSwitch(this.context, this.handler, this.mode);
                    MyPhoneManager.isSwitching = false;
                    return;
                }
                if (typeId.equals("0")) {
                    unusedSql = String.format("select * from Wallpaper where isUsed='%s' order by id",
                            Integer.valueOf(0));
                } else {
                    unusedSql = "select * from Wallpaper where isUsed='0' and typeId in("
                            + MyPhoneManager.access$3100(this.cache, refreshArgs) + ")";
                }
                // The local rows for the selected types are passed with the online list to
                // filterNewWallpapers, and only what it returns is inserted.
                this.cache.localWallpapers = WallpaperDatabase.query(this.context,
                        allSql, allArgs);
                WallpaperDatabase
                        .insertWallpapers(this.context,
                                this.cache.filterNewWallpapers(this.cache.onlineWallpapers,
                                        this.cache.localWallpapers),
                                WallpaperStorage.getWallpaperDir());
                // The unused list is queried again so that the newly inserted rows can be picked.
                this.cache.wallpapers = WallpaperDatabase.query(this.context, unusedSql,
                        refreshArgs);
                this.cache.onWallpapersRefreshed(this.context);
            } else {
                this.cache.finishSwitch(this.context, this.handler, this.mode);
                MyPhoneManager.isSwitching = false;
                return;
            }
        }
        // The local list is cleared after filtering, and this run does not read it again.
        if (this.cache.localWallpapers != null) {
            this.cache.localWallpapers.clear();
        }
        if (this.cache.wallpapers == null || this.cache.wallpapers.size() <= 0) {
            this.cache.finishSwitch(this.context, this.handler, this.mode);
            MyPhoneManager.isSwitching = false;
            return;
        }
        // The first row of the unused list is taken. Without a refresh, the query ordered by id,
        // so this is the lowest id.
        this.cache.currentWallpaper = (WallpaperItem) this.cache.wallpapers.get(0);
        // A cancelled switch skips applying, resets the cancel flag and clears isSwitching.
        if (!this.cache.isCancelled()) {
            this.cache.applyWallpaper(this.context, this.handler, this.mode, this.cache.currentWallpaper);
            return;
        }
        this.cache.finishSwitch(this.context, this.handler, this.mode);
        this.cache.setCancelled(false);
        MyPhoneManager.isSwitching = false;
    }
}
