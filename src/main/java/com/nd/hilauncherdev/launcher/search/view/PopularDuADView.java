/*
 * A LinearLayout that shows one monetised ad slot in the search drop-down, hidden at first with a
 * placeholder layout in front. After inflation it takes the icon loader and ad config from their
 * getInstance calls. When a network is available, loadAd shows the view, reports a request and
 * schedules hideRunnable 13 seconds out. It then asks AdRequestManager for an ad through
 * adListener, which holds this view. The bind methods fill the banner layout, the card layout or a
 * fixed self-promotion, loading images through loadImage. reportEvent maps page type and channel
 * to analytics calls, and detaching marks the view destroyed and releases the loader.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.android.launcher91.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.launcherbussinesssdk.ads.AdRequestManager;
import com.nd.android.launcherbussinesssdk.ads.AdLoadListener;
import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;
import com.nd.hilauncherdev.bussiness.PopularAdConfig;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.util.AdChannelConfig;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.launcher.search.loader.SearchIconLoader;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索下拉区域盈利广告
 *
 */
public class PopularDuADView extends LinearLayout {

    /**
     * Kept from the constructor and used for the network check, the ad config, string resources
     * and every analytics call.
     */
    Context context;
    /**
     * Created in the constructor on the constructing thread; loadAd posts hideRunnable to it.
     */
    Handler handler;
    String tag = PopularDuADView.class.getSimpleName();    //log tag
    private SearchIconLoader popularManager;

    /**
     * Built once at field initialisation with this view and handed to every ad request made by
     * loadAd.
     */
    private AdLoadListener adListener = new PopularDuAdCallback(this);

    /**
     * Shown only by bindCardAd; the banner and self-promotion binds hide it.
     */
    private RelativeLayout contentLayout;//正常广告布局
    /**
     * Besides masking the load, this layout is the container that bindBannerAd and bindLauncherAd
     * fill.
     */
    private RelativeLayout placeholderLayout;//推荐91加载遮罩
    private ImageView iconView;
    private PopularDuADImageView bannerImage;
    private TextView titleView;
    private TextView descView;
    private TextView nameView;
    private TextView actionView;
    private RatingBar cardRatingBar;
    private RatingBar bannerRatingBar;

    /**
     * Read once at construction; loadImage uses it as the banner's target width and half of it as
     * the height.
     */
    private int screenWidth; //屏幕宽度

    /**
     * Set false in initViews and true in onDetachedFromWindow.
     */
    boolean destroyed;

    /**
     * Assigned in initManagers, so loadAd and loadAdIfEnabled need onFinishInflate to have run
     * first.
     */
    PopularAdConfig adConfig;
    /**
     * Selects the pair of event ids in reportEvent; only 1 to 4 produce an event.
     */
    private int pageType;

