package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;

/**
 * 图片异步加载完成的回调
 */
public interface ImageLoadListener {
    /**
     * @param drawable 加载的图片，失败时为null
     * @param key      加载时给的键
     */
    void onImageLoaded(Drawable drawable, String key);
}
