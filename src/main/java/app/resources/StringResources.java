/*
 * Holds a flat table of named int values, one public static final field per name, with no methods
 * and no other state. Most fields get their value inline and so are compile-time constants that
 * the Java compiler copies into every class that reads them. The other 27 are declared blank and
 * are given their values in the static block at the end, so other classes read those through this
 * class at run time. Callers only read the fields; nothing here looks up, checks or maps a value
 * back to its name. The inline values and the static-block values are interleaved in one numeric
 * sequence rather than kept in separate ranges.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. With no explicit constructor Java still supplies a
 * public no-argument one, but every member is static, so all access goes through the class name.
 */
public final class StringResources {

    /**
     * Each inline initializer is a constant expression, so javac writes the literal (2131886083
     * here) into the bytecode of any class that uses _10_sec. If a value in this file changes,
     * every such caller must be recompiled, or it keeps the old number. Inline constants like this
     * one may also be used as switch case labels and as annotation element values.
     */
    public static final int _10_sec = 2131886083;
    public static final int _12_hour = 2131886084;
    public static final int _15_days = 2131886085;
    public static final int _24_hour = 2131886086;

    /**
     * The opening run climbs by exactly one per field: _24_hour is 2131886086 and _3_hour is
     * 2131886087, continuing through _6_hour at 2131886090.
     */
    public static final int _3_hour = 2131886087;

    public static final int _3_sec = 2131886088;
    public static final int _5_sec = 2131886089;

    public static final int _6_hour = 2131886090;

    /**
     * There is no gap after the opening run: abc_action_bar_home_description is 2131886091, one
     * above _6_hour, and each abc_ field below adds one, up to abc_toolbar_collapse_description at
     * 2131886117.
     */
    public static final int abc_action_bar_home_description = 2131886091;
    public static final int abc_action_bar_up_description = 2131886092;
    public static final int abc_action_menu_overflow_description = 2131886093;

    public static final int abc_action_mode_done = 2131886094;
    public static final int abc_activity_chooser_view_see_all = 2131886095;
    public static final int abc_activitychooserview_choose_application = 2131886096;
    public static final int abc_capital_off = 2131886097;

    public static final int abc_capital_on = 2131886098;

    public static final int abc_menu_alt_shortcut_label = 2131886099;
    public static final int abc_menu_ctrl_shortcut_label = 2131886100;
    public static final int abc_menu_delete_shortcut_label = 2131886101;
    public static final int abc_menu_enter_shortcut_label = 2131886102;
    public static final int abc_menu_function_shortcut_label = 2131886103;

    public static final int abc_menu_meta_shortcut_label = 2131886104;
    public static final int abc_menu_shift_shortcut_label = 2131886105;
    public static final int abc_menu_space_shortcut_label = 2131886106;
    public static final int abc_menu_sym_shortcut_label = 2131886107;

    public static final int abc_prepend_shortcut_label = 2131886108;
    public static final int abc_search_hint = 2131886109;
    public static final int abc_searchview_description_clear = 2131886110;
    public static final int abc_searchview_description_query = 2131886111;
    public static final int abc_searchview_description_search = 2131886112;

    public static final int abc_searchview_description_submit = 2131886113;
    public static final int abc_searchview_description_voice = 2131886114;

    public static final int abc_shareactionprovider_share_with = 2131886115;

    public static final int abc_shareactionprovider_share_with_application = 2131886116;
    public static final int abc_toolbar_collapse_description = 2131886117;

    /**
     * Here the sequence skips a number: 2131886117 is followed by 2131886119. A loop that assumes
     * the values are contiguous would reach 2131886118 between these two neighbours.
     */
    public static final int access_smart_n_tools = 2131886119;

    /**
     * A blank final: it has no initializer, so the compiler requires exactly one assignment in the
     * static block, where it receives 2131886120. Because its value is not a constant expression,
     * it cannot be a case label and other classes hold no copy of it. A read from another class
     * goes through this class and starts its initialization if that has not yet run.
     */
    public static final int action_mode_chat_selected;
    public static final int action_mode_item_selected;

