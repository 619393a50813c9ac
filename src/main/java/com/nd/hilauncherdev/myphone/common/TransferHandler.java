/*
 * Runs the transfer screen's timed messages on the handler's thread. Message 0 alternates the hint
 * text every 5 seconds, and message 1 shows the retry layout.
 */
package com.nd.hilauncherdev.myphone.common;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nd.android.launcher91.R;

class TransferHandler extends Handler{
	final BaseTransferActivity activity;
	TransferHandler(BaseTransferActivity activity){
		this.activity = activity;
	}
	@Override
    public void handleMessage(Message msg){
        switch(msg.what){
            case 0:{
            	// The cycle stops once the download has finished, because the message reschedules
            	// itself only inside this branch.
            	if(!this.activity.finished && this.activity.hintEdit != null){
            		if(this.activity.hintShown){
            			this.activity.hintEdit.setText(R.string.download_bg_hint_welcom_text);
            			this.activity.hintShown = false;
            		}else{
            			this.activity.hintEdit.setText(this.activity.hintText);
            			this.activity.hintShown = true;
            		}
                	this.activity.handler.sendEmptyMessageDelayed(0, 5000);
            	}
                break;
            }
            case 1:{
            	this.activity.progressLayout.setVisibility(View.GONE);
        		this.activity.retryLayout.setVisibility(View.VISIBLE);
        		// Removing pending 0 messages stops the hint cycle while the error layout is
        		// shown.
        		this.activity.handler.removeMessages(0);
        		break;
            }
        }
    }
}
