/*
 * Takes an icon that loads later and rebuilds the bubble's round icon and composite bitmap, then
 * redraws. These are the same steps ShowBubbleAppView.loadIcon takes when the icon is available at
 * once.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.nd.hilauncherdev.launcher.search.loader.SearchIconCallback;

class BubbleIconCallback implements SearchIconCallback {

    final ShowBubbleAppView view;

    BubbleIconCallback(ShowBubbleAppView view) {
        this.view = view;
    }

    @Override
    public void onIconLoaded(Drawable iconDrawable, String iconUrl) {
        // A null drawable leaves the previous bitmaps in place.
        if (iconDrawable != null) {
            view.iconBitmap = ((BitmapDrawable) iconDrawable).getBitmap();
            // With a 100 px base the radius is 50 × 4 / 5 = 40, which gives a circle 80 px across.
            view.roundIconBitmap = view.circularBitmap(view.iconBitmap, (view.baseBitmap.getWidth() / 2) * 4 / 5);
            view.bubbleBitmap = view.overlayBitmaps(view.baseBitmap, view.roundIconBitmap);
            view.invalidate();
        }
    }
}
