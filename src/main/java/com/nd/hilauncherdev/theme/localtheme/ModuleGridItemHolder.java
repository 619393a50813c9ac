/*
 * Caches the name, thumbnail, upgrade badge and in-use marker views of one local module grid cell
 * for LocalModuleGridAdapter.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.widget.ImageView;
import android.widget.TextView;

class ModuleGridItemHolder
{
  final LocalModuleManagerView manager;
  TextView nameView;
  ImageView thumbView;
  ImageView upgradeView;
  ImageView usingView;

  ModuleGridItemHolder(LocalModuleManagerView manager)
  {
    this.manager = manager;
  }
}
