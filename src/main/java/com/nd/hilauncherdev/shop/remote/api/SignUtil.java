package com.nd.hilauncherdev.shop.remote.api;

import java.security.MessageDigest;

/**
 * 请求签名：文本的 MD5（十六进制小写）
 */
public class SignUtil {
    public static String makeSign(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
