/*
 * Each ad network's adapter subclasses this to expose the ad's text, image URLs and rating, and to
 * wire clicks onto a shown view, either the whole view or a list of click views; release does
 * nothing by default.
 */
package com.nd.android.launcherbussinesssdk.ads.model;

import android.view.View;

import java.util.List;

/**
 * 原生广告，由具体广告SDK的适配器实现
 */
public abstract class NativeAd {

    public abstract void registerView(View view);

    public abstract void registerView(View view, List clickViews);

    /**
     * 释放广告，默认无需处理
     */
    public void release() {
    }

    public abstract String getTitle();

    public abstract String getIconUrl();

    public abstract String getImageUrl();

    public abstract float getRating();

    public abstract String getDescription();

    public abstract String getCallToAction();
}
