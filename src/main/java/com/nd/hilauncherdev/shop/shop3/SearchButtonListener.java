/*
 * Click handler for the search button: it logs an analytics event, then searches with the trimmed
 * input text, or closes the preview and shows a hint toast if the text is empty.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.view.View;
import android.widget.Toast;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.shop.remote.model.ResourceType;

/**
 * 搜索按钮开始搜索
 */
class SearchButtonListener implements View.OnClickListener {

    final ThemeShopV2ForSearchView searchView;

    SearchButtonListener(ThemeShopV2ForSearchView v) {
        searchView = v;
    }

    @Override
    public void onClick(View view) {
        HiAnalytics.submitEvent(searchView.getContext(), 61700606, "1");
        String keyword = searchView.searchInput.getText().toString().trim();
        // Trimming first means input of only spaces counts as empty and takes the toast branch.
        if (!keyword.equals("")) {
            searchView.startSearchActivity(keyword, ResourceType.SEARCH);
        } else {
            searchView.dismissPreview();
            Toast.makeText(searchView.context, R.string.theme_shop_search_no_keyword, Toast.LENGTH_LONG).show();
        }
    }

}
