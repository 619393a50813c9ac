/*
 * Background thread that fetches related themes for a tag, stores the full server list in the
 * view, and posts up to the first six items to the view's handler as message 3.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.remote.api.ShopServerResult;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;

import java.util.ArrayList;
import java.util.List;

class RelatedThemeLoader extends Thread {
	
	final ThemeShopV6DetailRelatedView view;
	private final String tag;
	
	RelatedThemeLoader(ThemeShopV6DetailRelatedView view, String tag){
		this.view = view;
		this.tag = tag;
	}
	
    @Override
    public synchronized void run() {
        
        ShopServerResult result = ThemeApi.getRelatedThemes(view.context, tag, -1);
        
        if(view.relatedList != null && view.relatedList.size() > 0){
            // This empties the old list object itself, so any holder of that reference also sees
            // it empty.
            view.relatedList.clear();
        }
        view.relatedList = result.dataList;
        
        List<ShopThemeItem> items = new ArrayList<ShopThemeItem>();
        int count = 0;
        for(ShopThemeItem item : view.relatedList){
            items.add(item);
            count++;
            
            // With ten results, items gets the first six; with four, it gets all four.
            if(count == 6){
                break;
            }
        }
        
        view.handler.obtainMessage(3, items).sendToTarget();
    }
}
