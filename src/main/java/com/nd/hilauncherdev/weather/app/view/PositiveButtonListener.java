/*
 * Click handler for a dialog's positive button: it calls the given listener with BUTTON_POSITIVE,
 * then dismisses the dialog.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.DialogInterface;
import android.view.View;

class PositiveButtonListener implements View.OnClickListener {

    final DialogBuilder builder;

    private final DialogInterface.OnClickListener listener;
    private final DialogFactory dialog;

    PositiveButtonListener(DialogBuilder builder, DialogInterface.OnClickListener listener,
                           DialogFactory dialog) {
        this.builder = builder;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so the dialog is still showing during the callback. If
        // the listener throws, dismiss is not reached.
        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
