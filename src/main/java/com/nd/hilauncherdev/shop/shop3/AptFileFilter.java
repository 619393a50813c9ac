/*
 * File filter that accepts every directory, and accepts plain files only when their extension
 * equals apt in any letter case; a null file or a null name is rejected.
 */
package com.nd.hilauncherdev.shop.shop3;

import com.nd.hilauncherdev.kitset.util.StringUtils;

import java.io.File;
import java.io.FileFilter;

class AptFileFilter
  implements FileFilter
{
  final ThemeShopV2MainActivity activity;

  AptFileFilter(ThemeShopV2MainActivity activity)
  {
    this.activity = activity;
  }

  public boolean accept(File file)
  {
    if (file == null)
      return false;
    if (file.isDirectory())
      return true;
    String name = file.getName();
    if (name == null)
      return false;
    // The literal is the receiver of equalsIgnoreCase, so a null extension just compares false.
    String extension = "apt";
    if (extension.equalsIgnoreCase(StringUtils.getFileExtension(name)))
      return true;
    return false;
  }
}
