/*
 * Caches the name, thumbnail, upgrade badge and in-use marker views of one local theme grid cell,
 * filled in once by LocalThemeGridAdapter.getView.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.widget.ImageView;
import android.widget.TextView;

class GridItemHolder
{
  final ThemeShopLocalThemeManagerView manager;
  TextView nameView;
  ImageView thumbView;
  ImageView upgradeView;
  ImageView usingView;

  GridItemHolder(ThemeShopLocalThemeManagerView manager)
  {
    this.manager = manager;
  }
}
