/*
 * Shows AppRenameActivity's confirm view only when a move changed the position, for example from 2
 * to 5, and hides it when from equals to; INVISIBLE keeps its layout space.
 */
package com.nd.hilauncherdev.app.activity;

import android.view.View;

import com.nd.hilauncherdev.folder.view.OnPositionChangedListener;

class RenameCheckListener implements OnPositionChangedListener {
    final AppRenameActivity activity;

    RenameCheckListener(AppRenameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int from, int to) {
        if (from != to) {
            activity.confirmView.setVisibility(View.VISIBLE);
        } else {
            activity.confirmView.setVisibility(View.INVISIBLE);
        }
    }
}