    /**
     * Inline values resume at 2131886122, right after the blank finals above, which take
     * 2131886120 and 2131886121. That shows the two kinds of field share one sequence.
     */
    public static final int action_need_network_connection = 2131886122;

    public static final int action_settings = 2131886123;
    public static final int active = 2131886124;

    /**
     * ad_flag at 2131886125 is followed by ads_free_n_version at 2131886128, a jump of three. From
     * here on, neighbouring declarations are not always one apart.
     */
    public static final int ad_flag = 2131886125;

    public static final int ads_free_n_version = 2131886128;
    public static final int ads_loading = 2131886129;

    public static final int all = 2131886130;

    public static final int allow_backup = 2131886134;


    public static final int allow_delete = 2131886137;

    public static final int already_premium_toast = 2131886139;

    public static final int androidx_startup = 2131886140;

    public static final int apnxt_6_seconds = 2131886142;
    public static final int apnxt_first_label = 2131886143;

    public static final int apnxt_install_btn = 2131886144;
    public static final int apnxt_play_this_video = 2131886145;

    public static final int apnxt_thanks = 2131886146;

    public static final int apnxt_which_video = 2131886147;
    public static final int apnxt_which_video_title = 2131886148;

    public static final int apnxt_would_you_like = 2131886149;
    public static final int apnxt_would_you_like_break_line = 2131886150;

    public static final int apnxt_you_will_be_redirected = 2131886151;

    /**
     * Each of the following five is an int, not text. The class stores no strings, so reading one
     * yields only its number, 2131886152 for the first.
     */
    public static final int app_id_admob = 2131886152;


    public static final int app_id_applovin = 2131886153;
    public static final int app_id_facebook = 2131886154;

    public static final int app_id_iron_source = 2131886155;
    public static final int app_id_unity = 2131886156;

    /**
     * app_name and app_name_module are blank finals set to 2131886157 and 2131886158 in the static
     * block. They fill the gap between app_id_unity (2131886156) and
     * appbar_scrolling_view_behavior (2131886159).
     */
    public static final int app_name;
    public static final int app_name_module;

    public static final int appbar_scrolling_view_behavior = 2131886159;

    public static final int applovin_list_item_image_description = 2131886161;

    public static final int attachment_download_prompt_msg = 2131886163;
    public static final int attachment_recovery_service = 2131886164;
    public static final int attachment_recovery_settings = 2131886165;

    public static final int back_to_list = 2131886167;

    public static final int backup_amp_notifies_when_a_media_is_deleted = 2131886168;

    public static final int backup_amp_notifies_when_a_message_gets_deleted = 2131886169;

    public static final int benefits = 2131886172;

    public static final int bottom_sheet_behavior = 2131886177;
    public static final int bottomsheet_action_expand_halfway = 2131886178;

    public static final int caller_id_setting = 2131886182;
    public static final int callerid = 2131886183;

    public static final int callerid_details = 2131886184;

    public static final int cancel_delete = 2131886186;

    /**
     * All twelve channel_ fields are consecutive, from 2131886190 to 2131886201. Within this group
     * the numbers also follow the alphabetical order of the names, so channel_alpha is lowest and
     * channel_yellow highest.
     */
    public static final int channel_alpha = 2131886190;
    public static final int channel_black = 2131886191;
    public static final int channel_blue = 2131886192;
    public static final int channel_cyan = 2131886193;
    public static final int channel_green = 2131886194;
    public static final int channel_hue = 2131886195;
    public static final int channel_lightness = 2131886196;
    public static final int channel_magenta = 2131886197;

    public static final int channel_red = 2131886198;
    public static final int channel_saturation = 2131886199;

    public static final int channel_value = 2131886200;

    public static final int channel_yellow = 2131886201;

    public static final int character_counter_content_description = 2131886202;
    public static final int character_counter_overflowed_content_description = 2131886203;
    public static final int character_counter_pattern = 2131886204;

