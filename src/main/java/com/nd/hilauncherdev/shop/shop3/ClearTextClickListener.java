/*
 * Click handler that empties the search view's input field by setting it to an empty string.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.view.View;

class ClearTextClickListener
  implements View.OnClickListener
{
  final ThemeShopV2ForSearchView searchView;

  ClearTextClickListener(ThemeShopV2ForSearchView searchView)
  {
    this.searchView = searchView;
  }

  public void onClick(View view)
  {
    this.searchView.searchInput.setText("");
  }
}
