/*
 * Runnable that calls ThemeShopV2ForCategoryViewNew.downloadIcons with its context and logs any
 * exception instead of letting it end the thread.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.Context;

class CategoryLoadTask
  implements Runnable
{
  private final Context context;

  CategoryLoadTask(Context context)
  {
    this.context = context;
  }

  public void run()
  {
    try
    {
      ThemeShopV2ForCategoryViewNew.downloadIcons(this.context);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
