/*
 * Lays out one row of recommended ads as equal-width, single-line titles, one per ad, and hands
 * each cell to its AdHolder through registerView.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

import java.util.List;

/**
 * 推荐广告行：每个广告一格（标题），点击由广告SDK处理
 */
public class ListViewADView extends LinearLayout {

    public ListViewADView(Context context) {
        super(context);
        int padding = DensityUtil.dipToPx(context, 8);
        setPadding(padding, padding, padding, padding);
    }

    public void bind(List ads) {
        // Old cells are cleared first, because the adapter reuses this view for other rows.
        removeAllViews();
        for (Object o : ads) {
            AdHolder ad = (AdHolder) o;
            TextView cell = new TextView(getContext());
            cell.setText(ad.getTitle());
            cell.setTextColor(Color.DKGRAY);
            cell.setGravity(Gravity.CENTER);
            cell.setSingleLine();
            // Zero width with weight 1 splits the row evenly, so four ads get a quarter each.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            ad.registerView(cell);
        }
    }
}
