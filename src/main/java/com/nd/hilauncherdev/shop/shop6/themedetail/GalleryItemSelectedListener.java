/*
 * Keeps the page indicator in step with the gallery: each selection that is a valid index and
 * differs from the stored page is written to pageCount and shown on pageControl.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final ThemeShopV6DetailActivity activity;
	
	GalleryItemSelectedListener(ThemeShopV6DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // With pageIndex 5, only positions 0 to 4 pass, and reselecting the position already in
        // pageCount does nothing.
        if (position >= 0 && position <= activity.pageIndex - 1 && activity.pageCount != position) {
            activity.pageCount = position;
            activity.pageControl.setCurrentPage(position);
        }
    }
	
	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
