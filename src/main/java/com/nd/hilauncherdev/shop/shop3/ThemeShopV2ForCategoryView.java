/*
 * Hosts a category page inside the common app view container, inflating any layout resource given
 * to inflateLayout into itself and keeping the context for that.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.Context;
import android.view.LayoutInflater;

import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;

public class ThemeShopV2ForCategoryView extends CommonAppView {

	private Context context;

	protected ThemeShopV2ForCategoryView(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void inflateLayout(int layoutId) {
		LayoutInflater.from(context).inflate(layoutId, this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
