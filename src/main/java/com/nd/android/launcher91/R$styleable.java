/*
 * Groups attribute identifiers by custom view or item type. Each int array lists attribute ID
 * values, and each int constant named after that array plus an underscore suffix gives a position
 * within it, so a value is read by indexing with that constant. Positions follow the array's
 * order, not the alphabetical order in which the constants are declared. Some arrays reuse the
 * same identifiers at other positions. An array's contents and its index constants must change
 * together: a stale index silently reads another attribute, and one at or past the array's length
 * is out of range.
 */
package com.nd.android.launcher91;

public final class R$styleable
{
    /**
     * Thirteen entries, so valid positions run from 0 to 12. The thirteen constants below cover
     * each position once, with cellYCount = 12 selecting the last value, 2130772017.
     */
    public static final int[] CellLayout = { 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017 };
    /**
     * These int constants are compile-time constants, so Java copies their values into every class
     * that uses them. Renumbering one means recompiling each user, or that user keeps the old
     * position.
     */
    public static final int CellLayout_cellXCount = 11;
    public static final int CellLayout_cellYCount = 12;
    public static final int CellLayout_isCellLayout = 10;
    public static final int CellLayout_landHeight = 5;
    public static final int CellLayout_landMarginBottom = 7;
    public static final int CellLayout_landMarginLeft = 8;
    public static final int CellLayout_landMarginRight = 9;
    public static final int CellLayout_landMarginTop = 6;
    public static final int CellLayout_portHeight = 0;
    public static final int CellLayout_portMarginBottom = 2;
    public static final int CellLayout_portMarginLeft = 3;
    public static final int CellLayout_portMarginRight = 4;
    public static final int CellLayout_portMarginTop = 1;
    /**
     * A single-entry array whose only position, 0, is taken by ignoreZone.
     */
    public static final int[] ClippedImageView = { 2130772030 };
    public static final int ClippedImageView_ignoreZone = 0;
    /**
     * Sixteen entries indexed 0 to 15; for example, anim_textStrokeWidth = 15 picks 2130771986.
     * anim_textSize = 13 sits before anim_textColor = 14 even though it is declared after it.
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
     * Like ClippedImageView, this array holds one entry at position 0.
     */
    public static final int[] DeleteZone = { 2130771968 };
    public static final int DeleteZone_direction = 0;
    /**
     * Fourteen entries at positions 0 to 13: textSize = 0 maps to 2130772036 and
     * imagePaddingBottom = 13 maps to 2130772049.
     */
    public static final int[] DrawerWidgetPreviewView = { 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049 };
    public static final int DrawerWidgetPreviewView_bottomBarHeight = 9;
    public static final int DrawerWidgetPreviewView_imagePaddingBottom = 13;
    public static final int DrawerWidgetPreviewView_imagePaddingLeft = 10;
    public static final int DrawerWidgetPreviewView_imagePaddingRight = 12;
    public static final int DrawerWidgetPreviewView_imagePaddingTop = 11;
    public static final int DrawerWidgetPreviewView_shadowColor = 2;
    public static final int DrawerWidgetPreviewView_sizePaddingRight = 7;
    public static final int DrawerWidgetPreviewView_sizePaddingTop = 8;
    public static final int DrawerWidgetPreviewView_textColor = 1;
    public static final int DrawerWidgetPreviewView_textSize = 0;
    public static final int DrawerWidgetPreviewView_tipPaddingLeft = 5;
    public static final int DrawerWidgetPreviewView_tipPaddingTop = 6;
    public static final int DrawerWidgetPreviewView_titlePaddingLeft = 4;
    public static final int DrawerWidgetPreviewView_titlePaddingTop = 3;
    public static final int[] EditMenuItem = { 2130772050, 2130772051 };
    public static final int EditMenuItem_iconNormal = 0;
    public static final int EditMenuItem_iconPressed = 1;
    /**
     * Twelve entries at positions 0 to 11. Its first, second, eighth and ninth values reappear in
     * PandaCustomWidgetCatalog, so the same attribute sits at different positions in the two
     * arrays.
     */
    public static final int[] Favorite = { 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029 };
    public static final int Favorite_className = 0;
    public static final int Favorite_icon = 7;
    public static final int Favorite_iconPackage = 10;
    public static final int Favorite_iconResource = 11;
    public static final int Favorite_packageName = 1;
    public static final int Favorite_screen = 2;
    public static final int Favorite_spanX = 5;
    public static final int Favorite_spanY = 6;
    public static final int Favorite_title = 8;
    public static final int Favorite_uri = 9;
    public static final int Favorite_x = 3;
    public static final int Favorite_y = 4;
    /**
     * custom_text_color at position 0 comes before custom_shadow_color at 1, the reverse of their
     * declaration order.
     */
    public static final int[] LauncherIconView = { 2130771969, 2130771970 };
    public static final int LauncherIconView_custom_shadow_color = 1;
    public static final int LauncherIconView_custom_text_color = 0;
    /**
     * Four entries at positions 0 to 3, with marqueeSpeedInterval = 3 as the last.
     */
    public static final int[] MarqueeView = { 2130772052, 2130772053, 2130772054, 2130772055 };
    public static final int MarqueeView_marqueeSpeedInterval = 3;
    public static final int MarqueeView_text_Color = 0;
    public static final int MarqueeView_text_HighlightColor = 1;
    public static final int MarqueeView_text_Size = 2;
    /**
     * Sixteen entries at positions 0 to 15. The shadow constants take 0 to 4, and
     * anim_materialShake = 15 selects the last value, 2130772002.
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
     * Nine entries at positions 0 to 8, whose first four values are shared with Favorite. Here
     * icon = 2 selects 2130772025, the same value Favorite_icon = 7 selects there, and title = 3
     * and Favorite_title = 8 both select 2130772026; className and packageName keep positions 0
     * and 1 in both arrays. Using one array's index on the other reads a different attribute, e.g.
     * position 2 is 2130772020 in Favorite.
     */
    public static final int[] PandaCustomWidgetCatalog = { 2130772018, 2130772019, 2130772025, 2130772026, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035 };
    public static final int PandaCustomWidgetCatalog_className = 0;
    public static final int PandaCustomWidgetCatalog_description = 8;
    public static final int PandaCustomWidgetCatalog_icon = 2;
    public static final int PandaCustomWidgetCatalog_isRecommend = 6;
    public static final int PandaCustomWidgetCatalog_localPkgName = 4;
    public static final int PandaCustomWidgetCatalog_packageName = 1;
    public static final int PandaCustomWidgetCatalog_preview = 7;
    public static final int PandaCustomWidgetCatalog_title = 3;
    public static final int PandaCustomWidgetCatalog_type = 5;
    /**
     * normalDrawable = 0 precedes focusDrawable = 1, again opposite to their declaration order.
     */
    public static final int[] SceneIndicator = { 2130772056, 2130772057 };
    public static final int SceneIndicator_focusDrawable = 1;
    public static final int SceneIndicator_normalDrawable = 0;
    /**
     * Two entries: stuckShadowHeight = 0 comes before stuckShadowDrawable = 1.
     */
    public static final int[] StickyScrollView = { 2130772003, 2130772004 };
    public static final int StickyScrollView_stuckShadowDrawable = 1;
    public static final int StickyScrollView_stuckShadowHeight = 0;
}
