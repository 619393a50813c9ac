/*
 * On click, reloads the store's themes with the store's saved loadParams, so the same request is
 * repeated.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

class RefreshClickListener implements View.OnClickListener
{
    final ThemeShopV6ThemeStore store;
    
    RefreshClickListener(final ThemeShopV6ThemeStore store) {
        this.store = store;
    }
    
    @Override
    public void onClick(final View view) {
        this.store.loadThemes(this.store.loadParams);
    }
}
