/*
 * Holds a parsed theme list reply: setItemList stores a new ArrayList copy of the parsed items,
 * getThemes returns that stored list itself, and hasError reads the failure flag of the result
 * header.
 */
package com.nd.hilauncherdev.shop.shop3.net;

import com.nd.hilauncherdev.shop.remote.api.ShopServerResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题列表请求的结果，条目与分页信息在解析后整体设入
 */
public class ShopNetResult extends ShopServerResult {

    public void setItemList(List items) {
        // The copy constructor takes a shallow copy, so later changes to the caller's list do not
        // reach getThemes.
        itemList = new ArrayList(items);
    }

    public ArrayList getThemes() {
        return itemList;
    }

    public boolean hasError() {
        return getResultHeader().isFailed();
    }
}
