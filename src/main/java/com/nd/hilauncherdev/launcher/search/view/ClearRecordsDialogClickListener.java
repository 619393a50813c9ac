/*
 * Dialog button handler that clears the records shown by a PopularScrollRecordView and then hides
 * that view.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.content.DialogInterface;
import android.view.View;

class ClearRecordsDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final PopularScanRecordView scanRecordView;

    ClearRecordsDialogClickListener(PopularScanRecordView scanRecordView) {
        this.scanRecordView = scanRecordView;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The records are cleared through the view's listener first, so the stored data is deleted
        // even though the view is hidden right after. Any button of the dialog triggers this,
        // because which is ignored.
        this.scanRecordView.listener.clearRecords();
        this.scanRecordView.setVisibility(View.GONE);
    }
}
