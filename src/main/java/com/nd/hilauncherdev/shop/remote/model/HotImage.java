/*
 * Data holder with public fields and no logic; both fields start null.
 */
package com.nd.hilauncherdev.shop.remote.model;

/** 搜索页的热图（4026）：名称即搜索词 */
public class HotImage {
    public String name;
    public String imageUrl;
}
