/*
 * Reacts to a delete choice for one theme by its type. Type 0 opens a confirm dialog whose button
 * runs UninstallClickListener. Type 2 deletes the theme record, remembers the theme on the owner
 * and opens the system uninstall screen for the theme's package.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.nd.hilauncherdev.framework.view.ConfirmDialog;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.data.ThemeItem;

class DeleteOptionClickListener
        implements DialogInterface.OnClickListener {
    final LocalThemeManagerView owner;
    private final ThemeItem theme;

    DeleteOptionClickListener(LocalThemeManagerView localthememanagerview, ThemeItem t) {
        owner = localthememanagerview;
        theme = t;
    }

    public void onClick(DialogInterface dialog, int which) {
        int i = theme.type;
        // Any type other than 0 or 2 falls through, and the click does nothing.
        if (0 == i) {
            // 本地主题
            new ConfirmDialog(owner.context, owner.context.getResources().getString(
                    2131362741),
                    owner.context.getResources().getString(
                            2131362042),
                    new UninstallClickListener(this, theme));
        } else if (2 == i) {
            // 皮肤包
            ThemeManager.getInstance().deleteTheme(owner.context, theme.id);
            // Storing the theme on the owner's pendingTheme lets any code holding the owner see
            // which package's uninstall was requested.
            owner.pendingTheme = theme;
            Uri packageURI = Uri.fromParts("package", owner.pendingTheme.id, null);
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when owner.context is not an
            // Activity.
            uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.context.startActivity(uninstallIntent);
        }

    }
}
