/*
 * Hosts the ad recommendation screen. onCreate sends a page event, binds the views, starts the
 * submarine and shoal loading animations, and requests a batch of ads. AdLoadCallback later fills
 * the bubble view and swaps the loading layout for the results, or shows the submarine's message
 * on failure. LoadingClickListener lets the user retry from that message. The view fields are
 * package-private so that the callback, listener and runnable classes can reach them. onDestroy
 * clears the bubbles, sends the page-end event when results are showing, and cancels the running
 * animations.
 */
package com.nd.hilauncherdev.recommend.ad;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nd.android.launcherbussinesssdk.ads.AdRequestManager;
import com.nd.hilauncherdev.basecontent.HiActivity;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.AdChannelConfig;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.recommend.ad.view.LoadingShoalView;
import com.nd.hilauncherdev.recommend.ad.view.LoadingSubmarineView;
import com.nd.hilauncherdev.recommend.ad.view.ShowBubbleAppRandomView;
import com.nd.hilauncherdev.recommend.ad.view.ShowSubmarineView;

public class AdRecommendActivity extends HiActivity {

    LoadingShoalView loadingShoalLeft;
    LoadingShoalView loadingShoalRight;

    LoadingSubmarineView loadingSubmarine;

    RelativeLayout rootLayout;
    FrameLayout resultLayout;
    HorizontalScrollView scrollView;

    ImageView logoImage;

    ShowSubmarineView submarineView;

    ShowBubbleAppRandomView bubbleView;

    /**
     * Ad ids and the requested count are set by channel in loadRecommendApps and kept between
     * calls.
     */
    private int[] appIds = null;

    private int appCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 页面统计开始
        HiAnalytics.submitEvent(this, 61701101, "8");

        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(2130903043);

        // The views must be bound before loadRecommendApps, because its callbacks and runnables
        // use them.
        initViews();

        // 加载广告
        loadRecommendApps();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posting defers reading the logo width until after onResume returns.
        scrollView.post(new ScrollRunnable(this));
    }

    private void initViews() {
        rootLayout = ((RelativeLayout) findViewById(2131165206));

        resultLayout = ((FrameLayout) findViewById(2131165211));

        loadingSubmarine = ((LoadingSubmarineView) findViewById(2131165209));

        loadingShoalLeft = ((LoadingShoalView) findViewById(2131165208));
        // Mode 1 offsets the shoal only downward by a quarter of its height; mode 2 also shifts it
        // right by a fifth of its width and down by two thirds.
        loadingShoalLeft.setLayoutMode(1);
        loadingShoalRight = ((LoadingShoalView) findViewById(2131165207));
        loadingShoalRight.setLayoutMode(2);

        scrollView = ((HorizontalScrollView) findViewById(2131165210));
        logoImage = ((ImageView) findViewById(2131165213));
        submarineView = ((ShowSubmarineView) findViewById(2131165217));
        bubbleView = ((ShowBubbleAppRandomView) findViewById(2131165218));
        // The click retries only once the submarine is showing its message.
        loadingSubmarine.setOnClickListener(new LoadingClickListener(this));

        startSubmarineAnimation();
        startShoalAnimation();
    }


    private Animation submarineAnimation;

    private Animation shoalAnimation;

    final void startSubmarineAnimation() {
        // A new animation is loaded on every call and kept in the field, so onDestroy cancels the
        // most recent one.
        submarineAnimation = AnimationUtils.loadAnimation(this, 2130968585);
        submarineAnimation.setAnimationListener(new SubmarineAnimationListener(this));
        submarineView.startAnimation(submarineAnimation);
    }

    final void startShoalAnimation() {
        shoalAnimation = AnimationUtils.loadAnimation(this, 2130968582);
        shoalAnimation.setAnimationListener(new ShoalAnimationListener(this));
        // One Animation instance drives both shoal views.
        loadingShoalLeft.startAnimation(shoalAnimation);
        loadingShoalRight.startAnimation(shoalAnimation);
    }

    /**
     * Offline, no request is made and StopLoadingRunnable shows the message after 2000 ms. Channel
     * 1 requests ten ids with count 10, and channel 2 requests one id with count 30. For any other
     * channel the fields keep their earlier values (null and 0 on the first call) and are passed
     * as they are. Any exception is caught, and this method then does nothing further.
     */
    final void loadRecommendApps() {
        try {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                new Handler().postDelayed(new StopLoadingRunnable(this), 2000L);
            } else {
                if (AdChannelConfig.channel == 1) {
                    appIds = new int[] {10622, 10623, 10624, 10617, 10618, 10619, 10620, 10621, 10625, 10626};
                    appCount = 10;
                    HiAnalytics.submitEvent(this, 63001105, "1");
                } else if (AdChannelConfig.channel == 2) {
                    appIds = new int[] {660010};
                    appCount = 30;
                    HiAnalytics.submitEvent(this, 63001105, "2");
                }

                // The result arrives through AdLoadCallback's onBatchLoadCallBack or
                // onErrorCallBack.
                AdRequestManager.getInstance().loadAdBatchByIds(appIds, appCount, new AdLoadCallback(this));
            }
        } catch (Exception e) {
            
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        com.nd.hilauncherdev.launcher.search.helper.SearchHelper.getInstance().release();

        // Removes the bubble views but leaves the pending ad holders in place.
        bubbleView.clearBubbles();

        // This page-end event pairs with the page-start event sent when ads load.
        if (resultLayout.getVisibility() == View.VISIBLE) {
            BussinessAnalytics.submitPageEndEvent(this, 42020101);
        }

        // Each animation is cancelled only if it was created and has started.
        if ((submarineAnimation != null) && (submarineAnimation.hasStarted()))
            submarineAnimation.cancel();

        if ((shoalAnimation != null) && (shoalAnimation.hasStarted()))
            shoalAnimation.cancel();

        // Stops the submarine's repeating bounce animator.
        if (loadingSubmarine != null)
            loadingSubmarine.stopBounce();
    }
}
