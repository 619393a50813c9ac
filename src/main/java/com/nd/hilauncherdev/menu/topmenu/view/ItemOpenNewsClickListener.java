/*
 * Click listener that opens TopmenuNewsActivity with the item's linkUrl as the "linkUrl" extra. It
 * then applies a slide transition and logs two analytics events: a business click event carrying
 * the item's resId, and event 65000304 with label "1".
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import com.nd.android.launcher91.R;
import android.content.Intent;
import android.view.View;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.IntentUtil;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItemData;

class ItemOpenNewsClickListener implements View.OnClickListener {
    private final MenuItemData itemData;

    final ListViewItemView itemView;

    ItemOpenNewsClickListener(ListViewItemView view, MenuItemData data) {
        itemView = view;
        itemData = data;
    }

    @Override
    public void onClick(View v) {
        Intent linkIntent = new Intent(itemView.getContext(), TopmenuNewsActivity.class);
        // TopmenuNewsActivity resolves this extra in onCreate and finishes at once if the result
        // is empty.
        linkIntent.putExtra("linkUrl", itemData.linkUrl);
        IntentUtil.startActivity(itemView.getContext(), linkIntent);
        // The transition is applied to whatever activity AppEnvironment reports as current, right
        // after the start request.
        AppEnvironment.getCurrentActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        // adId starts at 0 and becomes the item's resId. For example, resId 17 is sent as the ad
        // id in the click event below.
        int adId = 0;
        try {
            adId = itemData.resId;
        } catch (Exception e) {
        }
        BussinessAnalytics.submitClickEvent(itemView.getContext(),
                46080001, 0, adId, 12);
        HiAnalytics.submitEvent(itemView.getContext(), 65000304, "1");
    }
}
