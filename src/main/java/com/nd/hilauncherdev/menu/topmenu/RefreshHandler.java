/*
 * Ticker loop for the draw view: message 0 moves textDrawer's ticker on by one and queues itself
 * again 10000 ms later, so one message keeps the rotation going until it is removed from the
 * queue.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.os.Handler;
import android.os.Message;

/**
 * 轮询刷新处理器
 */
class RefreshHandler extends Handler {
	final TopMenuDrawStringView drawView;
    
    RefreshHandler(TopMenuDrawStringView TopMenuDrawStringView) {
    	this.drawView = TopMenuDrawStringView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
        	drawView.textDrawer.getTicker().next();
            sendEmptyMessageDelayed(0, 10000);
            break;
        }
    }
}
