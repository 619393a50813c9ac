/*
 * Handles message 1 by walking the tab view's page list and switching each page off: detail pages
 * get setActive(false), related pages get setShowRelated(false), and comment pages are left as
 * they are. A null or empty list ends the message at once.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.os.Handler;
import android.os.Message;

import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;

import java.util.Iterator;

class ViewRefreshHandler extends Handler {
	
	final ThemeShopV6DetailTabView tabView;
	
	ViewRefreshHandler(ThemeShopV6DetailTabView tabView) {
		this.tabView = tabView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
			case 1:
				if(tabView.views == null || tabView.views.size() <= 0){
					return;
				}
				
				Iterator iter = tabView.views.iterator();
				while (iter.hasNext()) {
					CommonAppView appView = (CommonAppView) iter.next();
					if(appView instanceof ThemeShopV6DetailView){
						((ThemeShopV6DetailView) appView).setActive(false);
					}else if(appView instanceof ThemeShopV6DetailRelatedView){
						((ThemeShopV6DetailRelatedView) appView).setShowRelated(false);
					}else if(appView instanceof ThemeShopV6DetailCommentView){
					}
				}
				
				break;
		}
	}
	
}
