/*
 * One hot word's keyword; SearchWidgetHandleHelper reads it when it builds a batch.
 */
package com.nd.hilauncherdev.launcher.search.model;

/**
 * 热词
 */
public class HotWord {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
