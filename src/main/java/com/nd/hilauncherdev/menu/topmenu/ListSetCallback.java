/*
 * Ad batch listener for the message-box ads: a loaded batch replaces the contents of the list's
 * msgBoxAds and posts no update message, errors are ignored, and clicks are logged as in
 * ListLoadCallback but with label 6.
 */
package com.nd.hilauncherdev.menu.topmenu;

import com.nd.android.launcherbussinesssdk.ads.AdBatchListener;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.ClickModeConfig;

import java.util.Set;

class ListSetCallback implements AdBatchListener {
    final TopMenuListViewLayout listLayout;

    ListSetCallback(TopMenuListViewLayout layout) {
        this.listLayout = layout;
    }

    @Override
    public void onErrorCallBack(int error) {
    }

    @Override
    public void onClickCallBack() {
        if (ClickModeConfig.mode == 1)
            BussinessAnalytics.submitClickEvent(listLayout.getContext(),
                    46080001, 0, 1, 1);
        else if (ClickModeConfig.mode == 2)
            BussinessAnalytics.submitClickEvent(listLayout.getContext(),
                    46080001, 0, 2, 1);

        HiAnalytics.submitEvent(listLayout.getContext(),
                65000304, "6");
    }

    @Override
    public void onBatchLoadCallBack(Set adset, boolean flag) {
        // Clearing before addAll makes each batch replace the previous one instead of adding to
        // it.
        listLayout.msgBoxAds.clear();
        listLayout.msgBoxAds.addAll(adset);
    }

}
