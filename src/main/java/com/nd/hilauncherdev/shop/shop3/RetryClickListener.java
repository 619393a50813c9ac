/*
 * Retry click handler for the search view; it calls showLoading and does nothing else.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.view.View;

class RetryClickListener
  implements View.OnClickListener
{
  final ThemeShopV2ForSearchView searchView;

  RetryClickListener(ThemeShopV2ForSearchView searchView)
  {
    this.searchView = searchView;
  }

  public void onClick(View view)
  {
    this.searchView.showLoading();
  }
}
