/*
 * Holds one theme cell's views, each found by id in the given view, together with the item
 * currently shown in that cell.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;

class ThemeStoreViewHolder
{
    /**
     * findViewById returns null for ids the layout lacks, so any of these fields can be null with
     * a different layout.
     */
    public View        downloadLayout;
    public ImageView   thumbnail;
    public TextView    titleView;

    public TextView    priceView;

    public ImageView   storeIcon;
    public ShopThemeItem item;

    final ThemeShopV6ThemeStore store;

    public ThemeStoreViewHolder(final ThemeShopV6ThemeStore store, final View view)
    {
        this.store       = store;
        this.downloadLayout   = view.findViewById(R.id.downrl);
        this.thumbnail    = (ImageView) view.findViewById(R.id.imgTheme);
        this.titleView    = (TextView) view.findViewById(R.id.theme_shop_item_title);
        this.priceView    = (TextView) view.findViewById(R.id.theme_shop_item_price);
        this.storeIcon    = (ImageView) view.findViewById(R.id.store_img);
    }
}
