/*
 * Click handler that applies one theme through ThemeNavigator; the context and theme id are fixed
 * at construction, so each tap applies the same theme again.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.Context;
import android.view.View;

import com.nd.hilauncherdev.theme.ThemeNavigator;

class ApplyClickListener
  implements View.OnClickListener
{
  private final Context context;
  private final String themeId;

  ApplyClickListener(Context context, String themeId)
  {
    this.context = context;
    this.themeId = themeId;
  }

  public void onClick(View view)
  {
    ThemeNavigator.applyTheme(this.context, this.themeId);
  }
}
