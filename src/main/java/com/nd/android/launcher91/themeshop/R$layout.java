/*
 * Gives each layout name an int identifier, again only as public static final int constants. As
 * compile-time constants, the values are copied into every class that reads them, so a changed
 * number takes effect only where callers are compiled again. The values must agree with the layout
 * identifiers in the packaged resource table.
 */
package com.nd.android.launcher91.themeshop;

/**
 * The class is final and has only static fields, so callers read R$layout.name directly. Every
 * value here lies between 2130903040 and 2130903430, well below the R$id values, which start at
 * 2131165184. A layout constant is therefore never equal to a view id from R$id.
 */
public final class R$layout {
	public static final int appwidget_error = 2130903059;

	public static final int bottom_edit_box_layout = 2130903068;
	/**
	 * R$id has a field named common_dialog_layout with the value 2131165251. This one is
	 * 2130903071, so the same name points to a different resource in each class.
	 */
	public static final int common_dialog_layout = 2130903071;

	/**
	 * common_dialog_layout_ex is common_dialog_layout + 1 (2130903072).
	 * common_viewfactory_error_layout and common_viewfactory_loading_layout follow at 2130903073
	 * and 2130903074. After that the run breaks: dialog_view_checkbox_alert is 2130903076.
	 */
	public static final int common_dialog_layout_ex = 2130903072;
	public static final int common_viewfactory_error_layout = 2130903073;
	public static final int common_viewfactory_loading_layout = 2130903074;
	public static final int dialog_view_checkbox_alert = 2130903076;

	public static final int download_manage_item = 2130903077;
	public static final int downloadmanager_tab_container = 2130903078;
	public static final int file_browser_list = 2130903091;
	public static final int file_browser_list_item_icon_text = 2130903092;

	public static final int folder_icon = 2130903101;
	/**
	 * The framework_ values are not in declaration order. framework_viewfactory_info_view holds
	 * the smallest value in the class, 2130903040, while framework_viewfactory_err_info_view,
	 * declared between them, is 2130903106.
	 */
	public static final int framework_viewfactory_data_error = 2130903041;
	public static final int framework_viewfactory_err_info_view = 2130903106;
	public static final int framework_viewfactory_info_view = 2130903040;
	public static final int framework_viewpager_tab_title_item = 2130903042;

	public static final int launcher = 2130903112;
	public static final int maindock_celllayout = 2130903168;
	public static final int mobo_dialog_layout = 2130903170;

	public static final int mycleaner_memory_item = 2130903209;
	public static final int myfile_photo_catgory_item = 2130903215;
	public static final int myfile_photo_data_view_old = 2130903216;

	public static final int myfile_photo_item = 2130903217;
	public static final int myphone_common_time_picker = 2130903219;
	public static final int myphone_iknow_dialog_view = 2130903220;
	public static final int preference_activity_title = 2130903243;

	public static final int preferences_checkbox = 2130903260;
	public static final int preview_cell_item = 2130903264;
	public static final int preview_workspace = 2130903265;

	/**
	 * From theme_local_grid_item (2130903311) to theme_shop_v6_theme_themeapp_view_item
	 * (2130903396), each field is exactly one more than the field before it. That gives 86
	 * consecutive values, the only long stretch where declaration order matches numeric order.
	 * Inserting a field in the middle of this run would still need a value that is not already
	 * taken.
	 */
	public static final int theme_local_grid_item = 2130903311;
	public static final int theme_local_manager_activity = 2130903312;
	public static final int theme_local_manager_view = 2130903313;
	public static final int theme_local_module_select_item = 2130903314;

	public static final int theme_local_preview = 2130903315;
	public static final int theme_module_local_grid_item_three = 2130903316;
	public static final int theme_module_local_grid_item_two = 2130903317;

	public static final int theme_module_local_manager_view = 2130903318;
	public static final int theme_shop_category_grid_item = 2130903319;

	public static final int theme_shop_loading_style_bottom = 2130903320;
	public static final int theme_shop_local_list = 2130903321;
	public static final int theme_shop_local_list_item = 2130903322;

	public static final int theme_shop_local_module_detail_activity = 2130903323;
	public static final int theme_shop_local_theme_detail_activity = 2130903324;
	public static final int theme_shop_new_theme_daily_recommended = 2130903325;

	public static final int theme_shop_point = 2130903326;
	public static final int theme_shop_theme_local_grid_item = 2130903327;
	public static final int theme_shop_theme_local_manager_view = 2130903328;

	public static final int theme_shop_turnplate_style_action_bar_item = 2130903329;
	public static final int theme_shop_v2_theme_daily_recommended = 2130903330;
	public static final int theme_shop_v2_theme_daily_recommended_item = 2130903331;

	public static final int theme_shop_v2_theme_daily_recommended_item_overseas = 2130903332;
	public static final int theme_shop_v2_theme_daily_recommended_item_overseas2 = 2130903333;
	public static final int theme_shop_v2_theme_search = 2130903334;
	public static final int theme_shop_v2_theme_search_custom_editview = 2130903335;

