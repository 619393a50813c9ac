package com.nd.android.launcherbussinesssdk.ads.loader;

import android.content.Context;
import android.os.Handler;

import com.nd.android.launcherbussinesssdk.ads.AdBatchListener;
import com.nd.android.launcherbussinesssdk.ads.AdLoadListener;

/**
 * 广告加载器
 */
public class AdLoader {
    /**
     * 初始化
     * @param context
     * @param handler
     */
    public void init(Context context, Handler handler) {}

    /**
     * 加载native广告
     * @param adId 广告ID
     * @param count 加载数量
     * @param callback 回调
     */
    public void loadAd(int adId, int count, AdBatchListener callback) {}

    /**
     * 批量预加载广告
     * @param adIds 广告id
     * @param counts 加载数量
     */
    public void preloadAds(int[] adIds, int[] counts) {}

    /**
     * 批量加载广告
     * @param adIds 广告id
     * @param count 加载数量
     * @param callback 回调
     */
    public void loadAds(int[] adIds, int count, AdBatchListener callback) {}

    /**
     * 展示广告
     * @param adIds 广告id
     * @param counts 数量
     */
    public void showAds(int[] adIds, int[] counts) {}

    /**
     * 加载一条广告
     * @param adId 广告ID
     * @param count 加载数量
     * @param listener 回调
     */
    public void loadAdWithCallback(int adId, int count, AdLoadListener listener) {}

}
