/*
 * Click handler that tells the main activity to dismiss its module tip.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.view.View;

class ShopClickListener
  implements View.OnClickListener
{
  final ThemeShopV2MainActivity activity;

  ShopClickListener(ThemeShopV2MainActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.dismissModuleTip();
  }
}
