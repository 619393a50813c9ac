/*
 * setResponse copies a reply into the nested Status, with code -1 unless the HTTP status was
 * success, and parsers then fill dataList, items and time. Status.isSuccess is true only when the
 * code is exactly 0.
 */
package com.nd.hilauncherdev.net;

import java.util.ArrayList;
import java.util.List;

/**
 * An action's result read from a reply: its status holds the result code (0 is success; 8800 is
 * set by the parsers when the data can't be parsed) and the data text.
 */
public class ApiResult {
    private final Status status = new Status();
    /** 列表数据（如热词），由解析者填入 */
    public ArrayList dataList = new ArrayList();
    /** 解析出的列表项 */
    public List items = new ArrayList();
    private String time;

    /** 数据的时间，由解析者填入 */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setResponse(HttpResponse response) {
        // Example: HTTP 500 with header ResultCode 0 still gives code -1, so isSuccess is false,
        // and HTTP 200 without the header also gives -1.
        status.code = response.isSuccess() ? response.getResultCode() : -1;
        status.content = response.getBody();
    }

    public Status getStatus() {
        return status;
    }

    public static class Status {
        int code = -1;
        String content;

        public boolean isSuccess() {
            return code == 0;
        }

        public String getContent() {
            return content;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
