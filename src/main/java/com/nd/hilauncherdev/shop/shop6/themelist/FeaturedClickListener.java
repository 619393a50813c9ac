/*
 * Opens the theme detail screen when the featured top item's thumbnail is clicked. It sends the
 * theme id, the owner's placeId, the ordered theme id list and this item's position, so the detail
 * screen can move through the neighbouring themes in list order.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.content.Intent;
import android.view.View;

import com.nd.hilauncherdev.config.AppConstants;
import com.nd.hilauncherdev.shop.shop6.themedetail.ThemeShopV6DetailActivity;

import java.util.ArrayList;

class FeaturedClickListener implements View.OnClickListener
{

    final ThemeRankingAdapter adapter;
    private final String themeId;
    private final int position;

    FeaturedClickListener(final ThemeRankingAdapter adapter, final String themeId, final int position)
    {
        this.adapter = adapter;
        this.themeId = themeId;
        this.position = position;
    }

    @Override
	public void onClick(View view) {
    	// The id list parallels the adapter's items, so position 0 here names the featured item in
    	// both.
    	ArrayList idList = adapter.getThemeIds();
		Intent intent = new Intent().setClass(adapter.owner.context, ThemeShopV6DetailActivity.class);
	    intent.putExtra("themesp", AppConstants.THEME_SP);
	    intent.putExtra("themeid", this.themeId);
	    intent.putExtra("placeId", adapter.owner.placeId);
	    intent.putStringArrayListExtra("listViewThemeIDs", idList);
	    intent.putExtra("curThemePostion", this.position);
	    adapter.owner.context.startActivity(intent);
    }
}
