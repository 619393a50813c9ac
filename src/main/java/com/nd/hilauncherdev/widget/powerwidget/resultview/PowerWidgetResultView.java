/*
 * Acts as the root of the popup content. show records a page start, fills the tip text and icon,
 * then picks mode 3 when a network is available or 2 otherwise. It passes that mode to the
 * advanced view and to the listener. Detaching records the matching page end and tells the
 * listener. The listener is optional, and every call checks it for null.
 */
package com.nd.hilauncherdev.widget.powerwidget.resultview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;

public class PowerWidgetResultView extends RelativeLayout {

	private Context context;
	private RelativeLayout contentLayout;
	private PowerWidgetAdvancedView advancedView;
	// 1: tip only, 2: offline promo, 3: online ad
	private int mode = 1;
	ResultViewListener listener;

	public PowerWidgetResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		contentLayout = (RelativeLayout) findViewById(R.id.content);
		advancedView = (PowerWidgetAdvancedView) findViewById(R.id.advanced_popup_view);
		// The advanced view needs this reference so it can hand it to the ad view, whose promo
		// click calls notifyShown.
		advancedView.setResultView(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Pairs with the page start in show, using the same id 46070001.
		BussinessAnalytics.submitPageEndEvent(getContext(), 46070001);
		if (listener != null) {
			listener.onDetached();
		}
	}

	public void show(String title) {
		BussinessAnalytics.submitPageStartEvent(getContext(), 46070001);
		showMessage(title);

		// The mode is recomputed on every show, so the starting value 1 is never passed on from
		// here.
		if (NetworkUtils.isNetworkAvailable(context)) {
			mode = 3;
		} else {
			mode = 2;
		}
		advancedView.setMode(mode);
		if (listener != null) {
			listener.onModeChanged(mode);
		}
	}

	public void notifyShown() {
		if (listener != null) {
			listener.onShown();
		}
	}

	public void setListener(ResultViewListener listener) {
		this.listener = listener;
	}

	private void showMessage(String title) {
		this.setVisibility(VISIBLE);
		contentLayout.setVisibility(VISIBLE);
		TextView contentText = (TextView) findViewById(R.id.content_text);
		contentText.setVisibility(VISIBLE);
		contentText.setText(title);
		ImageView appIcon = (ImageView) findViewById(R.id.tip_icon);
		appIcon.setImageResource(R.drawable.powerwidget_ad_tip);
		findViewById(R.id.more_result_action).setOnClickListener(new MoreResultClickListener(this));
	}
}
