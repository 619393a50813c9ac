/*
 * Click listener that ignores its view and calls ActivityUtil.openPage with the activity
 * AppEnvironment reports as current.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.view.View;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.ActivityUtil;

class ItemOpenPromoClickListener implements View.OnClickListener {
    final ListViewItemView itemView;

    ItemOpenPromoClickListener(ListViewItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        ActivityUtil.openPage(AppEnvironment.getCurrentActivity());
    }
}
