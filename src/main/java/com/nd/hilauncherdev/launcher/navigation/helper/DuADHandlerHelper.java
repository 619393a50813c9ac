/*
 * Loads one advertisement for a layout view and reports the outcome to other components by
 * broadcast instead of by direct callback. loadDuAdData starts a ten-second fallback timer, picks
 * a placement id from AdChannelConfig.channel and passes mListener to AdRequestManager. The first
 * of load, error or timeout decides what is broadcast, and a load or an error cancels the timer.
 * Every result goes through handlerADDataCallBack as an Intent whose "action" extra holds one of
 * the three callback codes. loadDuAdData must run first, because it sets the layout and busy
 * message that the listener uses.
 */
package com.nd.hilauncherdev.launcher.navigation.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.nd.android.launcherbussinesssdk.ads.AdLoadListener;
import com.nd.android.launcherbussinesssdk.ads.AdRequestManager;
import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.AdChannelConfig;
import com.nd.hilauncherdev.launcher.Launcher;

public class DuADHandlerHelper {
	
	/**
	 * These are the values of the "action" extra that receivers use to tell results apart; a
	 * timeout sends the same code as a load error.
	 */
	private final static int AD_ERROR_CALLBACK = 1;
	private final static int AD_CLICK_CALLBACK = 2;
	private final static int AD_ONADLOADED_CALLBACK = 3;
	private final static String AD_OBTAIN_DATA_RESULT_ACTION = "ad_obtain_data_result_action";
	
	public final static int DU_PID = 10461;
	private final static int MOBOVEE_PID = 660139;
	
	Context mContext;
	/**
	 * It is created with no Looper argument, so it binds to the looper of the thread that
	 * constructs this helper, and the timeout runs on that thread.
	 */
	Handler mHandler = new Handler();
	Bundle mADBundle;
	View mADLayout;
	String mBusyMessage;
	
	 private AdLoadListener mListener = new AdLoadListener() {			 
			@Override
			public void onLoadCallBack(final AdHolder adHolder, boolean isCached) {
				// Cancelling the fallback timer here stops a late timeout from broadcasting an
				// error after a successful load.
				mHandler.removeCallbacks(showDefaultViewTask);
								
				mADLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						adHolder.release();

						if(AdChannelConfig.channel == 2){
							HiAnalytics.submitEvent(mContext, 63200109, "3");
						}
					}
				});
								
				adHolder.registerView(mADLayout);
				
				// A new bundle is built on each load, and these keys are what receivers read from
				// the "bundle" extra.
				mADBundle = new Bundle();
				mADBundle.putString("title", adHolder.getTitle());
				mADBundle.putFloat("ratings", adHolder.getRating());
				mADBundle.putString("shortDesc", adHolder.getDescription());
				mADBundle.putString("iconUrl", adHolder.getIconUrl());
				mADBundle.putString("imageUrl", adHolder.getImageUrl());
				handlerADDataCallBack(AD_ONADLOADED_CALLBACK, mADBundle);
				
				if(AdChannelConfig.channel == 2){
					HiAnalytics.submitEvent(mContext, 63200109, "1");
				}
			}

			@Override
			public void onErrorCallBack(int errorCode) {
				mHandler.removeCallbacks(showDefaultViewTask);
				handlerADDataCallBack(AD_ERROR_CALLBACK, null);
				Launcher launcher = AppEnvironment.getLauncher();
				if (launcher != null && launcher.getNavigationLayout() != null
						&& launcher.getNavigationLayout().isNavigationShowing()) {
					if(mBusyMessage != null)
						Toast.makeText(mContext, mBusyMessage, Toast.LENGTH_SHORT).show();
				}
			}
			 
			@Override
			public void onClickCallBack() {
				handlerADDataCallBack(AD_CLICK_CALLBACK, null);
				onBussinessAnalytics();
			}
		};
		
		public DuADHandlerHelper(Context context) {
			mContext = context;
		}
		
		public void loadDuAdData(View adLayout, String busyMessage) {
			mBusyMessage = busyMessage;
			mADLayout = adLayout;
			mHandler.postDelayed(showDefaultViewTask, 10 * 1000);
			// Channel 1 selects DU_PID (10461), and any other channel, for example 2 or 3, selects
			// MOBOVEE_PID (660139).
			int pid = AdChannelConfig.channel == 1 ? DU_PID : MOBOVEE_PID;
			AdRequestManager.getInstance().loadAd(pid, mListener);
		}
		
		final void handlerADDataCallBack(int action, Bundle bundle) {
			Intent intent = new Intent();
			intent.putExtra("action", action);
			intent.putExtra("bundle", bundle);
			intent.setAction(AD_OBTAIN_DATA_RESULT_ACTION);
			mContext.sendBroadcast(intent);
		}
		
		Runnable showDefaultViewTask = new Runnable() {
			@Override
			public void run() {
				handlerADDataCallBack(AD_ERROR_CALLBACK, null);
			}
		};
		
		
		public void onBussinessAnalytics(){
			// Only channels 1 and 3 report clicks here, passing 1 and 2 as the fourth argument;
			// channel 2 reports through HiAnalytics inside the listener instead.
			if(AdChannelConfig.channel == 1){
				BussinessAnalytics.submitClickEvent(mContext, 44010001, 44010302, 1, 1);
			} else if(AdChannelConfig.channel == 3){
				BussinessAnalytics.submitClickEvent(mContext, 44010001, 44010302, 2, 1);
			}
		}

}
