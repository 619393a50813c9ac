/*
 * Several dots are all kept, so "1.2.3 MB" gives "1.2.3".
 */
package com.nd.hilauncherdev.shop.util;

/** 大小文本：只留数字与小数点（如 "12,345 B" 为 "12345"），没有时为空串 */
public class StringUtil {
    public static String normalizeSize(String size) {
        return size == null ? "" : size.replaceAll("[^0-9.]", "");
    }
}
