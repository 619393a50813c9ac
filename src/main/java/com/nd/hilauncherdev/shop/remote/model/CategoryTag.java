/*
 * Data holder with public fields and no logic; all fields start null or 0.
 */
package com.nd.hilauncherdev.shop.remote.model;

/** 分类下的标签（2012） */
public class CategoryTag {
    public int tagId;
    public String tagName;
    public int cataId;
    public String iconUrl;
}
