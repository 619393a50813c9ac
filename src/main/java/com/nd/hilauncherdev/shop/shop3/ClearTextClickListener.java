package com.nd.hilauncherdev.shop.shop3;

import android.view.View;

class ClearTextClickListener
  implements View.OnClickListener
{
  final ThemeShopV2ForSearchView searchView;

  ClearTextClickListener(ThemeShopV2ForSearchView paramThemeShopV2ForSearchView)
  {
    this.searchView = paramThemeShopV2ForSearchView;
  }

  public void onClick(View paramView)
  {
    // Replaces the query with an empty string; the clicked view is ignored.
    this.searchView.searchInput.setText("");
  }
}
