package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;

import com.nd.hilauncherdev.theme.ThemeApplier;

class ThemeDetailApplyClickListener
  implements View.OnClickListener
{
  final LocalThemeDetailActivity activity;

  ThemeDetailApplyClickListener(LocalThemeDetailActivity paramLocalThemeDetailActivity)
  {
    this.activity = paramLocalThemeDetailActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Applies the theme by package name, then closes the detail screen.
    ThemeApplier.apply(this.activity.context, this.activity.packageName);
    this.activity.finish();
  }
}
