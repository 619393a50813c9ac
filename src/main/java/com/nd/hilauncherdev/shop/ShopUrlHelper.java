/*
 * Adds a size query parameter: "a.png" with 72 becomes "a.png?size=72", and "a?id=3" becomes
 * "a?id=3&size=72". A null URL, or any URL containing "size=", is returned unchanged.
 */
package com.nd.hilauncherdev.shop;

/**
 * 商店服务端的图标地址
 */
public class ShopUrlHelper {
    /** 应用图标的边长（像素） */
    public static final int ICON_SIZE = 72;

    /** 向服务端要 size 大小的图标：在地址的查询串中加上 size 参数 */
    public static String convertIconUrl(String url, int size) {
        if (url == null || url.contains("size=")) {
            return url;
        }
        return url + (url.indexOf('?') < 0 ? '?' : '&') + "size=" + size;
    }
}
