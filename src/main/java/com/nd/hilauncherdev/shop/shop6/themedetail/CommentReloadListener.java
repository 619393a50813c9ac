/*
 * On click, calls the comment view's loadComments with false; the listener keeps no state of its
 * own.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.View;

class CommentReloadListener implements View.OnClickListener {
	
	final ThemeShopV6DetailCommentView view;
	
	CommentReloadListener(ThemeShopV6DetailCommentView view) {
		this.view = view;
	}

	@Override
	public void onClick(View arg0) {
		view.loadComments(false);
	}
}
