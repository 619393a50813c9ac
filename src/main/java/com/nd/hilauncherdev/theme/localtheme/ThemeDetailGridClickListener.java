/*
 * Sends a grid tap in the theme detail screen to the grid adapter's selectPage with the tapped
 * position.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;
import android.widget.AdapterView;

class ThemeDetailGridClickListener
  implements AdapterView.OnItemClickListener
{
  final LocalThemeDetailActivity activity;

  ThemeDetailGridClickListener(LocalThemeDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    this.activity.gridAdapter.selectPage(position);
  }
}
