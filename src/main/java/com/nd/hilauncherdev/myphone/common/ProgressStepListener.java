/*
 * Shows fixed progress steps on the transfer screen when no download is needed. It shows 40
 * percent at start, then 60, 80 and 100, and each value is written to both the text and the bar.
 */
package com.nd.hilauncherdev.myphone.common;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.nd.android.launcher91.R;

/**插件无需下载时使用的固定步进进度*/
class ProgressStepListener implements ProgressListener{
	final BaseTransferActivity activity;
	ProgressStepListener(BaseTransferActivity activity){
		this.activity = activity;
	}
	@Override
	public void onStart(Context context) {
        // onStart reveals the bar and text in case they are hidden; the later steps assume that
        // has already happened.
        if(this.activity.percentBar.getVisibility() != View.VISIBLE){
        	this.activity.percentBar.setVisibility(View.VISIBLE);
        }
        if(this.activity.percentText.getVisibility() != View.VISIBLE){
        	this.activity.percentText.setVisibility(View.VISIBLE);
        }
        this.activity.percentText.setText("40%");
        this.activity.percentBar.setPercent(40);	
	}	
	
	@Override
	public void onHalfway(Context context){
		this.activity.percentText.setText("60%");
        this.activity.percentBar.setPercent(60);
	}
	
	@Override
	public void onComplete(Context context){
		this.activity.percentText.setText("100%");
        this.activity.percentBar.setPercent(100);
	}
	
	@Override
	public void onNearlyDone(Context context){
		this.activity.percentText.setText("80%");
        this.activity.percentBar.setPercent(80);
	}
	
	/**无论错误码errorCode为何值，总是显示失败提示*/
	@Override
	public void onError(Context context, int errorCode){
		 // The toast is shown with the context passed in, while the message text is taken from the
		 // activity.
		 Toast.makeText(context, this.activity.getString(R.string.myphone_download_failed), Toast.LENGTH_LONG).show();
	}

}
