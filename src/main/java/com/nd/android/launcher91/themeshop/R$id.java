/*
 * Gives each view name an int identifier, as public static final int constants with no methods and
 * no mutable state. Each initializer is a constant expression, so javac copies the number into
 * every class that reads the field, and a changed value reaches a caller only after that caller is
 * compiled again. The numbers must agree with the identifiers in the resource table packaged with
 * the app, or a lookup by one of these names will find another view or none.
 */
package com.nd.android.launcher91.themeshop;

/**
 * The class is final and every member is static, so callers read R$id.name without an instance.
 * Fields are sorted neither by name nor by value, so a new field can go anywhere in the list. If
 * two fields shared a value, a switch listing both as case labels would not compile, and a lookup
 * by either name would reach the same view.
 */
public final class R$id {
	public static final int action_bar = 2131166337;
	/**
	 * This field is declared before action_bar_out_bg yet is one larger (2131166339 against
	 * 2131166338). Declaration order says nothing about numeric order, so no code may assume the
	 * values grow down the list.
	 */
	public static final int action_bar_inner_bg = 2131166339;
	public static final int action_bar_out_bg = 2131166338;
	public static final int action_bar_out_normal = 2131166340;
	public static final int action_bar_stick = 2131166455;
	public static final int action_bar_style_txt = 2131166341;
	public static final int action_bg = 2131166454;
	public static final int actionbar = 2131166456;
	/**
	 * Every value from app_item_image (2131165369) up to clear_btn (2131165380) is used, but the
	 * run also takes in fields declared elsewhere, such as ver_splite_line (2131165373),
	 * desc_layout (2131165376) and download_progress (2131165379). A loop over that numeric range
	 * would visit those fields as well.
	 */
	public static final int app_item_fun_btn = 2131165371;
	public static final int app_item_fun_btn_image = 2131165372;
	public static final int app_item_fun_layout = 2131165370;
	public static final int app_item_image = 2131165369;
	public static final int app_item_name = 2131165375;
	public static final int app_item_progress_desc = 2131165377;
	public static final int app_item_state = 2131165378;
	public static final int app_item_text_layout = 2131165374;
	public static final int app_running_dialog_btn = 2131165987;
	public static final int app_running_dialog_text = 2131165988;
	public static final int app_running_fir_title = 2131165985;
	public static final int app_running_midle_view = 2131165368;
	public static final int app_running_title_text = 2131165986;
	public static final int back = 2131165754;
	public static final int btnCleanSearch = 2131166374;
	public static final int btn_apply = 2131165758;
	public static final int btn_select_modules = 2131165763;
	public static final int checkbox = 2131165350;
	public static final int checkbox_alert = 2131165367;
	public static final int circle = 2131165354;
	public static final int clearImgBtn = 2131166390;
	public static final int clear_btn = 2131165380;
	public static final int collectBn = 2131166428;
	/**
	 * The common_dialog_ fields take 2131165251 to 2131165255 and 2131165257 to 2131165259,
	 * skipping 2131165256. common_dialog_content (2131165357) and common_dialog_custom_view_layout
	 * (2131165358) lie about a hundred further on, so a shared prefix does not mean nearby values.
	 */
	public static final int common_dialog_bottom_layout = 2131165257;
	public static final int common_dialog_content = 2131165357;
	public static final int common_dialog_content_layout = 2131165255;
	public static final int common_dialog_custom_view_layout = 2131165358;
	/**
	 * R$layout has a field with this same name but a different value (2130903071 against
	 * 2131165251). The two are different kinds of resource and cannot be swapped for each other.
	 */
	public static final int common_dialog_layout = 2131165251;
	public static final int common_dialog_left_button = 2131165258;
	public static final int common_dialog_right_button = 2131165259;
	public static final int common_dialog_top_icon = 2131165253;
	public static final int common_dialog_top_layout = 2131165252;
	public static final int common_dialog_top_title = 2131165254;
	public static final int common_view_holder = 2131165189;
	public static final int common_viewfactory_err_img = 2131165359;
	public static final int common_viewfactory_err_textview = 2131165360;
	public static final int common_viewfactory_refresh = 2131165362;
	public static final int common_viewfactory_settingNet = 2131165361;
	public static final int container = 2131165462;
	public static final int currentPath = 2131165415;
	public static final int del_btn = 2131166099;
	public static final int desc_layout = 2131165376;
	public static final int dialog_cancel = 2131165307;
	public static final int dialog_confirm = 2131165306;
	public static final int dialog_control = 2131165305;
	public static final int dialog_title = 2131165276;
	public static final int dialog_title_line = 2131165281;
	public static final int download_progress = 2131165379;
	public static final int downloading_progressBar = 2131166051;
	public static final int downprocess_horizontal = 2131166126;
	public static final int downtask_go_down = 2131166528;
	public static final int drag_layer = 2131165482;
	public static final int drager_controller_on_drag_exit_in_action_move = 2131165190;
	public static final int fileBrowser = 2131165413;
	public static final int firstThemeHead = 2131166345;
	public static final int frame_viewpager_tab_title_item_text = 2131165188;
	public static final int framework_viewfactory_err_btn = 2131165473;
	public static final int framework_viewfactory_err_img = 2131165471;
	public static final int framework_viewfactory_err_textview = 2131165472;
	/**
	 * This field holds the smallest value in the class, 2131165184.
	 * framework_viewfactory_no_data_title and framework_viewfactory_no_data_textview follow at
	 * 2131165185 and 2131165186, and hint_error comes next at 2131165187.
	 */
	public static final int framework_viewfactory_no_data_img = 2131165184;
	public static final int framework_viewfactory_no_data_textview = 2131165186;
	public static final int framework_viewfactory_no_data_title = 2131165185;
	public static final int framework_viewfactory_refresh_btn = 2131166028;
	public static final int grid_item_one = 2131166424;
	public static final int grid_item_three = 2131166426;
	public static final int grid_item_two = 2131166425;
	public static final int grid_items_one = 2131166429;
	public static final int grid_items_three = 2131166430;
	public static final int headerView = 2131165426;
	public static final int head_view = 2131165324;
	public static final int horizontal = 2131165203;
	/**
	 * hour_add (2131165978) and hour_minus (2131165980) sit one on each side of hour, and
	 * wheel_hour_line (2131165977) comes just before. The minute fields repeat the pattern four
	 * values later: wheel_min_line 2131165981, min_add 2131165982, mins 2131165983, min_minus
	 * 2131165984.
	 */
	public static final int hour = 2131165979;
	public static final int hour_add = 2131165978;
	public static final int hour_minus = 2131165980;
	public static final int icon = 2131165417;
	public static final int icons_layout = 2131166319;
	/**
	 * icon1 to icon4 are consecutive, from 2131166320 to 2131166323, so icon1 + k for k from 0 to
	 * 3 gives the matching icon. One step further, 2131166324, is thumb and not a fifth icon.
	 */
	public static final int icon1 = 2131166320;
	public static final int icon2 = 2131166321;
	public static final int icon3 = 2131166322;
	public static final int icon4 = 2131166323;
	public static final int img = 2131166330;
	/**
	 * img1 to img4 take the four values from 2131166458 to 2131166461. The values on either side
	 * belong to gallery (2131166457) and turnplateView (2131166462).
	 */
	public static final int img1 = 2131166458;
	public static final int img2 = 2131166459;
	public static final int img3 = 2131166460;
	public static final int img4 = 2131166461;
	public static final int imgTheme = 2131166431;
	/**
	 * The imgTheme_ values go up by 4, 4, 5, 4 and 4. Stepping by a fixed 4 from imgTheme_1
	 * (2131166347) gives 2131166359 for the fourth, which is theme_layout_4, while imgTheme_4 is
	 * 2131166360. Each of these ids must be read by its own name.
	 */
	public static final int imgTheme_1 = 2131166347;
	public static final int imgTheme_2 = 2131166351;
	public static final int imgTheme_3 = 2131166355;
	public static final int imgTheme_4 = 2131166360;
	public static final int imgTheme_5 = 2131166364;
	public static final int imgTheme_6 = 2131166368;
	public static final int keyword = 2131166389;
	public static final int largePreImg = 2131165419;
	public static final int large_image_load_success = 2131165201;
	public static final int layout_comment_list = 2131166488;
	public static final int layout_large_image_guide_LinearLayout = 2131166417;
	public static final int layout_large_image_layout = 2131165750;
	public static final int leftTheme = 2131166509;
	public static final int left_layout = 2131165924;
	public static final int lightbar = 2131165246;
	public static final int lightbar_container = 2131165485;
	public static final int listView = 2131165237;
	public static final int loadingView = 2131165363;
	public static final int loadingmid = 2131166332;
	public static final int local_imgTheme = 2131166465;
	public static final int local_imgTheme_layout = 2131166464;
	/**
	 * local_module_detail_delete (2131165757) and local_module_detail_share (2131165759) are two
	 * apart, because btn_apply holds 2131165758. Among the local_theme_detail_ fields, share is
	 * delete + 1 (2131165767, 2131165768), so the two detail groups cannot be handled with the
	 * same offsets.
	 */
	public static final int local_module_detail_bottom = 2131165756;
	public static final int local_module_detail_delete = 2131165757;
	public static final int local_module_detail_header = 2131165753;
	public static final int local_module_detail_share = 2131165759;
	public static final int local_module_detail_title = 2131165755;
	public static final int local_module_gallery = 2131165751;
	public static final int local_module_gridview = 2131166329;
	public static final int local_theme_detail_bottom = 2131165766;
	public static final int local_theme_detail_delete = 2131165767;
	public static final int local_theme_detail_header = 2131165761;
	public static final int local_theme_detail_share = 2131165768;
	public static final int local_theme_detail_title = 2131165762;
	public static final int local_theme_gallery = 2131165760;
	public static final int local_theme_gridview = 2131166312;
	public static final int local_theme_module_gridview = 2131165765;
	public static final int local_theme_module_select_view = 2131165764;
	public static final int mHeadView = 2131166427;
	public static final int main = 2131165429;
	public static final int mask_upgradeable = 2131166326;
	public static final int mask_using = 2131166325;
	public static final int menu = 2131166410;
	public static final int messageView = 2131165364;
	public static final int min_add = 2131165982;
	public static final int min_minus = 2131165984;
	public static final int mins = 2131165983;
	public static final int moduleButton = 2131166402;
	public static final int moduleButtonImg = 2131166403;
	public static final int moduleButtonText = 2131166404;
	public static final int myView = 2131166489;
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
	public static final int my_theme_main_container = 2131166311;
	public static final int myfile_show_status = 2131165341;
	public static final int name = 2131165285;

