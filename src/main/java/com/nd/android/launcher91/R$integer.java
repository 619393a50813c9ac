/*
 * Maps integer resource names to resource IDs for Resources.getInteger, which returns the
 * configured number such as a column count, a screen count or a duration. The field values are
 * lookup keys sharing the 0x7F0B prefix, never the configured integers themselves.
 */
package com.nd.android.launcher91;

public final class R$integer {
	/**
	 * 2131427351 is 0x7F0B0017, entry 23 of the integer type and the highest ID here.
	 * is_91Launcher at 2131427328 is entry 0, the lowest.
	 */
	public static final int animation_duration_folder = 2131427351;
	public static final int app_choose_cell_col = 2131427350;
	public static final int app_choose_cell_row = 2131427349;
	public static final int config_allAppsFadeInTime = 2131427342;
	public static final int config_allAppsFadeOutTime = 2131427343;
	public static final int dockbar_cell_counts = 2131427338;
	public static final int dockbar_default_main_screen = 2131427337;
	public static final int dockbar_max_screens = 2131427336;
	public static final int folder_icon_contain_items = 2131427340;
	public static final int google_play_services_version = 2131427341;
	public static final int has_drawer = 2131427330;
	public static final int has_zero_view = 2131427331;
	public static final int icon_view_support_shadowlayer = 2131427332;
	public static final int is_91Launcher = 2131427328;
	public static final int launcher_appid = 2131427329;
	public static final int launcher_edit_cell_col = 2131427346;
	public static final int launcher_edit_cell_row = 2131427345;
	public static final int launcher_edit_widget_cell_col = 2131427348;
	public static final int launcher_edit_widget_cell_row = 2131427347;
	public static final int show_click_state_on_sliding_screen = 2131427339;
	public static final int workspace_cell_col = 2131427344;
	public static final int workspace_default_screen = 2131427335;
	public static final int workspace_default_screen_count = 2131427334;
	public static final int workspace_max_screens = 2131427333;
}
