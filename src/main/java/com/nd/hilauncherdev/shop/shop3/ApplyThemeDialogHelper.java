/*
 * Chooses how to apply a theme: with an Activity context it builds a loading dialog whose click
 * applies the theme, and otherwise it applies the theme directly on a background thread.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.app.Activity;
import android.content.Context;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.shop3.customview.LoadingDialog;
import com.nd.hilauncherdev.shop.shop6.themedetail.ThemeShopV6DetailActivity;

public class ApplyThemeDialogHelper
{
  public static void showApplyDialog(Context context, String themeId)
  {
    // The dialog is stored in a static field of ThemeShopV6DetailActivity, so each new call
    // replaces the dialog from the previous one.
    if ((context instanceof Activity))
      ThemeShopV6DetailActivity.loadingDialog = new LoadingDialog(context, AppContextHolder.getString(R.string.tab1_apply_theme), new ApplyClickListener(context, themeId), true);
    else
      ThreadUtils.runInBackground(new ApplyTask(context, themeId));
  }
}
