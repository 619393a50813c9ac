/*
 * Click listener that starts the wallpaper screen by class name through IntentUtil.launchActivity,
 * using the item view's context.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.content.Intent;
import android.view.View;

import com.nd.hilauncherdev.kitset.util.IntentUtil;

class ItemWallpaperClickListener implements View.OnClickListener {
    final ListViewItemView itemView;

    ItemWallpaperClickListener(ListViewItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The target is named by a string rather than a class reference, so a rename of that
        // activity is not caught at compile time.
        intent.setClassName(itemView.getContext(),
                "com.nd.hilauncherdev.myphone.mytheme.wallpaper.WallPaperMain");
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentUtil.launchActivity(itemView.getContext(), intent);
    }
}
