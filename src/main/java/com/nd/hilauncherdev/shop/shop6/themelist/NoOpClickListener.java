/*
 * Click listener that ignores every click. The adapter sets it on each grid cell's favorite icon.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ThemeRankingAdapter adapter;

    NoOpClickListener(final ThemeRankingAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(final View view) {
        // Intentionally does nothing.
    }
}
