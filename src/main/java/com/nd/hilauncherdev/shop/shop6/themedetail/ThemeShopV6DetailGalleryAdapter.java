/*
 * Feeds a theme's preview images to the detail screen's Gallery and keeps the activity's page
 * indicator in step. startLoading shows one placeholder page, and setData replaces it with the
 * preview URLs. getView then requests images through an async loader, whose callback updates the
 * matching view. Until that callback sets the activity's pendingDownload flag, only position 0 is
 * requested.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoaderDetail;

import java.util.ArrayList;
import java.util.List;

class ThemeShopV6DetailGalleryAdapter extends BaseAdapter {
	
	final ThemeShopV6DetailActivity activity;
	Gallery gallery;
	
	private ThemeInfo themeInfo;
	private List items = new ArrayList();
	private AsyncImageLoaderDetail imageLoader;
	
	/**
	 * Stays true until setData runs; while it is true, getView binds nothing to the row.
	 */
	private boolean loading = true;
	
	public ThemeShopV6DetailGalleryAdapter(ThemeShopV6DetailActivity activity, Gallery gallery){
		this.activity = activity;
		this.gallery = gallery;
		
		imageLoader = new AsyncImageLoaderDetail();
	}
	
	public void startLoading(){
	    loading = true;
	    // The "init" entry gives the Gallery one blank page, so getCount returns 1 while loading.
	    items.add("init");
	}
	
	public void setData(ThemeInfo theInfo) {
	    loading = false;
		themeInfo = theInfo;
		items.clear();
		items.addAll(themeInfo.getPreviewUrls());
		
		// Three preview URLs give a page control with three pages at page 0; with none, the
		// control is hidden.
		activity.pageIndex = getCount();
		if(activity.pageIndex > 0){
			activity.pageControl.setPageCount(activity.pageIndex);
			activity.pageControl.setCurrentPage(0);
		}else{
			activity.pageControl.setVisibility(View.GONE);
		}
	}
	
	public int getCount() {
		// Once loading ends, a null theme reports zero pages even if items are left.
		if(!loading && themeInfo == null){
			return 0;
		}
		return items.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {  
        return position;  
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LargePreviewHolder holder;
		if (convertView == null) {
			convertView = activity.layoutInflater.inflate(R.layout.theme_shop_v6_theme_detail_large_image_item, null);
			holder = new LargePreviewHolder(activity, convertView);
			convertView.setTag(holder);
		} else {
			holder = (LargePreviewHolder) convertView.getTag();
		}
		
		if(loading || themeInfo != null){
		    if(!loading){
    	        // A position past the list gets an empty URL.
    	        String url = (position < items.size() ? (String) items.get(position) : "");
    	        
    	        String encodeUrl = ThemeApi.encodeUrl(url);
    			// This tag lets the callback find the view with findViewWithTag.
    			holder.largePreview.setTag(encodeUrl);
    	
    			Drawable drawable = null;
    			
    	        if (position == 0 || activity.pendingDownload) {
    	            drawable = imageLoader.loadDrawable(encodeUrl, new ThemeDetailImageCallback(ThemeShopV6DetailGalleryAdapter.this));
    			}
    			
    			// Null means the image is not cached yet or was not requested, so the placeholder
    			// shows until the callback replaces it.
    			if (drawable == null) {
    				holder.largePreview.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
    			} else {
    				holder.largePreview.setImageDrawable(drawable);
    			}
    		    convertView.setTag(themeInfo);
		    }
		}
		
		return convertView;
	}
	
	public void release(){
		// With gallery null, pending image callbacks return without touching any view.
		gallery = null;
		items.clear();
		imageLoader.clearCache();        
	}
}
