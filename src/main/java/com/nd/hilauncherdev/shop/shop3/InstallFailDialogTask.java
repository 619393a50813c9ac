package com.nd.hilauncherdev.shop.shop3;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.DialogUtil;

class InstallFailDialogTask
  implements Runnable
{
  final ThemeClickListener clickListener;

  InstallFailDialogTask(ThemeClickListener paramThemeClickListener)
  {
    this.clickListener = paramThemeClickListener;
  }

  /**
   * Shows a confirm dialog titled common_tip with the install_fail message; its button only closes
   * the dialog.
   */
  public void run()
  {
    String str1 = this.clickListener.activity.context.getString(R.string.common_tip);
    String str2 = this.clickListener.activity.context.getString(R.string.install_fail);
    DialogUtil.createConfirmDialog(this.clickListener.activity.context, str1, str2, new DismissDialogListener(this), true).show();
  }
}
