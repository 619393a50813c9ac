/*
 * Button listener for the dialog built in ConfirmDialogRunnable. Any click simply dismisses the
 * dialog that reported it, whichever button was pressed.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.content.DialogInterface;

class DismissClickListener
        implements DialogInterface.OnClickListener {
    final ConfirmDialogRunnable parent;

    DismissClickListener(ConfirmDialogRunnable confirmdialogrunnable) {
        parent = confirmdialogrunnable;
    }

    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }
}
