/*
 * Image load callback for one related-theme thumbnail: when the drawable arrives, it replaces the
 * placeholder in the bound ImageView and fades in.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

class RelatedImageCallback implements ImageLoadListener {
	
	final ThemeShopV6DetailRelatedView relatedView;
	
	private final ImageView imageView;
	
	RelatedImageCallback(ThemeShopV6DetailRelatedView relatedView, ImageView view) {
		this.relatedView = relatedView;
		imageView = view;
	}
	
	@Override
	public void onImageLoaded(Drawable imageDrawable, final String imageUrl) {
		// A null drawable or view leaves the current image as it is. Otherwise the image starts at
		// 70% opacity and reaches full opacity after 1000 ms.
		if (imageView != null && imageDrawable != null) {
			imageView.setImageDrawable(imageDrawable);
			AlphaAnimation alphaAni = new AlphaAnimation(0.7F, 1.0F);
            alphaAni.setDuration(1000);
            imageView.startAnimation(alphaAni);
		}
	}
}
