/*
 * Looks up the view in the adapter's gridView whose tag equals the loaded URL and gives it the
 * drawable; a null view, such as one recycled or scrolled away, or a null drawable is ignored.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

/** 封面到达：放进仍以该地址为标记的格子 */
class ThemeListImageCallback implements ImageLoadListener {
    final ThemeListAdapter adapter;

    ThemeListImageCallback(ThemeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String url) {
        ImageView view = (ImageView) adapter.gridView.findViewWithTag(url);
        if (view != null && drawable != null) {
            view.setImageDrawable(drawable);
        }
    }
}
