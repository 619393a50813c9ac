/*
 * Shows one advert slot in the power widget's result popup. loadAd checks the network, arms a 13
 * second timeout and requests an ad from AdSdkManager, with PowerWidgetAdListener as the callback.
 * showRatingAd fills the rating layout (icon, title, description, stars), showImageAd fills the
 * banner layout, and showPromo puts a fixed local banner in that same layout. Each show method
 * swaps the two layouts' visibility, sets a click listener on the whole view and loads its image
 * through the shared SearchImageLoader. Detaching cancels image loads and the timeout, and logs an
 * event if the promo was never reached.
 */
package com.nd.hilauncherdev.widget.powerwidget.resultview;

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

import com.nd.android.launcherbussinesssdk.ad.AdLoadListener;
import com.nd.android.launcherbussinesssdk.ad.AdSdkManager;
import com.nd.android.launcherbussinesssdk.ad.model.AdInfo;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.ClickModeConfig;
import com.nd.hilauncherdev.launcher.search.image.SearchImageLoader;
import com.nd.hilauncherdev.launcher.search.view.PopularDuADImageView;
import com.nd.hilauncherdev.widget.cleaner.CleanerWidget1x1ResultADView;
import com.nineoldandroids.animation.ObjectAnimator;

public class PowerWidgetADView extends LinearLayout {
	PowerWidgetResultView resultView;
	String tag = CleanerWidget1x1ResultADView.class.getSimpleName();
	private Context context;
	/**
	 * Reset by loadAd and set by showPromo. onDetachedFromWindow logs its leave event only while
	 * this is false.
	 */
	boolean promoShown;
	/**
	 * Cleared in bindViews and set in onDetachedFromWindow, but only when the view was visible at
	 * that moment.
	 */
	boolean detached;
	private ImageView iconImage;
	private PopularDuADImageView bannerImage;
	private TextView titleText;
	private TextView descriptionText;
	private TextView actionText;
	private TextView bannerText;
	private RatingBar ratingBar;
	private RelativeLayout ratingAdLayout;
	private RelativeLayout imageAdLayout;
	private SearchImageLoader imageLoader;
	/**
	 * Read once at construction for the banner decode bounds, which are half of it and the full
	 * value. For example, a 1080 px wide screen gives 540 and 1080.
	 */
	private int screenWidth;

