/*
 * Declares int constants, one public static final field per layout name, for other code to
 * reference by name. They are constant variables, and the class keeps no instance state. The
 * listing order follows the names, while the values rise in a different order.
 */
package com.bd.android.mobolauncher;

public final class R$layout {
    /**
     * framework_viewfactory_info_view, framework_viewfactory_data_error and
     * framework_viewpager_tab_title_item hold the lowest values, 2130903040 to 2130903042, below
     * appwidget_error at 2130903059. framework_viewfactory_err_info_view sits apart at 2130903106.
     */
    public static final int appwidget_error = 2130903059;
    public static final int bottom_edit_box_layout = 2130903068;
    /**
     * common_dialog_layout is 2130903071 here but 2131165251 in R$id, so the same name in the two
     * classes refers to two different constants.
     */
    public static final int common_dialog_layout = 2130903071;
    public static final int common_dialog_layout_ex = 2130903072;
    public static final int common_viewfactory_error_layout = 2130903073;
    public static final int common_viewfactory_loading_layout = 2130903074;
    public static final int dialog_view_checkbox_alert = 2130903076;
    public static final int download_manage_item = 2130903077;
    public static final int downloadmanager_tab_container = 2130903078;
    public static final int folder_icon = 2130903101;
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
     * The weather_ entries run consecutively from weather_activity_search_city at 2130903408 to
     * weather_view_weatherlist_today at 2130903425, so both activity names come before every
     * weather_view_ name by value.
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
     * The three widget_download_ entries are consecutive, 2130903428 to 2130903430, with
     * widget_download_notify one above widget_download_complete_notify.
     */
    public static final int widget_download_complete_notify = 2130903428;
    public static final int widget_download_notify = 2130903429;
    public static final int widget_download_progress_notify = 2130903430;

    /**
     * Every field is static, so an instance has nothing to initialize.
     */
    public R$layout() {
    }
}
