/*
 * Caches the title TextView of one feature-list row, found once from the row view, so later
 * binding needs no findViewById.
 */
package com.nd.hilauncherdev.readme;

import android.view.View;
import android.widget.TextView;

import com.nd.android.launcher91.R;

/**
 * 引导页功能列表的一行
 */
class ItemViewHolder {
    final NewUserViewThree owner;
    TextView titleView;

    ItemViewHolder(NewUserViewThree owner, View itemView) {
        this.owner = owner;
        titleView = (TextView) itemView.findViewById(R.id.readme_item_title);
    }
}
