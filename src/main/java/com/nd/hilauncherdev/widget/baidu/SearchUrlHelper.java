/*
 * Builds the search URL for a word and sets the search box hint and icon. The URL starts as the
 * default engine's, with a different partner parameter for hot-key searches. A search engine type
 * of 1, 2 or 3 then replaces it with another engine's URL, and any other type keeps the default.
 */
package com.nd.hilauncherdev.widget.baidu;

import com.nd.android.launcher91.R;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.config.ConfigPreferences;

import java.net.URLEncoder;

public class SearchUrlHelper {


    public static String buildSearchUrl(String word, int searchUrlType, boolean hotKey) {

        // The single-argument encode uses the platform default charset and turns spaces into '+'.
        String wordEncoded = URLEncoder.encode(word);
        String url;
        if (!hotKey)
            url = String.format("http://m.baidu.com/s?from=BAIDU_PARTNER_ID&word=%s", wordEncoded);
        else
            url = String.format("http://m.baidu.com/s?from=BAIDU_HOTKEY_PARTNER_ID&word=%s", wordEncoded);

        // -1 means the engine type comes from the saved preferences.
        if (-1 == searchUrlType)
            searchUrlType = ConfigPreferences.getInstance().getSearchEngineType();
        
		switch (searchUrlType) {
		case 2:
            // Type 2 uses a different regional host when the app reports the China region.
            url = AppEnvironment.isChinaRegion() ? String.format("http://www.google.com.hk/search?q=%s", wordEncoded) : String.format("http://www.google.com/search?q=%s", wordEncoded);
            break;
		case 1:
			url = String.format("http://r.m.taobao.com/s?p=TAOBAO_AFFILIATE_PID&q=%s", wordEncoded);
			break;
		case 3:
			url = String.format("http://ad2.easou.com:8080/j10ad/ea2.jsp?channel=11&cid=EASOU_CHANNEL_ID&q=%s", wordEncoded);
			break;
		default:
			break;
		}
		return url;
	}
	
	/**
	 * Same as buildSearchUrl for a non-hot-key search.
	 */
	public static String buildDefaultSearchUrl(String word, int searchUrlType){
		return buildSearchUrl(word, searchUrlType, false);
	}

    /**
     * searchType is not read, so every engine type gets the same hint and icon; null views are
     * skipped.
     */
    public static void setupSearchHint(int searchType, ImageView imageView, TextView hintView) {
        if (hintView != null) {
            hintView.setHint(R.string.search_hint_txt);
        }
        if (imageView != null) {
            imageView.setImageResource(R.drawable.icon_baidu);
        }
    }
}
