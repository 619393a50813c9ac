/*
 * Assigns each named style resource a fixed int key, used where Android expects a style or theme
 * reference, such as Activity.setTheme or a Dialog theme argument. Like the string keys, each is a
 * literal compile-time constant that is copied into callers.
 */
package com.nd.android.launcher91.themeshop;

public final class R$style
{
  /**
   * The 26 keys run from Dialog at 2131492864 to themeShopCleanerDeepDialogWindowAnim at
   * 2131492889, a span of exactly 26 values. They are distinct only if none of that range is
   * skipped, and source order differs from value order.
   */
  public static final int AppBaseTheme = 2131492885;
  public static final int AppTheme = 2131492886;
  public static final int CommonDialog = 2131492883;
  public static final int CustomListSeparator = 2131492881;
  public static final int CustomProgressDialog = 2131492882;
  public static final int CustomWindowTitleText = 2131492877;
  public static final int Dialog = 2131492864;
  public static final int DrawerMenuPopupAnimation = 2131492875;
  public static final int Fullscreen = 2131492873;
  public static final int Theme_CustomDialog = 2131492874;
  public static final int PerferencesCustomWindowTitleBackground = 2131492878;
  public static final int SettingCustomStyle = 2131492876;
  public static final int ShortCutMenuGrowFromBottom = 2131492867;
  public static final int ShortCutMenuGrowFromBottomLeftToTopRight = 2131492868;
  public static final int ShortCutMenuGrowFromBottomRightToTopLeft = 2131492869;
  public static final int ShortCutMenuGrowFromTop = 2131492870;
  public static final int ShortCutMenuGrowFromTopLeftToBottomRight = 2131492871;
  public static final int ShortCutMenuGrowFromTopRightToBottomLeft = 2131492872;
  public static final int WorkspaceIconMaskTextView = 2131492866;
  public static final int customListHeader = 2131492880;
  public static final int customListView = 2131492879;
  public static final int menuAnimation = 2131492865;
  public static final int mobo_dialog_animation_style = 2131492884;
  public static final int commentRatingBar = 2131492887;
  public static final int commentRatingBarLittle = 2131492888;
  public static final int themeShopCleanerDeepDialogWindowAnim = 2131492889;
}
