/*
 * An immutable holder of one reply. isSuccess accepts only HTTP 200 exactly, so other 2xx statuses
 * such as 204 count as failure, and the result code is kept apart for ApiResult to combine.
 */
package com.nd.hilauncherdev.net;

/**
 * A server's reply: the HTTP status, the result code of the header ResultCode (-1 when absent)
 * and the body text.
 */
public class HttpResponse {
    private final int statusCode;
    private final int resultCode;
    private final String body;

    public HttpResponse(int statusCode, int resultCode, String body) {
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.body = body;
    }

    public boolean isSuccess() {
        return statusCode == 200;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getBody() {
        return body;
    }
}