	public static final int theme_shop_v2_theme_widget_download_notify = 2130903336;
	public static final int theme_shop_v2_v1_download_complete_notify = 2130903337;
	public static final int theme_shop_v6 = 2130903338;
	public static final int theme_shop_v6_classify_searche_view = 2130903339;

	public static final int theme_shop_v6_classify_viewpaper = 2130903340;
	public static final int theme_shop_v6_common_header_view = 2130903341;
	public static final int theme_shop_v6_detail_activity_bottom = 2130903342;
	public static final int theme_shop_v6_detail_activity_preview = 2130903343;

	public static final int theme_shop_v6_detail_activity_preview2 = 2130903344;
	public static final int theme_shop_v6_detail_comment_list = 2130903345;
	public static final int theme_shop_v6_loading_style_bottom = 2130903346;
	public static final int theme_shop_v6_loading_style_mid = 2130903347;

	public static final int theme_shop_v6_local_grid_items_three = 2130903348;
	public static final int theme_shop_v6_modual_detail_activity = 2130903349;
	public static final int theme_shop_v6_module_category_list = 2130903350;

	public static final int theme_shop_v6_ranking_grid_items = 2130903351;
	public static final int theme_shop_v6_ranking_grid_items_one = 2130903352;
	public static final int theme_shop_v6_ranking_grid_items_three = 2130903353;

	public static final int theme_shop_v6_ranking_list = 2130903354;
	public static final int theme_shop_v6_ranking_view = 2130903355;
	public static final int theme_shop_v6_splash = 2130903356;
	public static final int theme_shop_v6_tag_list = 2130903357;

	public static final int theme_shop_v6_tag_list_item = 2130903358;
	public static final int theme_shop_v6_theme_banner_view = 2130903359;
	public static final int theme_shop_v6_theme_catagory = 2130903360;

	public static final int theme_shop_v6_theme_catagory_new = 2130903361;
	public static final int theme_shop_v6_theme_detail_activity = 2130903362;
	public static final int theme_shop_v6_theme_detail_activity2 = 2130903363;

	public static final int theme_shop_v6_theme_detail_comment_list_item = 2130903364;
	public static final int theme_shop_v6_theme_detail_comment_view = 2130903365;
	public static final int theme_shop_v6_theme_detail_gallery_image_item = 2130903366;

	public static final int theme_shop_v6_theme_detail_gallerypreview = 2130903367;
	public static final int theme_shop_v6_theme_detail_large_image_item = 2130903368;
	public static final int theme_shop_v6_theme_detail_related_view = 2130903369;

	public static final int theme_shop_v6_theme_detail_sametheme_gallery_item = 2130903370;
	public static final int theme_shop_v6_theme_detail_view = 2130903371;
	public static final int theme_shop_v6_theme_detail_viewpager = 2130903372;

	public static final int theme_shop_v6_theme_func_module_viewpager = 2130903373;
	public static final int theme_shop_v6_theme_func_order_viewpager = 2130903374;
	public static final int theme_shop_v6_theme_func_theme_viewpager = 2130903375;

	public static final int theme_shop_v6_theme_items_three = 2130903376;
	public static final int theme_shop_v6_theme_list = 2130903377;
	public static final int theme_shop_v6_theme_list_activity = 2130903378;

	public static final int theme_shop_v6_theme_module_cata_list_item = 2130903379;
	public static final int theme_shop_v6_theme_module_list_grid_item_three = 2130903380;
	public static final int theme_shop_v6_theme_module_list_grid_item_two = 2130903381;

	public static final int theme_shop_v6_theme_neterror_setting = 2130903382;
	public static final int theme_shop_v6_theme_nodata_setting = 2130903383;
	public static final int theme_shop_v6_theme_order_list = 2130903384;

	public static final int theme_shop_v6_theme_order_list_pay_grid_item = 2130903385;
	public static final int theme_shop_v6_theme_order_list_recharge_grid_item = 2130903386;
	public static final int theme_shop_v6_theme_ranking_list = 2130903387;

	public static final int theme_shop_v6_theme_ranking_list_grid_head_band = 2130903388;
	public static final int theme_shop_v6_theme_ranking_list_grid_item = 2130903389;
	public static final int theme_shop_v6_theme_ranking_list_grid_item_two = 2130903390;

	public static final int theme_shop_v6_theme_recomment_new_theme_view = 2130903391;
	public static final int theme_shop_v6_theme_store_nologin_bg = 2130903392;
	public static final int theme_shop_v6_theme_storelist_grid_item = 2130903393;

	public static final int theme_shop_v6_theme_taghot_view = 2130903394;
	public static final int theme_shop_v6_theme_themeapp_view = 2130903395;
	public static final int theme_shop_v6_theme_themeapp_view_item = 2130903396;

	/**
	 * widget_download_complete_notify is declared after widget_download_notify but is one lower
	 * (2130903428 against 2130903429). widget_download_progress_notify holds the largest layout
	 * value, 2130903430.
	 */
	public static final int widget_download_notify = 2130903429;
	public static final int widget_download_complete_notify = 2130903428;
	public static final int widget_download_progress_notify = 2130903430;

}
