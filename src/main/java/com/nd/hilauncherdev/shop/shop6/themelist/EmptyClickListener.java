/*
 * Does nothing on click; the adapter sets it on each favorite view so taps there have no effect.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

class EmptyClickListener implements View.OnClickListener{
    
    final ThemeListAdapter adapter;
    
    EmptyClickListener(ThemeListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
