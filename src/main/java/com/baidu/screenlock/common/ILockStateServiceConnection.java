/*
 * Binds to a lock-state service in another package and forwards boolean lock-state changes to it
 * through the ILockStateService binder. The constructor and startBind both request the bind.
 * onServiceConnected stores the binder and sends any state that setLockState parked in
 * mPendingState, while onServiceDisconnected clears the binder. setLockState calls startBind
 * first, which polls for up to 3000 ms on a worker thread but returns false at once on the main
 * thread.
 */
package com.baidu.screenlock.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

public class ILockStateServiceConnection implements ServiceConnection {
	private ILockStateService binder = null;
	private Context mContext = null;
	/**
	 * Holds only the latest unsent state, and null means nothing is waiting; it is volatile
	 * because setLockState and onServiceConnected can run on different threads.
	 */
	private volatile Boolean mPendingState = null;
	public ILockStateServiceConnection(Context con) {
		mContext = con;
		if (binder == null) {
			Intent serviceIntent = new Intent();
			serviceIntent.setClassName("cn.com.nd.s",
					"com.baidu.screenlock.common.LockStateService");
			serviceIntent.addCategory(Intent.CATEGORY_DEFAULT);
			con.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);

		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		binder = null;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		try {
			binder = ILockStateService.Stub.asInterface(service);
			// Copied to a local and cleared before the call, so a parked value is delivered at
			// most once from here.
			Boolean pending = mPendingState;
			mPendingState = null;
			if (pending != null && binder != null) {
				binder.setLockState(pending);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setLockState(boolean state) {
		// If no connection exists by the end of startBind's wait, the state change is kept
		// and applied once the service connects.
		if (!startBind() || binder == null) {
			mPendingState = state;
			return;
		}
		if (binder != null) {
			try {
				binder.setLockState(state);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public boolean isBind() {
		try {
			if (null != binder) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 具备自等待功能,最多等待3秒
	 */
	public synchronized boolean startBind() {
		boolean res = true;
		try {
			if (!isBind()) {
				Intent serviceIntent = new Intent();
				serviceIntent.setClassName("cn.com.nd.s",
						"com.baidu.screenlock.common.LockStateService");
				serviceIntent.addCategory(Intent.CATEGORY_DEFAULT);

				res = mContext.bindService(serviceIntent, this,
						Context.BIND_AUTO_CREATE);
				if (res) {
					// The connect callback runs on the main thread, so waiting there cannot succeed.
					if (Looper.myLooper() == Looper.getMainLooper()) {
						return false;
					}
					long startTime = System.currentTimeMillis();
					// Spins without sleeping and returns true as soon as onServiceConnected sets
					// binder; if binding started at 1000 ms and binder is still null at 4000 ms,
					// it returns false.
					while (true) {
						if (isBind()) {
							return true;
						} else {
							long nowTime = System.currentTimeMillis();
							if ((nowTime - startTime) < 3000) {
								continue;
							} else {
								return false;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				mContext.unbindService(this);
			} catch (Exception ex) {
			}
			res = false;
		}
		return res;
	}

}