    /**
     * These three blank finals receive 2131886205 to 2131886207 in the static block, directly
     * before chat_recovery_service at 2131886208. Turning any of them into an inline initializer
     * with the same number changes how callers compile, but not the value they read.
     */
    public static final int chat;
    public static final int chat_deleted_successfully;
    public static final int chat_item_deleteprompt_msg;

    public static final int chat_recovery_service = 2131886208;
    public static final int chat_recovery_settings = 2131886209;

    public static final int chip_text = 2131886210;

    public static final int clear_text_end_icon_content_description = 2131886218;

    public static final int close = 2131886219;

    /**
     * The 23 fields from here to the tooltip entry climb by one, from 2131886221 to 2131886243,
     * even though blank lines separate them.
     */
    public static final int com_facebook_device_auth_instructions = 2131886221;

    public static final int com_facebook_image_download_unknown_error = 2131886222;

    public static final int com_facebook_internet_permission_error_message = 2131886223;

    public static final int com_facebook_internet_permission_error_title = 2131886224;

    public static final int com_facebook_like_button_liked = 2131886225;

    public static final int com_facebook_like_button_not_liked = 2131886226;

    public static final int com_facebook_loading = 2131886227;

    public static final int com_facebook_loginview_cancel_action = 2131886228;

    public static final int com_facebook_loginview_log_in_button = 2131886229;

    public static final int com_facebook_loginview_log_in_button_continue = 2131886230;

    public static final int com_facebook_loginview_log_in_button_long = 2131886231;

    public static final int com_facebook_loginview_log_out_action = 2131886232;

    public static final int com_facebook_loginview_log_out_button = 2131886233;

    public static final int com_facebook_loginview_logged_in_as = 2131886234;

    public static final int com_facebook_loginview_logged_in_using_facebook = 2131886235;

    public static final int com_facebook_send_button_text = 2131886236;

    public static final int com_facebook_share_button_text = 2131886237;

    public static final int com_facebook_smart_device_instructions = 2131886238;

    public static final int com_facebook_smart_device_instructions_or = 2131886239;

    public static final int com_facebook_smart_login_confirmation_cancel = 2131886240;

    public static final int com_facebook_smart_login_confirmation_continue_as = 2131886241;

    public static final int com_facebook_smart_login_confirmation_title = 2131886242;

    public static final int com_facebook_tooltip_default = 2131886243;

    /**
     * Continues the same run at 2131886244. It keeps stepping by one through copy_toast_msg at
     * 2131886265.
     */
    public static final int common_google_play_services_enable_button = 2131886244;

    public static final int common_google_play_services_enable_text = 2131886245;

    public static final int common_google_play_services_enable_title = 2131886246;

    public static final int common_google_play_services_install_button = 2131886247;

    public static final int common_google_play_services_install_text = 2131886248;

    public static final int common_google_play_services_install_title = 2131886249;

    public static final int common_google_play_services_notification_channel_name = 2131886250;

    public static final int common_google_play_services_notification_ticker = 2131886251;

    public static final int common_google_play_services_unknown_issue = 2131886252;

    public static final int common_google_play_services_unsupported_text = 2131886253;

    public static final int common_google_play_services_update_button = 2131886254;

    public static final int common_google_play_services_update_text = 2131886255;

    public static final int common_google_play_services_update_title = 2131886256;

    public static final int common_google_play_services_updating_text = 2131886257;

    public static final int common_google_play_services_wear_update_text = 2131886258;

    public static final int common_open_on_phone = 2131886259;
    public static final int common_signin_button_text = 2131886260;
    public static final int common_signin_button_text_long = 2131886261;

    public static final int continue_with_ads = 2131886262;
    public static final int continuet = 2131886263;
    public static final int copy = 2131886264;

    public static final int copy_toast_msg = 2131886265;

    /**
     * delete_image, deleted_media and deleted_media_found are blank finals set to 2131886268,
     * 2131886269 and 2131886270. They fall in the gap between copy_toast_msg (2131886265) and docs
     * (2131886277), which also leaves numbers with no neighbour declared here.
     */
    public static final int delete_image;
    public static final int deleted_media;
    public static final int deleted_media_found;

