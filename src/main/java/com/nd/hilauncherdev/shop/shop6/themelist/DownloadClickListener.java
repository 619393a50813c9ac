/*
 * Starts a theme download when its view is clicked. It first copies the owning list's placeId onto
 * the item, so the downloader receives an item that carries the list's place.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.shop3.download.ThemeDownloader;

class DownloadClickListener implements View.OnClickListener
{
    final ThemeRankingAdapter adapter;
    private final ShopThemeItem item;

    DownloadClickListener(final ThemeRankingAdapter adapter, final ShopThemeItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
	public void onClick(View view) {
        final ThemeDownloader downloader = new ThemeDownloader();
        // The placeId must be set before download is called so that the item handed over already
        // holds it.
        this.item.setPlaceId(this.adapter.owner.placeId);
        downloader.download(this.adapter.owner.context, this.item);
    }
}
