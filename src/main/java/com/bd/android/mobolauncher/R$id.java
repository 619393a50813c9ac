/*
 * Declares int constants, one public static final field per name, for other code to reference by
 * name. Each field is a constant variable, so it can serve as a switch case label, and the class
 * keeps no instance state. Names sharing a prefix mostly sit in runs of consecutive values. The
 * listing order follows the names, not the values, so neighbouring values often belong to names
 * far apart in the list.
 */
package com.bd.android.mobolauncher;

public final class R$id {
    /**
     * The activity_city_ entries are not in value order: current_local is 2131166649, three above
     * current_local_icon at 2131166646, with select_city_btn at 2131166647 and rl_city_top_bar at
     * 2131166648 between them.
     */
    public static final int activity_city_current_local = 2131166649;
    public static final int activity_city_current_local_icon = 2131166646;
    public static final int activity_city_current_time = 2131166650;
    /**
     * activity_find_city at 2131166619 is directly followed by value by dscv_city_search at
     * 2131166620 and the rl_weather_ entries at 2131166621 and 2131166622, names listed far from
     * it.
     */
    public static final int activity_find_city = 2131166619;
    public static final int activity_main_dropwater_date = 2131166675;
    public static final int activity_main_dropwater_pic = 2131166676;
    public static final int activity_main_dropwather_percent = 2131166677;
    /**
     * The forecast entries take 2131166678 to 2131166683, but by value their order is
     * view_one_cube, forecast, five_details, date, weather_icon, temp_range, unlike the listing
     * order.
     */
    public static final int activity_main_forecast = 2131166679;
    public static final int activity_main_forecast_date = 2131166681;
    public static final int activity_main_forecast_five_details = 2131166680;
    public static final int activity_main_forecast_temp_range = 2131166683;
    public static final int activity_main_forecast_view_one_cube = 2131166678;
    public static final int activity_main_forecast_weather_icon = 2131166682;
    /**
     * activity_main_realtime at 2131166684 and realtime_temp at 2131166689 bracket
     * temperature_high_low at 2131166685 and the unit switches fl 2131166686, celsius 2131166687
     * and fahrenheit 2131166688.
     */
    public static final int activity_main_realtime = 2131166684;
    public static final int activity_main_realtime_temp = 2131166689;
    public static final int activity_main_realtime_top_weather = 2131166690;
    public static final int activity_main_sun = 2131166693;
    public static final int activity_main_todaytrend = 2131166696;
    public static final int activity_rl_city_top_bar = 2131166648;
    public static final int activity_select_city_btn = 2131166647;
    public static final int actvitiy_main_drop_water = 2131166674;
    /**
     * The app_item values interleave with other names: image 2131165369, fun_layout 2131165370,
     * fun_btn 2131165371, fun_btn_image 2131165372, then ver_splite_line at 2131165373 before
     * text_layout at 2131165374, and desc_layout at 2131165376 between name and progress_desc.
     */
    public static final int app_item_fun_btn = 2131165371;
    public static final int app_item_fun_btn_image = 2131165372;
    public static final int app_item_fun_layout = 2131165370;
    public static final int app_item_image = 2131165369;
    public static final int app_item_name = 2131165375;
    public static final int app_item_progress_desc = 2131165377;
    public static final int app_item_state = 2131165378;
    public static final int app_item_text_layout = 2131165374;
    /**
     * The four app_running title and dialog entries are consecutive from 2131165985 to 2131165988,
     * while app_running_midle_view sits apart at 2131165368.
     */
    public static final int app_running_dialog_btn = 2131165987;
    public static final int app_running_dialog_text = 2131165988;
    public static final int app_running_fir_title = 2131165985;
    public static final int app_running_midle_view = 2131165368;
    public static final int app_running_title_text = 2131165986;
    /**
     * The app_weather_fragment values run first_screen 2131166667, forecast_realtime 2131166668,
     * forecast_frame 2131166669, view_details 2131166670, view_drop_water 2131166671, so
     * forecast_realtime comes before forecast_frame by value.
     */
    public static final int app_weather_fragment_first_screen = 2131166667;
    public static final int app_weather_fragment_forecast_frame = 2131166669;
    public static final int app_weather_fragment_forecast_realtime = 2131166668;
    public static final int app_weather_fragment_view_details = 2131166670;
    public static final int app_weather_fragment_view_drop_water = 2131166671;
    public static final int app_weather_pager = 2131166625;
    public static final int app_weather_top_city_bar = 2131166624;
    public static final int app_weather_view_observable_scroll = 2131166665;
    public static final int bottom_edit_box_name = 2131165340;
    public static final int checkbox = 2131165350;
    public static final int checkbox_alert = 2131165367;
    public static final int clear_btn = 2131165380;
    /**
     * The common_dialog_ layout and button entries cluster between 2131165251 and 2131165259, but
     * common_dialog_content and common_dialog_custom_view_layout sit apart at 2131165357 and
     * 2131165358. The name common_dialog_layout also exists in R$layout with the different value
     * 2130903071, so the class qualifier decides which constant is meant.
     */
    public static final int common_dialog_bottom_layout = 2131165257;
    public static final int common_dialog_content = 2131165357;
    public static final int common_dialog_content_layout = 2131165255;
    public static final int common_dialog_custom_view_layout = 2131165358;
    public static final int common_dialog_layout = 2131165251;
    public static final int common_dialog_left_button = 2131165258;
    public static final int common_dialog_right_button = 2131165259;
    public static final int common_dialog_top_icon = 2131165253;
    public static final int common_dialog_top_layout = 2131165252;
    public static final int common_dialog_top_title = 2131165254;
    /**
     * common_view_holder at 2131165189 is among the lowest values here, next to hint_error
     * 2131165187, frame_viewpager_tab_title_item_text 2131165188 and system_switcher_holder
     * 2131165191.
     */
    public static final int common_view_holder = 2131165189;
    /**
     * The common_viewfactory_ err_img, err_textview, settingNet and refresh entries take
     * 2131165359 to 2131165362, followed directly by loadingView 2131165363 and messageView
     * 2131165364.
     */
    public static final int common_viewfactory_err_img = 2131165359;
    public static final int common_viewfactory_err_textview = 2131165360;
    public static final int common_viewfactory_refresh = 2131165362;
    public static final int common_viewfactory_settingNet = 2131165361;
    public static final int del_btn = 2131166099;
    public static final int desc_layout = 2131165376;
    /**
     * The details_, rl_details_left, tv_details_, iv_details_icon and ll_details_right entries
     * together fill 2131166653 to 2131166664 without a gap, starting at details_view_one_cube.
     */
    public static final int details_humidity = 2131166661;
    public static final int details_realfeel = 2131166660;
    public static final int details_realfeel_layout = 2131166659;
    public static final int details_uv_index = 2131166664;
    public static final int details_uv_layout = 2131166663;
    public static final int details_view_one_cube = 2131166653;
    public static final int details_visibility = 2131166662;
    /**
     * The dialog_ buttons are consecutive, control 2131165305, confirm 2131165306 and cancel
     * 2131165307, whereas dialog_title 2131165276 and dialog_title_line 2131165281 are five apart.
     */
    public static final int dialog_cancel = 2131165307;
    public static final int dialog_confirm = 2131165306;
    public static final int dialog_control = 2131165305;
    public static final int dialog_title = 2131165276;
    public static final int dialog_title_line = 2131165281;
    public static final int download_progress = 2131165379;
    /**
     * drag_layer 2131165482, workspace_layer 2131165483, workspace 2131165484, lightbar_container
     * 2131165485 and quick_start_bar 2131165486 form one consecutive run, though they are spread
     * across this list.
     */
    public static final int drag_layer = 2131165482;
    public static final int drager_controller_on_drag_exit_in_action_move = 2131165190;
    public static final int drop_water_switch = 2131166673;
    public static final int dscv_city_search = 2131166620;
    public static final int etSearch = 2131166628;
    /**
     * The find_city_ entries lie between 2131166631 and 2131166645, interleaved with
     * lvAssociateResult 2131166633, rl_searching_cities 2131166634 and the popup_window_ entries
     * 2131166637 to 2131166639.
     */
    public static final int find_city_add_local = 2131166631;
    public static final int find_city_loading = 2131166635;
    public static final int find_city_loading_iv = 2131166636;
    public static final int find_city_result_center_text_city_combine = 2131166644;
    public static final int find_city_result_center_text_city_name = 2131166643;
    public static final int find_city_result_left_icon = 2131166641;
    public static final int find_city_result_list = 2131166632;
    public static final int find_city_result_right_icon = 2131166645;
    public static final int frame_viewpager_tab_title_item_text = 2131165188;
    /**
     * framework_viewfactory_ splits into two value ranges: the no_data entries at 2131165184 to
     * 2131165186 and the err entries at 2131165471 to 2131165473, where err_btn is the highest of
     * the three.
     */
    public static final int framework_viewfactory_err_btn = 2131165473;
    public static final int framework_viewfactory_err_img = 2131165471;
    public static final int framework_viewfactory_err_textview = 2131165472;
    public static final int framework_viewfactory_no_data_img = 2131165184;
    public static final int framework_viewfactory_no_data_textview = 2131165186;
    public static final int framework_viewfactory_no_data_title = 2131165185;
    public static final int head_view = 2131165324;
    public static final int hint_error = 2131165187;
    public static final int home_btn = 2131166098;
    public static final int horizontal = 2131165203;
    /**
     * The time-wheel names form one run: wheel_line 2131165976, wheel_hour_line 2131165977,
     * hour_add 2131165978, hour 2131165979, hour_minus 2131165980, wheel_min_line 2131165981,
     * min_add 2131165982, mins 2131165983, min_minus 2131165984.
     */
    public static final int hour = 2131165979;
    public static final int hour_add = 2131165978;
    public static final int hour_minus = 2131165980;
    public static final int item_cpu_text = 2131165954;
    public static final int item_image = 2131165545;
    public static final int item_size_text = 2131165953;
    public static final int item_text = 2131165546;
    public static final int iv_details_icon = 2131166656;
    public static final int ivDeleteText = 2131165725;
    public static final int left_layout = 2131165924;
    public static final int lightbar = 2131165246;
    public static final int lightbar_container = 2131165485;
    public static final int listView = 2131165237;
    public static final int ll_details_right = 2131166658;
    public static final int ll_find_city_local_city = 2131166630;
    public static final int loadingView = 2131165363;
    public static final int lvAssociateResult = 2131166633;
    public static final int messageView = 2131165364;
    public static final int min_add = 2131165982;
    public static final int min_minus = 2131165984;
    public static final int mins = 2131165983;
    /**
     * The myfile_photo_ values run from category_image 2131165960 to text 2131165969, with
     * myfile_check_icon at 2131165961 inside them. The myfile_edit_ entries take 2131165345 to
     * 2131165349 and are followed by checkbox at 2131165350.
     */
    public static final int myfile_check_icon = 2131165961;
    public static final int myfile_edit_back_btn = 2131165347;
    public static final int myfile_edit_btn = 2131165345;
    public static final int myfile_edit_mode_delete_btn = 2131165348;
    public static final int myfile_edit_mode_select_all_btn = 2131165349;
    public static final int myfile_edit_status = 2131165346;
    public static final int myfile_photo_category_gridview = 2131165966;
    public static final int myfile_photo_category_image = 2131165960;
    public static final int myfile_photo_category_text = 2131165962;
    public static final int myfile_photo_cateory_edit = 2131165963;
    public static final int myfile_photo_gridview = 2131165967;
    public static final int myfile_photo_image = 2131165968;
    public static final int myfile_photo_nofile_text = 2131165965;
    public static final int myfile_photo_processbar = 2131165964;
    public static final int myfile_photo_text = 2131165969;
    public static final int myfile_show_status = 2131165341;
    public static final int notify_full_zone = 2131166100;
    public static final int popup_window_cancel = 2131166639;
    public static final int popup_window_delete_city = 2131166638;
    public static final int popup_window_set_default_city = 2131166637;
    public static final int popwindow_blank = 2131165975;
    public static final int preview_cell = 2131165405;
    public static final int preview_workspace_lightbar = 2131166101;
    public static final int pull_refresh_loading_tip = 2131166652;
    public static final int pull_refresh_loading_view = 2131166651;
    public static final int pull_refresh_view = 2131166623;
    public static final int quick_start_bar = 2131165486;
    public static final int right_layout = 2131165927;
    public static final int rl_details_left = 2131166654;
    public static final int rl_find_city_local_city = 2131166629;
    public static final int rl_for_scroll_view_only_onle_direct_child = 2131166666;
    public static final int rl_searching_cities = 2131166634;
    public static final int rl_show_city_combine = 2131166642;
    public static final int rl_weather_background = 2131166621;
    public static final int rl_weather_body = 2131166622;
    /**
     * screen_bg at 2131165502 precedes screen_add at 2131165503 by value, although screen_add is
     * listed first, and both are far from screen_preview at 2131165406.
     */
    public static final int screen_add = 2131165503;
    public static final int screen_bg = 2131165502;
    public static final int screen_preview = 2131165406;
    public static final int sd_card_cleanimg = 2131165343;
    public static final int sd_card_show = 2131165344;
    public static final int sliding_view = 2131165408;
    public static final int storage_layout_proportion = 2131165342;
    public static final int sun_rise_time = 2131166694;
    public static final int sun_set_time = 2131166695;
    public static final int system_switcher_holder = 2131165191;
    public static final int temperature_high_low = 2131166685;
    public static final int temperature_unit_switch_celsius = 2131166687;
    public static final int temperature_unit_switch_fahrenheit = 2131166688;
    public static final int temperature_unit_switch_fl = 2131166686;
    public static final int textview_toast = 2131166626;
    public static final int top = 2131165286;
    public static final int tv_details_forecast = 2131166657;
    public static final int tv_details_title = 2131166655;
    public static final int ver_splite_line = 2131165373;
    public static final int vertical = 2131165204;
    public static final int view_drop_water_one_cube = 2131166672;
    public static final int view_sun_moon_desc = 2131166692;
    public static final int view_sun_moon_pic = 2131166691;
    public static final int weather_find_city_result_list_item_ll = 2131166640;
    public static final int weather_find_city_root_rl = 2131166627;
    public static final int wheel_hour_line = 2131165977;
    public static final int wheel_line = 2131165976;
    public static final int wheel_min_line = 2131165981;
    public static final int widget_image = 2131166391;
    public static final int widget_name = 2131166392;
    /**
     * The widget_notify_ icon, info, title and content entries run from 2131166697 to 2131166700.
     * widget_percent and widget_progress come next at 2131166701 and 2131166702, the highest
     * values in this class.
     */
    public static final int widget_notify_content = 2131166700;
    public static final int widget_notify_icon = 2131166697;
    public static final int widget_notify_info = 2131166698;
    public static final int widget_notify_title = 2131166699;
    public static final int widget_percent = 2131166701;
    public static final int widget_progress = 2131166702;
    public static final int workspace = 2131165484;
    public static final int workspace_layer = 2131165483;

    /**
     * Every member above is static, so an instance carries no state and the constants are read
     * through the class name without constructing one.
     */
    public R$id() {
    }
}
