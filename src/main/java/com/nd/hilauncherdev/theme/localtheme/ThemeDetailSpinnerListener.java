/*
 * Moves the theme detail gallery to the page chosen in a selector.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;
import android.widget.AdapterView;

class ThemeDetailSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  final LocalThemeDetailActivity activity;

  ThemeDetailSpinnerListener(LocalThemeDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    // Only positions inside the gallery, e.g. 0 to 2 for three pages, and different from the
    // current one are passed on, so selectPage is not called for the page already shown.
    if ((position >= 0) && (position <= this.activity.gallery.getCount() - 1) && (this.activity.selectedIndex != position))
    {
      this.activity.selectedIndex = position;
      this.activity.galleryAdapter.selectPage(position);
    }
  }

  @Override
  public void onNothingSelected(AdapterView parent)
  {
  }
}
