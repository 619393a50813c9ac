/*
 * Static helpers. appendUrlParams forwards to HttpRequest.appendUrlParams with null as its last
 * argument, and requestEventPlanThemes fetches and parses one page of an event plan's themes.
 */
package com.nd.hilauncherdev.shop.remote.api;

import android.content.Context;

import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.shop.shop3.net.ShopNetResult;

import java.util.HashMap;

/**
 * 主题商店的地址：公共参数，以及活动专题的主题列表
 */
public class ShopUrlBuilder {

    /** 在下载地址后加上公共参数 */
    public static void appendUrlParams(Context context, StringBuffer url) {
        HttpRequest.appendUrlParams(context, url, null);
    }

    /** 活动专题地址下的一页主题，应答同主题列表（ThemeList、RecordCount） */
    public static ShopNetResult requestEventPlanThemes(String postUrl, int pageIndex, int pageSize) {
        ShopNetResult result = new ShopNetResult();
        // postUrl must already hold a query string: "x?id=5" with page 2 and size 20 becomes
        // "x?id=5&PageIndex=2&PageSize=20"; the headers and body are empty.
        ServerResponse response = new ShopHttpService(postUrl + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize)
                .request(new HashMap<String, String>(), "");
        result.setResult(response);
        // Parsing runs only on a zero result code; otherwise the failure header is returned
        // unparsed.
        if (result.getResultHeader().isRequestOK()) {
            ThemeApi.parseThemeList(result);
        }
        return result;
    }
}
