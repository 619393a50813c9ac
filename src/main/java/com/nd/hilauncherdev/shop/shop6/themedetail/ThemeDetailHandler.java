/*
 * Applies a loaded theme to the detail activity. Message 1 carries a ThemeInfo or null in obj, and
 * null only shows an error toast, leaving every field unchanged. Otherwise the theme replaces
 * themeInfo and themeId. The title, gallery adapter, saved path, download button, share path,
 * detail view and related view are then refreshed in turn, and canApply is set last.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;
import com.nd.hilauncherdev.shop.shop3.db.DownloadDatabase;
import com.nd.hilauncherdev.shop.util.ShopStringUtil;
import com.nd.hilauncherdev.shop.util.ShopUtil;

class ThemeDetailHandler extends Handler {
	final ThemeShopV6DetailActivity activity;
	
    ThemeDetailHandler(ThemeShopV6DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            	ThemeInfo newTheme = (ThemeInfo) msg.obj;
            	
                if(newTheme == null) {
                    ShopUtil.showToast(activity.context, R.string.theme_shop_v6_gettheme_error);
                    return;
                }
                
                activity.themeInfo = newTheme;
                // themeId is taken from the new theme, so a later retry reloads by the id of the
                // theme actually shown.
                activity.themeId = activity.themeInfo.getId();
                
                activity.headerView.setTitle(ShopStringUtil.format(newTheme.getName()));
                
                // The gallery's adapter is cast to ThemeShopV6DetailGalleryAdapter, given the new
                // theme, and told to redraw.
                ThemeShopV6DetailGalleryAdapter adapter = (ThemeShopV6DetailGalleryAdapter) activity.imageGallery.getAdapter();
                adapter.setData(activity.themeInfo);
                adapter.notifyDataSetChanged();
                
                // 主题保存路径
                activity.themePath = DownloadDatabase.getInstance(activity.context).getResolvedId(activity.themeInfo.getId());
                // themePath for this theme is set before refreshDownloadButton runs.
                activity.refreshDownloadButton(newTheme);
                
                // A theme with no icon URL passes an empty string instead of null.
                activity.sharePath = AppContextHolder.getLocalPath(newTheme.getIconUrl() == null ? "" : newTheme.getIconUrl(), AppContextHolder.SHARE_DIR);
                
                activity.detailView.bindTheme(activity.themeInfo);
                activity.detailView.setVisibility(View.VISIBLE);
                
                activity.relateThemeView.setRelatedTheme(activity.themeInfo, false);
                
                // canApply becomes true only after every view above is bound, and a null result
                // never sets it.
                activity.canApply = true;
                break;
        }
    }
}
