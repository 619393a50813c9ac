/*
 * Fetches a theme's comments off the UI thread and posts them to the view's handler as message 2,
 * with an Object[] holding the list and a has-more flag. The first page asks for five comments and
 * stores the page info in the view, and later calls read that info.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.os.Message;

import com.nd.hilauncherdev.shop.remote.api.CommentPage;
import com.nd.hilauncherdev.shop.remote.api.ShopUrlBuilder;

import java.util.ArrayList;

class CommentLoadTask implements Runnable {
	
	final ThemeShopV6DetailCommentView view;
	private final boolean firstPage;
	
	CommentLoadTask(ThemeShopV6DetailCommentView view, boolean firstPage){
		this.view = view;
		this.firstPage = firstPage;
	}

	@Override
	public void run() {
		try {			
			ArrayList result = null;
			boolean hasNext = false;
			
			if(firstPage) {
				if(view.themeInfo != null){
					CommentPage commentPage = ShopUrlBuilder.getComments(view.themeInfo.getThemeId(), 5, 1);
					result = commentPage.getCommentList();
					view.commentResult = commentPage.getPageInfo();
					
					// With totalCount 8 only five are shown and hasNext is true; with exactly 5 it
					// stays false.
					if(view.commentResult.totalCount > 5){
						hasNext = true;
					}
				}
			} else {
				// Needs a finished first-page load first; otherwise nothing is posted.
				if(view.commentResult == null){
					return;
				}
				
				if(view.commentResult.totalCount > 5){
					if(view.themeInfo != null){
						// More than five comments are fetched in one request capped at 50;
						// otherwise the request asks for exactly the total.
						CommentPage commentPage = ShopUrlBuilder.getComments(view.themeInfo.getThemeId(), 50, 1);
						result = commentPage.getCommentList();
					}
				} else {
					if(view.themeInfo != null){
						CommentPage commentPage = ShopUrlBuilder.getComments(view.themeInfo.getThemeId(), view.commentResult.totalCount, 1);
						result = commentPage.getCommentList();
					}		
				}
			}
			
			Message msg = view.handler.obtainMessage(2, new Object[] { result, hasNext });
			view.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
