/*
 * Maps null to an empty string and returns any other text unchanged.
 */
package com.nd.hilauncherdev.shop.util;

/** 显示用的文本：null 为空串 */
public class ShopStringUtil {
    public static String format(String text) {
        return text == null ? "" : text;
    }
}
