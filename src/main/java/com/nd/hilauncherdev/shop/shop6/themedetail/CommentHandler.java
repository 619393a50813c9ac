/*
 * Runs on the handler's thread and passes each message with what 2 to the comment view's
 * showComments; it ignores other codes.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.os.Handler;
import android.os.Message;

class CommentHandler extends Handler {
	
	final ThemeShopV6DetailCommentView view;
	
	CommentHandler(ThemeShopV6DetailCommentView view) {
		this.view = view;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			view.showComments(msg);
			break;
		}
	}
}