    public static final int docs = 2131886277;
    public static final int don_t_show_again = 2131886278;
    /**
     * download_fail and downloaded are blank, while download_successful between them is inline.
     * The static block gives them 2131886280 and 2131886282, on either side of its 2131886281, so
     * this stretch stays in value order across both kinds of field.
     */
    public static final int download_fail;
    public static final int download_successful = 2131886281;
    public static final int downloaded;

    /**
     * The two dsv_ex_msg_ fields are consecutive at 2131886283 and 2131886284. After them
     * empty_chats jumps to 2131886287.
     */
    public static final int dsv_ex_msg_adapter_wrong_recycler = 2131886283;

    public static final int dsv_ex_msg_dont_set_lm = 2131886284;

    public static final int empty_chats = 2131886287;

    public static final int enable = 2131886288;

    public static final int enter_correct_number = 2131886292;

    public static final int error_icon_content_description = 2131886294;

    public static final int exc_no_entries_to_list_provided = 2131886295;

    public static final int exc_not_frag_activity_subclass = 2131886296;

    public static final int exc_not_int_default = 2131886297;

    public static final int exit = 2131886298;
    public static final int exit_default_more = 2131886299;

    /**
     * All 51 exo_ fields are consecutive, from 2131886300 to 2131886350. expand_button_title
     * follows at 2131886351 without a gap.
     */
    public static final int exo_controls_cc_disabled_description = 2131886300;

    public static final int exo_controls_cc_enabled_description = 2131886301;

    public static final int exo_controls_custom_playback_speed = 2131886302;

    public static final int exo_controls_fastforward_description = 2131886303;

    public static final int exo_controls_fullscreen_enter_description = 2131886304;

    public static final int exo_controls_fullscreen_exit_description = 2131886305;

    public static final int exo_controls_hide = 2131886306;

    public static final int exo_controls_next_description = 2131886307;

    public static final int exo_controls_overflow_hide_description = 2131886308;

    public static final int exo_controls_overflow_show_description = 2131886309;
    public static final int exo_controls_pause_description = 2131886310;

    public static final int exo_controls_play_description = 2131886311;

    public static final int exo_controls_playback_speed = 2131886312;
    public static final int exo_controls_playback_speed_normal = 2131886313;

    public static final int exo_controls_previous_description = 2131886314;
    public static final int exo_controls_repeat_all_description = 2131886315;
    public static final int exo_controls_repeat_off_description = 2131886316;
    public static final int exo_controls_repeat_one_description = 2131886317;

    public static final int exo_controls_rewind_description = 2131886318;
    public static final int exo_controls_seek_bar_description = 2131886319;

    public static final int exo_controls_settings_description = 2131886320;
    public static final int exo_controls_show = 2131886321;

    public static final int exo_controls_shuffle_off_description = 2131886322;
    public static final int exo_controls_shuffle_on_description = 2131886323;

    public static final int exo_controls_stop_description = 2131886324;

    public static final int exo_controls_time_placeholder = 2131886325;
    public static final int exo_controls_vr_description = 2131886326;
    public static final int exo_download_completed = 2131886327;
    public static final int exo_download_description = 2131886328;
    public static final int exo_download_downloading = 2131886329;

    public static final int exo_download_failed = 2131886330;
    public static final int exo_download_notification_channel_name = 2131886331;

    public static final int exo_download_removing = 2131886332;

    public static final int exo_item_list = 2131886333;
    public static final int exo_track_bitrate = 2131886334;
    public static final int exo_track_mono = 2131886335;
    public static final int exo_track_resolution = 2131886336;

    public static final int exo_track_role_alternate = 2131886337;

    public static final int exo_track_role_closed_captions = 2131886338;

    public static final int exo_track_role_commentary = 2131886339;

    public static final int exo_track_role_supplementary = 2131886340;

