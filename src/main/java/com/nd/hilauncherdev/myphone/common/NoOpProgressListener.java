/*
 * Implements every ProgressListener callback as empty, for callers that need a listener but show
 * no progress.
 */
package com.nd.hilauncherdev.myphone.common;

import android.content.Context;

public class NoOpProgressListener implements ProgressListener {

	@Override
	public void onStart(Context context) {
	}
	
	@Override
	public void onHalfway(Context context){
	}
	
	@Override
	public void onNearlyDone(Context context){
	}
	
	@Override
	public void onComplete(Context context){
	}

	@Override
	public void onError(Context context, int errorCode) {
	}

}
