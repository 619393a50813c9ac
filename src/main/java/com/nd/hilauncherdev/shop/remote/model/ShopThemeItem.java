/*
 * Serializable theme-shop list item. Server fields live in private fields behind setters, while
 * state and progress are public and start at -1 and 0. Several getters are aliases that read the
 * same field, so setting that field changes every alias at once.
 */
package com.nd.hilauncherdev.shop.remote.model;

import java.io.Serializable;

/**
 * 主题商店列表中的一个主题：服务器给出的字段，以及下载的状态与进度
 */
public class ShopThemeItem implements Serializable {
    private String themeId;
    private String name;
    private int hot;
    private int star;
    private int free;
    private String price;
    private int promotionPrice;
    private String iconUrl;
    private String desc;
    private String downloadUrl;
    private String downloadNum;
    private String size;
    private int placeId;
    private int favoriteFlag;
    private int selectedFlag;
    /** 下载状态（广播 com.nd.android.launcher91_APK_DOWNLOAD_STATE 的 state；3 为已安装） */
    public int state = -1;
    /**
     * Download progress, written directly like state; it starts at 0.
     */
    public int progress;

    public String getThemeId() {
        return themeId;
    }

    /**
     * Returns the same value as getThemeId and getDownloadId, so setThemeId changes all three.
     */
    public String getId() {
        return themeId;
    }

    /** 下载任务的标识即主题id */
    public String getDownloadId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getName() {
        return name;
    }

    /**
     * getTitle and getThemeName both return name, just as getName does.
     */
    public String getTitle() {
        return name;
    }

    public String getThemeName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The price is kept as text, and both price getters return it unchanged;
     * AppContextHolder.isFreePrice can test it.
     */
    public String getPriceCode() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(int promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * All six image getters return iconUrl, so a list item has a single image and setIconUrl
     * changes what each of them returns.
     */
    public String getCoverUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return iconUrl;
    }

    public String getThumbUrl() {
        return iconUrl;
    }

    public String getPreviewUrl() {
        return iconUrl;
    }

    public String getLargePreviewUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Backed by downloadNum, which is set through setDownloadNum and kept as text.
     */
    public String getDownloadCount() {
        return downloadNum;
    }

    public void setDownloadNum(String downloadNum) {
        this.downloadNum = downloadNum;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    /**
     * No setter exists for favoriteFlag or selectedFlag, so the setters here leave both at 0.
     */
    public int getFavoriteFlag() {
        return favoriteFlag;
    }

    public int getSelectedFlag() {
        return selectedFlag;
    }
}
