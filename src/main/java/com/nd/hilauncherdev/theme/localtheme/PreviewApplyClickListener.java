/*
 * On click, applies the theme whose package name was fixed when this listener was built.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;

import com.nd.hilauncherdev.theme.ThemeApplier;

class PreviewApplyClickListener
  implements View.OnClickListener
{
  /**
   * Captured at construction, so later changes in the activity do not change which theme is
   * applied.
   */
  private final String packageName;
  final LocalThemePreviewActivity previewActivity;

  PreviewApplyClickListener(LocalThemePreviewActivity previewActivity, String packageName)
  {
    this.previewActivity = previewActivity;
    this.packageName = packageName;
  }

  @Override
  public void onClick(View view)
  {
    ThemeApplier.apply(this.previewActivity.context, this.packageName);
  }
}
