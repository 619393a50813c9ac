/*
 * Click listener that opens ThemeShopV6DetailActivity for the item's resource id, passed as the
 * "themeid" string extra. It then logs event 65000304 with label "3".
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.IntentUtil;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItemData;
import com.nd.hilauncherdev.shop.shop6.themedetail.ThemeShopV6DetailActivity;

class ItemThemeDetailClickListener implements View.OnClickListener {
    private final MenuItemData itemData;

    final ListViewItemView itemView;

    ItemThemeDetailClickListener(ListViewItemView view, MenuItemData data) {
        itemView = view;
        itemData = data;
    }

    @Override
    public void onClick(View v) {
        // String concatenation turns the numeric id into text. For example, resId 1203 gives
        // "1203".
        String themeId = itemData.resId + "";
        if (!TextUtils.isEmpty(themeId)) {
            Intent intent = new Intent().setClass(itemView.getContext(),
                    ThemeShopV6DetailActivity.class);
            // The id is sent as a String, not a number, so the receiving activity has to read it
            // with a string getter.
            intent.putExtra("themeid", themeId);
            IntentUtil.startActivity(itemView.getContext(), intent);
            // The event is submitted only when the activity start was attempted inside this
            // branch.
            HiAnalytics.submitEvent(itemView.getContext(), 65000304, "3");
        }
    }
}
