/*
 * Toggles the theme detail screen's top and bottom bars on each tapped item.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;
import android.widget.AdapterView;

class ThemeDetailItemClickListener
  implements AdapterView.OnItemClickListener
{
  final LocalThemeDetailActivity activity;

  ThemeDetailItemClickListener(LocalThemeDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // When both bars show, a tap hides them; otherwise it shows them.
    if ((this.activity.topBar.getVisibility() == View.VISIBLE) && (this.activity.bottomBar.getVisibility() == View.VISIBLE))
    {
      this.activity.hideBars();
      return;
    }
    // Reached when either bar is hidden, so both are made visible again through the activity's
    // static helper.
    LocalThemeDetailActivity.setBarsVisible(this.activity, true);
  }
}
