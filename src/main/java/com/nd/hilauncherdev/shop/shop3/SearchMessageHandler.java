package com.nd.hilauncherdev.shop.shop3;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.util.ShopUtil;

import java.util.ArrayList;

class SearchMessageHandler extends Handler
{
  final ThemeShopV2ForSearchView searchView;

  SearchMessageHandler(ThemeShopV2ForSearchView paramThemeShopV2ForSearchView)
  {
    this.searchView = paramThemeShopV2ForSearchView;
  }

  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      return;
    case 1:
      // Message 1 carries {themes, keywords}. Any other shape is ignored once the wait and error
      // layouts are hidden.
      this.searchView.waitLayout.setVisibility(View.GONE);
      this.searchView.netErrorLayout.setVisibility(View.GONE);
      Object[] arrayOfObject = (Object[]) paramMessage.obj;
      if ((arrayOfObject == null) || (arrayOfObject.length != 2))
        return;
      ArrayList localArrayList1 = (ArrayList)arrayOfObject[0];
      ArrayList localArrayList2 = (ArrayList)arrayOfObject[1];
      // A null theme list means the fetch failed: show the error layout and a network toast.
      if (localArrayList1 == null)
      {
        this.searchView.waitLayout.setVisibility(View.GONE);
        this.searchView.netErrorLayout.setVisibility(View.VISIBLE);
        ShopUtil.showToast(this.searchView.context, R.string.txt_network_problem);
        return;
      }
      // Both lists must be present before they replace the current data and the views refresh.
      if (localArrayList2 == null)
      {
        this.searchView.netErrorLayout.setVisibility(View.VISIBLE);
        ShopUtil.showToast(this.searchView.context, R.string.txt_network_problem);
        return;
      }
      this.searchView.themeList = localArrayList1;
      this.searchView.hotKeywords = localArrayList2;
      this.searchView.refreshViews();
    }
  }
}
