/*
 * Callback interface with reset, start and stop hooks for shop components.
 */
package com.nd.hilauncherdev.shop.shop3;

public abstract interface ShopLifecycleListener
{
  public abstract void onReset();

  public abstract void onStart();

  public abstract void onStop();
}
