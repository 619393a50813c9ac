/*
 * Applies a theme on tap: for an apt path that ThemeManager cannot find it posts an
 * install-failure dialog, and otherwise it broadcasts the apply-theme action.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.Intent;
import android.view.View;

import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.data.ThemeActions;

class ThemeClickListener
  implements View.OnClickListener
{
  final ThemeShopV2MainActivity activity;
  private final Object tag;

  ThemeClickListener(ThemeShopV2MainActivity activity, Object tag)
  {
    this.activity = activity;
    this.tag = tag;
  }

  public void onClick(View view)
  {
    // Message 1 is scheduled 30 seconds ahead before either branch runs, so it is sent even when
    // the failure dialog appears.
    this.activity.handler.sendEmptyMessageDelayed(1, 30000L);
    String aptPath = this.tag.toString();
    if ((this.tag.toString().endsWith("apt")) && (ThemeManager.getInstance().findTheme(aptPath) == null))
    {
      this.activity.handler.post(new InstallFailDialogTask(this));
      return;
    }
    this.activity.sendBroadcast(new Intent(ThemeActions.ACTION_APPLY_THEME));
  }
}
