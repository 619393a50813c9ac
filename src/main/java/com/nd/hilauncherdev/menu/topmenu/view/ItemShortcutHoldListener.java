/*
 * Click listener that starts the LaunchInfo's stored intent through IntentUtil from the item
 * view's context, then submits analytics event 65000304 with label "5".
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.view.View;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.IntentUtil;
import com.nd.hilauncherdev.launcher.model.LaunchInfo;

class ItemShortcutHoldListener implements View.OnClickListener {
    private final LaunchInfo shortcutInfo;

    final ListViewItemView itemView;

    ItemShortcutHoldListener(ListViewItemView view, LaunchInfo info) {
        itemView = view;
        shortcutInfo = info;
    }

    @Override
    public void onClick(View v) {
        // The intent is passed unchanged. A null shortcutInfo throws before anything is logged.
        IntentUtil.startActivity(itemView.getContext(), shortcutInfo.intent);
        HiAnalytics.submitEvent(itemView.getContext(), 65000304, "5");
    }
}
