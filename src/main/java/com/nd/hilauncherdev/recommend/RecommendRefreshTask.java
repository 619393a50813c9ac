/*
 * Background check that tops up stored recommendations only while the ConfigPrefs refresh flag is
 * set. It counts stored type 2 and type 1 rows with is_last_added 0 and asks RecommendDataLoader
 * to load more when there are fewer than 8 or fewer than 4 respectively. It then clears the flag
 * whether or not anything was loaded, so later runs skip until the flag is set again.
 */
package com.nd.hilauncherdev.recommend;

import android.content.Context;

import com.nd.hilauncherdev.kitset.config.ConfigPrefs;
import com.nd.hilauncherdev.recommend.newrecommend.RecommendDataLoader;

class RecommendRefreshTask implements Runnable {

    private final Context context;

    RecommendRefreshTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (ConfigPrefs.getInstance().isRecommendRefreshNeeded()) {
            //去数据库看看推荐应用的数量,不足时重新加载
            if (RecommendAppDao.queryRecommendApps(context, 2, 0).size() < 8) {
                RecommendDataLoader.getInstance().loadRecommendApps(context);
            }
            if (RecommendAppDao.queryRecommendApps(context, 1, 0).size() < 4) {
                RecommendDataLoader.getInstance().loadFolderRecommendApps(context);
            }

            ConfigPrefs.getInstance().setRecommendRefreshNeeded(false);
        }
    }
}
