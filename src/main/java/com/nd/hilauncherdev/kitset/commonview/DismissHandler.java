/*
 * Stops the loading view held in LoadingDialog's static field, if there is one, when a dialog is
 * dismissed.
 */
package com.nd.hilauncherdev.kitset.commonview;

import android.content.DialogInterface;

class DismissHandler implements DialogInterface.OnDismissListener{
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if(LoadingDialog.loadingView != null){
            LoadingDialog.loadingView.stopLoading();
        }
    }
}
