/*
 * Caches the child views of one search_result_item row. ResultAdapter looks them up once per
 * inflated view and reuses them through the view's tag.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.hilauncherdev.kitset.commonview.MaterialLinearLayout;

public class ViewHolder {
	
	/** 第一行文字 */
	public TextView title;
	
	/** 第二行文字 */
	public TextView subTitle;
	
	public ImageView icon;
	
	/** 拨打按钮 */
	public View callView;
	
	/** 添加快捷方式或者拨打按钮 */
	public View addView;
	
	/** 添加快捷方式按钮 */
	public ImageView addImage;
	
	/**
	 * Image inside callView; types 1 and 2 set it to the shortcut icon.
	 */
	public ImageView phoneImage;
	
	public ImageView shortcutIcon;
	
	public LinearLayout contentLayout;
	
	public LinearLayout resultLayout;
	
	public MaterialLinearLayout collapseLayout;
}
