/*
 * Demo screen: onCreate binds the ad TextView and asks for a preload, and onDataHandle requests
 * one ad whose callbacks go to a MainAdListener that fills that view.
 */
package com.nd.android.launcherbussinesssdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.android.launcherbussinesssdk.ads.AdRequestManager;
import com.nd.android.launcherbussinesssdk.ads.storage.AdConstants;

public class MainActivity extends Activity {

	TextView adText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		adText = (TextView) findViewById(R.id.ad);
		// preload only acts when the manager's mode is 1; in any other mode this call does
		// nothing.
		AdRequestManager.getInstance().preload(new int[]{10461}, new int[]{2});
	}
	public void onDataHandle(View view){
		int id = 0;
		// Only mode 2 requests a module id; every other mode loads with 0
		switch (AdConstants.maxRetries) {
			case 1:
				break;
			case 2:
				id = 660010;
				break;
			default:
				break;
		}
		AdRequestManager.getInstance().loadAd(id,  new MainAdListener(this));
	}
	
	
}