	public static final int neterror_layout = 2131165428;
	public static final int newtheme_view = 2131166452;
	public static final int nodata_layout = 2131166328;
	public static final int nodate_desc = 2131166505;
	public static final int nodate_img = 2131166504;
	public static final int notask_bottom_desc = 2131166530;
	public static final int notask_bottom_more_desc = 2131166529;

	public static final int pageControl = 2131166418;
	public static final int pager = 2131166409;
	public static final int pagertab = 2131166408;
	public static final int percent = 2131165355;
	public static final int personTv = 2131166481;
	public static final int point = 2131166077;
	public static final int point_desc = 2131166080;
	public static final int point_img = 2131166078;
	public static final int point_img_icon = 2131166079;
	public static final int popwindow_blank = 2131165975;
	public static final int preview_cell = 2131165405;
	public static final int preview_workspace_lightbar = 2131166101;
	public static final int presonal_compaign_mainview_header = 2131166449;
	public static final int presonal_compaign_mainview_header_slidingview = 2131166450;
	public static final int img_top_one = 2131166515;

	public static final int progress = 2131166393;
	public static final int progressSize = 2131166415;
	public static final int progress_small_title = 2131165412;
	public static final int quick_start_bar = 2131165486;
	public static final int result = 2131166376;
	public static final int resultTitle = 2131166377;
	public static final int rightTheme = 2131166516;
	public static final int right_layout = 2131165927;
	public static final int screen_add = 2131165503;
	public static final int screen_bg = 2131165502;
	public static final int screen_preview = 2131165406;
	public static final int sd_card_cleanimg = 2131165343;
	public static final int sd_card_show = 2131165344;
	public static final int search = 2131166375;
	public static final int searchButton = 2131166405;
	public static final int searchButtonImg = 2131166406;
	public static final int searchLayout = 2131165311;
	public static final int select_img = 2131166313;
	/**
	 * action_addapt and action_own hold the two largest values in the class, 2131166798 and
	 * 2131166799. Both lie above the widget_ fields, which end at 2131166702.
	 */
	public static final int action_addapt = 2131166798;
	public static final int action_own = 2131166799;
	public static final int average_theme_shop_comment_rating = 2131166482;
	public static final int shareBn = 2131166413;
	/**
	 * shop_theme_hot_1 to shop_theme_hot_8 are consecutive, from 2131165193 to 2131165200.
	 * shop_theme_hot_1 + 8 gives 2131165201, which is large_image_load_success, while
	 * shop_theme_hot_9 is far away at 2131166378.
	 */
	public static final int shop_theme_hot_1 = 2131165193;
	public static final int shop_theme_hot_2 = 2131165194;
	public static final int shop_theme_hot_3 = 2131165195;
	public static final int shop_theme_hot_4 = 2131165196;
	public static final int shop_theme_hot_5 = 2131165197;
	public static final int shop_theme_hot_6 = 2131165198;
	public static final int shop_theme_hot_7 = 2131165199;
	public static final int shop_theme_hot_8 = 2131165200;
	public static final int shop_theme_hot_9 = 2131166378;
	/**
	 * shop_theme_img_1 to shop_theme_img_8 run from 2131166380 to 2131166387. The values just
	 * outside belong to exchangeHotKeyBn (2131166379) and exchangeHotItemBn (2131166388), so the
	 * range must stop at eight.
	 */
	public static final int shop_theme_img_1 = 2131166380;
	public static final int shop_theme_img_2 = 2131166381;
	public static final int shop_theme_img_3 = 2131166382;
	public static final int shop_theme_img_4 = 2131166383;
	public static final int shop_theme_img_5 = 2131166384;
	public static final int shop_theme_img_6 = 2131166385;
	public static final int shop_theme_img_7 = 2131166386;
	public static final int shop_theme_img_8 = 2131166387;

