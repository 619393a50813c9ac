/*
 * Moves the module detail gallery to the page picked in a selector.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;
import android.widget.AdapterView;

class ModuleSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  final LocalModuleDetailActivity activity;

  ModuleSpinnerListener(LocalModuleDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    // Accepts only positions the gallery holds, e.g. 0 to 4 for five pages, and skips the page
    // already current, so galleryHelper is not asked to select it again.
    if ((position >= 0) && (position <= this.activity.gallery.getCount() - 1) && (this.activity.selectedIndex != position))
    {
      this.activity.selectedIndex = position;
      this.activity.galleryHelper.selectPage(position);
    }
  }

  @Override
  public void onNothingSelected(AdapterView parent)
  {
  }
}
