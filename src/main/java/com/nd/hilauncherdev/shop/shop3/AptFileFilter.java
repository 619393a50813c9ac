package com.nd.hilauncherdev.shop.shop3;

import com.nd.hilauncherdev.kitset.util.StringUtils;

import java.io.File;
import java.io.FileFilter;

class AptFileFilter
  implements FileFilter
{
  final ThemeShopV2MainActivity activity;

  AptFileFilter(ThemeShopV2MainActivity paramThemeShopV2MainActivity)
  {
    this.activity = paramThemeShopV2MainActivity;
  }

  /**
   * Directories always pass. Other files pass only with an apt extension, compared
   * case-insensitively, e.g. Blue.APT. A null file or name fails.
   */
  public boolean accept(File paramFile)
  {
    if (paramFile == null)
      return false;
    if (paramFile.isDirectory())
      return true;
    String str1 = paramFile.getName();
    if (str1 == null)
      return false;
    String str2 = "apt";
    if (str2.equalsIgnoreCase(StringUtils.getFileExtension(str1)))
      return true;
    return false;
  }
}