	public static final int shop_theme_quick_search_container = 2131165192;
	public static final int sliding_view = 2131165408;
	public static final int splash_bg = 2131166448;
	public static final int splitimg = 2131166500;
	public static final int storage_layout_proportion = 2131165342;
	public static final int store_img = 2131166503;

	public static final int subScrollView = 2131166478;

	public static final int tabview = 2131166407;
	/**
	 * tag_img_1 to tag_img_3 step by 3 (2131166519, 2131166522, 2131166525). Each is followed by
	 * themeTitle_k and themePrice_k, as in 2131166522, 2131166523, 2131166524 for k = 2.
	 * tag_title_1 and tag_title_2 (2131166531, 2131166532) are outside that pattern.
	 */
	public static final int tag_img_1 = 2131166519;
	public static final int tag_img_2 = 2131166522;
	public static final int tag_img_3 = 2131166525;
	public static final int tag_more = 2131166517;
	public static final int tag_title_1 = 2131166531;
	public static final int tag_title_2 = 2131166532;
	public static final int taghot_view = 2131166451;
	public static final int tagmore_img = 2131166518;
	public static final int tagtip_img = 2131166343;
	public static final int text = 2131165418;
	public static final int theme_app_down_view_title = 2131166535;
	public static final int theme_app_list = 2131166536;
	public static final int theme_app_ll = 2131166533;
	public static final int theme_app_plug_down_view_title = 2131166538;
	public static final int theme_app_plug_list = 2131166539;
	public static final int theme_app_plug_ll = 2131166537;
	public static final int theme_detail_relate_theme = 2131166469;
	public static final int theme_fetch_loading = 2131166422;
	public static final int theme_item = 2131166306;
	/**
	 * For each k from 1 to 6, theme_layout_k, imgTheme_k, theme_shop_item_title_k and
	 * theme_shop_item_price_k take four consecutive values (for k = 1, 2131166346 to 2131166349).
	 * The groups are not evenly spaced: dailyBottom holds 2131166358 between group 3 and group 4,
	 * so group 4 starts at 2131166359.
	 */
	public static final int theme_layout_1 = 2131166346;
	public static final int theme_layout_2 = 2131166350;
	public static final int theme_layout_3 = 2131166354;
	public static final int theme_layout_4 = 2131166359;
	public static final int theme_layout_5 = 2131166363;
	public static final int theme_layout_6 = 2131166367;
	public static final int theme_name = 2131166310;
	public static final int theme_preview_button_layout = 2131166316;
	public static final int theme_preview_framelayout = 2131166314;
	public static final int theme_preview_one = 2131166317;
	public static final int theme_preview_two = 2131166318;
	public static final int theme_preview_wallpaper = 2131166315;
	public static final int theme_shop_category_grid = 2131166463;
	public static final int theme_shop_commentDetail = 2131166420;
	public static final int theme_shop_comment_author = 2131166472;
	public static final int theme_shop_comment_bottom = 2131166477;
	public static final int theme_shop_comment_content = 2131166476;
	public static final int theme_shop_comment_date = 2131166474;
	public static final int theme_shop_comment_ratingBar = 2131166475;
	public static final int theme_shop_item_nums = 2131166498;
	public static final int theme_shop_v6_theme_func_module_viewpager_tips = 2131166495;
	public static final int theme_shop_v6_theme_func_module_viewpager_tips_btn = 2131166497;
	public static final int theme_shop_v6_theme_func_module_viewpager_tips_text = 2131166496;
	public static final int theme_shop_view_morecomment = 2131166423;
	public static final int theme_thumb = 2131166307;
	public static final int theme_upgradeable = 2131166309;
	public static final int theme_using = 2131166308;
	public static final int themeDateTime = 2131166511;
	public static final int themeDeal = 2131166513;
	public static final int themeButton = 2131166400;
	public static final int themeButtonImg = 2131166401;
	public static final int themeDetailView = 2131166468;
	public static final int theme_shop_theme_title = 2131166491;
	public static final int theme_shop_theme_daily_recomment_main = 2131166342;
	public static final int theme_shop_theme_detail_author_and_size = 2131166493;
	public static final int theme_shop_theme_detail_downnum = 2131166494;

