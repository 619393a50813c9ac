package com.nd.hilauncherdev.shop.shop3;

import android.content.Context;
import android.view.View;

import com.nd.hilauncherdev.theme.ThemeNavigator;

class ApplyClickListener
  implements View.OnClickListener
{
  private final Context context;
  private final String themeId;

  ApplyClickListener(Context paramContext, String paramString)
  {
    this.context = paramContext;
    this.themeId = paramString;
  }

  public void onClick(View paramView)
  {
    // Applies the theme only when the dialog's button is clicked; the clicked view is ignored.
    ThemeNavigator.applyTheme(this.context, this.themeId);
  }
}
