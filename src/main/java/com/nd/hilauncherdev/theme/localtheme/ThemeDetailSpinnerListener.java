package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;
import android.widget.AdapterView;

class ThemeDetailSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  final LocalThemeDetailActivity activity;

  ThemeDetailSpinnerListener(LocalThemeDetailActivity paramLocalThemeDetailActivity)
  {
    this.activity = paramLocalThemeDetailActivity;
  }

  @Override
  public void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Accepts only positions inside the gallery; none pass when it is empty. The index already
    // selected is ignored.
    if ((paramInt >= 0) && (paramInt <= this.activity.gallery.getCount() - 1) && (this.activity.selectedIndex != paramInt))
    {
      this.activity.selectedIndex = paramInt;
      this.activity.galleryAdapter.selectPage(paramInt);
    }
  }

  @Override
  public void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
