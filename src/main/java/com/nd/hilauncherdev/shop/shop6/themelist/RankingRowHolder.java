/*
 * Keeps a ranking row's two alternative layouts, the first-place header and the three-cell grid,
 * each looked up once per row view.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

import com.nd.android.launcher91.R;

/** 排行的一行：首行的大图，或三格一行 */
class RankingRowHolder {
    final View topLayout;
    final View gridLayout;

    RankingRowHolder(ThemeShopV6ThemeRankingList owner, View row) {
        topLayout = row.findViewById(R.id.firstThemeHead);
        gridLayout = row.findViewById(R.id.grid_items_three);
    }
}
