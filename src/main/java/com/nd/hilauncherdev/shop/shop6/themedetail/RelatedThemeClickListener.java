/*
 * Opens a new detail screen for a related theme when its image is clicked, passing the theme id
 * and the theme SP constant as extras. It ignores clicks on views that are not ImageViews.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.nd.hilauncherdev.config.AppConstants;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;

class RelatedThemeClickListener implements View.OnClickListener {
    
    final ThemeShopV6DetailRelatedView view;
    
    RelatedThemeClickListener(ThemeShopV6DetailRelatedView view) {
        this.view = view;
    }

    @Override
    public void onClick(View arg0) {
        if(arg0 instanceof ImageView){
            // The image's tag must be the ShopThemeItem bound to it.
            ShopThemeItem item = (ShopThemeItem)arg0.getTag();
            
            Intent intent = new Intent().setClass(
                    view.context, ThemeShopV6DetailActivity.class);
            intent.putExtra("themesp", AppConstants.THEME_SP);
            intent.putExtra("themeid", item.getId());
            view.context.startActivity(intent);
            
            // When the context is an Activity it is finished, so the new detail page replaces the
            // current one instead of stacking above it.
            if(view.context instanceof Activity){
                Activity activity = (Activity) view.context;
                activity.finish();
            }
        }
    }
}
