/*
 * Runnable, posted by ThemeClickListener to the activity's handler, that shows a confirm dialog
 * with the common tip title and the install-failure message; its button only dismisses the dialog.
 */
package com.nd.hilauncherdev.shop.shop3;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.DialogUtil;

class InstallFailDialogTask
  implements Runnable
{
  final ThemeClickListener clickListener;

  InstallFailDialogTask(ThemeClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  public void run()
  {
    String title = this.clickListener.activity.context.getString(R.string.common_tip);
    String message = this.clickListener.activity.context.getString(R.string.install_fail);
    DialogUtil.createConfirmDialog(this.clickListener.activity.context, title, message, new DismissDialogListener(this), true).show();
  }
}
