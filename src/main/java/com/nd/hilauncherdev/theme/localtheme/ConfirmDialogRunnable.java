/*
 * Shows a message dialog built from two string resources of the host owner's context. Its button
 * closes the dialog through DismissClickListener.
 */
package com.nd.hilauncherdev.theme.localtheme;

import com.nd.hilauncherdev.framework.DialogUtil;

class ConfirmDialogRunnable
        implements Runnable {
    final LocalThemeHost host;

    ConfirmDialogRunnable(LocalThemeHost themeHost) {
        host = themeHost;
    }

    public void run() {
        DialogUtil.createMessageDialog(host.owner.context, host.owner.context.getString(2131361833), host.owner.context.getString(2131362046), new DismissClickListener(this), true).show();
    }
}
