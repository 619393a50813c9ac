package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;
import android.widget.AdapterView;

class ThemeDetailGridClickListener
  implements AdapterView.OnItemClickListener
{
  final LocalThemeDetailActivity activity;

  ThemeDetailGridClickListener(LocalThemeDetailActivity paramLocalThemeDetailActivity)
  {
    this.activity = paramLocalThemeDetailActivity;
  }

  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Tapping a grid cell moves the grid adapter to that position's page.
    this.activity.gridAdapter.selectPage(paramInt);
  }
}
