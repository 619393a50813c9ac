/*
 * Serializable theme detail with private fields behind setters and alias getters. previewUrl and
 * largePreviewUrl are separate images, and imageUrls is the preview list. The list starts empty
 * and is replaced by a copy on each setImageUrls, while both list getters hand out that one
 * internal list.
 */
package com.nd.hilauncherdev.shop.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主题详情（2005），也是每日精选中的一格
 */
public class ThemeInfo implements Serializable {
    private String themeId;
    private String name;
    private String author;
    private String desc;
    private String downloadNum;
    private String downloadUrl;
    private String size;
    private String price;
    private String previewUrl;
    private String largePreviewUrl;
    private String dateKey;
    private int placeId;
    private ArrayList<String> imageUrls = new ArrayList<String>();

    public String getThemeId() {
        return themeId;
    }

    public String getId() {
        return themeId;
    }

    /**
     * getId and getServerId are aliases of getThemeId.
     */
    public String getServerId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * setName and setThemeName both write name.
     */
    public void setThemeName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownloadCount() {
        return downloadNum;
    }

    public void setDownloadNum(String downloadNum) {
        this.downloadNum = downloadNum;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageUrl() {
        return previewUrl;
    }

    /**
     * getImageUrl and getIconUrl both return previewUrl; largePreviewUrl is held separately.
     */
    public String getIconUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getLargePreviewUrl() {
        return largePreviewUrl;
    }

    public void setLargePreviewUrl(String largePreviewUrl) {
        this.largePreviewUrl = largePreviewUrl;
    }

    public String getDateKey() {
        return dateKey;
    }

    public void setDateKey(String dateKey) {
        this.dateKey = dateKey;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    /**
     * Returns the live list, not a copy, and getImageUrlList returns the same object, so edits
     * made through either are seen by both.
     */
    public List<String> getPreviewUrls() {
        return imageUrls;
    }

    public ArrayList<String> getImageUrlList() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        // Copies the argument, so later changes to the caller's list do not reach this object; a
        // null argument throws NullPointerException.
        this.imageUrls = new ArrayList<String>(imageUrls);
    }
}