    public static final int exo_track_selection_auto = 2131886341;

    public static final int exo_track_selection_none = 2131886342;

    public static final int exo_track_selection_title_audio = 2131886343;

    public static final int exo_track_selection_title_text = 2131886344;
    public static final int exo_track_selection_title_video = 2131886345;
    public static final int exo_track_stereo = 2131886346;

    public static final int exo_track_surround = 2131886347;

    public static final int exo_track_surround_5_point_1 = 2131886348;

    public static final int exo_track_surround_7_point_1 = 2131886349;

    public static final int exo_track_unknown = 2131886350;
    public static final int expand_button_title = 2131886351;

    public static final int exposed_dropdown_menu_content_description = 2131886352;

    public static final int fab_transformation_scrim_behavior = 2131886353;
    public static final int fab_transformation_sheet_behavior = 2131886354;

    public static final int fallback_menu_item_copy_link = 2131886355;

    public static final int fallback_menu_item_open_in_browser = 2131886356;

    public static final int fallback_menu_item_share_link = 2131886357;

    public static final int fb_login_protocol_scheme = 2131886358;

    /**
     * fcm_defaultSenderId gets 2131886359 from the static block. That fills the slot between
     * fb_login_protocol_scheme (2131886358) and fcm_fallback_notification_channel_label
     * (2131886360). As a blank final it cannot be a case label, unlike both of its inline
     * neighbours.
     */
    public static final int fcm_defaultSenderId;

    public static final int fcm_fallback_notification_channel_label = 2131886360;

    public static final int five_star = 2131886364;

    public static final int forAlert = 2131886365;
    public static final int forMoreOption = 2131886366;
    public static final int forOption = 2131886367;
    /**
     * grant_permission jumps from forOption's 2131886367 to 2131886486, a gap of 119 between
     * neighbouring declarations.
     */
    public static final int grant_permission = 2131886486;
    /**
     * has_deleted_msg gets 2131886487 from the static block. That is one above grant_permission
     * and two below hello_world at 2131886489.
     */
    public static final int has_deleted_msg;
    public static final int hello_world = 2131886489;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886491;

    public static final int icon_content_description = 2131886492;

    public static final int images = 2131886493;

    public static final int inapp_ads_free_version = 2131886494;

    public static final int inapp_get_premium = 2131886495;

    public static final int inapp_get_premium_m24apps = 2131886496;

    public static final int inapp_improved_app = 2131886497;

    public static final int inapp_no_recurring_changes = 2131886498;

    public static final int inapp_unlimited_feature = 2131886499;

    public static final int innovation_that_make_lives_simpler = 2131886501;

    public static final int item_view_role_description = 2131886502;

    /**
     * label jumps to 2131886512 from item_view_role_description's 2131886502, a gap of ten.
     */
    public static final int label = 2131886512;
    public static final int learn_more = 2131886513;

    /**
     * The fifteen m3_ fields are consecutive, from 2131886515 to 2131886529. manage_subs then
     * resumes three higher, at 2131886532.
     */
    public static final int m3_ref_typeface_brand_medium = 2131886515;

    public static final int m3_ref_typeface_brand_regular = 2131886516;
    public static final int m3_ref_typeface_plain_medium = 2131886517;

    public static final int m3_ref_typeface_plain_regular = 2131886518;

    public static final int m3_sys_motion_easing_emphasized = 2131886519;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131886520;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131886521;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2131886522;

    public static final int m3_sys_motion_easing_legacy = 2131886523;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2131886524;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2131886525;

    public static final int m3_sys_motion_easing_linear = 2131886526;

    public static final int m3_sys_motion_easing_standard = 2131886527;

    public static final int m3_sys_motion_easing_standard_accelerate = 2131886528;

    public static final int m3_sys_motion_easing_standard_decelerate = 2131886529;


    public static final int manage_subs = 2131886532;

    /**
     * The material_ fields climb by one, from 2131886533 to 2131886552.
     */
    public static final int material_clock_display_divider = 2131886533;

