/*
 * Holds one int constant per layout resource, so Java code can refer to a layout by name while the
 * Android resource system finds it by number. Code passes these values to calls such as
 * setContentView or LayoutInflater.inflate, which look the layout up in the resource table
 * packaged with the app. The class keeps no state and runs no logic. Every value is a compile-time
 * constant, so the compiler copies it into each class that reads it instead of reading this class
 * at run time. All 417 values are distinct and together fill the range 2130903040 to 2130903456
 * with no gap.
 */
package com.nd.android.launcher91;

/**
 * Being final with only static constants, the class cannot be subclassed and offers nothing to
 * instantiate; it serves purely as a namespace for the names below. Each value has to agree with
 * the resource table built into the same package: a number that drifted from that table would make
 * a lookup load a different layout or throw Resources.NotFoundException. Because every field is a
 * static final int with a literal initializer, a changed value reaches only code compiled
 * afterwards, while classes already compiled keep the old number inlined.
 */
public final class R$layout
{
  /**
   * Constants appear in name order, but values do not follow declaration order everywhere. From
   * here through framework_listview_pinyin_item the value rises by one per line starting at
   * 2130903043. The value of any entry in that run is 2130903043 plus its distance in lines from
   * this one; app_rename_activity, eleven lines down, is 2130903054. The three values below
   * 2130903043 belong to framework_ entries declared further down, so neighbouring names do not
   * imply neighbouring numbers.
   */
  public static final int activity_ad_recommend = 2130903043;
  public static final int activity_main = 2130903044;
  public static final int activity_switch_detail_seekbar_layout = 2130903045;
  public static final int activity_topmenu_news_layout = 2130903046;
  /**
   * all_apps and all_downloadmanager_theme_tab_container hold 2130903047 and 2130903048. Sharing a
   * leading word gives no shared or related ID, because every name here maps to exactly one number
   * of its own.
   */
  public static final int all_apps = 2130903047;
  public static final int all_downloadmanager_theme_tab_container = 2130903048;
  public static final int app_choose_dialog_activity = 2130903049;
  public static final int app_choose_item_boxed = 2130903050;
  public static final int app_classify_dialog = 2130903051;
  public static final int app_classify_preview_bottom = 2130903052;
  public static final int app_classify_rollback = 2130903053;
  public static final int app_rename_activity = 2130903054;
  public static final int app_resolver_select_activity = 2130903055;
  public static final int app_running_clean_process_dialog = 2130903056;
  /**
   * application (2130903057) and application_boxed (2130903058) show that a name which is a prefix
   * of another still has its own entry. Passing one where the other is meant inflates a different
   * layout rather than failing.
   */
  public static final int application = 2130903057;
  public static final int application_boxed = 2130903058;
  public static final int appwidget_error = 2130903059;
  public static final int baidu_hotword_text_view = 2130903060;
  public static final int baidu_widget_scan_code_result = 2130903061;
  public static final int baidu_widget_view = 2130903062;
  public static final int battery_dialog = 2130903063;
  public static final int battery_dialog_item = 2130903064;
  public static final int battery_flow_notification = 2130903065;
  public static final int battery_pattern_detail = 2130903066;
  public static final int battery_pattern_detail_item = 2130903067;
  public static final int bottom_edit_box_layout = 2130903068;
  public static final int clean_memory_for_float = 2130903069;
  public static final int clean_memory_for_third_launcher = 2130903070;
  /**
   * common_dialog_layout and common_dialog_layout_ex are separate entries, 2130903071 and
   * 2130903072. The suffix makes a second, independent layout, so changing which constant a caller
   * passes switches the whole layout it receives.
   */
  public static final int common_dialog_layout = 2130903071;
  public static final int common_dialog_layout_ex = 2130903072;
  public static final int common_viewfactory_error_layout = 2130903073;
  public static final int common_viewfactory_loading_layout = 2130903074;
  public static final int compagin_notification_view = 2130903075;
  public static final int dialog_view_checkbox_alert = 2130903076;
  public static final int download_manage_item = 2130903077;
  public static final int downloadmanager_tab_container = 2130903078;
  /**
   * The drawer_ entries run from here through drawer_widget_tab_loading, eleven consecutive values
   * from 2130903079 to 2130903089.
   */
  public static final int drawer_application_boxed = 2130903079;
  public static final int drawer_folder_boxed = 2130903080;
  public static final int drawer_main = 2130903081;
  public static final int drawer_main_bottom_child_view = 2130903082;
  public static final int drawer_menu_popup = 2130903083;
  public static final int drawer_my_phone_boxed = 2130903084;
  public static final int drawer_preview_cell = 2130903085;
  public static final int drawer_preview_workspace = 2130903086;
  public static final int drawer_sort_list_item = 2130903087;
  public static final int drawer_widget_boxed = 2130903088;
  public static final int drawer_widget_tab_loading = 2130903089;
  public static final int file_browser_icon = 2130903090;
  public static final int file_browser_list = 2130903091;
  public static final int file_browser_list_item_icon_text = 2130903092;
  public static final int filter_gallery_item = 2130903093;
  public static final int filter_list_item = 2130903094;
  public static final int filter_view = 2130903095;
  public static final int flow_widget_view = 2130903096;
  /**
   * folder_ names take six consecutive values from here to folder_rename_activity, 2130903097
   * through 2130903102. folder_application_boxed and folder_icon sit in the same block only
   * because of name order.
   */
  public static final int folder_application_boxed = 2130903097;
  public static final int folder_encript_entrance_activity = 2130903098;
  public static final int folder_encript_setting_activity = 2130903099;
  public static final int folder_encript_type_choose_activity = 2130903100;
  public static final int folder_icon = 2130903101;
  public static final int folder_rename_activity = 2130903102;
  /**
   * The seven framework_ names hold 2130903103, 2130903104, 2130903105, 2130903041, 2130903106,
   * 2130903040 and 2130903042 in declaration order, the only stretch of the class where values
   * jump back and forth.
   */
  public static final int framework_activity_listview_pinyin = 2130903103;
  public static final int framework_listview_item = 2130903104;
  /**
   * Last entry of the first ascending run. Its value is 2130903105 = 2130903043 + 62, so the run
   * holds 63 constants. The next value after it, 2130903106, is found two lines further down
   * rather than on the next line.
   */
  public static final int framework_listview_pinyin_item = 2130903105;
  /**
   * 2130903041 is the second-lowest value in the class even though the name sits in the middle of
   * the list. Code must never derive one layout's ID from a neighbour's by adding or subtracting,
   * since entries such as this one break any such arithmetic.
   */
  public static final int framework_viewfactory_data_error = 2130903041;
  /**
   * 2130903106 carries on directly from 2130903105 on framework_listview_pinyin_item. Of the four
   * entries from framework_viewfactory_data_error to framework_viewpager_tab_title_item, this is
   * the only one that falls inside an ascending run.
   */
  public static final int framework_viewfactory_err_info_view = 2130903106;
  /**
   * The lowest value in the class. Every other constant equals 2130903040 plus an offset from 1 to
   * 416. In the standard 0xPPTTEEEE form of Android resource IDs, this value is 0x7F030000. All
   * other entries differ from it only in the low 16 bits, so they share its package and type
   * bytes.
   */
  public static final int framework_viewfactory_info_view = 2130903040;
  /**
   * 2130903042 fills the last gap below the first run, which begins at 2130903043 on
   * activity_ad_recommend. With this entry, offsets 0, 1 and 2 from the lowest value are all
   * taken.
   */
  public static final int framework_viewpager_tab_title_item = 2130903042;
  /**
   * A second ascending run starts here at 2130903107 and climbs by one per line through the last
   * constant in the class. The value of any later entry is 2130903107 plus its distance in lines
   * from this one. For example, launcher, five lines down, is 2130903112, and wifi_list_main, 349
   * lines down, is 2130903456.
   */
  public static final int icon_choose_gridview_item = 2130903107;
  public static final int icon_replace_activity = 2130903108;
  public static final int icon_replace_local_module_view = 2130903109;
  public static final int icon_replace_local_theme_view = 2130903110;
  public static final int iconmasktestview = 2130903111;
  /**
   * The launcher-prefixed names form one block from here through launcher_upgrade_layout. The
   * block holds 54 values, from 2130903112 to 2130903165.
   */
  public static final int launcher = 2130903112;
  public static final int launcher_addboot_view = 2130903113;
  public static final int launcher_addboot_ws_cell = 2130903114;
  public static final int launcher_boot_set_default_launcher_layout = 2130903115;
  public static final int launcher_common_popup_setdefault_launcher = 2130903116;
  public static final int launcher_common_popup_view_layout = 2130903117;
  public static final int launcher_delete_zone = 2130903118;
  public static final int launcher_dynamic_navigation = 2130903119;
  public static final int launcher_edit_item_boxed = 2130903120;
  public static final int launcher_edit_menu = 2130903121;
  public static final int launcher_edit_menu_item = 2130903122;
  public static final int launcher_edit_online_widget_item = 2130903123;
  public static final int launcher_edit_panda_shortcut_choose_activity = 2130903124;
  public static final int launcher_edit_panda_shortcut_choose_item_boxed = 2130903125;
  public static final int launcher_edit_scene_hole_item = 2130903126;
  public static final int launcher_edit_system_shortcut_choose_activity = 2130903127;
  public static final int launcher_edit_system_shortcut_choose_item = 2130903128;
  public static final int launcher_edit_theme_item_boxed = 2130903129;
  public static final int launcher_edit_view = 2130903130;
  public static final int launcher_edit_widget_item = 2130903131;
  public static final int launcher_folder_open_android_style_layout = 2130903132;
  public static final int launcher_folder_open_fullscreen_style = 2130903133;
  public static final int launcher_folder_open_layout = 2130903134;
  public static final int launcher_home_menu = 2130903135;
  public static final int launcher_menu_decline_found = 2130903136;
  public static final int launcher_menu_item = 2130903137;
  public static final int launcher_menu_share_activity = 2130903138;
  public static final int launcher_menu_share_item = 2130903139;
  public static final int launcher_menu_system_settings_activity = 2130903140;
  public static final int launcher_menu_top = 2130903141;
  public static final int launcher_menu_view = 2130903142;
  public static final int launcher_menu_viewpager = 2130903143;
  public static final int launcher_popup_content = 2130903144;
  public static final int launcher_recommend_app_folder_theme = 2130903145;
  public static final int launcher_scene_top_menu = 2130903146;
  /**
   * launcher_search_ entries take sixteen consecutive values, 2130903147 through 2130903162,
   * ending at launcher_search_web_view.
   */
  public static final int launcher_search_engine_list = 2130903147;
  public static final int launcher_search_engine_list_item = 2130903148;
  public static final int launcher_search_local_group_view = 2130903149;
  public static final int launcher_search_local_guessing_word_result_row = 2130903150;
  public static final int launcher_search_local_list_ex = 2130903151;
  public static final int launcher_search_local_result_row = 2130903152;
  public static final int launcher_search_popular_content = 2130903153;
  public static final int launcher_search_popular_duad = 2130903154;
  public static final int launcher_search_popular_hotword_view = 2130903155;
  public static final int launcher_search_popular_scroll = 2130903156;
  public static final int launcher_search_popular_top = 2130903157;
  public static final int launcher_search_popular_top_grid_item = 2130903158;
  public static final int launcher_search_popular_webview = 2130903159;
  public static final int launcher_search_topuse_item = 2130903160;
  public static final int launcher_search_web_pop_item = 2130903161;
  public static final int launcher_search_web_view = 2130903162;
  public static final int launcher_shortcut_menu = 2130903163;
  public static final int launcher_spring_lightbar = 2130903164;
  public static final int launcher_upgrade_layout = 2130903165;
  public static final int local_module_detail_activity = 2130903166;
  public static final int local_theme_detail_activity = 2130903167;
  /**
   * maindock_celllayout and maindock_resolve_list_item hold 2130903168 and 2130903169, directly
   * after local_theme_detail_activity at 2130903167.
   */
  public static final int maindock_celllayout = 2130903168;
  public static final int maindock_resolve_list_item = 2130903169;
  public static final int mobo_dialog_layout = 2130903170;
  public static final int move_desk_item_pre_activity = 2130903171;
  /**
   * mybattery_ names run through mybattery_time_switch_item, 23 entries valued 2130903172 to
   * 2130903194. Their order follows the names, so each mybattery_bs_ entry comes before each
   * mybattery_clean_ entry.
   */
  public static final int mybattery_bs_available_time_item = 2130903172;
  public static final int mybattery_bs_available_time_list = 2130903173;
  public static final int mybattery_bs_cdprotect_view = 2130903174;
  public static final int mybattery_bs_mode_data_view = 2130903175;
  public static final int mybattery_bs_mode_sdproctect_item = 2130903176;
  public static final int mybattery_bs_optimize_item = 2130903177;
  public static final int mybattery_bs_optimize_view = 2130903178;
  public static final int mybattery_bs_sdmanage_view = 2130903179;
  public static final int mybattery_clean_lock_data_view = 2130903180;
  public static final int mybattery_clean_lock_item_view = 2130903181;
  public static final int mybattery_detail = 2130903182;
  public static final int mybattery_frame_layout = 2130903183;
  public static final int mybattery_power_app_detail = 2130903184;
  public static final int mybattery_power_app_detail_head = 2130903185;
  public static final int mybattery_power_app_detail_item = 2130903186;
  public static final int mybattery_powerapp_main = 2130903187;
  public static final int mybattery_powerusage_hardware_item = 2130903188;
  public static final int mybattery_powerusage_hardware_main = 2130903189;
  public static final int mybattery_powerusage_item = 2130903190;
  public static final int mybattery_powerusage_main = 2130903191;
  public static final int mybattery_setting_lowhit_select = 2130903192;
  public static final int mybattery_time_switch_detail_view = 2130903193;
  public static final int mybattery_time_switch_item = 2130903194;
  /**
   * The mycleaner_ block covers twenty entries, 2130903195 through 2130903214, and ends at
   * mycleaner_system_list_item. myfile_ follows at 2130903215.
   */
  public static final int mycleaner_apk_data_view = 2130903195;
  public static final int mycleaner_apk_item = 2130903196;
  public static final int mycleaner_bigfile_item = 2130903197;
  public static final int mycleaner_boot_item = 2130903198;
  public static final int mycleaner_cache_item = 2130903199;
  public static final int mycleaner_clean_list_item = 2130903200;
  public static final int mycleaner_clean_lock_list = 2130903201;
  public static final int mycleaner_left_clean_process_dialog = 2130903202;
  public static final int mycleaner_lock_item = 2130903203;
  public static final int mycleaner_log_list_item = 2130903204;
  public static final int mycleaner_main_activity = 2130903205;
  public static final int mycleaner_memory_clean_finish_view = 2130903206;
  public static final int mycleaner_memory_data_view = 2130903207;
  public static final int mycleaner_memory_depth_item = 2130903208;
  public static final int mycleaner_memory_item = 2130903209;
  public static final int mycleaner_photomove_data_view = 2130903210;
  public static final int mycleaner_rubbish_data_view = 2130903211;
  public static final int mycleaner_sdleft_item = 2130903212;
  public static final int mycleaner_system_data_view = 2130903213;
  public static final int mycleaner_system_list_item = 2130903214;
  public static final int myfile_photo_catgory_item = 2130903215;
  public static final int myfile_photo_data_view_old = 2130903216;
  public static final int myfile_photo_item = 2130903217;
  /**
   * The myphone_ names take ten consecutive values from 2130903218 to 2130903227.
   * myphone_mybackup_ accounts for five of them, 2130903221 to 2130903225.
   */
  public static final int myphone_common_progress_dialog = 2130903218;
  public static final int myphone_common_time_picker = 2130903219;
  public static final int myphone_iknow_dialog_view = 2130903220;
  public static final int myphone_mybackup_backupdata_item = 2130903221;
  public static final int myphone_mybackup_backupdata_main = 2130903222;
  public static final int myphone_mybackup_home = 2130903223;
  public static final int myphone_mybackup_item = 2130903224;
  public static final int myphone_mybackup_main = 2130903225;
  public static final int myphone_simple_textview = 2130903226;
  public static final int myphone_wp_cropimage_new = 2130903227;
  public static final int mywallpaper_neterror_setting = 2130903228;
  /**
   * notification_tools holds 2130903229, directly after mywallpaper_neterror_setting at
   * 2130903228.
   */
  public static final int notification_tools = 2130903229;
  public static final int online_filter_preview = 2130903230;
  public static final int pandahome_check_activity = 2130903231;
  public static final int pandahome_check_activity_list_item = 2130903232;
  public static final int pandahome_check_main_activity = 2130903233;
  public static final int plugin_loader_guide_activity = 2130903234;
  public static final int plugin_widget_wrapper_update = 2130903235;
  public static final int point = 2130903236;
  public static final int popup_seekbar = 2130903237;
  public static final int popup_shortcutmenu = 2130903238;
  /**
   * The preference_ names run through preference_status_bar_switch_layout, 21 values from
   * 2130903239 to 2130903259. The preferences_ names that follow, from 2130903260 to 2130903263,
   * form a separate prefix. An underscore sorts before the letter s, so every preference_ name
   * comes first.
   */
  public static final int preference_about_contact_us_layout = 2130903239;
  public static final int preference_about_feedback_layout = 2130903240;
  public static final int preference_aboutme_layout = 2130903241;
  public static final int preference_activity_home_title = 2130903242;
  public static final int preference_activity_title = 2130903243;
  public static final int preference_advance_settings_layout = 2130903244;
  public static final int preference_backup_layout = 2130903245;
  public static final int preference_icon_and_folder_layout = 2130903246;
  public static final int preference_launcher_layout_layout = 2130903247;
  public static final int preference_navigation_layout = 2130903248;
  public static final int preference_normal_layout = 2130903249;
  public static final int preference_rating_layout = 2130903250;
  public static final int preference_screen_lock_layout = 2130903251;
  public static final int preference_screen_wallpaper_rolling_layout = 2130903252;
  public static final int preference_set_additional_function_layout = 2130903253;
  public static final int preference_set_default_launcher_layout = 2130903254;
  public static final int preference_set_gesture_layout = 2130903255;
  public static final int preference_set_scene_launcher_layout = 2130903256;
  public static final int preference_set_scene_reset_layout = 2130903257;
  public static final int preference_settings_contact_us_layout = 2130903258;
  public static final int preference_status_bar_switch_layout = 2130903259;
  public static final int preferences_checkbox = 2130903260;
  public static final int preferences_checkbox_ex = 2130903261;
  public static final int preferences_listpreferences_more_btn = 2130903262;
  public static final int preferences_radio_checkbox = 2130903263;
  public static final int preview_cell_item = 2130903264;
  public static final int preview_workspace = 2130903265;
  /**
   * read_me_item sorts ahead of the readme_ names because the underscore comes before the letter m
   * in character order. It therefore takes 2130903266, and the fourteen readme_ entries follow
   * from 2130903267 to 2130903280.
   */
  public static final int read_me_item = 2130903266;
  public static final int readme_activity_content = 2130903267;
  public static final int readme_agreement_layout = 2130903268;
  public static final int readme_readme_new_activity = 2130903269;
  public static final int readme_readme_page_single = 2130903270;
  public static final int readme_readme_page_single_1 = 2130903271;
  public static final int readme_readme_page_single_2 = 2130903272;
  public static final int readme_readme_page_single_3 = 2130903273;
  public static final int readme_v6_activity = 2130903274;
  public static final int readme_v6_new_page1 = 2130903275;
  public static final int readme_v6_new_page2 = 2130903276;
  public static final int readme_v6_page1 = 2130903277;
  public static final int readme_v6_page2 = 2130903278;
  public static final int readme_v6_page2_1 = 2130903279;
  public static final int readme_v6_readme_page = 2130903280;
  public static final int safe_center_notify_item = 2130903281;
  public static final int safe_firewall_list = 2130903282;
  public static final int safe_firewall_list_item = 2130903283;
  /**
   * The scene_ entries span eleven values, 2130903284 to 2130903294, from scene_common_grid to
   * scene_shop_result_empty.
   */
  public static final int scene_common_grid = 2130903284;
  public static final int scene_common_loading = 2130903285;
  public static final int scene_custom_main = 2130903286;
  public static final int scene_preview_item = 2130903287;
  public static final int scene_shop_local_detail = 2130903288;
  public static final int scene_shop_main_activity = 2130903289;
  public static final int scene_shop_network_failure_item = 2130903290;
  public static final int scene_shop_online_detail = 2130903291;
  public static final int scene_shop_online_scene_detail = 2130903292;
  public static final int scene_shop_preview_activity = 2130903293;
  public static final int scene_shop_result_empty = 2130903294;
  public static final int screencapture_animation_activity = 2130903295;
  public static final int screencapture_float_layout = 2130903296;
  /**
   * set_rows_cols (2130903297) precedes the four setting_ names (2130903298 to 2130903301). Those
   * in turn precede the two settings_ names (2130903302 and 2130903303), all by character order on
   * the name.
   */
  public static final int set_rows_cols = 2130903297;
  public static final int setting_screen_effects_item = 2130903298;
  public static final int setting_screen_effects_layout = 2130903299;
  public static final int setting_search_item = 2130903300;
  public static final int setting_search_layout = 2130903301;
  public static final int settings_advanced_move_desk_list_item = 2130903302;
  public static final int settings_icon_mask = 2130903303;
  public static final int simple_selected_dialog = 2130903304;
  public static final int system_hardware_test_activity = 2130903305;
  public static final int system_switch_all = 2130903306;
  public static final int system_switch_detail_activity = 2130903307;
  public static final int system_switch_detail_gridview_item = 2130903308;
  public static final int text_size_set_dialog_seekbar = 2130903309;
  /**
   * The theme_ names form the largest block, 87 entries from 2130903310 to 2130903396. Within it,
   * theme_shop_ starts at 2130903319 and accounts for 78 of them.
   */
  public static final int theme_icons_activity = 2130903310;
  public static final int theme_local_grid_item = 2130903311;
  public static final int theme_local_manager_activity = 2130903312;
  public static final int theme_local_manager_view = 2130903313;
  public static final int theme_local_module_select_item = 2130903314;
  public static final int theme_local_preview = 2130903315;
  /**
   * theme_module_local_grid_item_three comes before theme_module_local_grid_item_two by name, so
   * it holds the lower value, 2130903316 against 2130903317. The numbers carry no meaning about
   * item count.
   */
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
  /**
   * theme_shop_v2_ entries take eight values, 2130903330 through 2130903337.
   * theme_shop_v2_v1_download_complete_notify is the last of them because v1 sorts after theme.
   */
  public static final int theme_shop_v2_theme_daily_recommended = 2130903330;
  public static final int theme_shop_v2_theme_daily_recommended_item = 2130903331;
  public static final int theme_shop_v2_theme_daily_recommended_item_overseas = 2130903332;
  public static final int theme_shop_v2_theme_daily_recommended_item_overseas2 = 2130903333;
  public static final int theme_shop_v2_theme_search = 2130903334;
  public static final int theme_shop_v2_theme_search_custom_editview = 2130903335;
  public static final int theme_shop_v2_theme_widget_download_notify = 2130903336;
  public static final int theme_shop_v2_v1_download_complete_notify = 2130903337;
  /**
   * theme_shop_v6 and its 58 longer relatives fill 59 consecutive values from 2130903338 to
   * 2130903396. This is the longest run sharing one prefix in the class.
   */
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
   * ticket_widget_1x1 holds 2130903397. turnplate_style_action_bar_item follows at 2130903398 and
   * is an entry separate from theme_shop_turnplate_style_action_bar_item at 2130903329.
   */
  public static final int ticket_widget_1x1 = 2130903397;
  public static final int turnplate_style_action_bar_item = 2130903398;
  /**
   * variety_templates_ takes three values, 2130903399 to 2130903401, and the five view_ names
   * after it hold 2130903402 to 2130903406.
   */
  public static final int variety_templates_activity = 2130903399;
  public static final int variety_templates_custom_layout = 2130903400;
  public static final int variety_templates_grid_item = 2130903401;
  public static final int view_onkeycleaner_result = 2130903402;
  public static final int view_onkeypower_result = 2130903403;
  public static final int view_topmenu_content_layout = 2130903404;
  public static final int view_topmenu_content_list_footer = 2130903405;
  public static final int view_topmenu_content_list_item = 2130903406;
  public static final int wallpaper_style = 2130903407;
  /**
   * The weather_ names fill eighteen values, 2130903408 through 2130903425. The weather layouts
   * under the widget_ prefix lie elsewhere, at 2130903449 to 2130903452.
   */
  public static final int weather_activity_search_city = 2130903408;
  public static final int weather_activity_weather_frame = 2130903409;
  public static final int weather_view_common_toast = 2130903410;
  public static final int weather_view_drop_search_city = 2130903411;
  public static final int weather_view_drop_search_city_dialog = 2130903412;
  public static final int weather_view_drop_search_city_find_result_list_item = 2130903413;
  public static final int weather_view_mobo_dialog_layout = 2130903414;
  public static final int weather_view_top_city_bar = 2130903415;
  public static final int weather_view_top_pull_refresh_item = 2130903416;
  public static final int weather_view_weather_details = 2130903417;
  public static final int weather_view_weather_frame = 2130903418;
  public static final int weather_view_weatherlist_dropwater = 2130903419;
  public static final int weather_view_weatherlist_dropwater_item = 2130903420;
  public static final int weather_view_weatherlist_forecast = 2130903421;
  public static final int weather_view_weatherlist_forecast_item = 2130903422;
  public static final int weather_view_weatherlist_realtime = 2130903423;
  public static final int weather_view_weatherlist_sun = 2130903424;
  public static final int weather_view_weatherlist_today = 2130903425;
  /**
   * web_history_list_item holds 2130903426. It sits between the weather_ and widget_ blocks
   * because web sorts after weather and before widget.
   */
  public static final int web_history_list_item = 2130903426;
  /**
   * The widget_ names run through widget_weather_view_skin_4x2, 26 entries valued 2130903427 to
   * 2130903452. The suffixes 1x1, 2x1, 4x1 and 4x2 are part of the names only and do not affect
   * the values.
   */
  public static final int widget_analogclock = 2130903427;
  public static final int widget_download_complete_notify = 2130903428;
  public static final int widget_download_notify = 2130903429;
  public static final int widget_download_progress_notify = 2130903430;
  public static final int widget_memory_clean_1x1 = 2130903431;
  public static final int widget_memory_clean_2x1 = 2130903432;
  public static final int widget_panda_feedback = 2130903433;
  public static final int widget_panda_feedback_reply = 2130903434;
  public static final int widget_powerwidget_4x1 = 2130903435;
  public static final int widget_powerwidget_4x2 = 2130903436;
  public static final int widget_preview = 2130903437;
  public static final int widget_search_engine_select = 2130903438;
  public static final int widget_switch_view = 2130903439;
  public static final int widget_system_switch_detail_item = 2130903440;
  public static final int widget_title_icon_list_item = 2130903441;
  public static final int widget_topmenu_memory_clean_1x1 = 2130903442;
  public static final int widget_variety = 2130903443;
  public static final int widget_wallpaper_1x1 = 2130903444;
  public static final int widget_wallpaper_drawer_ad_layout = 2130903445;
  public static final int widget_wallpaper_drawer_ad_view = 2130903446;
  public static final int widget_wallpaper_drawer_content = 2130903447;
  public static final int widget_wallpaper_drawer_layout = 2130903448;
  /**
   * These four widget_weather_ entries hold 2130903449 to 2130903452. The desktop_widget_skin pair
   * comes before the plain skin pair because d sorts before s.
   */
  public static final int widget_weather_view_desktop_widget_skin_4x1 = 2130903449;
  public static final int widget_weather_view_desktop_widget_skin_4x2 = 2130903450;
  public static final int widget_weather_view_skin_4x1 = 2130903451;
  public static final int widget_weather_view_skin_4x2 = 2130903452;
  /**
   * The four wifi_ entries close the list with 2130903453 to 2130903456.
   */
  public static final int wifi_high_info_input = 2130903453;
  public static final int wifi_info_input = 2130903454;
  public static final int wifi_list_item = 2130903455;
  /**
   * The highest value, 2130903456 = 2130903040 + 416, makes 417 constants in all. It lies 16580191
   * below Integer.MAX_VALUE (2147483647), so every constant here fits in a positive int.
   */
  public static final int wifi_list_main = 2130903456;
}
