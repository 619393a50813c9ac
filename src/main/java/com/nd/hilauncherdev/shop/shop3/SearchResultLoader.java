/*
 * Fetches themes and then search keywords on the thread that runs it, and sends both as an Object
 * array in message 1 to the search view's handler.
 */
package com.nd.hilauncherdev.shop.shop3;

import java.util.ArrayList;

class SearchResultLoader
  implements Runnable
{
  final ThemeShopV2ForSearchView searchView;

  SearchResultLoader(ThemeShopV2ForSearchView searchView)
  {
    this.searchView = searchView;
  }

  public void run()
  {
    ArrayList themes = this.searchView.fetchThemes();
    ArrayList keywords = this.searchView.fetchSearchKeywords();
    this.searchView.handler.obtainMessage(1, new Object[] { themes, keywords }).sendToTarget();
  }
}