    public static final int material_clock_toggle_content_description = 2131886534;

    public static final int material_hour_selection = 2131886535;

    public static final int material_hour_suffix = 2131886536;

    public static final int material_minute_selection = 2131886537;

    public static final int material_minute_suffix = 2131886538;

    public static final int material_motion_easing_accelerated = 2131886539;

    public static final int material_motion_easing_decelerated = 2131886540;

    public static final int material_motion_easing_emphasized = 2131886541;

    public static final int material_motion_easing_linear = 2131886542;

    public static final int material_motion_easing_standard = 2131886543;

    public static final int material_slider_range_end = 2131886544;

    public static final int material_slider_range_start = 2131886545;

    public static final int material_timepicker_am = 2131886546;

    public static final int material_timepicker_clock_mode_description = 2131886547;

    public static final int material_timepicker_hour = 2131886548;

    public static final int material_timepicker_minute = 2131886549;

    public static final int material_timepicker_pm = 2131886550;

    public static final int material_timepicker_select_time = 2131886551;

    public static final int material_timepicker_text_input_mode_description = 2131886552;

    /**
     * media takes 2131886553 in the static block, one past the last material_ field.
     * message_copied takes 2131886557, one below messenger_send_button_text at 2131886558.
     */
    public static final int media;
    public static final int message_copied;

    public static final int messenger_send_button_text = 2131886558;

    public static final int more_apps = 2131886561;

    /**
     * The mtrl_ fields are consecutive, from 2131886563 to mtrl_timepicker_confirm at 2131886598.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886563;

    public static final int mtrl_chip_close_icon_content_description = 2131886564;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131886565;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131886566;

    public static final int mtrl_picker_a11y_next_month = 2131886567;

    public static final int mtrl_picker_a11y_prev_month = 2131886568;
    public static final int mtrl_picker_announce_current_selection = 2131886569;

    public static final int mtrl_picker_cancel = 2131886570;

    public static final int mtrl_picker_confirm = 2131886571;

    public static final int mtrl_picker_date_header_selected = 2131886572;

    public static final int mtrl_picker_date_header_title = 2131886573;

    public static final int mtrl_picker_date_header_unselected = 2131886574;

    public static final int mtrl_picker_day_of_week_column_header = 2131886575;

    public static final int mtrl_picker_invalid_format = 2131886576;

    public static final int mtrl_picker_invalid_format_example = 2131886577;

    public static final int mtrl_picker_invalid_format_use = 2131886578;

    public static final int mtrl_picker_invalid_range = 2131886579;

    public static final int mtrl_picker_navigate_to_year_description = 2131886580;

    public static final int mtrl_picker_out_of_range = 2131886581;

    public static final int mtrl_picker_range_header_only_end_selected = 2131886582;

    public static final int mtrl_picker_range_header_only_start_selected = 2131886583;

    public static final int mtrl_picker_range_header_selected = 2131886584;

    public static final int mtrl_picker_range_header_title = 2131886585;

    public static final int mtrl_picker_range_header_unselected = 2131886586;

    public static final int mtrl_picker_save = 2131886587;

    public static final int mtrl_picker_text_input_date_hint = 2131886588;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886589;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886590;

    public static final int mtrl_picker_text_input_day_abbr = 2131886591;

    public static final int mtrl_picker_text_input_month_abbr = 2131886592;
    public static final int mtrl_picker_text_input_year_abbr = 2131886593;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886594;

    public static final int mtrl_picker_toggle_to_day_selection = 2131886595;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886596;

    public static final int mtrl_picker_toggle_to_year_selection = 2131886597;

    public static final int mtrl_timepicker_confirm = 2131886598;

    public static final int multimedia_files = 2131886599;

    public static final int native_body = 2131886601;
    public static final int native_headline = 2131886602;
    public static final int native_media_view = 2131886603;

    /**
     * A blank final set to 2131886606 in the static block, two below no_item's 2131886608.
     */
    public static final int no;
    public static final int no_item = 2131886608;
    public static final int no_media_found = 2131886609;

