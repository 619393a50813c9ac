/*
 * Maps each named string resource to a fixed int key, which Android lookups such as
 * Context.getString or Resources.getText accept in place of the text itself. Every member is a
 * public static final int set from a literal, so each is a compile-time constant that javac copies
 * into any class that reads it. A class compiled against an older value keeps that old number
 * after the value here is edited. Nothing is computed or stored at run time. A lookup returns the
 * intended text only while these numbers agree with the resource table packed into the same build.
 */
package com.nd.android.launcher91.themeshop;

/**
 * The class holds no state and no behaviour beyond its constants, and every field is static, so
 * callers read keys through the class name without creating an instance.
 */
public final class R$string
{
  /**
   * Fields are not sorted by value. apprunning_first_force_notify_btn is 2131361995, the next line
   * is lower at 2131361992, and the one after is higher at 2131361996. Source order says nothing
   * about key order, and a lookup depends only on the number, not on where the field sits.
   */
  public static final int apprunning_first_force_notify_btn = 2131361995;
  public static final int apprunning_first_force_notify_static = 2131361992;
  public static final int apprunning_first_force_notify_title = 2131361996;
  public static final int APP_HINT_FILTER = 2131361924;
  public static final int APP_STORE_HINT_FILTER = 2131361928;
  /**
   * The upper-case names here are int keys like every other field in the class. Reading
   * INTENT_CURRENT_THEME_INFO gives 2131361912, not text. Whatever string a key names comes back
   * only by passing the key to a resource lookup, so comparing the field itself with a string
   * never matches.
   */
  public static final int ACTION_ASK_THEME = 2131361913;
  public static final int ACTION_CHANGE_FOLDER_STYLE = 2131361915;
  public static final int ACTION_DAILY_HOT_NEWS_CHANGE = 2131361923;
  public static final int ACTION_INSTALL_THEME_SERIES_FAIL = 2131361930;
  public static final int ACTION_INSTALL_THEME_SERIES_SUCCESS = 2131361929;
  public static final int ACTION_INTERNAL_INSTALL_SHORTCUT = 2131361920;
  public static final int ACTION_REFRESH_DYNAMIC_ICON = 2131361921;
  public static final int ACTION_REFRESH_SEARCH_WIDGET_UI = 2131361919;
  public static final int ACTION_STOP_FLASH_SWAP_WALLPAPER = 2131361922;
  public static final int APPLY_OLD_THEME_ACTION = 2131361917;
  public static final int INTENT_CURRENT_THEME_INFO = 2131361912;
  public static final int INTENT_PANDASPACE_INSTALL_THEME = 2131361914;
  public static final int INTENT_THEME_LIST_REFRESH = 2131361927;
  public static final int LAUNCHER_UI_REFRESH_ACTION = 2131361926;
  public static final int MOVE_HOME_ACTION = 2131361916;
  public static final int REFRESH_ICON_ACTION = 2131361925;
  public static final int SOFT_UPGRADE_ACTION = 2131361918;
  /**
   * A lookup such as getString(activity_not_found) sends 2131361859 to the packaged resource table
   * and returns the text bound to that number there. If the table came from a different set of
   * resources, the same number can resolve to another entry, or the lookup can throw
   * Resources.NotFoundException.
   */
  public static final int activity_not_found = 2131361859;
  public static final int app_chl = 2131362013;
  public static final int app_market_install_failed = 2131361953;
  public static final int app_market_installing = 2131361952;
  public static final int app_name = 2131362034;
  public static final int appinfo_cancel_btn_text = 2131362008;
  public static final int delete_tip_title = 2131361999;
  public static final int edit_lock_toast_lock = 2131361898;
  public static final int folder_drag_out_error = 2131361866;
  public static final int gadget_error_text = 2131361893;
  public static final int main_dock_notification_disable_hint = 2131361854;
  public static final int main_dock_drawer_myphone = 2131361932;
  public static final int main_desktop_menu = 2131361962;
  public static final int mybattery_clean_lock_title = 2131362001;
  public static final int mybattery_time_picker_title = 2131362010;
  public static final int mycleaner_clean_finish_text = 2131362002;
  public static final int mycleaner_memory_depth_clean = 2131362005;
  public static final int mycleaner_no_data_clean = 2131362003;
  public static final int mycleaner_no_data_selected = 2131362004;
  public static final int myfile_err_text = 2131362006;
  public static final int myfile_photo_nofound = 2131362012;
  public static final int myhone_backup_edit = 2131362007;
  public static final int myphone_backup = 2131361986;
  public static final int myphone_delete = 2131362009;
  public static final int myphone_download_parse = 2131361990;
  public static final int myphone_hint_loading = 2131361991;
  public static final int myphone_power = 2131361984;
  public static final int myphone_root_fail_desc = 2131361868;
  public static final int myphone_root_fail_title = 2131361867;
  public static final int myphone_safecenter = 2131361987;
  public static final int myphone_sd = 2131361985;
  public static final int myphone_sd_isnot_exsit_text = 2131361989;
  public static final int myphone_sd_isnot_exsit_title = 2131361988;
  public static final int myphone_wallpaper_set_success = 2131361994;
  public static final int out_of_space = 2131361855;
  public static final int save_mode_suc = 2131362000;
  public static final int scene_effect_support = 2131361963;
  public static final int scene_mask_support = 2131361964;
  public static final int storage_come_sdcard = 2131361998;
  public static final int storage_sd_no_found_err = 2131361997;
  public static final int wifi_set = 2131361993;
  public static final int shortcut_installed = 2131361856;
  public static final int shortcut_uninstalled = 2131361857;
  public static final int shortcut_duplicate = 2131361858;
  public static final int shortcut_toolong = 2131361860;
  public static final int spring_add_app_from_drawer_reset = 2131361861;
  public static final int settings_about_no_market_title = 2131361864;
  public static final int dockbar_null_intent = 2131361865;
  public static final int dockbar_dock_dial = 2131361899;
  public static final int dockbar_dock_contacts = 2131361900;
  public static final int dockbar_dock_browser = 2131361901;
  public static final int dockbar_dock_sms = 2131361902;
  public static final int dockbar_allow = 2131361903;
  public static final int hint_sdcard_available = 2131361904;
  public static final int hint_installing = 2131361977;
  /**
   * These keys follow the same rule as the rest. The field gives only the key, and the value is
   * whatever the resource table holds for it. Because they are resources, they can get
   * per-configuration alternatives in that table while the key stays fixed, so callers must read
   * them through a lookup rather than assume a single value.
   */
  public static final int launcher_pkg_name = 2131361905;
  public static final int launcher_pid = 2131361906;
  public static final int launcher_appkey = 2131361907;
  public static final int pkg_content_uri_authority = 2131361908;
  public static final int pkg_content_uri_authority_sub = 2131361909;
  public static final int pkg_base_dir = 2131361910;
  public static final int theme_app_select_activity = 2131361911;
  public static final int ga_trackingId = 2131361931;
  public static final int download_manage = 2131361933;
  public static final int download_manage_clear = 2131361934;
  public static final int download_finished = 2131361935;
  public static final int download_delete_title = 2131361936;
  public static final int download_delete_msg = 2131361937;
  public static final int download_task_clear = 2131361938;
  public static final int download_install_error = 2131361939;
  public static final int download_waiting = 2131361940;
  public static final int download_notify_start = 2131361941;
  public static final int download_notify_stop = 2131361942;
  public static final int download_notify_failed = 2131361943;
  public static final int download_notify_failed_sdcard_noexist = 2131361944;
  public static final int download_notify_finish = 2131361945;
  public static final int download_notify_installed = 2131361946;
  public static final int download_notify_task = 2131361947;
  public static final int download_notify_in_queue = 2131361948;
  public static final int download_notify_error = 2131361949;
  public static final int download_notify_finished = 2131361950;
  public static final int download_notify_click_and_look = 2131361951;
  public static final int download_error_apk_title = 2131361981;
  public static final int download_error_apk_content = 2131361982;
  public static final int download_error_apk_btn_install = 2131361983;
  public static final int downloadmanager_title = 2131361971;
  public static final int downloadmanager_soft_tab_title = 2131361972;
  public static final int downloadmanager_theme_tab_title = 2131361973;
  public static final int downloadmanager_wallpaper_tab_title = 2131361974;
  public static final int downloadmanager_cannot_apply_theme_on_scene = 2131361975;
  public static final int downloadmanager_apply = 2131361976;
  public static final int downloadmanager_preview = 2131361978;
  public static final int downloadmanager_unzip = 2131361979;
  public static final int downloadmanager_inuse = 2131361980;
  /**
   * The keys in this run are consecutive from 2131361965 to 2131361970, one apart in source order.
   * That order holds only locally: the wallpaper keys that follow restart at 2131361954, below
   * this run.
   */
  public static final int dyanmic_plugin_err_coding_wrong = 2131361965;
  public static final int dyanmic_plugin_err_service_not_found = 2131361966;
  public static final int dyanmic_plugin_err_activity_not_found = 2131361967;
  public static final int dyanmic_plugin_repair = 2131361968;
  public static final int dyanmic_plugin_repair_suc = 2131361969;
  public static final int dyanmic_plugin_repair_redownload = 2131361970;
  public static final int wallpaper_scroll = 2131361954;
  public static final int wallpaper_not_scroll = 2131361955;
  public static final int wallpaper_not_scroll_description = 2131361956;
  public static final int wallpaper_apply = 2131361957;
  public static final int wallpaper_crop = 2131361958;
  public static final int wallpaper_rotate = 2131361959;
  public static final int wallpaper_apply_loading = 2131361960;
  public static final int wallpaper_editor_not_allow = 2131361961;
  /**
   * tab1_select_file is 2131362043 and tab1_apply_theme is 2131362093, so the two sit on adjacent
   * lines yet are 50 apart. A shared name prefix does not group keys by value, and a new key's
   * number cannot be worked out from its neighbours.
   */
  public static final int tab1_select_file = 2131362043;
  public static final int tab1_apply_theme = 2131362093;
  public static final int frame_viewfacotry_data_load_text = 2131361870;
  public static final int frame_viewfacotry_err_info_text = 2131361869;
  public static final int frame_viewfacotry_net_slowly_text = 2131361873;
  public static final int frame_viewfacotry_net_break_text = 2131361874;
  public static final int frame_viewfacotry_net_break_btn = 2131361875;
  public static final int frame_viewfacotry_search_null = 2131361871;
  public static final int frame_viewfacotry_download_null = 2131361872;
  public static final int frame_viewfactory_dialog_title = 2131361878;
  public static final int frame_viewfactory_err_title = 2131361879;
  public static final int frame_viewfactory_err_content_text = 2131361880;
  public static final int frame_viewfactory_err_content_text_widget = 2131361887;
  public static final int frame_viewfactory_tell_us = 2131361881;
  public static final int frame_viewfactory_send_failed = 2131361883;
  public static final int frame_viewfactory_cancle = 2131361882;
  public static final int frame_viewfactory_del_error_widget_1 = 2131361884;
  public static final int frame_viewfactory_del_error_widget_2 = 2131361885;
  public static final int frame_viewfactory_restore = 2131361886;
  public static final int frame_viewfactory_err_content_downgrade = 2131361888;
  public static final int frame_viewfactory_upgrade_now = 2131361889;
  public static final int frame_viewfactory_next_time = 2131361890;
  public static final int frame_viewfactory_err_content_upgrade = 2131361891;
  public static final int uninstallapp_no_this_appinfo = 2131361892;
  public static final int frame_listview_choose_title = 2131362032;
  public static final int frame_listview_catch_limit = 2131362033;
  public static final int frame_listview_data_init_error = 2131362031;
  public static final int widget_manage_panda_widget_more_parse_failed_tips = 2131362030;
  public static final int message_preview_delete_screen = 2131361862;
  public static final int message_preview_delete_screen_not_allow = 2131361863;
  public static final int message_preview_cannot_delete_screen = 2131361894;
  public static final int message_preview_set_default_screen = 2131361895;
  public static final int message_preview_out_of_screen = 2131361896;
  public static final int message_preview_fail_drag_to_screen = 2131361897;
  /**
   * This key is 2131362078, well away from the other frame_viewfacotry keys, which fall between
   * 2131361869 and 2131361891. The lines after it, at 2131361877 and 2131361876, fall back inside
   * that lower band.
   */
  public static final int frame_viewfacotry_net_refresh_btn = 2131362078;
  public static final int frame_viewfacotry_net_slowly_reflesh_btn = 2131361877;
  public static final int frame_viewfacotry_show_netsetting_err = 2131361876;
  public static final int panda_widget_offscreen = 2131362027;
  public static final int panda_widget_flashlight = 2131362028;
  public static final int panda_widget_confirm_install = 2131362029;
  public static final int rom_app_chl = 2131362014;
  public static final int application_name = 2131362018;
  public static final int common_button_addto = 2131361812;
  public static final int common_google_play_services_unknown_issue = 2131362017;
  public static final int safe_notify_no_info = 2131362011;
  public static final int common_appflyer_key = 2131362015;
  public static final int common_appflyer_uninstall_key = 2131362016;
  public static final int permlab_install_shortcut = 2131362019;
  public static final int permdesc_install_shortcut = 2131362020;
  public static final int permlab_uninstall_shortcut = 2131362021;
  public static final int permdesc_uninstall_shortcut = 2131362022;
  public static final int permlab_read_settings = 2131362023;
  public static final int permdesc_read_settings = 2131362024;
  public static final int permlab_write_settings = 2131362025;
  public static final int permdesc_write_settings = 2131362026;
  public static final int common_dialog_install_91launcher_tips = 2131362050;
  /**
   * common_button_yes at 2131361792 is the smallest value in the class, and common_button_no at
   * 2131361793 is the next. Neither a zero key nor a negative key appears, so any int a caller
   * holds that is below 2131361792 cannot be one of these keys.
   */
  public static final int common_button_download = 2131361801;
  public static final int common_button_download_skin = 2131361800;
  public static final int common_button_no = 2131361793;
  public static final int common_button_yes = 2131361792;
  public static final int common_button_enabled = 2131361823;
  public static final int common_button_manager = 2131361822;
  public static final int common_button_cancel = 2131361795;
  public static final int common_button_confirm = 2131361794;
  public static final int common_button_apply = 2131361796;
  public static final int common_button_return = 2131361797;
  public static final int common_button_preview = 2131361798;
  public static final int common_button_download_more = 2131361799;
  public static final int common_button_downloading = 2131361802;
  public static final int common_button_discard = 2131361804;
  public static final int common_button_save = 2131361803;
  public static final int common_button_commit = 2131361810;
  public static final int common_button_edit = 2131361813;
  public static final int common_button_modify = 2131361815;
  public static final int common_button_install = 2131361819;
  public static final int common_button_set = 2131361816;
  public static final int common_button_delete = 2131361814;
  public static final int common_button_update = 2131361817;
  public static final int common_button_uninstall = 2131361818;
  public static final int common_button_view_detail = 2131361809;
  public static final int common_button_search = 2131361808;
  public static final int common_button_share = 2131361807;
  public static final int common_button_back_to_home = 2131361805;
  public static final int common_button_default = 2131361806;
  public static final int common_button_refresh = 2131361821;
  public static final int common_button_clear = 2131361832;
  public static final int common_button_redownload = 2131361820;
  public static final int common_button_add = 2131361811;
  public static final int common_button_complate = 2131361830;
  public static final int common_button_editable = 2131361831;
  public static final int common_button_recover = 2131361829;
  public static final int common_button_continue = 2131361828;
  public static final int common_button_i_know = 2131361827;
  public static final int common_checkbox_not_alert = 2131361826;
  public static final int common_button_close = 2131361825;
  public static final int common_button_closed = 2131361824;
  public static final int common_alert = 2131361834;
  public static final int common_button_open = 2131361850;
  public static final int common_button_restart_now = 2131361849;
  public static final int common_button_use = 2131361851;
  public static final int common_button_use_now = 2131361848;
  public static final int common_button_used = 2131361852;
  public static final int common_button_enter = 2131361846;
  public static final int common_button_open_now = 2131361847;
  public static final int common_button_ignore = 2131361853;
  /**
   * These lines, through common_tip, together with common_alert at 2131361834, cover each value
   * from 2131361833 to 2131361845 exactly once. That makes 13 keys for 13 numbers, even though
   * they appear out of order here, for example 2131361841, then 2131361839, then 2131361836.
   */
  public static final int common_install_now = 2131361841;
  public static final int common_downloading = 2131361839;
  public static final int common_download_ended = 2131361836;
  public static final int common_download_success = 2131361835;
  public static final int common_uninstalled = 2131361838;
  public static final int common_download_failed = 2131361837;
  public static final int common_download_now = 2131361842;
  public static final int common_refresh = 2131361843;
  public static final int common_installed = 2131361844;
  public static final int common_refresh_failed = 2131361845;
  public static final int common_loading = 2131361840;
  public static final int common_tip = 2131361833;
  /**
   * The theme-prefixed keys from here on jump around. text_for_free is 2131362087,
   * theme_downloading_tip is 2131362088, and theme_shop_appflyer_key drops to 2131362035. Keys
   * that look related by name can therefore lie far apart in value.
   */
  public static final int theme_download_fail_tip = 2131362090;
  public static final int text_for_free = 2131362087;
  public static final int theme_downloading_tip = 2131362088;
  public static final int theme_shop_appflyer_key = 2131362035;
  public static final int theme_shop_appflyer_uninstall_key = 2131362036;
  public static final int theme_shop_theme_content_no = 2131362091;
  public static final int theme_shop_theme_delete = 2131362039;
  public static final int theme_shop_theme_describe_tip = 2131362094;
  public static final int theme_shop_theme_default_name = 2131362037;
  public static final int theme_shop_wallpaper = 2131362038;
  public static final int theme_size = 2131362092;
  public static final int theme_shop_theme_apply = 2131362075;
  public static final int theme_shop_no_data_tip = 2131362049;
  public static final int theme_manage_menu_add_theme = 2131362045;
  public static final int theme_shop_detail_sample_theme_title = 2131362051;
  public static final int theme_shop_theme_recommmend_newest = 2131362052;
  public static final int theme_shop_v6_func_search = 2131362054;
  public static final int theme_shop_v6_func_theme_tab_top = 2131362055;
  public static final int theme_shop_v6_func_theme_tab_ranking = 2131362056;
  public static final int theme_shop_v6_func_theme_tab_cate = 2131362057;
  public static final int theme_shop_v6_func_theme_tab_local = 2131362058;
  public static final int theme_shop_v6_func_theme = 2131362053;
  public static final int theme_shop_v6_down_wait = 2131362062;
  public static final int theme_shop_v2_tip_back_exit = 2131362065;
  public static final int theme_shop_v6_gettheme_error = 2131362066;
  public static final int theme_shop_v6_getmodule_error = 2131362067;
  public static final int tip = 2131362068;
  public static final int theme_shop_v6_exchange_theme = 2131362101;
  public static final int theme_shop_v6_detail_detail_info = 2131362060;
  public static final int theme_shop_v6_theme_new_theme = 2131362061;
  public static final int theme_fetch_loading = 2131362069;
  public static final int txt_loading = 2131362070;
  public static final int txt_network_problem = 2131362071;
  public static final int sdcard_unfound_msg = 2131362072;
  public static final int theme_shop_v6_module_tabtitle_theme = 2131362102;
  public static final int theme_shop_v6_91_popularity = 2131362064;
  /**
   * theme_shop_v6_theme_pophit_modulemain at 2131362104 is the largest value in the class. From
   * 2131361792 to 2131362104 there are exactly 313 values, and the class declares 313 keys. The
   * keys are all distinct only if they fill that span with no gap, and two fields sharing a value
   * would make both look up the same resource.
   */
  public static final int theme_shop_v6_theme_pophit_modulemain = 2131362104;
  public static final int home_apps_share_title = 2131362073;
  public static final int txt_share_subject = 2131362074;
  public static final int theme_shop_v2_search_edittext_hit = 2131362076;
  public static final int theme_shop_v2_daily_date_label = 2131362079;
  public static final int theme_shop_v2_daily_theme_today = 2131362080;
  public static final int theme_shop_v2_theme_nodata_desc = 2131362081;
  public static final int theme_shop_v2_theme_detail_author_text = 2131362082;
  public static final int theme_shop_v6_theme_install_fail = 2131362103;
  public static final int theme_shop_v2_theme_detail_installing_txt = 2131362083;
  public static final int theme_shop_v2_theme_detail_comment_publish_ok_txt = 2131362084;
  public static final int theme_shop_v2_theme_detail_comment_publish_cancle_txt = 2131362085;
  public static final int txt_share_txt = 2131362086;
  public static final int txt_start_download_theme = 2131362089;
  /**
   * delete_theme is 2131362041 and theme_shop_delete_theme_msg is 2131362040. A field declared
   * later can carry the lower key, so no code may rely on declaration order to find a neighbouring
   * resource.
   */
  public static final int delete_theme = 2131362041;
  public static final int theme_shop_delete_theme_msg = 2131362040;
  public static final int message_delete_theme_waiting = 2131362042;
  public static final int unzip_theme = 2131362047;
  public static final int unzip_theme_waiting = 2131362048;
  public static final int theme_manage_select_theme = 2131362044;
  public static final int install_fail = 2131362046;
  public static final int theme_shop_theme_downloading = 2131362095;
  public static final int theme_shop_v6_func_theme_tab_ranking_free = 2131362059;
  public static final int theme_search_result = 2131362097;
  public static final int theme_shop_search_no_keyword = 2131362096;
  public static final int theme_shop_v2_2g_tip = 2131362077;
  public static final int theme_shop_v6_mgr_no_notify = 2131362099;
  public static final int theme_shop_v6_themeapp_all_down = 2131362100;
  public static final int theme_shop_v2_themeapp_btn_up_title = 2131362098;
  /**
   * The last field, at 2131362063, lies inside the span described above, not at its end. Appending
   * a field here does not imply the next free number follows the last line, and any value added
   * must also exist in the resource table for lookups of it to succeed.
   */
  public static final int theme_shop_v6_event_startsoftdown = 2131362063;
}
