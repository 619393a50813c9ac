/*
 * One instance can serve every hot keyword view, because the keyword comes from the clicked view's
 * own text. It holds the search view it was built with and starts the search through it.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.view.View;
import android.widget.TextView;

import com.nd.hilauncherdev.shop.remote.model.ResourceType;

class HotKeywordClickListener
  implements View.OnClickListener
{
  final ThemeShopV2ForSearchView searchView;

  HotKeywordClickListener(ThemeShopV2ForSearchView searchView)
  {
    this.searchView = searchView;
  }

  public void onClick(View view)
  {
    // Only text views carry a keyword; their visible text becomes the search query, sent with the
    // SEARCH resource type.
    if ((view instanceof TextView))
      this.searchView.startSearchActivity(((TextView)view).getText().toString(), ResourceType.SEARCH);
  }
}
