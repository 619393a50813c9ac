/*
 * Switches its content between a local promo block and the ad view, chosen through setMode. Both
 * children start hidden after inflation. Each show method clears their animations, swaps their
 * visibility, then makes this whole view invisible and posts RevealRunnable to run 500 ms later.
 * In ad mode it also hands the result view down and starts the ad request. A Scroller with an
 * accelerating curve drives computeScroll, and onMeasure stores the height of the child the mode
 * shows.
 */
package com.nd.hilauncherdev.widget.powerwidget.resultview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;

public class PowerWidgetAdvancedView extends LinearLayout {

	PowerWidgetResultView resultView;
	private Context context;
	private PowerWidgetADView adView;
	private RelativeLayout promoContainer;
	private int mode;
	/**
	 * Set in onMeasure from the shown child's getHeight. That value comes from the last layout
	 * pass, so it is 0 until the child has been laid out once. Mode 1 or any other mode leaves it
	 * unchanged.
	 */
	int contentHeight;
	Scroller scroller;

	public PowerWidgetAdvancedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		adView = (PowerWidgetADView) findViewById(R.id.ad_view);
		promoContainer = (RelativeLayout) findViewById(R.id.promo_container);

		adView.setVisibility(GONE);
		promoContainer.setVisibility(GONE);

		AccelerateInterpolator interpolator = new AccelerateInterpolator();
		scroller = new Scroller(context, interpolator);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mode == 2) {
			contentHeight = promoContainer.getHeight();
		} else if (mode == 3) {
			contentHeight = adView.getHeight();
		}
	}

	public void setResultView(PowerWidgetResultView resultView) {
		this.resultView = resultView;
	}

	// mode: 2 shows the promo block, 3 shows the ad
	public void setMode(int mode) {
		this.mode = mode;
		// Modes 2 and 3 each log event 65000512, with "1" and "2" respectively. Any other mode
		// hides the whole view.
		if (mode == 2) {
			showPromoView();
			HiAnalytics.submitEvent(getContext(), 65000512, "1");
		} else if (mode == 3) {
			showAdView();
			HiAnalytics.submitEvent(getContext(), 65000512, "2");
		} else {
			this.setVisibility(GONE);
		}
	}

	private void showPromoView() {
		this.setVisibility(GONE);
		// Animations on both children are cleared before their visibility changes, so an earlier
		// animation does not keep running over the new content.
		adView.clearAnimation();
		promoContainer.clearAnimation();

		adView.setVisibility(GONE);
		promoContainer.setVisibility(VISIBLE);
		ImageView appIcon = (ImageView) findViewById(R.id.promo_icon);
		appIcon.setImageResource(R.drawable.ic_file_brower);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getContext().getString(R.string.powerwidget_file_title));
		TextView subtitle = (TextView) findViewById(R.id.subtitle);
		subtitle.setText(getContext().getString(R.string.powerwidget_file_subtitle));
		promoContainer.setOnClickListener(new PromoClickListener(this));
		hideTemporarily();
	}

	private void showAdView() {
		this.setVisibility(GONE);
		adView.clearAnimation();
		promoContainer.clearAnimation();

		adView.setVisibility(VISIBLE);
		promoContainer.setVisibility(GONE);
		// The result view is passed before loadAd, so a later promo click can reach notifyShown.
		adView.setResultView(resultView);
		adView.loadAd();
		hideTemporarily();
	}

	public void hideTemporarily() {
		this.setVisibility(INVISIBLE);
		// RevealRunnable gets this view and goes on the view's message queue with a 500 ms delay.
		postDelayed(new RevealRunnable(this),500);
	}

	@Override
	public void computeScroll() {
		// While the scroller is still running, each pass moves the content to the current offset
		// and posts another invalidate. That leads to computeScroll again until
		// computeScrollOffset returns false.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}
}
