/*
 * Callback interface that reports a new integer position to its implementer.
 */
package com.nd.hilauncherdev.shop.shop3;

public abstract interface PositionListener
{
  public abstract void onPositionChanged(int position);
}
