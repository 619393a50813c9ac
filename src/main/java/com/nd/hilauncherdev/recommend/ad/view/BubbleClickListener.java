/*
 * Click handler for an ad bubble. A click on a collapsed bubble, while the channel type is 2,
 * expands it, releases the ad holder and submits two analytics events.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import android.view.View;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.AdChannelConfig;

class BubbleClickListener implements View.OnClickListener {

    final ShowBubbleAppRandomView view;

    private final AdHolder action;

    BubbleClickListener(ShowBubbleAppRandomView view, AdHolder action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // The cast means this listener may only be set on ShowBubbleAppView instances.
        ShowBubbleAppView showBubbleAppView = (ShowBubbleAppView) v;
        // Clicks on a bubble that is already expanded do nothing, so release and the events happen
        // at most once until the bubble collapses again.
        if(!showBubbleAppView.expanded) {
            if (AdChannelConfig.channelType == 2) {
                showBubbleAppView.expand();
                action.release();

                HiAnalytics.submitEvent(view.getContext(), 62101102, "MM");
                BussinessAnalytics.submitClickEvent(view.getContext(), 42020101, 0, 2, 1);
            }
        }
    }
}
