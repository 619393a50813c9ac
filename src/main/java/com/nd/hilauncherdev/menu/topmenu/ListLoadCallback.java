/*
 * Ad batch listener for the list's recommended ads: it passes loaded ads or a failure to the
 * list's update handler and reports ad clicks to analytics. The error path and the load path both
 * cancel the factory's pending 4000 ms refresh timeout first, so RefreshRunnable does not send
 * message 8 again on top of this result.
 */
package com.nd.hilauncherdev.menu.topmenu;

import com.nd.android.launcherbussinesssdk.ads.AdBatchListener;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.ClickModeConfig;

import java.util.Set;

class ListLoadCallback implements AdBatchListener {
    final TopMenuListViewLayout listLayout;

    ListLoadCallback(TopMenuListViewLayout layout) {
        this.listLayout = layout;
    }

    @Override
    public void onErrorCallBack(int error) {
        listLayout.itemFactory.cancelRefresh();
        listLayout.updateHandler
                .sendEmptyMessage(8);
    }

    @Override
    public void onClickCallBack() {
        // The business click event is sent only for click modes 1 and 2, with the mode passed as
        // an argument; the general event with label 4 is sent in every case.
        if (ClickModeConfig.mode == 1)
            BussinessAnalytics.submitClickEvent(listLayout.getContext(),
                    46080001, 0, 1, 1);
        else if (ClickModeConfig.mode == 2)
            BussinessAnalytics.submitClickEvent(listLayout.getContext(),
                    46080001, 0, 2, 1);

        HiAnalytics.submitEvent(listLayout.getContext(),
                65000304, "4");
    }

    @Override
    public void onBatchLoadCallBack(Set adset, boolean flag) {
        listLayout.itemFactory.cancelRefresh();
        listLayout.recommendAds.clear();
        listLayout.recommendAds.addAll(adset);
        listLayout.prepareAds(listLayout.recommendAds);
        listLayout.updateHandler
                .sendEmptyMessage(7);
    }

}
