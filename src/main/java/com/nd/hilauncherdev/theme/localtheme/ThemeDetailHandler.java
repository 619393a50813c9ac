/*
 * Handles messages for the theme detail screen: what 0 hides its bars, and every other value is
 * ignored.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.os.Handler;
import android.os.Message;

class ThemeDetailHandler extends Handler
{
  final LocalThemeDetailActivity activity;

  ThemeDetailHandler(LocalThemeDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what)
    {
    default:
      return;
    // Case 0 falls out of the switch to the hideBars call below.
    case 0:
    }
    this.activity.hideBars();
  }
}