	public static final int theme_shop_theme_detail_image_large = 2131166416;
	public static final int theme_shop_theme_list_grid = 2131166333;
	public static final int theme_shop_theme_list_daily = 2131166336;
	public static final int theme_shop_theme_list_list = 2131166446;

	public static final int theme_shop_item_name = 2131166432;
	public static final int theme_shop_item_size = 2131166433;
	public static final int theme_shop_down_num = 2131166434;
	public static final int theme_shop_item_title = 2131166435;
	public static final int theme_shop_item_price = 2131166436;
	public static final int theme_shop_item_price_1 = 2131166349;
	public static final int theme_shop_item_price_2 = 2131166353;
	public static final int theme_shop_item_price_3 = 2131166357;
	public static final int theme_shop_item_price_4 = 2131166362;
	public static final int theme_shop_item_price_5 = 2131166366;
	public static final int theme_shop_item_price_6 = 2131166370;
	public static final int theme_shop_item_title_1 = 2131166348;
	public static final int theme_shop_item_title_2 = 2131166352;
	public static final int theme_shop_item_title_3 = 2131166356;
	public static final int theme_shop_item_title_4 = 2131166361;
	public static final int theme_shop_item_title_5 = 2131166365;
	public static final int theme_shop_item_title_6 = 2131166369;
	public static final int time_month = 2131166344;
	public static final int title = 2131165287;
	public static final int titleGroup = 2131166447;
	public static final int themePrice = 2131166512;
	public static final int themePrice_1 = 2131166521;
	public static final int themePrice_2 = 2131166524;
	public static final int themePrice_3 = 2131166527;
	public static final int themeTitle = 2131166510;
	public static final int themeTitle_1 = 2131166520;
	public static final int themeTitle_2 = 2131166523;
	public static final int themeTitle_3 = 2131166526;
	public static final int themeapp_state = 2131166543;
	public static final int themeapp_icon = 2131166541;

