package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;

/**
 * Closes the preview screen without applying the theme.
 */
class PreviewCloseClickListener
  implements View.OnClickListener
{
  final LocalThemePreviewActivity previewActivity;

  PreviewCloseClickListener(LocalThemePreviewActivity paramLocalThemePreviewActivity)
  {
    this.previewActivity = paramLocalThemePreviewActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.previewActivity.finish();
  }
}
