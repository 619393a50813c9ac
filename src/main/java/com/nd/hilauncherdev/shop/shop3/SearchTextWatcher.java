package com.nd.hilauncherdev.shop.shop3;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher
  implements TextWatcher
{
  final ThemeShopV2ForSearchView searchView;

  SearchTextWatcher(ThemeShopV2ForSearchView paramThemeShopV2ForSearchView)
  {
    this.searchView = paramThemeShopV2ForSearchView;
  }

  public void afterTextChanged(Editable paramEditable)
  {
  }

  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  /**
   * The clear button shows only while the field holds text; null counts as empty.
   */
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    if (TextUtils.isEmpty(paramCharSequence))
    {
      this.searchView.cleanButton.setVisibility(View.GONE);
      return;
    }
    this.searchView.cleanButton.setVisibility(View.VISIBLE);
  }
}