    public static final int not_set = 2131886612;

    /**
     * notification_reader jumps to 2131886627 from not_set's 2131886612, a gap of fifteen.
     */
    public static final int notification_reader = 2131886627;

    public static final int notifies_you_on_new_status_post = 2131886631;

    public static final int notify_on_media_delete = 2131886632;

    public static final int notify_on_message_delete = 2131886633;

    public static final int offline_notification_text = 2131886635;

    public static final int offline_notification_title = 2131886636;

    public static final int offline_opt_in_confirm = 2131886637;

    public static final int offline_opt_in_confirmation = 2131886638;

    public static final int offline_opt_in_decline = 2131886639;

    public static final int offline_opt_in_message = 2131886640;

    public static final int offline_opt_in_title = 2131886641;

    public static final int password_toggle_content_description = 2131886648;

    public static final int path_password_eye = 2131886649;

    public static final int path_password_eye_mask_strike_through = 2131886650;

    public static final int path_password_eye_mask_visible = 2131886651;

    public static final int path_password_strike_through = 2131886652;

    /**
     * permanently (2131886653) and photo_delete_msg (2131886662) are blank finals. They receive
     * their values in the static block, not here.
     */
    public static final int permanently;

    public static final int photo_delete_msg;

    /**
     * The four pindi_ fields take 2131886663 to 2131886666, and play_store follows at 2131886667.
     */
    public static final int pindi_ad_unit_google = 2131886663;

    public static final int pindi_ad_unit_id = 2131886664;

    public static final int pindi_ad_unit_id2 = 2131886665;

    public static final int pindi_ad_unit_id_int = 2131886666;

    public static final int play_store = 2131886667;

    /**
     * Declaration order breaks from value order here. permission_required is 2131886657, below
     * play_store's 2131886667 declared above it. phonepermission and phonepermission_subtext, at
     * 2131886660 and 2131886661, are also below the pindi_ fields. Code that builds a list in
     * declaration order and treats it as sorted by value would go wrong on this stretch.
     */
    public static final int permission_required = 2131886657;

    public static final int phonepermission = 2131886660;

    public static final int phonepermission_subtext = 2131886661;

    public static final int post_as_status = 2131886669;

    public static final int post_as_wa_prompt_msg = 2131886670;

    public static final int preference_copied = 2131886671;

    public static final int premium_benefits = 2131886672;
    public static final int press_again_to_exit = 2131886673;

    public static final int preview = 2131886674;

    public static final int privacy_policy = 2131886675;

    public static final int promotional_offer_notification = 2131886678;

    public static final int purchase_now = 2131886679;

    public static final int rate_apps = 2131886681;

    public static final int recommended = 2131886684;

    public static final int recovered_messages = 2131886685;

    public static final int replay = 2131886687;

    public static final int reply = 2131886688;

    /**
     * The seven fields from here take consecutive values, 2131886690 to 2131886696.
     * save_in_gallery then continues at 2131886697.
     */
    public static final int s1 = 2131886690;
    public static final int s2 = 2131886691;
    public static final int s3 = 2131886692;
    public static final int s4 = 2131886693;
    public static final int s5 = 2131886694;
    public static final int s6 = 2131886695;
    public static final int s7 = 2131886696;

    public static final int save_in_gallery = 2131886697;

    /**
     * saved_to_gallery and saved_video_toast are blank finals set to 2131886698 and 2131886699.
     * They sit between save_in_gallery (2131886697) and search_menu_title (2131886702).
     */
    public static final int saved_to_gallery;
    public static final int saved_video_toast;

    public static final int search_menu_title = 2131886702;

    /**
     * selected_item is set to 2131886704 in the static block.
     */
    public static final int selected_item;

    public static final int settings = 2131886714;

    /**
     * share (2131886715, from the static block) and share_app (2131886716, inline) are adjacent
     * values of different kinds. Only share_app can appear as a case label or be copied into a
     * calling class at compile time.
     */
    public static final int share;
    public static final int share_app = 2131886716;

