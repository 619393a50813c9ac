/*
 * Image listener that puts a loaded drawable on the activity's appIcon when both exist. The
 * imageUrl argument is ignored, so every callback through this listener replaces the icon.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.graphics.drawable.Drawable;

import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

class IconLoadCallback implements ImageLoadListener {
    final ReadMeV6Avtivity act;

    IconLoadCallback(ReadMeV6Avtivity act) {
        this.act = act;
    }

    @Override
    public void onImageLoaded(Drawable asyncDrawable, String imageUrl) {
        // 手动设置app的图片到appIcon控件上
        if (act.appIcon != null && asyncDrawable != null) {
            act.appIcon.setImageDrawable(asyncDrawable);
        }
    }
}
