package com.nd.hilauncherdev.theme.localtheme;

import android.os.Handler;
import android.os.Message;

class ThemeDetailHandler extends Handler
{
  final LocalThemeDetailActivity activity;

  ThemeDetailHandler(LocalThemeDetailActivity paramLocalThemeDetailActivity)
  {
    this.activity = paramLocalThemeDetailActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    // Only message 0 hides the bars. Any other what returns without change.
    switch (paramMessage.what)
    {
    default:
      return;
    case 0:
    }
    this.activity.hideBars();
  }
}