    public static final int show = 2131886718;
    public static final int showdata = 2131886719;
    public static final int showdata_asset = 2131886720;

    public static final int showdata_server = 2131886721;

    public static final int sponsored = 2131886727;

    public static final int ss = 2131886728;

    public static final int start_free_trial = 2131886730;

    public static final int status_bar_notification_info_overflow = 2131886731;

    public static final int status_notification = 2131886732;

    public static final int story_display_time = 2131886733;

    /**
     * story_post_msg gets 2131886734 from the static block. That places it between
     * story_display_time (2131886733) and subscribe_now (2131886735).
     */
    public static final int story_post_msg;

    public static final int subscribe_now = 2131886735;

    public static final int suggested_apps_title = 2131886736;

    public static final int summary_collapsed_preference_list = 2131886737;

    public static final int tap_on_select_plans = 2131886739;

    /**
     * tap_to_view_msg gets 2131886740 from the static block, one above tap_on_select_plans.
     */
    public static final int tap_to_view_msg;

    public static final int termsCond = 2131886742;

    public static final int termsCondnew = 2131886743;

    public static final int textViewLabel = 2131886744;

    public static final int title_toolbar_about_us = 2131886751;

    public static final int upgrade_to_premium = 2131886754;

    public static final int upgradetopro_text = 2131886756;

    public static final int user1 = 2131886758;

    public static final int v7_preference_off = 2131886759;

    public static final int v7_preference_on = 2131886760;

    public static final int video = 2131886761;

    public static final int video_completed_prompt_msg = 2131886762;

    /**
     * video_deleted gets 2131886763 from the static block. That places it between
     * video_completed_prompt_msg (2131886762) and view_connected_ndevices (2131886764).
     */
    public static final int video_deleted;

    public static final int view_connected_ndevices = 2131886764;

    public static final int view_deleted_media = 2131886765;
    public static final int view_details = 2131886766;
    public static final int voice = 2131886767;

    public static final int watch_again = 2131886768;

    public static final int whoops = 2131886772;

    /**
     * A blank final set to 2131886774 in the static block, one below yes_delete's inline
     * 2131886775.
     */
    public static final int yes;

    public static final int yes_delete = 2131886775;

    /**
     * 2131886777 is the largest value in the class, and _10_sec's 2131886083 is the smallest.
     * Every value is positive and within about 15.6 million of Integer.MAX_VALUE (2147483647).
     * Adding any two of them therefore overflows int: for example, 2131886083 + 2131886083 wraps
     * to a negative number.
     */
    public static final int you_agree_to_the = 2131886777;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Every blank final above must be assigned exactly once here. Removing one of these lines,
        // or assigning the same field twice, is a compile error. The assignments run in textual
        // order when the class is first initialized. Only a read of a blank final, not of an
        // inline constant, triggers that initialization, because callers already hold their own
        // copies of the inline values.
        action_mode_chat_selected = 2131886120;
        action_mode_item_selected = 2131886121;
        app_name = 2131886157;
        app_name_module = 2131886158;
        chat = 2131886205;
        chat_deleted_successfully = 2131886206;
        chat_item_deleteprompt_msg = 2131886207;
        delete_image = 2131886268;
        deleted_media = 2131886269;
        deleted_media_found = 2131886270;
        download_fail = 2131886280;
        downloaded = 2131886282;
        fcm_defaultSenderId = 2131886359;
        has_deleted_msg = 2131886487;
        media = 2131886553;
        message_copied = 2131886557;
        no = 2131886606;
        permanently = 2131886653;
        photo_delete_msg = 2131886662;
        saved_to_gallery = 2131886698;
        saved_video_toast = 2131886699;
        selected_item = 2131886704;
        share = 2131886715;
        story_post_msg = 2131886734;
        tap_to_view_msg = 2131886740;
        video_deleted = 2131886763;
        // After this last assignment, all 27 blank finals hold their values. Being final, none of
        // them can be changed afterwards.
        yes = 2131886774;
    }
}
