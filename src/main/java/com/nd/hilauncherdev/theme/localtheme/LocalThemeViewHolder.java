/*
 * Caches the name, thumbnail, upgrade badge and in-use marker views of one LocalThemeManagerView
 * grid cell.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.widget.ImageView;
import android.widget.TextView;

class LocalThemeViewHolder
{
  final LocalThemeManagerView manager;
  TextView nameView;
  ImageView thumbView;
  ImageView upgradeView;
  ImageView usingView;

  LocalThemeViewHolder(LocalThemeManagerView manager)
  {
    this.manager = manager;
  }
}
