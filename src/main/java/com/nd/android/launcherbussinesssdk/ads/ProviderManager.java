/*
 * Singleton that enables or disables ads through a switch object: an AdSwitch when
 * AdConstants.maxRetries was 1 at first use, otherwise an AdSwitchBase.
 */
package com.nd.android.launcherbussinesssdk.ads;

import android.content.Context;

import com.nd.android.launcherbussinesssdk.ads.storage.AdConstants;
import com.nd.android.launcherbussinesssdk.ads.switches.AdSwitch;
import com.nd.android.launcherbussinesssdk.ads.switches.AdSwitchBase;

/**
 * 切换开关广告机制数据类
 */

public class ProviderManager {

	private Context context;
	private AdSwitchBase provider;
	private int providerType = 0;
	private static ProviderManager instance;
	private static Object lock = new Object();

	/**
	 * 单例模式
	 */
	public static ProviderManager getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new ProviderManager();
			}
		}

		return instance;
	}

	private ProviderManager() {
		// Read only once, so if this runs before AdRequestManager.init sets the mode, the type
		// stays 0 and AdSwitchBase is used.
		providerType = AdConstants.maxRetries;
	}
	
	/**
	 * 初始化Provider
	 */
	public void initialize(Context context, boolean isShow) {
		// The application context is kept, so the long-lived singleton does not hold on to an
		// Activity.
		this.context = context.getApplicationContext();
		AdSwitchBase adswitch = selectProvider();
		adswitch.setEnabled(this.context, isShow);
	}

	/**
	 * @return 返回当前Provider对象
	 */
	private AdSwitchBase selectProvider() {
		switch (providerType) {
		case 1:
			if (provider == null) {
				provider = new AdSwitch();
			}
			break;
		default:
			if (provider == null) {
				provider = new AdSwitchBase();
			}
		}
		return provider;
	}
}
