/*
 * Handles the confirm button of the delete-theme dialog, choosing the removal path by theme type.
 * Type 0 opens a loading dialog whose button runs ThemeRemoveClickListener to delete the files and
 * update the list. Type 2 deletes the theme files, records the theme as pending on the manager
 * view and opens the system uninstall screen for its package. Any other type does nothing.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.shop3.customview.LoadingDialog;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.ThemeShopSimpleTheme;

class ThemeDeleteClickListener
        implements DialogInterface.OnClickListener {
    final ThemeShopLocalThemeManagerView managerView;
    private final ThemeShopSimpleTheme theme;

    ThemeDeleteClickListener(ThemeShopLocalThemeManagerView managerView, ThemeShopSimpleTheme theme) {
        this.managerView = managerView;
        this.theme = theme;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int i = this.theme.type;

        if (i == 0) {
            Context context = this.managerView.context;
            String title = this.managerView.context.getResources().getString(R.string.delete_theme);
            String message = this.managerView.context.getResources().getString(R.string.message_delete_theme_waiting);
            View.OnClickListener clickListener = new ThemeRemoveClickListener(this, this.theme);

            // The dialog is built but not kept; the removal itself is left to the listener passed
            // to it.
            new LoadingDialog(context, title, message, clickListener);
        } else if (i == 2) {
            ThemeManager.getInstance().deleteThemeFiles(this.managerView.context, this.theme.packageName);
            // Stored on the manager view before the uninstall screen starts, and the uninstall URI
            // is built from this stored theme.
            this.managerView.pendingTheme = this.theme;
            // Builds a URI of the form "package:" plus the package name, which the delete action
            // uses to pick the app.
            Uri uri = Uri.fromParts("package", this.managerView.pendingTheme.packageName, null);
            Intent intent = new Intent("android.intent.action.DELETE", uri);
            // NEW_TASK is required when the context starting the activity is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.managerView.context.startActivity(intent);
        }
    }
}
