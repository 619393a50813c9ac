/*
 * Forwards each download broadcast's state, progress and identification to the store's adapter.
 * Broadcasts are ignored while the store is paused, when the action is null, or before an adapter
 * exists.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ThemeStoreReceiver extends BroadcastReceiver
{

    final ThemeShopV6ThemeStore store;

    ThemeStoreReceiver(final ThemeShopV6ThemeStore store)
    {
        this.store = store;
    }

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        String action = intent.getAction();
        if ((action != null) && (!this.store.paused))
        {
            // Missing extras default to state 6 and progress 0. The adapter matches identification
            // against theme ids case-insensitively and ignores a null value.
            int state = intent.getIntExtra("state", 6);
            int progress = intent.getIntExtra("progress", 0);
            String identification = intent.getStringExtra("identification");
            if (this.store.adapter != null)
            {
                this.store.adapter.updateItemState(identification, progress, state, "");
            }
        }
    }
}
