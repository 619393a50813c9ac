/*
 * Process-wide entry point for ad requests. init stores a mode, 1 or 2, both here and in
 * AdConstants.maxRetries, and initializes the matching loader with a main-thread Handler; later
 * calls forward to that mode's loader. Mode 1 uses a DuAdLoader and serves every call; mode 2 uses
 * an EmptyAdLoader and ignores preload and report. Before init, mode is 0 and every call does
 * nothing.
 */
package com.nd.android.launcherbussinesssdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nd.android.launcherbussinesssdk.ads.loader.AdLoader;
import com.nd.android.launcherbussinesssdk.ads.loader.DuAdLoader;
import com.nd.android.launcherbussinesssdk.ads.loader.EmptyAdLoader;
import com.nd.android.launcherbussinesssdk.ads.loader.SimpleAdLoader;
import com.nd.android.launcherbussinesssdk.ads.storage.AdConstants;

public class AdRequestManager {

	// 1 or 2; selects the loader returned by getProvider
	private int mode;
	private EmptyAdLoader  empty2AdLoader;
	private DuAdLoader duAdLoader;
	private SimpleAdLoader simpleAdLoader;
	private Handler handler = new Handler(Looper.getMainLooper());

	private static AdRequestManager mInstance;

	public static AdRequestManager getInstance() {
		synchronized (AdRequestManager.class) {
			if (mInstance == null) {
				mInstance = new AdRequestManager();
			}
		}
		return mInstance;
	}

	/**
	 * Any mode other than 1 or 2 is still stored, but no loader is initialized and every later
	 * request is dropped.
	 */
	public void init(Context context, int mode) {
		AdConstants.maxRetries = mode;
		this.mode = mode;
		if (this.mode == 1) {
			getProvider(1).init(context, handler);
		} else if (this.mode == 2) {
			getProvider(2).init(context, handler);
		}
	}

	/**
	 * The second argument passed to the loader is 2 in mode 1 and 1 in mode 2.
	 */
	public void loadAd(int moduleId, AdLoadListener listener) {
		if (mode == 1) {
			getProvider(1).loadAdWithCallback(moduleId, 2,
					listener);
		} else if (mode == 2) {
			getProvider(2).loadAdWithCallback(moduleId, 1,
					listener);
		}
	}

	public void loadAdBatch(int moduleId, int qts, AdBatchListener listener) {
		if (mode == 1) {
			getProvider(1).loadAd(moduleId, qts, listener);
		} else if (mode == 2) {
			getProvider(2).loadAd(moduleId, qts, listener);
		}
	}

	public void loadAdBatchByIds(int[] moduleIds, int qts, AdBatchListener listener) {
		if (mode == 1) {
			getProvider(1).loadAds(moduleIds, qts, listener);
		} else if (mode == 2) {
			getProvider(2).loadAds(moduleIds, qts, listener);
		}
	}

	public void preload(int[] moduleIds, int[] qts) {
		if (mode == 1) {
			getProvider(1).preloadAds(moduleIds, qts);
		}
	}

	public void report(int[] moduleIds, int[] qts) {
		if (mode == 1) {
			getProvider(1).showAds(moduleIds, qts);
		}
	}

	/**
	 * Modes 1 and 2 each reuse one lazily built loader; any other value creates a new
	 * SimpleAdLoader on each call, though this class only passes 1 or 2.
	 */
	private AdLoader getProvider(int mode) {
		AdLoader provider = null;
		switch (mode) {
		case 1:
			if (duAdLoader == null) {
				duAdLoader = new DuAdLoader();
			}
			provider = duAdLoader;
			break;
		case 2:
			if (empty2AdLoader == null) {
				empty2AdLoader = new EmptyAdLoader();
			}
			provider = empty2AdLoader;
			break;
		default:
			simpleAdLoader = new SimpleAdLoader();
			provider = simpleAdLoader;
		}
		return provider;
	}

}
