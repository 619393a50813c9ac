/*
 * Attribute tables for custom views: each int[] lists attribute resource ids in a fixed order, and
 * each Name_attr constant is that attribute's position inside its array, used to index the
 * TypedArray returned by obtainStyledAttributes for that array. The constants are listed by name,
 * not by index, so the index must be read from each value.
 */
package com.nd.android.launcher91.themeshop;

public final class R$styleable
{
  /**
   * Sixteen ids, so the CommonLoadingView_ indices run 0 to 15 with each used once; for example
   * anim_textColor is 14, the fifteenth entry, while anim_ballTotal is 1 and anim_ballRadius is 2.
   */
  public static final int[] CommonLoadingView = { 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986 };
  public static final int CommonLoadingView_anim_ballColors = 0;
  public static final int CommonLoadingView_anim_ballRadius = 2;
  public static final int CommonLoadingView_anim_ballTotal = 1;
  public static final int CommonLoadingView_anim_direction = 6;
  public static final int CommonLoadingView_anim_dockingDurations = 5;
  public static final int CommonLoadingView_anim_dockingPointTotal = 3;
  public static final int CommonLoadingView_anim_dockingPoints = 4;
  public static final int CommonLoadingView_anim_interpolator = 11;
  public static final int CommonLoadingView_anim_pathCircleCenterFactor = 8;
  public static final int CommonLoadingView_anim_pathCircleRadius = 7;
  public static final int CommonLoadingView_anim_progressRate = 12;
  public static final int CommonLoadingView_anim_radian = 9;
  public static final int CommonLoadingView_anim_startStatus = 10;
  public static final int CommonLoadingView_anim_textColor = 14;
  public static final int CommonLoadingView_anim_textSize = 13;
  public static final int CommonLoadingView_anim_textStrokeWidth = 15;
  /**
   * A one-entry array, so DeleteZone_direction can only be index 0.
   */
  public static final int[] DeleteZone = { 2130771968 };
  public static final int DeleteZone_direction = 0;
  public static final int[] LauncherIconView = { 2130771969, 2130771970 };
  public static final int LauncherIconView_custom_shadow_color = 1;
  public static final int LauncherIconView_custom_text_color = 0;
  /**
   * Sixteen ids again; the Material_ indices 0 to 15 each appear once, with the shadow attributes
   * at 0 to 4 and the material attributes at 5 to 15.
   */
  public static final int[] Material = { 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002 };
  public static final int Material_anim_materialColor = 5;
  public static final int Material_anim_materialDebug = 14;
  public static final int Material_anim_materialEndAlpha = 7;
  public static final int Material_anim_materialFadeOutDuration = 10;
  public static final int Material_anim_materialFadeOutInterpolator = 13;
  public static final int Material_anim_materialPressDuration = 8;
  public static final int Material_anim_materialPressInterpolator = 11;
  public static final int Material_anim_materialShake = 15;
  public static final int Material_anim_materialStartAlpha = 6;
  public static final int Material_anim_materialUpDuration = 9;
  public static final int Material_anim_materialUpInterpolator = 12;
  public static final int Material_anim_shadowAlpha = 1;
  public static final int Material_anim_shadowColor = 0;
  public static final int Material_anim_shadowElevation = 4;
  public static final int Material_anim_shadowFactor = 2;
  public static final int Material_anim_shadowSwitch = 3;
  /**
   * Two ids: stuckShadowHeight reads index 0 and stuckShadowDrawable reads index 1.
   */
  public static final int[] StickyScrollView = { 2130772003, 2130772004 };
  public static final int StickyScrollView_stuckShadowDrawable = 1;
  public static final int StickyScrollView_stuckShadowHeight = 0;
}
