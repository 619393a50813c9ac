/*
 * Opens weather, map and news results. Each method builds one intent and hands it to
 * IntentUtil.startActivitySafely.
 */
package com.nd.hilauncherdev.launcher.search.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nd.hilauncherdev.kitset.util.IntentUtil;
import com.nd.hilauncherdev.weather.app.WeatherMainActivity;

/**
 * 打开天气、地图、新闻类的搜索结果
 */
public class SearchResultOpener {

    /** 天气结果：打开天气界面（没有城市时它先打开城市界面） */
    public static void openWeather(Context context, String city) {
        IntentUtil.startActivitySafely(context, new Intent(context, WeatherMainActivity.class));
    }

    /** 地图结果：用地图应用查找该地点 */
    public static void openMap(Context context, String place) {
        // A geo URI with 0,0 and a query asks the map app to search the place text. Uri.encode
        // escapes spaces and reserved characters, so "a b" becomes "a%20b".
        IntentUtil.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(place))));
    }

    /** 新闻结果：用浏览器打开新闻地址 */
    public static void openNews(Context context, String url) {
        // The URL is parsed as given, without encoding, so it must already be a valid URI.
        IntentUtil.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
