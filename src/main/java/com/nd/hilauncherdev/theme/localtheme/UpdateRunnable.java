/*
 * Reopens the theme manager on the manager view when run.
 */
package com.nd.hilauncherdev.theme.localtheme;

class UpdateRunnable
  implements Runnable
{
  final ThemeShopLocalThemeManagerView managerView;

  UpdateRunnable(ThemeShopLocalThemeManagerView managerView)
  {
    this.managerView = managerView;
  }

  @Override
  public void run()
  {
    this.managerView.openThemeManager();
  }
}
