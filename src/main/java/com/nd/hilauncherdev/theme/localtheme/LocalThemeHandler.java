/*
 * Handles messages for the local theme view. Message 2 attaches the view's current adapter to the
 * grid and restores the selected position. Message 1 closes a showing progress dialog and shows a
 * short toast.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class LocalThemeHandler
        extends Handler
{
    final LocalThemeManagerView owner;

    LocalThemeHandler(LocalThemeManagerView localthememanagerview)
    {
        super();
        owner = localthememanagerview;
    }

    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // The adapter is attached here, on the handler's thread, rather than where it was
            // built. setSelection comes after setAdapter so the position applies to the new data.
            case 2:
                owner.gridView.setAdapter(owner.adapter);
                owner.gridView.setSelection(owner.selectedIndex);
                break;
            case 1:
                // msg.what is 1 here, so the dialog is only dismissed when its getMessageWhat
                // is 1.
                if (owner.progressDialog != null && owner.progressDialog.isShowing() && msg.what == (int) owner.progressDialog.getMessageWhat())
                {
                    owner.progressDialog.dismiss();
                    Toast.makeText(owner.context, owner.context.getString(2131362046), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
