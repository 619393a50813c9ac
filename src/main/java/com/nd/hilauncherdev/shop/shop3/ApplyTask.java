/*
 * Runnable that applies a fixed theme id through ThemeNavigator; ApplyThemeDialogHelper hands it
 * to a background thread when it has no Activity.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.Context;

import com.nd.hilauncherdev.theme.ThemeNavigator;

class ApplyTask
  implements Runnable
{
  private final Context context;
  private final String themeId;

  ApplyTask(Context context, String themeId)
  {
    this.context = context;
    this.themeId = themeId;
  }

  public void run()
  {
    ThemeNavigator.applyTheme(this.context, this.themeId);
  }
}
