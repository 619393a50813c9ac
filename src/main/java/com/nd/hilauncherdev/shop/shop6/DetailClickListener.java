/*
 * Opens the theme detail screen when a daily-recommend thumbnail is tapped. bindItem attaches one
 * listener per image, carrying that item's server id, and onClick builds the intent from the
 * owner's context.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.content.Intent;
import android.view.View;

import com.nd.hilauncherdev.config.AppConstants;
import com.nd.hilauncherdev.shop.shop6.themedetail.ThemeShopV6DetailActivity;

class DetailClickListener implements View.OnClickListener {

    final ThemeShopNewDailyRecomment owner;
    private final String themeId;

    DetailClickListener(ThemeShopNewDailyRecomment owner, String themeId) {
        this.owner = owner;
        this.themeId = themeId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClass(owner.context, ThemeShopV6DetailActivity.class);
        intent.putExtra("themesp", AppConstants.THEME_SP);
        intent.putExtra("themeid", themeId);
        // Every tap from this list sends the fixed placeId 50000110 and the fromDR flag.
        intent.putExtra("placeId", 50000110);
        intent.putExtra("fromDR", true);
        owner.context.startActivity(intent);
    }
}
