package com.nd.hilauncherdev.shop.shop3;

import android.view.View;

class RetryClickListener
  implements View.OnClickListener
{
  final ThemeShopV2ForSearchView searchView;

  RetryClickListener(ThemeShopV2ForSearchView paramThemeShopV2ForSearchView)
  {
    this.searchView = paramThemeShopV2ForSearchView;
  }

  public void onClick(View paramView)
  {
    // A retry tap only calls showLoading; the clicked view is ignored.
    this.searchView.showLoading();
  }
}
