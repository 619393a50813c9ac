/*
 * Holds the icon and title views of one grid slot plus the download entry bound to it;
 * LocalThemeAdapter builds one for each visible slot on every bind.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;

/**
 * 本地主题ViewHolder
 */
class LocalThemeViewHolder {

    final ThemeShopV6LocalList list;

    public ImageView image;

    public TextView title;

    public BaseDownloadInfo downloadInfo;

    public LocalThemeViewHolder(ThemeShopV6LocalList list, View convertView) {
        super();
        this.list = list;
        image = (ImageView) convertView.findViewById(R.id.bdl_imgTheme);
        title = (TextView) convertView.findViewById(R.id.bdl_theme_shop_item_title);
    }
}
