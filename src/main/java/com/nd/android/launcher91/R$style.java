/*
 * Maps style and theme resource names to IDs, which are passed where Android expects a style, such
 * as Activity.setTheme, a Dialog theme argument or a window animation style. Each ID is the type
 * 0x0C entry under package 0x7F, for example Dialog at 2131492864 (0x7F0C0000, entry 0). Two
 * fields are blank finals set in the static initializer, so referencing classes read them at run
 * time instead of inlining them.
 */
package com.nd.android.launcher91;

public final class R$style {
	/**
	 * Entry 0x25 (37) of the style type. The IDs do not follow field order, so each style must be
	 * referenced by name.
	 */
	public static final int AnimationPreview = 2131492901;
	public static final int AppBaseTheme = 2131492885;
	public static final int AppClassifyDialogLeftButtonStyle = 2131492922;
	public static final int AppClassifyDialogRightButtonStyle = 2131492923;
	public static final int AppTheme = 2131492886;
	public static final int ButtonStyle = 2131492924;
	public static final int CommonDialog = 2131492883;
	public static final int CustomDialog = 2131492897;
	public static final int CustomListSeparator = 2131492881;
	/**
	 * Declared without a value and assigned in the static block, so it is not a compile-time
	 * constant and cannot serve as a switch case label.
	 */
	public static final int CustomProgressDialog;
	public static final int CustomWindowTitleText = 2131492877;
	public static final int Dialog = 2131492864;
	public static final int DialogButtonStyle = 2131492921;
	public static final int DockbarIconMaskTextView = 2131492904;
	public static final int DrawerMenuPopupAnimation = 2131492875;
	public static final int DrawerSearchBoxPopupAnimation = 2131492909;
	public static final int EditViewTab = 2131492925;
	public static final int EmptyActivity = 2131492911;
	public static final int Fullscreen = 2131492873;
	public static final int HomeMenuItem = 2131492918;
	public static final int MenuDialog = 2131492913;
	public static final int PerferencesCustomWindowTitleBackground = 2131492878;
	public static final int PersonalCenterIconLayout = 2131492928;
	public static final int PopupAnimation = 2131492907;
	public static final int PopupDropdownAnimation = 2131492910;
	public static final int SearchButton = 2131492906;
	public static final int SettingCustomStyle = 2131492876;
	public static final int ShortCutMenuGrowFromBottom = 2131492867;
	public static final int ShortCutMenuGrowFromBottomLeftToTopRight = 2131492868;
	public static final int ShortCutMenuGrowFromBottomRightToTopLeft = 2131492869;
	public static final int ShortCutMenuGrowFromTop = 2131492870;
	public static final int ShortCutMenuGrowFromTopLeftToBottomRight = 2131492871;
	public static final int ShortCutMenuGrowFromTopRightToBottomLeft = 2131492872;
	public static final int ShortcutMenuItem = 2131492919;
	public static final int SimpleNoTitleBar = 2131492896;
	public static final int SwitchSeekBar = 2131492920;
	public static final int SystemSettingVSep = 2131492926;
	public static final int Theme = 2131492898;
	/**
	 * A dot in a style name becomes an underscore in the field name, so this field refers to the
	 * style named Theme.CustomDialog. WorkspaceIcon_Landscape and WorkspaceIcon_Portrait follow
	 * the same pattern.
	 */
	public static final int Theme_CustomDialog;
	public static final int Theme_SimpleNoTitleDialog = 2131492899;
	public static final int Theme_Transparent = 2131492894;
	public static final int Theme_Wallpaper = 2131492900;
	public static final int TipDialog = 2131492895;
	public static final int TopMenuPopupAnimation = 2131492908;
	public static final int Transparent = 2131492914;
	public static final int WidgetText = 2131492927;
	public static final int WorkspaceIcon = 2131492902;
	public static final int WorkspaceIconMaskTextView = 2131492866;
	public static final int WorkspaceIcon_Landscape = 2131492905;
	public static final int WorkspaceIcon_Portrait = 2131492903;
	public static final int cleanerDeepDialogWindowAnim = 2131492917;
	public static final int commentRatingBar = 2131492887;
	public static final int commentRatingBarLittle = 2131492888;
	public static final int customListHeader = 2131492880;
	public static final int customListView = 2131492879;
	public static final int menuAnimation = 2131492865;
	public static final int mobo_dialog_animation_style = 2131492884;
	public static final int new_year_theme_progressBarHorizontal = 2131492929;
	public static final int shortcut_slot_listview = 2131492912;
	public static final int themeShopCleanerDeepDialogWindowAnim = 2131492889;
	public static final int weather_style_activity_main_index = 2131492891;
	public static final int weather_style_activity_main_title = 2131492892;
	public static final int weather_style_main_theme = 2131492890;
	public static final int weather_style_widget_forecast = 2131492893;
	public static final int widgetshop_progressbar = 2131492915;
	public static final int widget_info_progressbar = 2131492916;

	static {
		// Runs once at class initialization. Entry 882 fills the gap between CustomListSeparator
		// (881) and CommonDialog (883), and entry 874 fills the gap between Fullscreen (873) and
		// DrawerMenuPopupAnimation (875).
		CustomProgressDialog = 2131492882;
		Theme_CustomDialog = 2131492874;
	}
}
