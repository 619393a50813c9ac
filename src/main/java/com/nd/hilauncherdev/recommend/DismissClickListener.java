/*
 * Dialog button handler whose only action is to close the dialog it was clicked in.
 */
package com.nd.hilauncherdev.recommend;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
