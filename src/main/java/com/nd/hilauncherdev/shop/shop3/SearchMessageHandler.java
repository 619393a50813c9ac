/*
 * Handles search results for the search view: message 1 carries a two-element array holding the
 * theme list and the hot keywords, built by SearchResultLoader.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.util.ShopUtil;

import java.util.ArrayList;

class SearchMessageHandler extends Handler
{
  final ThemeShopV2ForSearchView searchView;

  SearchMessageHandler(ThemeShopV2ForSearchView searchView)
  {
    this.searchView = searchView;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case 1:
      this.searchView.waitLayout.setVisibility(View.GONE);
      this.searchView.netErrorLayout.setVisibility(View.GONE);
      Object[] result = (Object[]) msg.obj;
      // A missing or wrongly sized payload returns after both the wait layout and the error layout
      // are hidden, so neither of them is shown.
      if ((result == null) || (result.length != 2))
        return;
      ArrayList themes = (ArrayList)result[0];
      ArrayList keywords = (ArrayList)result[1];
      // A null theme list counts as a network failure: the error layout and a toast appear, and
      // nothing is stored.
      if (themes == null)
      {
        this.searchView.waitLayout.setVisibility(View.GONE);
        this.searchView.netErrorLayout.setVisibility(View.VISIBLE);
        ShopUtil.showToast(this.searchView.context, R.string.txt_network_problem);
        return;
      }
      // When only the keywords are missing, the themes that did arrive are not stored either.
      if (keywords == null)
      {
        this.searchView.netErrorLayout.setVisibility(View.VISIBLE);
        ShopUtil.showToast(this.searchView.context, R.string.txt_network_problem);
        return;
      }
      // Both lists are assigned before refreshViews so it renders them together.
      this.searchView.themeList = themes;
      this.searchView.hotKeywords = keywords;
      this.searchView.refreshViews();
    }
  }
}
