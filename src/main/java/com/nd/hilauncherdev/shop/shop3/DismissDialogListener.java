package com.nd.hilauncherdev.shop.shop3;

import android.content.DialogInterface;

class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final InstallFailDialogTask dialogTask;

  DismissDialogListener(InstallFailDialogTask paramInstallFailDialogTask)
  {
    this.dialogTask = paramInstallFailDialogTask;
  }

  /**
   * The button does nothing beyond closing the dialog; the button index is ignored.
   */
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
