/*
 * Holds a grid row's three cells and, for each cell, its rank badge, rank text and badge
 * background, all looked up once so that the ranking list can mark ranks per cell.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;
import android.widget.TextView;

import com.nd.android.launcher91.R;

/** 排行的三格一行，各格的名次标记 */
class GridRowHolder {
    final View[] cells = new View[3];
    final View[] rankBadges = new View[3];
    final TextView[] rankTexts = new TextView[3];
    final View[] rankBackgrounds = new View[3];

    GridRowHolder(ThemeShopV6ThemeRankingList owner, View row) {
        // Index i of every array refers to the same cell, in the order one, two, three; a row
        // layout missing any of these ids fails on the nested lookups.
        int[] cellIds = {R.id.grid_item_one, R.id.grid_item_two, R.id.grid_item_three};
        for (int i = 0; i < 3; i++) {
            cells[i] = row.findViewById(cellIds[i]);
            rankBadges[i] = cells[i].findViewById(R.id.top_first);
            rankTexts[i] = (TextView) cells[i].findViewById(R.id.top_first_text);
            rankBackgrounds[i] = cells[i].findViewById(R.id.top_first_img);
        }
    }
}
