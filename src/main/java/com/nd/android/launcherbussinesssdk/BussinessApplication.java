/*
 * Application entry point that initializes the shared AdRequestManager in mode 2 as soon as the
 * process starts.
 */
package com.nd.android.launcherbussinesssdk;

import android.app.Application;

import com.nd.android.launcherbussinesssdk.ads.AdRequestManager;

public class BussinessApplication extends Application {
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		AdRequestManager.getInstance().init(getApplicationContext(), 2);
	}

}
