/*
 * Runs UI work for the local theme list view on the handler's thread, reading the view's fields
 * directly. Message 1 may close the view's progress dialog. Message 2 attaches the view's adapter
 * to its grid and then restores the saved position.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.os.Handler;
import android.os.Message;

class ThemeShopLocalThemeHandler extends Handler
{
  final ThemeShopLocalThemeManagerView managerView;

  ThemeShopLocalThemeHandler(ThemeShopLocalThemeManagerView managerView)
  {
    this.managerView = managerView;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    // Message 1 is for the progress dialog; it is dismissed only while shown and when its task id
    // equals 1.
    case 1:
      // Dismiss the progress dialog only when it belongs to this message
      if ((this.managerView.progressDialog != null) && (this.managerView.progressDialog.isShowing()) && (msg.what == (int) this.managerView.progressDialog.getTaskId()))
        this.managerView.progressDialog.dismiss();
      break;
    case 2:
      // The adapter goes in first because setting an adapter resets the grid's position; the saved
      // selection is then restored.
      this.managerView.gridView.setAdapter(this.managerView.adapter);
      this.managerView.gridView.setSelection(this.managerView.selectedIndex);
      break;
    // Any other message code is ignored.
    default:
      break;
    }
  }
}
