/*
 * Background thread that fetches themes related to one theme id, replaces the view's related list
 * with the result and posts at most the first three items to the view's handler for display.
 * Nothing is posted for an empty id or a null server result, so the view is left as it was.
 */
package com.nd.hilauncherdev.shop.widget;

import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.shop.remote.api.ShopServerResult;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class RelateThemeLoader extends Thread{
    
    final RelateThemeView owner;
    
    private final String themeId;
    
    RelateThemeLoader(RelateThemeView owner,String themeId){
        this.owner = owner;
        this.themeId = themeId;
    }
    
    @Override
    public synchronized void run() {
        if (!StringUtils.isEmpty(themeId)) {
            // 根据主题id加载相关主题 
            ShopServerResult relatedInfo = ThemeApi.getThemesByResId(owner.getContext(), "" + themeId);
            if (null != relatedInfo) {
                if (null != owner.relatedThemes && owner.relatedThemes.size() > 0) {
                    owner.relatedThemes.clear();
                }
                owner.relatedThemes = relatedInfo.itemList;
                // The loop stops after three items, matching one row of three cells; e.g. five
                // results post the first three, and a two-item result posts both.
                List themes = new ArrayList();
                int index = 0;
                for (Iterator iterator = owner.relatedThemes.iterator(); iterator.hasNext();) {
                    ShopThemeItem theme = (ShopThemeItem) iterator.next();
                    themes.add(theme);
                    index++;
                    if (index == 3) {
                        break;
                    }
                }
             
                owner.handler.obtainMessage(3, themes).sendToTarget();
            } 
        }
    }
}
