/*
 * Singleton ShareProvider that attaches to a search bar without any popup menu. It finds the
 * engine icon and button area in the given view, paints that area white and shows the current
 * engine's icon. Choosing an engine only has an effect while the current engine is 3, where it
 * rewrites the shared SearchConfig.searchUrl. It also supplies a fixed list of app package names.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.nd.hilauncherdev.launcher.search.util.SearchConfig;

import java.util.ArrayList;
import java.util.List;

public class ChineseSharePopup implements ShareProvider {

    /**
     * This field is created lazily by getInstance and kept afterwards, and the anchor fields are
     * overwritten on each attachTo call.
     */
    private static ChineseSharePopup instance;

    private ImageView anchorIcon;
    private View anchorView;

    private ChineseSharePopup() {
    }

    public static ChineseSharePopup getInstance() {
        // Locking on the class object means two threads calling at once still create only one
        // instance.
        synchronized (ChineseSharePopup.class) {
            if (instance == null) {
                instance = new ChineseSharePopup();
            }
        }
        return instance;
    }

    @Override
    public void attachTo(final Context context, final View anchorView) {
        // anchorView must contain both child ids, or the setBackgroundColor call below throws.
        anchorIcon = (ImageView) anchorView.findViewById(2131165300);
        this.anchorView = anchorView.findViewById(2131165723);
        this.anchorView.setBackgroundColor(Color.parseColor("#ffffff"));
        // The returned value is ignored here because this provider keeps no selected value, while
        // SocialSharePopup stores it.
        SearchConfig.showCurrentEngineIcon(anchorIcon, true);
    }


    @Override
    public void selectEngine(int selectedValue) {
        // Only engine 3 reacts, and only to selectedValue 1 or 2, which pick two URLs that differ
        // in their from parameter. For example, currentEngine 3 with selectedValue 2 sets the
        // second URL, while currentEngine 3 with selectedValue 5 leaves searchUrl unchanged.
        switch (SearchConfig.currentEngine) {
            case 3: {
                if (selectedValue == 1) {
                    SearchConfig.searchUrl = "http://m.baidu.com/s?from=BAIDU_CHANNEL_ID_1&word=";
                }
                if (selectedValue == 2) {
                    SearchConfig.searchUrl = "http://m.baidu.com/s?from=BAIDU_CHANNEL_ID_2&word=";
                }
            }
        }
    }

    @Override
    public List getPackageNames() {
        List<String> pkgNames = new ArrayList<String>();
        pkgNames.add("com.tencent.mobileqq");//qq
        pkgNames.add("com.tencent.mm");//weixin
        pkgNames.add("com.sina.weibo");//weibo
        pkgNames.add("com.qzone");//qzone
        pkgNames.add("com.tencent.news");//tengxun news
        pkgNames.add("com.ss.android.article.news");//toutiao news
        pkgNames.add("com.netease.newsreader.activity");//wangyi news
        pkgNames.add("com.sohu.newsclient");//sohu news
        pkgNames.add("com.youku.phone");//youku
        pkgNames.add("com.kugou.android");//kugou music
        pkgNames.add("com.sds.android.ttpod");
        pkgNames.add("com.tencent.qqmusic");//qq music
        pkgNames.add("com.mt.mtxx.mtxx");//Meitu Xiuxiu: beauty camera, photo editor
        pkgNames.add("vStudio.Android.Camera360");//Camera360-Cute Camera&Selfie Photo
        pkgNames.add("com.meitu.meiyancamera"); //Meiyan Camera-Beauty Camera,Selfie;
        pkgNames.add("cn.jingling.motu.photowonder");
        pkgNames.add("com.taobao.taobao");//Taobao - Online Shopping
        pkgNames.add("com.dianping.v1");//dianping
        pkgNames.add("com.baidu.BaiduMap");//baidu map
        pkgNames.add("com.autonavi.minimap");//Gaode map
        return pkgNames;
    }
}
