/*
 * Looks up the large preview image view by R.id.largePreImg in the given item view once and keeps
 * it, so callers can reuse it without looking it up again.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.View;
import android.widget.ImageView;

import com.nd.android.launcher91.R;

class LargePreviewHolder {
    public ImageView largePreview; 
    
    final ThemeShopV6DetailActivity activity;
    
    public LargePreviewHolder(ThemeShopV6DetailActivity activity, View view) {
    	this.activity = activity;
        this.largePreview = (ImageView) view.findViewById(R.id.largePreImg);
    }   
}
