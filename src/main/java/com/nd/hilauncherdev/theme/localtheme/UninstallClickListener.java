/*
 * Confirm-button handler for removing a type-0 theme. It deletes the theme through ThemeManager
 * and passes its id to OnlineThemeOperateAssit.broadcastDownlogDelete. It then posts
 * AfterDeleteRunnable to the owner's handler, so the adapter is updated on the handler's thread.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;

import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.data.ThemeItem;
import com.nd.hilauncherdev.theme.receiver.OnlineThemeOperateAssit;

class UninstallClickListener
        implements View.OnClickListener {
    final DeleteOptionClickListener parent;
    private final ThemeItem theme;

    UninstallClickListener(DeleteOptionClickListener deleteoptionclicklistener, ThemeItem t) {
        parent = deleteoptionclicklistener;
        theme = t;
    }

    public void onClick(View v) {
        ThemeManager.getInstance().deleteTheme(parent.owner.context, theme.id);
        OnlineThemeOperateAssit.broadcastDownlogDelete(theme.id);
        // The grid update is posted rather than run directly, so it happens only after both
        // deletion calls have returned.
        parent.owner.handler.post(new AfterDeleteRunnable(this, theme));
    }
}