	public static final int downimg = 2131166501;
	public static final int downloaded = 2131166502;
	public static final int themePreviewLayout = 2131166467;
	public static final int theme_shop_order_list = 2131166506;
	public static final int simple_info_layout = 2131166492;

	public static final int dataLayout = 2131166473;

	public static final int theme_shop_comment_publish = 2131166483;

	public static final int subScrollViewCommentList = 2131166419;
	public static final int commentAreaLayout = 2131166484;
	public static final int commentIconLayout = 2131166470;

	public static final int dailyBottom = 2131166358;
	public static final int thumb_bg = 2131165614;
	public static final int dailyTop = 2131166373;

	public static final int item_image = 2131165545;

	public static final int item_text = 2131165546;

	public static final int item_size_text = 2131165953;

	public static final int item_cpu_text = 2131165954;

	public static final int gallery = 2131166457;

	public static final int notify_content = 2131166397;
	public static final int notify_title = 2131166396;
	public static final int funcList = 2131166399;
	public static final int contentFrame = 2131166398;
	public static final int notify_info = 2131166395;
	public static final int notify_image = 2131166394;

	public static final int scoreLayout = 2131165852;

	public static final int orderlayout = 2131166507;

	public static final int bottomLayout = 2131165861;

	public static final int wait_layout = 2131165411;
	public static final int wait_layout2 = 2131165431;
	public static final int wait_layout2_tv = 2131166331;
	public static final int wait_layout_comment = 2131166421;

