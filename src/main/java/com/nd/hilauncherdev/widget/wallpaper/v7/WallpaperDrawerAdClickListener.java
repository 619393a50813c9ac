/*
 * Handles a tap on the wallpaper drawer's ad view. It builds a Play Store details link from the
 * app's own package name, hands the package name and link to AdClickHandler, and then tells the ad
 * view's listener that a click happened.
 */
package com.nd.hilauncherdev.widget.wallpaper.v7;

import android.view.View;

import com.nd.hilauncherdev.readme.v6readme.AdClickHandler;

/**
 * 广告点击监听器
 */
class WallpaperDrawerAdClickListener implements View.OnClickListener {

    final WallpaperDrawerAdView adView;

    WallpaperDrawerAdClickListener(WallpaperDrawerAdView adView){
        this.adView = adView;
    }

    @Override
    public void onClick(View view) {
        final String pkgName = adView.getContext().getPackageName();
        final String url = "https://play.google.com/store/apps/details?id=" + pkgName;
        AdClickHandler.create(adView.getContext(), "", "").onAdClick(pkgName, url);
        adView.adListener.onAdClicked(true);
    }
}
