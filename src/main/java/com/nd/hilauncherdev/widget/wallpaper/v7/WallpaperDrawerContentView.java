/*
 * Expanded content of the wallpaper drawer, holding a scroller and an ad view that are looked up
 * after inflation. expand() and refreshAd() pass the call on to those children and do nothing if
 * the lookup found no matching view.
 */
package com.nd.hilauncherdev.widget.wallpaper.v7;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nd.hilauncherdev.widget.wallpaper.FloatScrollView;

/**
 * 壁纸浮动框展开后的内容视图
 */
public class WallpaperDrawerContentView extends LinearLayout {

    private FloatScrollView scrollView;
    private WallpaperDrawerAdView adView;

    public WallpaperDrawerContentView(Context context) {
        super(context);
    }

    public WallpaperDrawerContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // On Android, passing null still marks the view clickable, so taps on empty content space
        // are consumed here.
        setOnClickListener(null);
        scrollView = (FloatScrollView) findViewById(R.id.contentScroller);
        adView = (WallpaperDrawerAdView) findViewById(R.id.wallpaper_ad_view);
    }

    /**
     * 内容展开
     */
    public void expand(){
        if(scrollView != null) {
            // The scroller is marked expanded before refresh so that the refresh uses the expanded
            // state.
            scrollView.setExpanded(true);
            scrollView.refresh();

        }
    }

    public void refreshAd(){
        if(adView != null){
            adView.refreshAd();
        }
    }

}
