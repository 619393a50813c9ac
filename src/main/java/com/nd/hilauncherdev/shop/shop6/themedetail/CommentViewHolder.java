/*
 * Caches the child views of one comment row, so a recycled row is rebound through the setters
 * without repeating findViewById. The constructor runs once per inflated row and expects
 * convertView to contain all five ids. If an id is absent, its field stays null and the matching
 * setter cannot be used.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nd.android.launcher91.R;

class CommentViewHolder {
	
	final ThemeShopV6DetailCommentView view;
	
	private TextView authorView;
	private TextView dateView;
	private TextView contentView;
	private RatingBar ratingBar;
	private ImageView iconView;
	
	CommentViewHolder(ThemeShopV6DetailCommentView view, View convertView){
		this.view = view;
		
		authorView = (TextView) convertView.findViewById(R.id.theme_shop_comment_author);
		dateView = (TextView) convertView.findViewById(R.id.theme_shop_comment_date);
		contentView = (TextView) convertView.findViewById(R.id.theme_shop_comment_content);
		ratingBar = (RatingBar) convertView.findViewById(R.id.theme_shop_comment_ratingBar);
		iconView = (ImageView) convertView.findViewById(R.id.commentIcon);
	}

	public void setAuthor(String authorName) {
		authorView.setText(authorName);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	public void setDate(String date) {
		dateView.setText(date);
	}

	/**
	 * The bar draws the float as it is given, so 3.5 shows part of the fourth star when the bar's
	 * step allows it.
	 */
	public void setRating(float rating) {
		ratingBar.setRating(rating);
	}
}
