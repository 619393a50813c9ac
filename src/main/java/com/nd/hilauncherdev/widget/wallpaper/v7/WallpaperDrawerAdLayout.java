/*
 * Hosts the slide-out ad panel. It is hidden right after inflation, slides up into view on show(),
 * and hides again on back or menu. While attached to a window it registers itself with the
 * launcher as a key handler and brackets its lifetime with page start and end analytics events.
 * show() sends a display event and a business show event. hide() only changes visibility and
 * notifies the listener if one is set. Ad refreshes are passed on to the inner ad view.
 */
package com.nd.hilauncherdev.widget.wallpaper.v7;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.framework.KeyEventHandler;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.ClickModeConfig;
import com.nd.hilauncherdev.launcher.Launcher;

/**
 * 动态壁纸滑出广告框布局
 */
public class WallpaperDrawerAdLayout extends RelativeLayout implements KeyEventHandler {

    private WallpaperDrawerAdView adView;
    private TextView hintView;

    private Context mContext;

    /**
     * May be null; hide() checks before calling it.
     */
    public WallpaperDrawerAdListener listener;

    public void setListener(WallpaperDrawerAdListener listener){
        this.listener = listener;
    }

    public WallpaperDrawerAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Starts GONE so the panel appears only when show() is called.
        setVisibility(View.GONE);
        adView = (WallpaperDrawerAdView) findViewById(R.id.wallpaper_ad_view);
        // Alpha 0xe5 (229 of 255) gives a mostly opaque black backdrop behind the ad.
        adView.setBackgroundColor(0xe5000000);
        hintView = (TextView) findViewById(R.id.hint_view);
        hintView.setText(R.string.residual_ad);
    }

    /**
     * 显示滑出广告
     */
    public void show() {
        setVisibility(View.VISIBLE);
        // Visibility is set first so the slide-in animation has something to draw.
        startAnimation(createSlideInAnimation());
        HiAnalytics.submitEvent(getContext(), 63000507, "tc2");
        reportShow();
    }

    /**
     * 隐藏广告框
     */
    public void hide(){
        setVisibility(GONE);
        if(listener != null){
            listener.onHide();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BussinessAnalytics.submitPageStartEvent(getContext(), 46040001);
        // If no launcher is available, registration is skipped and key events never reach this
        // panel.
        Launcher app = AppEnvironment.getLauncher();
        if (app != null){
            app.addKeyEventHandler((KeyEventHandler) this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BussinessAnalytics.submitPageEndEvent(getContext(), 46040001);
        Launcher app = AppEnvironment.getLauncher();
        // Mirrors the registration in onAttachedToWindow so the launcher stops sending keys to a
        // detached view.
        if (app != null){
            app.removeKeyEventHandler(this);
        }
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Subclasses can override interceptKey to take keys before the default back/menu handling.
        if(interceptKey(keyCode, event)) {
            return true;
        }

        // Checking for repeat count 0 makes a held key hide the panel once; returning true
        // consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) && event.getRepeatCount() == 0) {
            hide();
            return true;
        }

        return false;
    }

    protected boolean interceptKey(int keyCode, KeyEvent event) {
        return false;
    }

    public void refreshAd(){
        adView.refreshAd();
    }

    /**
     * 创建滑入动画
     */
    private Animation createSlideInAnimation(){
        // X stays at 0. Y moves from 1 (one full own height down, off the bottom) to 0 (its
        // laid-out position).
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT,
                0,
                TranslateAnimation.RELATIVE_TO_PARENT,
                0,
                TranslateAnimation.RELATIVE_TO_SELF,
                1,
                TranslateAnimation.RELATIVE_TO_SELF,
                0);

        animation.setDuration(800);

        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        return animation;
    }

    private void reportShow(){
        // Click mode 1 is reported as click type 1; any other mode is reported as 2.
        boolean controlStyle = (ClickModeConfig.mode == 1);
        int clickType = controlStyle ? 1 : 2;
        BussinessAnalytics.submitShowEvent(mContext, 46040001, 0, clickType, 1);
    }

}
