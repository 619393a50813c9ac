/*
 * Click listener that opens ThemeShopV2MainActivity and adds one extra only when the device has no
 * network.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.content.Intent;
import android.view.View;

import com.nd.hilauncherdev.kitset.util.IntentUtil;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.shop.shop3.ThemeShopV2MainActivity;

class ItemThemeShopClickListener implements View.OnClickListener {
    final ListViewItemView itemView;

    ItemThemeShopClickListener(ListViewItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        Intent linkIntent = new Intent(
                itemView.getContext(), ThemeShopV2MainActivity.class);
        // The network state is checked at click time. When offline, "secondtab" is set to 3; when
        // online, the intent carries no extras.
        if (!NetworkUtils.isNetworkAvailable(itemView.getContext())) {
            linkIntent.putExtra("secondtab", 3);
        }
        IntentUtil.startActivity(itemView.getContext(), linkIntent);
    }
}
