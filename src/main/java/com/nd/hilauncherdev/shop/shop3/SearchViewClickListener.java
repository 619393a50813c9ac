package com.nd.hilauncherdev.shop.shop3;

import android.view.View;
import android.widget.ImageView;

import com.nd.hilauncherdev.shop.data.model.ResourceType;
import com.nd.hilauncherdev.shop.data.model.SearchKeyword;

class SearchViewClickListener implements View.OnClickListener {

	final ThemeShopV2ForSearchView searchView;

	SearchViewClickListener(ThemeShopV2ForSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onClick(View view) {
		if (view instanceof ImageView) {
			SearchKeyword tag = (SearchKeyword) view.getTag();
			searchView.startSearchActivity(tag.keyword,
					ResourceType.SEARCH);
		}
	}
}
