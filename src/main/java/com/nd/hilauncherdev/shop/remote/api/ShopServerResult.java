/*
 * The header starts as a -1 failure response, so getResultHeader, getStatus and getServerResult,
 * which all return the same object, are never null. They report failure until setResult receives a
 * real response, and a null response is ignored, which keeps that failure.
 */
package com.nd.hilauncherdev.shop.remote.api;

import java.util.ArrayList;

/**
 * 列表请求的结果：应答（未收到应答时为失败）、分页信息与解析出的条目
 */
public class ShopServerResult {
    private ServerResponse header = new ServerResponse(-1, null);
    private CommentResult pageInfo = new CommentResult();
    public ArrayList itemList = new ArrayList();

    public void setResult(ServerResponse result) {
        if (result != null) {
            header = result;
        }
    }

    public ServerResponse getResultHeader() {
        return header;
    }

    public ServerResponse getStatus() {
        return header;
    }

    public ServerResponse getServerResult() {
        return header;
    }

    public CommentResult getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(CommentResult pageInfo) {
        this.pageInfo = pageInfo;
    }
}
