/*
 * Handler for the category view: message 1 hides both wait layouts and the error layout, then
 * passes the view's items to the adapter.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class CategoryMessageHandler extends Handler
{
  final ThemeShopV2ForCategoryViewNew categoryView;

  CategoryMessageHandler(ThemeShopV2ForCategoryViewNew categoryView)
  {
    this.categoryView = categoryView;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    // Any other what value returns before the log call, so only message 1 is logged.
    default:
      return;
    case 1:
      this.categoryView.waitLayout.setVisibility(View.GONE);
      this.categoryView.waitLayout2.setVisibility(View.GONE);
      this.categoryView.netErrorLayout.setVisibility(View.GONE);
      if (this.categoryView.adapter != null)
        this.categoryView.adapter.setData(this.categoryView.items);
    }
    // items is dereferenced here even when the adapter is null, so it must be non-null when
    // message 1 arrives.
    Log.d("CommonAppView", this.categoryView.items.toString());
  }
}
