/*
 * Data holder with public fields; id starts at 0 and the text fields start null.
 */
package com.nd.hilauncherdev.shop.remote.model;

/** 主题标签（4004） */
public class ThemeTag {
    public int id;
    public String name;
    public String desc;
    public String iconUrl;
}
