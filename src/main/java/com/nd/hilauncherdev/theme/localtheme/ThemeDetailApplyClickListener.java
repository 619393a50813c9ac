/*
 * Applies the theme shown in the detail activity, then closes the activity.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;

import com.nd.hilauncherdev.theme.ThemeApplier;

class ThemeDetailApplyClickListener
  implements View.OnClickListener
{
  final LocalThemeDetailActivity activity;

  ThemeDetailApplyClickListener(LocalThemeDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // The apply call comes first; finish only follows once apply has returned.
    ThemeApplier.apply(this.activity.context, this.activity.packageName);
    this.activity.finish();
  }
}
