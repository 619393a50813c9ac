/*
 * Closes the local theme preview when its close control is clicked.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;

class PreviewCloseClickListener
  implements View.OnClickListener
{
  final LocalThemePreviewActivity previewActivity;

  PreviewCloseClickListener(LocalThemePreviewActivity previewActivity)
  {
    this.previewActivity = previewActivity;
  }

  @Override
  public void onClick(View view)
  {
    this.previewActivity.finish();
  }
}
