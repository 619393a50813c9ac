/*
 * Dialog button handler created by InstallFailDialogTask; pressing the button dismisses the
 * dialog.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.DialogInterface;

class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final InstallFailDialogTask dialogTask;

  DismissDialogListener(InstallFailDialogTask dialogTask)
  {
    this.dialogTask = dialogTask;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
