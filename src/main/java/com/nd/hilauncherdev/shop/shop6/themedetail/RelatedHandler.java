/*
 * Receives related-theme lists on the handler's thread. RelatedThemeLoader sends message 3 with at
 * most six items. The handler shows them in the view and only then sets showRelated; it ignores
 * other codes.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.os.Handler;
import android.os.Message;

import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;

import java.util.List;

class RelatedHandler extends Handler {
	
	final ThemeShopV6DetailRelatedView view;
	
	RelatedHandler(ThemeShopV6DetailRelatedView view) {
		this.view = view;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			List<ShopThemeItem> themes = (List<ShopThemeItem>)msg.obj;
			view.showRelatedThemes(themes);
			view.showRelated = true;
			break;
		}
	}

	
}
