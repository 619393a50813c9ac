/*
 * Runs when the loading dialog's button is clicked for a type 0 theme: it deletes the files,
 * informs the manager view, then posts the list update.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;

import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.ThemeShopSimpleTheme;

class ThemeRemoveClickListener
        implements View.OnClickListener {
    final ThemeDeleteClickListener parent;
    private final ThemeShopSimpleTheme theme;

    ThemeRemoveClickListener(ThemeDeleteClickListener parent, ThemeShopSimpleTheme theme) {
        this.parent = parent;
        this.theme = theme;
    }

    @Override
    public void onClick(View view) {
        ThemeManager.getInstance().deleteThemeFiles(this.parent.managerView.context, this.theme.packageName);
        this.parent.managerView.notifyThemeDeleted(this.theme.packageName);
        // The list change is posted to the manager view's handler, so it runs on that handler's
        // thread after the files are deleted and the deletion is reported.
        this.parent.managerView.handler.post(new ThemeRemoveRunnable(this, this.theme));
    }
}
