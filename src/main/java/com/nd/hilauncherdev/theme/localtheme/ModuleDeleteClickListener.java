/*
 * Confirms a module deletion from a dialog: it removes the module through ThemeManager, reports
 * the package's deletion, broadcasts a module list refresh and closes the detail activity.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.content.DialogInterface;
import android.content.Intent;

import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.receiver.OnlineThemeOperateAssit;

class ModuleDeleteClickListener
  implements DialogInterface.OnClickListener
{
  final LocalModuleDetailActivity activity;

  ModuleDeleteClickListener(LocalModuleDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    ThemeManager.getInstance().deleteModule(this.activity.context, this.activity.packageName, this.activity.moduleType);
    OnlineThemeOperateAssit.broadcastDownlogDelete(this.activity.packageName);
    // Sent after the files are gone so any list that rebuilds on this action no longer shows the
    // module.
    this.activity.sendBroadcast(new Intent("nd.panda.module.list.refresh"));
    this.activity.finish();
  }
}
