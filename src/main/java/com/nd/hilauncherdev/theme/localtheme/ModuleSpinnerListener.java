package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;
import android.widget.AdapterView;

class ModuleSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  final LocalModuleDetailActivity activity;

  ModuleSpinnerListener(LocalModuleDetailActivity paramLocalModuleDetailActivity)
  {
    this.activity = paramLocalModuleDetailActivity;
  }

  @Override
  public void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Accepts only positions inside the gallery. None pass when it is empty, since the upper bound
    // is then -1. The page already selected is ignored.
    if ((paramInt >= 0) && (paramInt <= this.activity.gallery.getCount() - 1) && (this.activity.selectedIndex != paramInt))
    {
      this.activity.selectedIndex = paramInt;
      this.activity.galleryHelper.selectPage(paramInt);
    }
  }

  @Override
  public void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
