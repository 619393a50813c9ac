/*
 * Text watcher for the search input that switches the clear button's visibility; only
 * onTextChanged acts, and the before and after callbacks are empty.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher
  implements TextWatcher
{
  final ThemeShopV2ForSearchView searchView;

  SearchTextWatcher(ThemeShopV2ForSearchView searchView)
  {
    this.searchView = searchView;
  }

  public void afterTextChanged(Editable s)
  {
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  /**
   * The clear button shows only while the field holds text; null counts as empty.
   */
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    if (TextUtils.isEmpty(s))
    {
      // The check runs on every change, so typing, pasting and setText calls all keep the button
      // in step.
      this.searchView.cleanButton.setVisibility(View.GONE);
      return;
    }
    this.searchView.cleanButton.setVisibility(View.VISIBLE);
  }
}
