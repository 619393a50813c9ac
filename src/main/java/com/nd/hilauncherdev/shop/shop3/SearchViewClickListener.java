/*
 * Turns a tap on a hot-image ImageView into a search: the view's tag holds a HotImage, and its
 * name goes to the search view's startSearchActivity as a SEARCH query.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.view.View;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.remote.model.ResourceType;
import com.nd.hilauncherdev.shop.remote.model.HotImage;

class SearchViewClickListener implements View.OnClickListener {

	final ThemeShopV2ForSearchView searchView;

	SearchViewClickListener(ThemeShopV2ForSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onClick(View view) {
		if (view instanceof ImageView) {
			HotImage tag = (HotImage) view.getTag();
			searchView.startSearchActivity(tag.name,
					ResourceType.SEARCH);
		}
	}
}
