/*
 * Extends the list result with a single parsed object, itemData.
 */
package com.nd.hilauncherdev.shop.remote.api;

/**
 * 单项请求的结果：应答与解析出的一项
 */
public class ShopItemResult extends ShopServerResult {
    public Object itemData;
}
