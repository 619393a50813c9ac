package com.nd.hilauncherdev.shop.util;

/**
 * 主题商店的文本工具
 */
public class ShopStringUtil {

    /** 服务器给的文本，缺少时为空串 */
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }
}
