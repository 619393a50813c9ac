/*
 * Shows one ad at the bottom of a folder: either an ad loaded through the ad SDK, or a Play Store
 * entry used as a fallback. onPageStart hides the view (alpha 0) and requests an ad. With no
 * network the fallback message is posted at once; otherwise it is posted 10 s later, in case the
 * SDK listener has not delivered by then. The loaded flag lets only the first of showAd or
 * showPlayStoreAd take effect after each start. adState then decides what a tap does. onPageEnd
 * also runs on detach; it drops pending handler messages and closes the page analytics event.
 */
package com.nd.hilauncherdev.folder.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nd.android.launcherbussinesssdk.ad.AdLoadListener;
import com.nd.android.launcherbussinesssdk.ad.AdManager;
import com.nd.android.launcherbussinesssdk.ad.model.AdInfo;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.ClickModeConfig;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.launcher.search.loader.SearchIconLoader;
import com.nd.hilauncherdev.readme.v6readme.AdClickHandler;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * 文件夹底部广告(sdk方式)
 * 
 */
public class FolderAdTextView extends TextView implements View.OnClickListener {

	
	/**
	 * Set by the first show call; later shows are ignored until onPageStart clears it.
	 */
	private boolean loaded;
	/**
	 * Ad data read by showAd and onClick; when it is null, showAd falls back to the Play Store
	 * entry.
	 */
	AdInfo adData;
	/**
	 * 0 means nothing is shown yet, 1 the Play Store entry, 2 the SDK ad; onClick switches on it.
	 */
	private int adState;
	private SearchIconLoader searchManager;

	public FolderAdTextView(Context context) {
		super(context);
		initSearchManager();
	}

