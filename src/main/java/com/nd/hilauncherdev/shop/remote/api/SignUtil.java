/*
 * Delegates to HttpRequest.md5, so the sign is whatever hash that method returns.
 */
package com.nd.hilauncherdev.shop.remote.api;

import com.nd.hilauncherdev.net.HttpRequest;

/**
 * 请求签名：文本的 MD5（十六进制小写）
 */
public class SignUtil {
    public static String makeSign(String text) {
        return HttpRequest.md5(text);
    }
}