	public static final int txtSearchInput = 2131165299;
	public static final int wheel_line = 2131165976;
	public static final int wheel_hour_line = 2131165977;
	public static final int wheel_min_line = 2131165981;

	/**
	 * themeapp_LinearLayout00 (2131166540) and themeapp_LinearLayout20 (2131166544) enclose the
	 * values of themeapp_icon, themeapp_name and themeapp_state, which are 2131166541 to
	 * 2131166543 in that order.
	 */
	public static final int themeapp_LinearLayout20 = 2131166544;
	public static final int themeapp_LinearLayout00 = 2131166540;
	public static final int themeapp_name = 2131166542;

	public static final int thumb = 2131166324;
	public static final int scoreTv = 2131166480;

	public static final int notify_full_zone = 2131166100;

	public static final int iv_delete = 2131166412;

	public static final int downloadProgressLayout = 2131166414;

	public static final int downloadBnLayout = 2131166411;

	public static final int detailScrollView = 2131166466;

	public static final int downloadAllApp = 2131166534;
	public static final int turnplateView = 2131166462;

	public static final int widget_image = 2131166391;

	public static final int widget_name = 2131166392;

	public static final int bdl_imgTheme = 2131166334;
	public static final int bdl_theme_shop_item_title = 2131166335;
	public static final int bottom_edit_box_name = 2131165340;
	public static final int commentIcon = 2131166471;
	public static final int comment_cancle = 2131166487;
	public static final int comment_ok = 2131166486;
	public static final int date_day = 2131166371;
	public static final int date_month = 2131166372;
	public static final int downrl = 2131166499;
	public static final int exchangeHotItemBn = 2131166388;
	public static final int exchangeHotKeyBn = 2131166379;
	public static final int hint_error = 2131165187;
	public static final int home_btn = 2131166098;
	public static final int item = 2131166327;
	public static final int page_control = 2131165752;
	public static final int related_view = 2131166490;
	public static final int system_switcher_holder = 2131165191;
	public static final int themeIcon = 2131166508;
	public static final int theme_shop_comment_rating = 2131166485;
	public static final int theme_shop_theme_detail_comment_edit_layout = 2131166479;
	public static final int topHeadBand = 2131166514;
	/**
	 * top_first, top_second and top_third start 3 apart (2131166437, 2131166440, 2131166443). For
	 * each of them the _img field is one higher and the _text field two higher, so top_third_text
	 * is 2131166445.
	 */
	public static final int top_first = 2131166437;
	public static final int top_first_img = 2131166438;
	public static final int top_first_text = 2131166439;
	public static final int top_second = 2131166440;
	public static final int top_second_img = 2131166441;
	public static final int top_second_text = 2131166442;
	public static final int top_third = 2131166443;
	public static final int top_third_img = 2131166444;
	public static final int top_third_text = 2131166445;
	public static final int turnplater_bg = 2131166453;
	public static final int uplevel = 2131165416;
	public static final int uplevelLayout = 2131165414;
	public static final int ver_splite_line = 2131165373;
	public static final int vertical = 2131165204;
	/**
	 * The six widget_ fields fill 2131166697 to 2131166702 with no gap. In value order they run
	 * icon, info, title, content, percent, progress, not the order of the names here.
	 */
	public static final int widget_notify_content = 2131166700;
	public static final int widget_notify_icon = 2131166697;
	public static final int widget_notify_info = 2131166698;
	public static final int widget_notify_title = 2131166699;
	public static final int widget_percent = 2131166701;
	public static final int widget_progress = 2131166702;
	/**
	 * drag_layer (2131165482), workspace_layer (2131165483), workspace (2131165484),
	 * lightbar_container (2131165485) and quick_start_bar (2131165486) are consecutive, even
	 * though they are declared far apart in the list.
	 */
	public static final int workspace = 2131165484;
	public static final int workspace_layer = 2131165483;

}
