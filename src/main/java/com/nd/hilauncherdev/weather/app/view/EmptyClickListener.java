/*
 * No-op dialog button listener. Passing it makes DialogBuilder attach the click handler that
 * dismisses the dialog.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {

    EmptyClickListener() {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
