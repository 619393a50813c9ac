/*
 * Plain holder pairing a bitmap with its position, ratio and x and y offsets.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.graphics.Bitmap;

class ImageItemInfo
{
  Bitmap bitmap;
  int position;
  double ratio;
  float offsetX;
  float offsetY;
}
