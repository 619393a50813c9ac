/*
 * Shows up to six related themes below the theme detail. bindTheme starts a RelatedThemeLoader for
 * the theme's id. showRelatedThemes then fills fixed slots whose title, price and image view ids
 * are looked up by name with a suffix from 1 to 6. Each image is tagged with its ShopThemeItem and
 * given the shared click listener. Thumbnails come from an AsyncImageLoader created on first use,
 * which shows a cached drawable at once or a placeholder until RelatedImageCallback delivers one.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ThemeShopV6DetailRelatedView extends CommonAppView {
	
	Context context;
	
	private LayoutInflater inflater;
	
	List relatedList = new ArrayList();
	
	private AsyncImageLoader imageLoader;
	
	/**
	 * Backs isActive; it starts false and ViewRefreshHandler clears it for related views in its
	 * list.
	 */
	boolean showRelated = false;
	
	Handler handler = new RelatedHandler(this);
	
	View.OnClickListener itemClickListener = new RelatedThemeClickListener(this);

	public ThemeShopV6DetailRelatedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView(context);
	}
	
	private void initView(Context context){
		
		this.context = context;
		
		inflater = LayoutInflater.from(this.context);
        
        inflateLayout(R.layout.theme_shop_v6_theme_detail_related_view);
	}
	
	public void setShowRelated(boolean showRelated) {
		this.showRelated = showRelated;
	}

	@Override
	public boolean isActive() {
		return showRelated;
	}
	
	public void bindTheme(ThemeInfo theme, Handler handler) {
		// A null theme is ignored, and nothing is loaded.
		if(theme != null){
			
			reset();
			
			loadRelatedThemes(theme.getSysIds(), theme.getId());
		}
	}
	
	private void reset(){
		
	}
	
	private void loadRelatedThemes(final String sysIds, final String themeId) {
		new RelatedThemeLoader(this, themeId).start();
	}
	
	private void showRelatedThemes(List shopItemList) {
		// The related section becomes visible only when at least one item exists.
		if(shopItemList != null && shopItemList.size() > 0){
			
			View view = this.findViewById(R.id.related_view);
			if(view != null){
				view.setVisibility(VISIBLE);
			}
		}
		
		if (imageLoader == null) {
			imageLoader = new AsyncImageLoader();
		}
		
		int count = shopItemList.size();
		// With eight items only the first six slots are filled; with three, slots four to six keep
		// their layout state.
		for (int i = 0; i < count && i < 6; i++) {
			
			ShopThemeItem shopItem = (ShopThemeItem) shopItemList.get(i);
			
			// Builds ids such as theme_shop_item_title_1, so the layout must define all six names
			// or the lookup returns null.
			TextView tvTitle = (TextView) this.findViewById(getResources().getIdentifier("theme_shop_item_title_" + (i + 1), "id",
					getContext().getPackageName()));
			tvTitle.setText(shopItem.getName());
			
			TextView tvPrice = (TextView) this.findViewById(getResources().getIdentifier("theme_shop_item_price_" + (i + 1), "id",
					getContext().getPackageName()));
			String shopPrice = shopItem.getPrice();
			// A free price shows the free text in the free color; any other price is shown as
			// given, with the charge style and color.
			if (AppContextHolder.isFreePrice(shopPrice)) {
				tvPrice.setText(R.string.text_for_free);
				AppContextHolder.setPriceStyle(tvPrice, false);
				tvPrice.setTextColor(getResources().getColor(R.color.theme_shop_v6_price_free));
			} else {
				tvPrice.setText(shopPrice);
				AppContextHolder.setPriceStyle(tvPrice, true);
				tvPrice.setTextColor(getResources().getColor(R.color.theme_shop_v6_price_charge));
			}
			
			ImageView imageView = (ImageView) this.findViewById(getResources().getIdentifier("imgTheme_" + (i + 1),
					"id",
					getContext().getPackageName()));
			imageView.setVisibility(VISIBLE);
			imageView.setTag(shopItem);
			imageView.setOnClickListener(itemClickListener);
			
			// loadDrawable returns a cached drawable or null; on null the placeholder stays until
			// the callback sets the image.
			Drawable cachedImage = imageLoader.loadDrawable(shopItem.getThumbUrl(),
					new RelatedImageCallback(this, imageView));
			if (cachedImage == null) {
				imageView.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
			} else {
				imageView.setImageDrawable(cachedImage);
			}
		}
	}
	
}
