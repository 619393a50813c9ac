/*
 * Holds one fixed action URL. Each request posts the given header map and body through HttpRequest
 * and wraps the reply in a ServerResponse.
 */
package com.nd.hilauncherdev.shop.remote.api;

import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.HttpResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 主题商店的请求：以参数为请求头、JSON文本为请求体 POST 到一个动作地址
 */
public class ShopHttpService {
    private final String url;

    public ShopHttpService(String url) {
        this.url = url;
    }

    /** 发送请求；服务器不可达时为null */
    public ServerResponse request(HashMap<String, String> params, String body) {
        HttpResponse response = new HttpRequest(url).post(params, body);
        if (response == null) {
            return null;
        }
        // When HttpResponse reports no success, the code becomes -1 whatever the server sent, so
        // isRequestOK is false; the body is kept in both cases.
        return new ServerResponse(response.isSuccess() ? response.getResultCode() : -1, response.getBody());
    }

    /** 请求头的值按 UTF-8 编码；null 为空串 */
    public static String encode(String value) {
        try {
            // Java always supports UTF-8, so the catch is not expected to run.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
