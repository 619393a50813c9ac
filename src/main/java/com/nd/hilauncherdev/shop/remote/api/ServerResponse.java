/*
 * Pairs a fixed JSON body with a mutable result code. isSuccess and isFailed both derive from
 * isRequestOK, so setResultCode with any non-zero value, such as 8800 after a failed parse, turns
 * an OK response into a failure.
 */
package com.nd.hilauncherdev.shop.remote.api;

/**
 * 服务器的应答：结果码（0 为成功，8800 为解析失败）与数据的 JSON 文本
 */
public class ServerResponse {
    private int resultCode;
    private final String responseJson;

    public ServerResponse(int resultCode, String responseJson) {
        this.resultCode = resultCode;
        this.responseJson = responseJson;
    }

    public boolean isRequestOK() {
        return resultCode == 0;
    }

    public boolean isSuccess() {
        return isRequestOK();
    }

    public boolean isFailed() {
        return !isRequestOK();
    }

    public String getResponseJson() {
        return responseJson;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
