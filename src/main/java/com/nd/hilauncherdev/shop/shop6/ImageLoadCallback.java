/*
 * Receives finished asynchronous image loads for the daily-recommend list and puts each drawable
 * into the row image whose tag equals the loaded path. bindItem sets that tag before it requests
 * the image.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

class ImageLoadCallback
        implements ImageLoadListener {

    final ThemeShopNewDailyRecomment owner;
    private final ListView listView;

    ImageLoadCallback(ThemeShopNewDailyRecomment owner, ListView listView) {
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String path) {
        if (null != listView) {
            // If the row has been rebound to another URL in the meantime, no view carries this
            // path and the late image is dropped.
            ImageView imageView = (ImageView) listView.findViewWithTag(path);
            if ((null != imageView) && (null != drawable)) {
                imageView.setImageDrawable(drawable);
            }
        }
    }
}