	public FolderAdTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSearchManager();
	}

	public FolderAdTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSearchManager();
	}

	private void initSearchManager() {
		searchManager = SearchIconLoader.getInstance();
	}

	@Override
	protected void onDetachedFromWindow() {
		onPageEnd();
		super.onDetachedFromWindow();
	}

	/**
	 * Clears what codes 0, 1 and 2 may still have queued, so no fallback or icon-failure message
	 * arrives after the page ends.
	 */
	public void onPageEnd() {
		handler.removeMessages(1);
		handler.removeMessages(0);
		handler.removeMessages(2);

		BussinessAnalytics.submitPageEndEvent(getContext(), 46050001);
	}

	public void onPageStart() {
		loaded = false;
		adState = 0;
		// Starts fully transparent; fadeIn raises it to opaque once some content is shown.
		ViewHelper.setAlpha(this, 0.0F);
		setOnClickListener(this);
		BussinessAnalytics.submitPageStartEvent(getContext(), 46050001);
		requestAd();
	}

	public void requestAd() {
		// Drops any earlier fallback timer, so repeated requests never leave two pending.
		handler.removeMessages(0);
		if (!NetworkUtils.isNetworkAvailable(getContext())) {
			handler.sendEmptyMessage(MSG_WHAT_PLAYSTORE);
		} else {
            reportEvent("REQUEST_ANALYTICS");

			// 10S如果没得到广告则自动播放商店
			handler.sendEmptyMessageDelayed(MSG_WHAT_PLAYSTORE, 10000);
            // With adMode 1 the SDK is asked for type 10771; any other mode asks for 660045.
            int type = (ClickModeConfig.adMode == 1) ? 10771 : 660045;
	    	AdManager.getInstance().requestAd(type, adListener);
		}
	}

	private AdLoadListener adListener = new FolderAdLoadListener(this);

	private static final int MSG_WHAT_PLAYSTORE = 0;
    private static final int MSG_WHAT_LOAD_ICON_FAIL = 2;

	Handler handler = new FolderAdHandler(this);

	protected void showPlayStoreAd() {
		if (!loaded) {
			loaded = true;
			setText(R.string.launcher_ui_folder_show_playstore_ad_title);
			adState = 1;
			fadeIn();
			setIconResource(R.drawable.nd_google_play);
		}
	}

	private void setIconResource(final int resId) {
		setIconDrawable(getResources().getDrawable(resId));
	}

	
	
	private void setIconDrawable(Drawable d) {
		// If half the width or half the height is over 10 dp, the bounds are clipped to a window
		// around the centre. Example at 10 dp = 20 px with a 100×60 image: the bounds become
		// (30,10,70,50), a 40×40 area. Smaller images use their intrinsic size.
		int maximumWHPadding = DensityUtil.dipToPx(getContext(), 10);
		int width = d.getIntrinsicWidth();
		int height = d.getIntrinsicHeight();
		if (d != null && (width / 2 > maximumWHPadding || height / 2 > maximumWHPadding)) {
			d.setBounds(Math.max(0, width / 2 - maximumWHPadding), Math.max(0, height / 2
					- maximumWHPadding), Math.min(width, width / 2 + maximumWHPadding), Math.min(
					height, height / 2 + maximumWHPadding));
			setCompoundDrawables(d, null, null, null);
		}
		else {
			setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
		}
	}

	private void fadeIn() {
		// Fades from the current alpha to 1 over 800 ms.
		ViewPropertyAnimator.animate(this).alpha(1).setDuration(800).start();
	}

	protected void showAd() {
		if (!loaded) {
			if (adData==null) {
				showPlayStoreAd();
				return;
			}
			loaded = true;
			adState = 2;
			setText(adData.getTitle());
			// A failure inside bindView is only logged, so the fade-in and icon load still run.
			try {
				adData.bindView(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			fadeIn();

			loadIcon(adData.getIconUrl());
		}
	}

	@Override
	public void onClick(View v) {
		// In state 1 this opens the Play Store details page for this app's own package, with an
		// empty referrer and category. In state 2 the tap goes to the SDK ad. In state 0 a tap
		// does nothing.
		switch (adState) {
		case 1:
            final String referrer = "";
            String category = "";
			AdClickHandler.create(getContext(), referrer, category).onAdClick(
					getContext().getPackageName(), "https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
			break;
		case 2:
            if (adData != null) {
                adData.handleClick();
            }
			break;

		default:
			break;
		}
	}
	
	/**
	 * Maps an event name and the current adMode to analytics calls. Request events are sent for
	 * modes 1 and 2, click and show events for modes 1 and 3. The click and show branches also
	 * send a HiAnalytics event in every mode. An unknown name does nothing.
	 */
	final void reportEvent(String type){
        if ("REQUEST_ANALYTICS".equals(type)) {
            if (ClickModeConfig.adMode == 1) {
                BussinessAnalytics.submitRequestEvent(getContext(), 46050001, 46050101, 1, 1);
            } else if (ClickModeConfig.adMode == 2) {
                BussinessAnalytics.submitRequestEvent(getContext(), 46050001, 2, 1, 1);
            }
        }else if("CLICK_ANALYTICS".equals(type)){
            if (ClickModeConfig.adMode == 1) {
                BussinessAnalytics.submitClickEvent(getContext(), 46050001, 46050101, 1, 1);
            } else if (ClickModeConfig.adMode == 3) {
                BussinessAnalytics.submitClickEvent(getContext(), 46050001, 46050101, 2, 1);
            }
            HiAnalytics.submitEvent(getContext(), 62101901, "0");
        }else if("SHOW_ANALYTICS".equals(type)){
            if (ClickModeConfig.adMode == 1) {
                BussinessAnalytics.submitShowEvent(getContext(), 46050001, 46050101, 1, 1);
            } else if (ClickModeConfig.adMode == 3) {
                BussinessAnalytics.submitShowEvent(getContext(), 46050001, 46050101, 2, 1);
            }
            HiAnalytics.submitEvent(getContext(), 62101901, "1");
        }
	}
	
	private void loadIcon(String adIconUrl) {
		final String iconName = adIconUrl;
		final int folderAdIcon = DensityUtil.dipToPx(getContext(), 40f);
		// A missing icon URL posts the icon-failure code at once. Otherwise the icon is loaded at
		// 40 dp square (80 px at density 2.0), with a callback bound to this view and the URL.
		if (iconName == null) {
			handler.sendEmptyMessage(MSG_WHAT_LOAD_ICON_FAIL);
		}else{
			searchManager.loadIcon(getContext(), iconName, new FolderAdIconCallback(this, iconName), folderAdIcon,folderAdIcon);
		}
	}

}
