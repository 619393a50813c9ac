package com.nd.hilauncherdev.shop.shop3;

import java.util.ArrayList;

class SearchResultLoader
  implements Runnable
{
  final ThemeShopV2ForSearchView searchView;

  SearchResultLoader(ThemeShopV2ForSearchView paramThemeShopV2ForSearchView)
  {
    this.searchView = paramThemeShopV2ForSearchView;
  }

  public void run()
  {
    ArrayList localArrayList1 = this.searchView.fetchThemes();
    ArrayList localArrayList2 = this.searchView.fetchSearchKeywords();
    // Both lists go back in one what=1 message, themes first and keywords second, matching the
    // indexes the search handler reads.
    this.searchView.handler.obtainMessage(1, new Object[] { localArrayList1, localArrayList2 }).sendToTarget();
  }
}
