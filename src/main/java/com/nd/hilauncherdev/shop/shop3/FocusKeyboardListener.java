/*
 * Opens the soft keyboard for the search input whenever it gains focus; losing focus only writes a
 * debug log and leaves the keyboard as it is.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FocusKeyboardListener
  implements View.OnFocusChangeListener
{
  final ThemeShopV2ForSearchView searchView;

  FocusKeyboardListener(ThemeShopV2ForSearchView searchView)
  {
    this.searchView = searchView;
  }

  public void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      ((InputMethodManager)this.searchView.context.getSystemService("input_method")).showSoftInput(this.searchView.searchInput, 1);
      return;
    }
    Log.d("ThemeShopV2ForSearchView", "hasFocus false");
  }
}