	public PowerWidgetADView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		screenWidth = DensityUtil.getScreenWidth(this.context);
        // A Handler made with no arguments binds to the constructing thread's looper, so
        // timeoutTask runs on that thread.
        handler = new Handler();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The loader must exist before any show method loads an image. Binding must wait for
		// inflation, because findViewById only finds children once they are added.
		initSearchManager();
		bindViews();
	}

	public void setResultView(PowerWidgetResultView resultView) {
		this.resultView = resultView;
	}

	private void initSearchManager() {
		imageLoader = SearchImageLoader.getInstance();
	}

	private void bindViews() {
		detached = false;
		ratingAdLayout = (RelativeLayout) findViewById(R.id.ad_block);
		imageAdLayout = (RelativeLayout) findViewById(R.id.image_ad_block_layout);
		iconImage = (ImageView) findViewById(R.id.ad_icon_image);
		bannerImage = (PopularDuADImageView) findViewById(R.id.image_ad_view);
		titleText = (TextView) findViewById(R.id.ad_title);
		descriptionText = (TextView) findViewById(R.id.ad_description);
		ratingBar = (RatingBar) findViewById(R.id.ad_rating);
		actionText = (TextView) findViewById(R.id.rate_action);
		bannerText = (TextView) findViewById(R.id.promo_action);
		
		// The banner layout is the default until a show method switches layouts.
		this.bannerImage.setRatio(0.5f);
		this.ratingAdLayout.setVisibility(GONE);
		this.imageAdLayout.setVisibility(VISIBLE);
	}

	public void loadAd() {

		// Without a network nothing happens: visibility, timeout, analytics and request are all
		// left as they were.
		if (NetworkUtils.isNetworkAvailable(context)) {
			setVisibility(VISIBLE);
			promoShown = false;
			// The timeout is posted before the request goes out. onDetachedFromWindow removes it
			// again.
			handler.postDelayed(timeoutTask, 13000);
			reportEvent(1);
			// The ad position depends on the click mode
		    int adPosition = ClickModeConfig.mode == 1 ? 11440 : 660166;
		    // With click mode 1 the request goes to position 11440, and with any other mode to
		    // 660166. The same adListener instance serves every request.
		    AdSdkManager.getInstance().loadAd(adPosition, adListener);
		}
	}

	Handler handler;

	Runnable timeoutTask = new AdTimeoutRunnable(this);

	private AdLoadListener adListener = new PowerWidgetAdListener(this);

	private void showImageAd(final AdInfo ad) {
		this.ratingAdLayout.setVisibility(GONE);
		this.imageAdLayout.setVisibility(VISIBLE);

		// An empty action text falls back to the do_something string.
		this.bannerText.setText(StringUtils.isEmpty((CharSequence) ad.getActionText()) ? context
				.getText(R.string.do_something) : ad.getActionText());
		// The listener goes on this whole view and replaces the one set by any earlier show call,
		// so only the last shown content handles clicks.
		setOnClickListener(new ImageAdClickListener(this, ad));
		ad.registerView(this);
		loadImage(true, bannerImage, ad.getImageUrl(),
				getContext().getResources().getDrawable(R.drawable.empty_photo));
	}

	/**
	 * Fills the rating layout from the ad's title, description and rating. The icon is loaded
	 * without size bounds, with the same empty-text fallback for the action label.
	 */
	final void showRatingAd(final AdInfo ad) {
		this.ratingAdLayout.setVisibility(VISIBLE);
		this.imageAdLayout.setVisibility(GONE);

		this.titleText.setText(ad.getTitle());
		this.descriptionText.setText(ad.getDescription());
		this.ratingBar.setRating(ad.getRating());
		this.actionText.setText(StringUtils.isEmpty((CharSequence) ad.getActionText()) ? context
				.getText(R.string.do_something) : ad.getActionText());
		setOnClickListener(new RatingAdClickListener(this, ad));
		ad.registerView(this);
		loadImage(false, iconImage, ad.getIconUrl(), getContext().getResources()
				.getDrawable(R.drawable.empty_photo));
	}

	/**
	 * Shows a fixed local banner instead of an ad. Setting promoShown first stops the leave event
	 * in onDetachedFromWindow, and the banner fades in from 0.3 alpha.
	 */
	final void showPromo() {
		promoShown = true;
		this.ratingAdLayout.setVisibility(GONE);
		this.imageAdLayout.setVisibility(VISIBLE);
		this.bannerImage.setBackgroundResource(R.drawable.local_ad_bg);
		this.bannerText.setText(context.getText(R.string.search_ad_no_ad_enjoy));
		animateAlpha(this.bannerImage, 800, 0.3f);

		setOnClickListener(new RateClickListener(this));
		HiAnalytics.submitEvent(getContext(), 63120508, "3");
	}

	private void loadImage(boolean isBanner, final ImageView imageView,
			String url, Drawable defaultResId) {

		Drawable drawable = null;
		if (!isBanner) {
			// Icons go through the loader without size bounds. Banners also pass the context plus
			// half the screen width and the full screen width.
			drawable = imageLoader.loadDrawable(url, new IconImageCallback(this, imageView, defaultResId));
		} else {
			drawable = imageLoader.loadDrawable(getContext(), url,
					new BannerImageCallback(this, imageView, defaultResId),
                    screenWidth / 2,
					screenWidth);
		}

		// A cached image is shown at once, otherwise the callback sets it
		if (drawable != null) {
			imageView.setBackgroundDrawable(drawable);
			// Fades the cached image in from 0.4 alpha over 800 ms.
			animateAlpha(imageView, 800, 0.4f);
		}
	}

	/**
	 * Passes the property name "alpha", fromAlpha and 1 to ObjectAnimator.ofFloat. Callers use 800
	 * as the duration.
	 */
	final void animateAlpha(View view, int duration, float fromAlpha) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(
                view, "alpha", new float[]{fromAlpha, 1F});
		animator.setDuration(duration);
		animator.setInterpolator(new AccelerateInterpolator());
		animator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Only a visible view cleans up and reports. A view left GONE, as the advanced view leaves
		// it in promo mode, skips all of this.
		if (this.getVisibility() == VISIBLE) {
			detached = true;
			// Stops pending image loads and drops the pending timeout.
			this.imageLoader.cancelAll();
			handler.removeCallbacks(timeoutTask);
			if (!promoShown) {
				HiAnalytics.submitEvent(getContext(), 63120508, "1");
			}
		}
	}

	// event: 1 request, 2 show, 3 click
	private void reportEvent(int event) {
		// clickId is 1 in click mode 1 and 2 otherwise. All three events share the id 46070001 and
		// the same other arguments.
		int clickId = ClickModeConfig.mode == 1 ? 1 : 2;
		// Any event other than 1, 2 or 3 reports nothing.
		switch (event) {
			case 1:
			{
				BussinessAnalytics.submitRequestEvent(
						context,
						46070001,
						0,
						clickId,
						1);
			}
			break;
			case 2:
			{
				BussinessAnalytics.submitShowEvent(
						context,
						46070001,
						0,
						clickId,
						1);
			}
			break;
			case 3:
			{
				BussinessAnalytics.submitClickEvent(
						context,
						46070001,
						0,
						clickId,
						1);
			}
			break;
			default:
				break;
		}
	}


}
