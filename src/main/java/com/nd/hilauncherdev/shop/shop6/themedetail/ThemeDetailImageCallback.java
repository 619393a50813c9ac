/*
 * The async image loader calls this when a gallery preview arrives. It finds the ImageView tagged
 * with that URL and fades the drawable in from 0.7 to full opacity over 300 ms.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.shop3.ImageLoadCallback;

class ThemeDetailImageCallback implements ImageLoadCallback {

	final ThemeShopV6DetailGalleryAdapter adapter;
	
	ThemeDetailImageCallback(ThemeShopV6DetailGalleryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void imageLoaded(Drawable drawable, String imageUrl) {
		// release nulls the gallery, so callbacks that arrive late stop here.
		if (adapter.gallery == null) {
			return;
		}
		
		ImageView imageView = (ImageView) adapter.gallery.findViewWithTag(imageUrl);
		if (imageView != null && drawable != null) {
			imageView.setImageDrawable(drawable);
			AlphaAnimation animation = new AlphaAnimation(0.7f, 1f);  
			animation.setDuration(300);
			imageView.startAnimation(animation);
			
			// The first image to load sets pendingDownload and refreshes the gallery, which lets
			// getView request every position, not only position 0.
			if(!adapter.activity.pendingDownload){
		        adapter.activity.pendingDownload = true;
		        ((ThemeShopV6DetailGalleryAdapter)adapter.gallery.getAdapter()).notifyDataSetChanged();
		    }
		}
	}
}
