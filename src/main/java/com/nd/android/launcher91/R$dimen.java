/*
 * Maps each dimension resource name to its integer resource ID, the key passed to Resources
 * methods such as getDimension or getDimensionPixelSize to read the size for the current device
 * configuration. A field holds only the lookup key, never a size in pixels or dp, so arithmetic on
 * these numbers has no layout meaning. Most fields are compile-time constants that referencing
 * classes copy into their own code. Four fields are blank finals filled by the static initializer,
 * so they are read from this class at run time instead.
 */
package com.nd.android.launcher91;

public final class R$dimen {
	/**
	 * The ID splits by the standard Android layout into package, type and entry parts: 2131296372
	 * is 0x7F090074, so 0x7F is the application package, 0x09 the dimen type and 0x0074 (116) the
	 * entry. Every dimen ID in this class shares the 0x7F09 prefix, so only the low 16 bits differ
	 * between fields.
	 */
	public static final int activity_horizontal_margin = 2131296372;
	/**
	 * Entry numbers do not follow field order. This field is entry 0x9D (413), while the field
	 * above is entry 116, so code must look IDs up by name and never step from one field to the
	 * next by position.
	 */
	public static final int activity_switch_detail_left_padding = 2131296413;
	public static final int activity_switch_detail_sliding_view_left_margin = 2131296414;
	public static final int activity_vertical_margin = 2131296373;
	public static final int addboot_bottom_layout_height = 2131296375;
	public static final int addboot_light_height = 2131296376;
	public static final int addboot_top_layout_height = 2131296374;
	public static final int android_folder_icon_margin = 2131296269;
	public static final int app_background_size = 2131296261;
	public static final int app_icon_bigsize = 2131296260;
	public static final int app_icon_size = 2131296259;
	public static final int app_running_memory_text_size = 2131296436;
	public static final int battery_widget_icon_padding = 2131296432;
	public static final int battery_widget_popwindow_icon_padding = 2131296433;
	public static final int bottommenu_height = 2131296278;
	public static final int button_bar_height = 2131296287;
	public static final int celllayout_preview_margin = 2131296277;
	public static final int cleanerwidget1x1_percent_tv_size = 2131296441;
	/**
	 * Declared without a value and assigned in the static block below, so it is not a compile-time
	 * constant. Other classes read it when this class initializes instead of inlining the number.
	 * It therefore cannot appear as a switch case label, which needs a constant.
	 */
	public static final int common_loading_view_ball_radius;
	public static final int common_loading_view_path_circle_radius;
	public static final int default_launcher_icon_text_size = 2131296267;
	public static final int delete_zone_padding = 2131296270;
	public static final int delete_zone_size = 2131296377;
	public static final int dialog_bottom_layout_height = 2131296314;
	public static final int dialog_bottom_layout_height_40 = 2131296276;
	public static final int dialog_top_layout_height = 2131296313;
	public static final int dialog_top_layout_height_40 = 2131296275;
	public static final int drawer_button_bar_height = 2131296390;
	public static final int drawer_common_light_height = 2131296391;
	public static final int drawer_menu_width = 2131296407;
	public static final int drawer_top_layout_height = 2131296389;
	public static final int folder_full_title_max_width = 2131296412;
	public static final int folder_full_title_size = 2131296411;
	public static final int folder_icon_margin = 2131296268;
	/**
	 * Entries 0 and 1 of the dimen type (2131296256 and 2131296257) are the lowest IDs in this
	 * class. Like the two loading-view fields above, they get their values in the static block.
	 */
	public static final int frame_viewpager_tab_selected_textsize;
	public static final int frame_viewpager_tab_textsize;
	/**
	 * A separate resource from status_bar_height (entry 388). Nothing here derives one from the
	 * other, so the half-height value comes from the resource files and is not the full value
	 * divided by two.
	 */
	public static final int half_status_bar_height = 2131296408;
	public static final int home_menu_bottom_margin = 2131296420;
	public static final int home_menu_guide_height = 2131296421;
	public static final int home_menu_switch_height = 2131296440;
	public static final int home_menu_top_margin = 2131296419;
	/**
	 * The field name mirrors the resource name exactly, including its spelling, so a rename here
	 * without renaming the resource breaks the lookup. The four label_popup fields are consecutive
	 * entries 403 to 406.
	 */
	public static final int label_popup_heigh = 2131296404;
	public static final int label_popup_width = 2131296403;
	public static final int label_popup_x = 2131296405;
	public static final int label_popup_y = 2131296406;
	public static final int launcher_edit_view_height = 2131296434;
	public static final int launcher_edit_view_top_layout_height = 2131296435;
	public static final int launcher_edit_view_top_layout_text_size = 2131296392;
	public static final int launcher_linelight_light_height = 2131296288;
	public static final int launcher_menu_sys_settings_font_size = 2131296315;
	public static final int launcher_menu_sys_settings_icon_size = 2131296316;
	public static final int launcher_navigation_search_input_height = 2131296417;
	public static final int launcher_thumb_item_height = 2131296396;
	public static final int launcher_thumb_item_width = 2131296395;
	public static final int launcher_thumb_view_height = 2131296398;
	public static final int launcher_thumb_view_width = 2131296397;
	public static final int linelight_light_height = 2131296410;
	public static final int maindock_max_cell_size = 2131296271;
	public static final int maindock_min_cell_size = 2131296272;
	public static final int min_padding = 2131296266;
	public static final int mybattery_bottom_content = 2131296393;
	public static final int mybattery_bs_optimize_circle_margin = 2131296445;
	public static final int mybattery_bs_optimize_margin = 2131296442;
	public static final int mybattery_bs_optimize_message_font_size = 2131296444;
	public static final int mybattery_bs_optimize_message_space_right = 2131296446;
	public static final int mybattery_bs_optimize_score_font_size = 2131296443;
	public static final int mybattery_cdprotected_pic_size = 2131296394;
	public static final int myfile_photo_category_height = 2131296305;
	public static final int myfile_photo_category_width = 2131296306;
	public static final int myfile_photo_height = 2131296262;
	public static final int myfile_photo_width = 2131296263;
	public static final int myfile_top_view_margin = 2131296307;
	public static final int myphone_bottom_content = 2131296297;
	public static final int myphone_checkbox_height = 2131296309;
	public static final int myphone_common_tab_height = 2131296302;
	public static final int myphone_info_view_image_size = 2131296286;
	public static final int myphone_info_view_margin_top = 2131296264;
	public static final int myphone_item_icon = 2131296298;
	public static final int myphone_item_little_text_size = 2131296300;
	public static final int myphone_item_padding = 2131296301;
	public static final int myphone_item_text_size = 2131296299;
	public static final int myphone_margin_left = 2131296293;
	public static final int myphone_ring_setting_dialog_height = 2131296324;
	public static final int myphone_title_bottom_text_size = 2131296310;
	public static final int myphone_title_bottom_text_size1 = 2131296311;
	public static final int myphone_title_line = 2131296294;
	public static final int myphone_title_line_margin_top = 2131296295;
	public static final int myphone_title_margin_top = 2131296292;
	public static final int myphone_title_text_size = 2131296291;
	public static final int myphone_top_content = 2131296296;
	public static final int myphone_top_content1 = 2131296308;
	public static final int myphone_tv_btn_text_size = 2131296325;
	public static final int myphone_wallpaper_crop_scroll_height = 2131296303;
	public static final int myphone_wallpaper_crop_scroll_width = 2131296304;
	public static final int myphone_wp_crop_select_text_size = 2131296312;
	/**
	 * Breaks alphabetical order among the n fields, with entry 447 between
	 * myphone_wp_crop_select_text_size (312) and navigation_favorite_grid_item_bottompadding
	 * (330). Order in the source has no effect on any ID.
	 */
	public static final int new_year_bn_margin_bottom = 2131296447;
	public static final int navigation_favorite_grid_item_bottompadding = 2131296330;
	public static final int navigation_favorite_grid_item_height = 2131296328;
	public static final int navigation_favorite_grid_item_toppadding = 2131296329;
	public static final int navigation_search_select_menu_width = 2131296418;
	public static final int normal_app_icon_size = 2131296282;
	/**
	 * one_dimens_left, right, top and bottom take consecutive entries 378 to 381, and the
	 * two_dimens group continues at 382 to 387. Their declaration order here differs from their
	 * entry order.
	 */
	public static final int one_dimens_bottom = 2131296381;
	public static final int one_dimens_left = 2131296378;
	public static final int one_dimens_right = 2131296379;
	public static final int one_dimens_top = 2131296380;
	public static final int popshortcut_menu_height = 2131296279;
	public static final int popshortcut_menu_width = 2131296280;
	public static final int read_me_activity_bg_title_margin_top = 2131296449;
	public static final int read_me_activity_bg_title_margin_top_1 = 2131296450;
	public static final int read_me_activity_bg_welcome_title_margin_top_3 = 2131296451;
	public static final int read_me_bn_margin_bottom = 2131296448;
	public static final int read_me_center_img_padding_bottom = 2131296429;
	public static final int readme_cat_top = 2131296425;
	public static final int readme_catbg_cloud01_top = 2131296454;
	public static final int readme_catbg_cloud02_top = 2131296455;
	public static final int readme_catbg_cloud03_top = 2131296456;
	public static final int readme_catbg_top = 2131296453;
	public static final int readme_comment = 2131296400;
	public static final int readme_drawing_bottom = 2131296399;
	public static final int readme_drawing_padding = 2131296431;
	public static final int readme_page1_line_height = 2131296427;
	public static final int readme_page1_top = 2131296424;
	public static final int readme_page3_cat_top = 2131296458;
	public static final int readme_page3_catbg_top = 2131296457;
	public static final int readme_page_text_top = 2131296426;
	public static final int readme_page_usernum = 2131296428;
	public static final int readme_title = 2131296401;
	public static final int readme_tv_height = 2131296430;
	public static final int readme_viewpager_tab_textsize = 2131296289;
	public static final int scene_preview_item_height = 2131296320;
	public static final int scene_preview_item_width = 2131296319;
	public static final int scene_topmenu_height = 2131296317;
	public static final int scene_topmenu_item_space = 2131296318;
	public static final int searchbox_hotword_detail_name_text = 2131296437;
	public static final int searchbox_hotword_detail_text = 2131296438;
	public static final int searchbox_popup_padding = 2131296439;
	public static final int searchbox_title_text_size = 2131296402;
	public static final int setting_category_title_size = 2131296321;
	public static final int setting_summary_size = 2131296323;
	public static final int setting_title_size = 2131296322;
	public static final int shortcutmenu_offset_screen = 2131296281;
	public static final int show_navigation_ex = 2131296327;
	public static final int show_navigation_height = 2131296326;
	public static final int status_bar_height = 2131296388;
	/**
	 * The four sys_switch entries 459 to 462 hold the highest IDs of this class. 2131296462 is
	 * 0x7F0901CE.
	 */
	public static final int sys_switch_all = 2131296460;
	public static final int sys_switch_cell_height = 2131296462;
	public static final int sys_switch_cell_width = 2131296461;
	public static final int sys_switch_menu = 2131296459;
	public static final int system_setting_info_text = 2131296423;
	public static final int system_switch_item_text = 2131296422;
	public static final int text_drawpadding = 2131296258;
	public static final int text_size = 2131296285;
	public static final int theme_detail_text_size = 2131296333;
	public static final int theme_shop_ranking_img_height = 2131296340;
	/**
	 * The theme shop fields fill the contiguous entry range 334 to 351. The numeric suffixes such
	 * as _14 and _4 are part of the resource names and are not values the code applies.
	 */
	public static final int theme_shop_v6_ranking_img_margin_14 = 2131296349;
	public static final int theme_shop_v6_ranking_img_margin_horizontalSpacing = 2131296351;
	public static final int theme_shop_v6_ranking_img_margin_verticalSpacing = 2131296350;
	public static final int theme_shop_v6_recomment_new_img_height = 2131296339;
	public static final int theme_shop_v6_recomment_new_img_width = 2131296338;
	public static final int theme_shop_v6_recomment_new_topbar_height = 2131296348;
	public static final int theme_shop_v6_recomment_taghot_img_height = 2131296337;
	public static final int theme_shop_v6_recomment_taghot_img_margin_18 = 2131296346;
	public static final int theme_shop_v6_recomment_taghot_img_margin_4 = 2131296342;
	public static final int theme_shop_v6_recomment_taghot_img_margin_6 = 2131296343;
	public static final int theme_shop_v6_recomment_taghot_img_margin_7 = 2131296344;
	public static final int theme_shop_v6_recomment_taghot_img_margin_8 = 2131296345;
	public static final int theme_shop_v6_recomment_taghot_img_title_text_height = 2131296347;
	public static final int theme_shop_v6_recomment_taghot_img_width = 2131296336;
	public static final int theme_shop_v6_recomment_taghot_text_size = 2131296341;
	public static final int theme_shop_v6_recomment_text_size = 2131296335;
	public static final int theme_shop_v6_recomment_text_size_12 = 2131296334;
	public static final int title_texture_width = 2131296265;
	public static final int topmenu_padding = 2131296409;
	public static final int two_dimens_bottom = 2131296387;
	public static final int two_dimens_first_left = 2131296382;
	public static final int two_dimens_first_right = 2131296383;
	public static final int two_dimens_second_left = 2131296384;
	public static final int two_dimens_second_right = 2131296385;
	public static final int two_dimens_top = 2131296386;
	public static final int viewpager_tab_more_item = 2131296290;
	/**
	 * The weather view fields fill the contiguous entry range 352 to 371. Each holds an ID, so
	 * something like a circle radius comes from Resources at run time and not from this number.
	 */
	public static final int weather_pull_refresh_view_height = 2131296352;
	public static final int weather_pull_refresh_view_height_margin_for_hide = 2131296353;
	public static final int weather_refresh_view_translate_min = 2131296354;
	public static final int weather_refresh_view_translate_stop = 2131296355;
	public static final int weather_view_details_height = 2131296356;
	public static final int weather_view_drop_water_translate_y = 2131296357;
	public static final int weather_view_find_city_top_bar_height = 2131296359;
	public static final int weather_view_five_forecast_padding_bottom = 2131296358;
	public static final int weather_view_forecast_num_area = 2131296360;
	public static final int weather_view_forecast_offset_vertical_margin = 2131296361;
	public static final int weather_view_forecast_radius = 2131296364;
	public static final int weather_view_forecast_text_move = 2131296362;
	public static final int weather_view_forecast_text_size = 2131296363;
	public static final int weather_view_main_realtime_temp_text_size = 2131296371;
	public static final int weather_view_one_cube_margin = 2131296370;
	public static final int weather_view_sun_circle_radius = 2131296366;
	public static final int weather_view_sun_circle_radius_dis = 2131296369;
	public static final int weather_view_sun_circle_radius_inner = 2131296368;
	public static final int weather_view_sun_padding = 2131296365;
	public static final int weather_view_sun_stroke_width = 2131296367;
	public static final int widget_4x1_height = 2131296415;
	public static final int widget_4x2_height = 2131296416;
	public static final int widget_variety_template_grid_item_height = 2131296452;
	/**
	 * CamelCase names such as workspaceEndPadding are resource names carried over verbatim. Any
	 * code that builds names with Resources.getIdentifier must use this exact spelling.
	 */
	public static final int workspaceEndPadding = 2131296283;
	public static final int workspaceStartPadding = 2131296284;
	public static final int workspace_spring_lightbar_height = 2131296274;
	public static final int workspace_spring_lightbar_toppadding = 2131296273;

	static {
		// Runs once when the class initializes, before any read of the four blank finals. The
		// assigned entries 331, 332, 256 and 257 fill gaps left by the constant fields: 331 and
		// 332 sit between navigation_favorite_grid_item_bottompadding (330) and
		// theme_detail_text_size (333), and 256 and 257 sit before text_drawpadding (258).
		common_loading_view_ball_radius = 2131296332;
		common_loading_view_path_circle_radius = 2131296331;
		frame_viewpager_tab_selected_textsize = 2131296257;
		frame_viewpager_tab_textsize = 2131296256;
	}
}
