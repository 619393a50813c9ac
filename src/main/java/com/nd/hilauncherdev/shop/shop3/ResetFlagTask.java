package com.nd.hilauncherdev.shop.shop3;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask
{
  final ThemeShopV2MainActivity activity;

  ResetFlagTask(ThemeShopV2MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Runs on the Timer thread, not the UI thread; it forgets the earlier back press, so the next
   * press only warns again.
   */
  public void run()
  {
    this.activity.backPressed = false;
  }
}