    public PopularDuADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = DensityUtil.getScreenWidth(context);
        handler = new Handler();
    }

    public PopularDuADView(Context context) {
        super(context);
        this.context = context;
        screenWidth = DensityUtil.getScreenWidth(context);
        handler = new Handler();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Managers come first so the config exists before any view is shown; the view lookups in
        // initViews need the inflated children.
        initManagers();
        initViews();
    }

    private void initManagers() {
        popularManager = SearchIconLoader.getInstance();
        adConfig = PopularAdConfig.getInstance(context);
        // Starts each inflated instance with the ad marked as not shown.
        adConfig.setAdShown(false);
    }

    private void initViews() {
        destroyed = false;
        // The whole view stays GONE until loadAd finds a network.
        setVisibility(GONE);
        contentLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        placeholderLayout = (RelativeLayout) findViewById(R.id.rate_91_layout);
        iconView = (ImageView) findViewById(R.id.banner_icon);
        bannerImage = (PopularDuADImageView) findViewById(R.id.bg_rate_91_iv);
        titleView = (TextView) findViewById(R.id.intro);
        descView = (TextView) findViewById(R.id.brief);
        nameView = (TextView) findViewById(R.id.name);
        cardRatingBar = (RatingBar) findViewById(R.id.rating_bar);
        bannerRatingBar = (RatingBar) findViewById(R.id.rate_rating_bar);
        actionView = (TextView) findViewById(R.id.goto_back_tv);//操作按钮

        // A 0.5 ratio matches the screenWidth by screenWidth / 2 size that loadImage requests for
        // the banner.
        bannerImage.setAspectRatio(0.5f);
        bannerRatingBar.setRating(0);
        contentLayout.setVisibility(GONE);
        placeholderLayout.setVisibility(VISIBLE);  //默认推荐91加载遮罩
    }

    /**
     * 设置广告位
     */
    public void setScene(int pageType) {
        this.pageType = pageType;
    }

    /**
     * load盈利广告
     */
    public void loadAd() {
        // Without a network nothing happens: no request event, no timer and no visibility change.
        if (NetworkUtils.isNetworkAvailable(context)) {
            setVisibility(VISIBLE);
            reportEvent(1);
            // Posted on every call whether or not an ad arrives; this class never removes it.
            handler.postDelayed(hideRunnable, 13000);
            // Reset before each request, so a previous show does not count for the new one.
            adConfig.setAdShown(false);

            // Channel 1 uses slot 10510; every other channel value uses 660015.
            int slotId;
            if (AdChannelConfig.channel == 1) {
                slotId = 10510;
            } else {
                slotId = 660015;
            }

            AdRequestManager.getInstance().loadAd(slotId, adListener);
        }
    }


    /**
     * 广告配置允许时加载广告
     */
    public void loadAdIfEnabled() {
        // Same as loadAd, but gated on the config's enabled flag.
        if (adConfig.isAdEnabled()) {
            loadAd();
        }
    }


    /**
     * 绑定广告到textview区域展示
     */
    void bindBannerAd(AdHolder ad) {
        // Banner ads reuse the placeholder layout as their frame, so the card layout is hidden.
        contentLayout.setVisibility(GONE);
        placeholderLayout.setVisibility(VISIBLE);
        nameView.setText(ad.getTitle());
        bannerRatingBar.setRating(ad.getRating());

        //若按钮文案为null或者空，则设置默认文字
        actionView.setText(StringUtils.isEmpty((CharSequence) ad.getCallToAction()) ? context.getText(R.string.nd_def_loading) : ad.getCallToAction());
        // A tap anywhere on the view goes to PopularDuAdClickListener with this ad.
        setOnClickListener(new PopularDuAdClickListener(this, ad));
        List<View> xclickableViews = new ArrayList<View>();
        xclickableViews.add(actionView);
        xclickableViews.add(placeholderLayout);
        // The SDK gets this view as the ad's root, with the action button and banner frame as
        // clickable children.
        ad.registerView(this, xclickableViews);

        // true selects the full-width banner size in loadImage; bg_rate_91 is the fallback
        // drawable.
        loadImage(true, bannerImage, ad.getImageUrl(), getContext().getResources().getDrawable(R.drawable.bg_rate_91));
    }

    /**
     * Card ads show the icon, title, description and rating in contentLayout and hide the banner
     * frame.
     */
    void bindCardAd(AdHolder ad) {
        contentLayout.setVisibility(VISIBLE);
        placeholderLayout.setVisibility(GONE);
        actionView.setVisibility(VISIBLE);

        //开始绑定广告
        titleView.setText(ad.getTitle());
        descView.setText(ad.getDescription());
        cardRatingBar.setRating(ad.getRating());
        //若按钮文案为null或者空，则设置默认文字
        actionView.setText(StringUtils.isEmpty((CharSequence) ad.getCallToAction()) ? context.getText(R.string.nd_def_loading) : ad.getCallToAction());
        // Unlike the banner bind, a tap on the whole view goes to AdCloseClickListener.
        setOnClickListener(new AdCloseClickListener(this, ad));
        List<View> xclickableViews = new ArrayList<View>();
        xclickableViews.add(actionView);
        xclickableViews.add(contentLayout);
        ad.registerView(this, xclickableViews);


        // false selects the 48 dp square icon size in loadImage.
        loadImage(false, iconView, ad.getIconUrl(), getContext().getResources().getDrawable(R.drawable.bg_rate_91));
    }


    /**
     * 绑定91自推广告
     *
     */
    final void bindLauncherAd() {
        contentLayout.setVisibility(GONE);
        placeholderLayout.setVisibility(VISIBLE);
        nameView.setText("91 Launcher");
        bannerRatingBar.setRating(5);
        bannerImage.setBackgroundResource(2130838250);
        fadeIn(bannerImage, 800, 0.3f);
        actionView.setText(context.getText(R.string.common_go_rating));
        placeholderLayout.setOnClickListener(new StoreRateClickListener(this));
        actionView.setOnClickListener(new StoreRateClickListener(this));
    }


    /**
     * 异步加载图片
     *
     * @param isBannerImage  加载的是否是顶部的大背景
     * @param imageView
     * @param imageUrl
     * @param defaultDrawable
     */
    private void loadImage(boolean isBannerImage, ImageView imageView, String imageUrl, Drawable defaultDrawable) {
        // A drawable returned at once is applied with a fade. On null this method does nothing
        // more, leaving the image to the PopularAdImageCallback built with the target view and
        // default drawable.
        Drawable drawable = null;
        if (!isBannerImage) {
            // For example, at 2 px per dp this requests a 96 x 96 icon.
            int iconSize = DensityUtil.dipToPx(context, 48);
            drawable = popularManager.loadIcon(getContext(), imageUrl, new PopularAdImageCallback(this, imageView, defaultDrawable), iconSize, iconSize);
        } else {
            // The banner is scaled to the screen width and half of it in height, e.g. 720 x 360 on a
            // 720 px wide screen.
            drawable = popularManager.loadIcon(getContext(), imageUrl, new PopularAdImageCallback(this, imageView, defaultDrawable), screenWidth, screenWidth / 2);
        }
        if (drawable != null) {
            imageView.setBackgroundDrawable(drawable);
            fadeIn(imageView, 800, 0.4f);
        }
    }

    /**
     * Animates the view's alpha from value up to 1 over duration milliseconds with an accelerating
     * curve, using the nineoldandroids ObjectAnimator.
     */
    final void fadeIn(View view, int duration, float value) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", new float[]{value, 1.0F});
        fadeIn.setDuration((long) duration);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroyed = true;
        // Releases the loader obtained from SearchIconLoader.getInstance in initManagers.
        popularManager.release();
    }

    /**
     * Created with this view when the instance is built; loadAd posts it to run 13000 ms after
     * each request.
     */
    Runnable hideRunnable = new PopularDuAdRefreshRunnable(this);

    /**
     * 数据统计上报，广告加载上报，展现上报，点击上报
     *
     * @param type 上报类型
     */
    public void reportEvent(int type) {
        // type 1 sends a request event, 2 a show event and 3 a click event; any other type sends
        // nothing. In each case pageType picks the event id pair. Channel 1 maps to 1, channel 2
        // to 2 and anything else to 0, passed as the fourth argument. For example, type 2 with
        // pageType 2 on channel 2 calls submitShowEvent(context, 44010201, 44010202, 2, 1).
        if (type == 1) {
            switch (pageType) {
                case 4:
                    int channel = 0;
                    if (AdChannelConfig.channel == 1) {
                        channel = 1;
                    } else if (AdChannelConfig.channel == 2) {
                        channel = 2;
                    } else {
                        channel = 0;
                    }
                    BussinessAnalytics.submitRequestEvent(context, 45010301, 45010302, channel, 1);
                    break;
                case 2:
                    int adTargetID = 0;
                    if (AdChannelConfig.channel == 1) {
                        adTargetID = 1;
                    } else if (AdChannelConfig.channel == 2) {
                        adTargetID = 2;
                    } else {
                        adTargetID = 0;
                    }
                    BussinessAnalytics.submitRequestEvent(context, 44010201, 44010202, adTargetID, 1);
                    break;
                case 1:
                    int adTarID = 0;
                    if (AdChannelConfig.channel == 1) {
                        adTarID = 1;
                    } else if (AdChannelConfig.channel == 2) {
                        adTarID = 2;
                    } else {
                        adTarID = 0;
                    }
                    BussinessAnalytics.submitRequestEvent(context, 45010201, 45010202, adTarID, 1);
                    break;
                case 3:
                    int adTargetId = 0;
                    if (AdChannelConfig.channel == 1) {
                        adTargetId = 1;
                    } else if (AdChannelConfig.channel == 2) {
                        adTargetId = 2;
                    } else {
                        adTargetId = 0;
                    }
                    BussinessAnalytics.submitRequestEvent(context, 45010101, 45010102, adTargetId, 1);
                    break;
            }
        } else if (type == 2) {

            switch (pageType) {
                case 4:
                    int chan = 0;
                    if (AdChannelConfig.channel == 1) {
                        chan = 1;
                    } else if (AdChannelConfig.channel == 2) {
                        chan = 2;
                    } else {
                        chan = 0;
                    }
                    BussinessAnalytics.submitShowEvent(context, 45010301, 45010302, chan, 1);
                    break;
                case 2:
                    int channel = 0;
                    if (AdChannelConfig.channel == 1) {
                        channel = 1;
                    } else if (AdChannelConfig.channel == 2) {
                        channel = 2;
                    } else {
                        channel = 0;
                    }
                    BussinessAnalytics.submitShowEvent(context, 44010201, 44010202, channel, 1);
                    break;
                case 1:
                    int adTarID = 0;
                    if (AdChannelConfig.channel == 1) {
                        adTarID = 1;
                    } else if (AdChannelConfig.channel == 2) {
                        adTarID = 2;
                    } else {
                        adTarID = 0;
                    }
                    BussinessAnalytics.submitShowEvent(context, 45010201, 45010202, adTarID, 1);
                    break;
                case 3:
                    int adTargetVhannel = 0;
                    if (AdChannelConfig.channel == 1) {
                        adTargetVhannel = 1;
                    } else if (AdChannelConfig.channel == 2) {
                        adTargetVhannel = 2;
                    } else {
                        adTargetVhannel = 0;
                    }
                    BussinessAnalytics.submitShowEvent(context, 45010101, 45010102, adTargetVhannel, 1);
                    break;
            }
        } else if (type == 3) {
            switch (pageType) {
                case 4:
                    int chan = 0;
                    if (AdChannelConfig.channel == 1) {
                        chan = 1;
                    } else if (AdChannelConfig.channel == 2) {
                        chan = 2;
                    } else {
                        chan = 0;
                    }
                    BussinessAnalytics.submitClickEvent(context, 45010301, 45010302, chan, 1);
                    break;
                case 2:
                    int channel = 0;
                    if (AdChannelConfig.channel == 1) {
                        channel = 1;
                    } else if (AdChannelConfig.channel == 2) {
                        channel = 2;
                    } else {
                        channel = 0;
                    }
                    BussinessAnalytics.submitClickEvent(context, 44010201, 44010202, channel, 1);
                    break;
                case 1:
                    int adTarID = 0;
                    if (AdChannelConfig.channel == 1) {
                        adTarID = 1;
                    } else if (AdChannelConfig.channel == 2) {
                        adTarID = 2;
                    } else {
                        adTarID = 0;
                    }
                    BussinessAnalytics.submitClickEvent(context, 45010201, 45010202, adTarID, 1);
                    break;
                case 3:
                    int adTargetVhannel = 0;
                    if (AdChannelConfig.channel == 1) {
                        adTargetVhannel = 1;
                    } else if (AdChannelConfig.channel == 2) {
                        adTargetVhannel = 2;
                    } else {
                        adTargetVhannel = 0;
                    }
                    BussinessAnalytics.submitClickEvent(context, 45010101, 45010102, adTargetVhannel, 1);
                    break;
            }
        }
    }

}
