/*
 * Performs the same fetch as AppListLoadTask: page 1, up to 8 apps. Only a non-empty result
 * replaces the activity's appList and sends message 1 to its handler.
 */
package com.nd.hilauncherdev.readme.v6readme;

import java.util.List;

class AppListReloadTask implements Runnable {
    final ReadMeV6Avtivity act;

    AppListReloadTask(ReadMeV6Avtivity act) {
        this.act = act;
    }

    // 重新加载推荐的app信息
    @Override
    public void run() {
        List appRecommendInfos = AppRecommendApi.fetchAppList(act, 401, 1, 8);
        if (appRecommendInfos != null && appRecommendInfos.size() > 0) {
            act.appList.clear();
            act.appList.addAll(appRecommendInfos);
            act.handler.sendEmptyMessage(1);
        }
    }
}
