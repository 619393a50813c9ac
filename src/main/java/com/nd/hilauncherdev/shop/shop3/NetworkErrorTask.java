/*
 * Reports a network problem for the category view: it always shows a toast and changes the layouts
 * according to the view's loaded flag.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.view.View;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.util.ShopUtil;

class NetworkErrorTask
  implements Runnable
{
  final ThemeShopV2ForCategoryViewNew categoryView;

  NetworkErrorTask(ThemeShopV2ForCategoryViewNew categoryView)
  {
    this.categoryView = categoryView;
  }

  public void run()
  {
    // With loaded set, errorShown is recorded and the first wait layout gives way to the error
    // layout; otherwise only the second wait layout is hidden.
    if (this.categoryView.loaded)
    {
      this.categoryView.errorShown = true;
      this.categoryView.waitLayout.setVisibility(View.GONE);
      this.categoryView.netErrorLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      this.categoryView.waitLayout2.setVisibility(View.GONE);
    }
    ShopUtil.showToast(this.categoryView.context, R.string.txt_network_problem);
  }
}
