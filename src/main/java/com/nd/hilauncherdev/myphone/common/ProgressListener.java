/*
 * Callbacks for progress stages; the implementations here update the transfer screen's percent bar
 * and text, or do nothing.
 */
package com.nd.hilauncherdev.myphone.common;

import android.content.Context;

/**主要供下载过程更新进度调用*/
public interface ProgressListener {
	
	void onStart(Context context);
	
	void onError(Context context, int errorCode);
	
	void onHalfway(Context context);
	
	void onComplete(Context context);	
	
	void onNearlyDone(Context context);
	
}
