/*
 * Gives fixed int values to a long list of names, held as public static final fields of one class
 * with no methods and no state, so callers read them by class name and pass the numbers on. Each
 * field is set from an int literal, which makes it a compile-time constant that javac copies into
 * every class reading it and that can serve as a switch case label. Values run from 2131361794
 * (ARGB) to 2131363503 (zoom). The file has two runs: in the first, values rise from field to
 * field with one exception, main_collapsing_, and the second, starting at ads_banner, fills gaps
 * left by the first. No value is derived from another, so code should look each one up by name and
 * never compute one from a neighbour.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed; with no declared constructor Java supplies a public
 * no-argument one, but an instance holds no fields, so every use goes through the class name.
 * Because each field is a constant variable, javac copies its number into the bytecode of every
 * class that uses it instead of reading it here at run time. After changing any value, every class
 * that reads that constant must be rebuilt, or it keeps the old number. Nothing here stops two
 * names from sharing one value, so a new entry needs a number not used by any field already in the
 * file.
 */
public final class ResourceIds {
  /**
   * ARGB holds the smallest value in the class, 2131361794; every other field, including those in
   * the second run near the end, is larger.
   */
  public static final int ARGB = 2131361794;

  /**
   * BOTTOM_END (2131361795) and BOTTOM_START (2131361796) are adjacent only as a result of how the
   * file's values are laid out; code should still treat them as two unrelated numbers and name
   * each one directly.
   */
  public static final int BOTTOM_END = 2131361795;

  public static final int BOTTOM_START = 2131361796;

  /**
   * CIRCLE (2131361797) and circle (2131362178, further down) are separate constants whose names
   * differ only in case; Java treats them as distinct, so typing the wrong case still compiles but
   * yields a different number.
   */
  public static final int CIRCLE = 2131361797;

  public static final int CMYK = 2131361798;

  /**
   * After CMYK255 at 2131361799 the first run jumps to DECIMAL at 2131361801, and no field in the
   * class uses 2131361800; the run is not gap-free, so "next value" arithmetic can land on a
   * number no name has.
   */
  public static final int CMYK255 = 2131361799;

  public static final int DECIMAL = 2131361801;

  /**
   * HEX is 2131361803; 2131361802 is skipped by every field here, the same kind of gap as the one
   * before DECIMAL.
   */
  public static final int HEX = 2131361803;

  public static final int HSL = 2131361804;

  public static final int HSV = 2131361805;

  /**
   * NO_DEBUG at 2131361808 follows HSV at 2131361805, so 2131361806 and 2131361807 belong to no
   * name in this class.
   */
  public static final int NO_DEBUG = 2131361808;

  public static final int RGB = 2131361809;

  public static final int ROUNDED_SQUARE = 2131361810;

  /**
   * SHOW_ALL (2131361813) and show_all (2131363154, in the second run) differ only in case and
   * have unrelated values; pick the intended one by exact spelling.
   */
  public static final int SHOW_ALL = 2131361813;

  public static final int SHOW_PATH = 2131361814;

  public static final int SHOW_PROGRESS = 2131361815;

  /**
   * SQUARE (2131361816) and square (2131363189) are another case-only pair; both compile anywhere
   * an int is expected, so a mix-up shows only as the wrong number at run time.
   */
  public static final int SQUARE = 2131361816;

  public static final int TOP_END = 2131361821;

  public static final int TOP_START = 2131361822;

  /**
   * accelerate (2131361823) is the first lower-case name and follows TOP_START (2131361822) by
   * one; in this run all upper-case names come before all lower-case ones, and their values are
   * lower.
   */
  public static final int accelerate = 2131361823;

  public static final int accessibility_action_clickable_span = 2131361824;

  /**
   * The accessibility_custom_action_ fields are ordered as text, not by their numeric suffix: _0
   * is 2131361825, _1 is 2131361826, _10 is 2131361827 and _19 is 2131361836. Adding an index to
   * _0 therefore picks the wrong field, for example 2131361825 + 2 = 2131361827, which is _10, not
   * _2.
   */
  public static final int accessibility_custom_action_0 = 2131361825;

  public static final int accessibility_custom_action_1 = 2131361826;

  /**
   * _10 sits directly after _1 because the text "10" sorts before "2"; the suffixes 10 to 19 take
   * 2131361827 to 2131361836.
   */
  public static final int accessibility_custom_action_10 = 2131361827;

  public static final int accessibility_custom_action_11 = 2131361828;

  public static final int accessibility_custom_action_12 = 2131361829;

  public static final int accessibility_custom_action_13 = 2131361830;

  public static final int accessibility_custom_action_14 = 2131361831;

  public static final int accessibility_custom_action_15 = 2131361832;

  public static final int accessibility_custom_action_16 = 2131361833;

  public static final int accessibility_custom_action_17 = 2131361834;

  public static final int accessibility_custom_action_18 = 2131361835;

  public static final int accessibility_custom_action_19 = 2131361836;

  /**
   * _2 is 2131361837, one past _19 (2131361836), which confirms the text ordering: a loop over
   * suffixes 0..31 must name each field or keep its own lookup array.
   */
  public static final int accessibility_custom_action_2 = 2131361837;

  public static final int accessibility_custom_action_20 = 2131361838;

  public static final int accessibility_custom_action_21 = 2131361839;

  public static final int accessibility_custom_action_22 = 2131361840;

  public static final int accessibility_custom_action_23 = 2131361841;

  public static final int accessibility_custom_action_24 = 2131361842;

  public static final int accessibility_custom_action_25 = 2131361843;

  public static final int accessibility_custom_action_26 = 2131361844;

  public static final int accessibility_custom_action_27 = 2131361845;

  public static final int accessibility_custom_action_28 = 2131361846;

  public static final int accessibility_custom_action_29 = 2131361847;

  /**
   * _3 is 2131361848, one past _29 (2131361847), and _30 and _31 follow at 2131361849 and
   * 2131361850 before _4.
   */
  public static final int accessibility_custom_action_3 = 2131361848;

  public static final int accessibility_custom_action_30 = 2131361849;

  public static final int accessibility_custom_action_31 = 2131361850;

  /**
   * _4 is 2131361851, right after _31 (2131361850); the block ends with _9 at 2131361856, so its
   * 32 values span 2131361825 to 2131361856 without gaps but not in suffix order.
   */
  public static final int accessibility_custom_action_4 = 2131361851;

  public static final int accessibility_custom_action_5 = 2131361852;

  public static final int accessibility_custom_action_6 = 2131361853;

  public static final int accessibility_custom_action_7 = 2131361854;

  public static final int accessibility_custom_action_8 = 2131361855;

  public static final int accessibility_custom_action_9 = 2131361856;

  /**
   * action0 (2131361857) comes before actionDown, actionDownUp and actionUp, whose values follow
   * in that order, matching character order where '0' precedes 'D' and 'D' precedes 'U'.
   */
  public static final int action0 = 2131361857;

  public static final int actionDown = 2131361858;

  public static final int actionDownUp = 2131361859;

  public static final int actionUp = 2131361860;

  /**
   * action_bar is 2131361862; after actionUp at 2131361860 the value 2131361861 is used by no
   * field here. Names with an underscore after "action" come after the camel-case ones because '_'
   * sorts after upper-case letters.
   */
  public static final int action_bar = 2131361862;

  public static final int action_bar_activity_content = 2131361863;

  public static final int action_bar_container = 2131361864;

  public static final int action_bar_root = 2131361865;

  public static final int action_bar_spinner = 2131361866;

  public static final int action_bar_subtitle = 2131361867;

  public static final int action_bar_title = 2131361868;

  public static final int action_container = 2131361870;

  public static final int action_context_bar = 2131361871;

  public static final int action_divider = 2131361872;

  public static final int action_image = 2131361873;

  public static final int action_menu_divider = 2131361876;

  public static final int action_menu_presenter = 2131361877;

  public static final int action_mode_bar = 2131361878;

  public static final int action_mode_bar_stub = 2131361879;

  public static final int action_mode_close_button = 2131361880;

  /**
   * action_share at 2131361886 follows action_mode_close_button at 2131361880, leaving 2131361881
   * to 2131361885 unused by any field in the class.
   */
  public static final int action_share = 2131361886;

  public static final int action_text = 2131361887;

  public static final int actions = 2131361888;

  public static final int activity_chooser_view_content = 2131361890;

  public static final int ad = 2131361896;

  public static final int ad_choices_container = 2131361897;

  public static final int ad_control_button = 2131361900;

  public static final int ad_controls_view = 2131361901;

  public static final int ad_presenter_view = 2131361903;

  public static final int ad_txt = 2131361904;

  public static final int ad_view_container = 2131361905;

  public static final int add = 2131361906;

  public static final int adjust_height = 2131361907;

  public static final int adjust_width = 2131361908;

  /**
   * adsNativeExit is 2131361912, while ads_banner at 2131361913 appears far below in the second
   * run; a search by value must scan both runs, since numeric neighbours can be far apart in the
   * file.
   */
  public static final int adsNativeExit = 2131361912;

  /**
   * adsholder is 2131361918. Between it and adsNativeExit, 2131361913 to 2131361915 and 2131361917
   * belong to ads_banner, ads_layout, adsbanner and adscontainer in the second run, and 2131361916
   * belongs to no field.
   */
  public static final int adsholder = 2131361918;

  public static final int adsimage = 2131361919;

  public static final int alertTitle = 2131361926;

  public static final int aligned = 2131361927;

  public static final int allStates = 2131361929;

  public static final int always = 2131361930;

  public static final int animateToEnd = 2131361931;

  public static final int animateToStart = 2131361932;

  public static final int antiClockwise = 2131361933;

  public static final int anticipate = 2131361934;

  public static final int appDescriptionTextView = 2131361936;

  public static final int appDownloadButton = 2131361937;

  public static final int appIcon = 2131361938;

  public static final int appName = 2131361939;

  public static final int appRating = 2131361940;

  public static final int appTitleTextView = 2131361942;

  public static final int appinstall_app_icon = 2131361952;

  public static final int appinstall_body = 2131361953;

  public static final int appinstall_call_to_action = 2131361954;

  public static final int appinstall_headline = 2131361955;

  public static final int appinstall_image = 2131361956;

  public static final int appinstall_media = 2131361957;

  public static final int appinstall_price = 2131361958;

  public static final int appinstall_stars = 2131361959;

  public static final int appinstall_store = 2131361960;

  public static final int applovin_card_overlay_learn_more_image = 2131361961;

  public static final int applovin_card_overlay_learn_more_layout = 2131361962;

  public static final int applovin_card_overlay_learn_more_text = 2131361963;

  public static final int applovin_card_overlay_replay_image = 2131361964;

  public static final int applovin_card_overlay_replay_layout = 2131361965;

  public static final int applovin_card_overlay_replay_text = 2131361966;

  public static final int applovin_media_image = 2131361967;

  public static final int applovin_media_replay_overlay = 2131361968;

  public static final int apps_container = 2131361969;

  public static final int arc = 2131361970;

  public static final int asConfigured = 2131361972;

  public static final int async = 2131361973;

  /**
   * auto is 2131361980, after async at 2131361973; the six values 2131361974 to 2131361979 go to
   * the attachment_ fields of the second run, so the two runs share one number space.
   */
  public static final int auto = 2131361980;

  public static final int autoComplete = 2131361981;

  public static final int autoCompleteToEnd = 2131361982;

  public static final int autoCompleteToStart = 2131361983;

  public static final int automatic = 2131361984;

  public static final int backgroundPreview = 2131361987;

  public static final int background_image = 2131361988;

  public static final int banner_ad_view_container = 2131361989;

  public static final int banner_control_button = 2131361990;

  public static final int banner_control_view = 2131361991;

  public static final int banner_label = 2131361992;

  public static final int barrier = 2131361993;

  public static final int baseline = 2131362001;

  public static final int beginning = 2131362003;

  public static final int bestChoice = 2131362004;

  public static final int bg = 2131362005;

  public static final int blocking = 2131362008;

  public static final int bottom = 2131362012;

  public static final int bottom_rl = 2131362014;

  public static final int bounce = 2131362016;

  public static final int box_count = 2131362020;

  public static final int browser_actions_header_text = 2131362021;

  public static final int browser_actions_menu_item_icon = 2131362022;

  public static final int browser_actions_menu_item_text = 2131362023;

  public static final int browser_actions_menu_items = 2131362024;

  public static final int browser_actions_menu_view = 2131362025;

  public static final int btn_campaign = 2131362027;

  public static final int btn_dismiss = 2131362030;

  public static final int btn_download_now = 2131362032;

  public static final int btn_exit_more = 2131362034;

  public static final int btn_pro = 2131362035;

  public static final int btn_subtext = 2131362037;

  public static final int btn_text = 2131362038;

  /**
   * button is 2131362039 and buttonPanel 2131362041; 2131362040 is used by no field in either run.
   */
  public static final int button = 2131362039;

  public static final int buttonPanel = 2131362041;

  public static final int button_one = 2131362049;

  public static final int button_two = 2131362051;

  public static final int buttondemo = 2131362053;

  public static final int callMeasure = 2131362055;

  public static final int campaignContainer = 2131362062;

  public static final int campaignToolbar = 2131362063;

  public static final int cancel_action = 2131362065;

  public static final int cancel_button = 2131362067;

  public static final int cardView_dp = 2131362068;

  public static final int card_top = 2131362076;

  public static final int carryVelocity = 2131362083;

  /**
   * center jumps to 2131362153 from carryVelocity's 2131362083, and neither run has a value
   * strictly between them, leaving 69 numbers unused.
   */
  public static final int center = 2131362153;

  public static final int centerCrop = 2131362154;

  public static final int centerInside = 2131362155;

  public static final int chain = 2131362158;

  public static final int chain2 = 2131362159;

  /**
   * channel_container (2131362161) and checkbox (2131362170) frame 2131362162 to 2131362169, which
   * all go to the chat_ fields in the second run.
   */
  public static final int channel_container = 2131362161;

  public static final int checkbox = 2131362170;

  public static final int checked = 2131362171;

  public static final int chip = 2131362172;

  public static final int chip1 = 2131362173;

  public static final int chip2 = 2131362174;

  public static final int chip3 = 2131362175;

  public static final int chip_group = 2131362176;

  public static final int chronometer = 2131362177;

  /**
   * circle is the lower-case partner of CIRCLE; its value 2131362178 is larger by 381 (2131362178
   * − 2131361797), so neither can be computed from the other.
   */
  public static final int circle = 2131362178;

  public static final int circle_center = 2131362179;

  public static final int clear_text = 2131362180;

  public static final int click = 2131362182;

  public static final int click_txt = 2131362183;

  public static final int clockwise = 2131362186;

  public static final int close = 2131362187;

  public static final int close_exit_layout = 2131362188;

  public static final int closest = 2131362189;

  public static final int collapseActionView = 2131362190;

  public static final int colorPreview = 2131362193;

  public static final int color_dialog_container = 2131362194;

  public static final int color_view = 2131362202;

  public static final int com_facebook_body_frame = 2131362205;

  public static final int com_facebook_button_xout = 2131362206;

  public static final int com_facebook_device_auth_instructions = 2131362207;

  public static final int com_facebook_fragment_container = 2131362208;

  public static final int com_facebook_login_fragment_progress_bar = 2131362209;

  public static final int com_facebook_smart_instructions_0 = 2131362210;

  public static final int com_facebook_smart_instructions_or = 2131362211;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362212;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362213;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362214;

  public static final int complete = 2131362215;

  public static final int compress = 2131362217;

  public static final int confirm_button = 2131362218;

  public static final int confirmation_code = 2131362219;

  public static final int constraint = 2131362220;

  public static final int container = 2131362225;

  public static final int contairads = 2131362227;

  public static final int content = 2131362228;

  public static final int contentLayout = 2131362229;

  public static final int contentPanel = 2131362230;

  public static final int contentad_advertiser = 2131362233;

  public static final int contentad_body = 2131362234;

  public static final int contentad_call_to_action = 2131362235;

  public static final int contentad_headline = 2131362236;

  public static final int contentad_image = 2131362237;

  public static final int contentad_logo = 2131362238;

  public static final int conti_with_ads = 2131362239;

  public static final int contiguous = 2131362240;

  public static final int continuousVelocity = 2131362241;

  public static final int coordinator = 2131362242;

  public static final int cos = 2131362243;

  public static final int counterclockwise = 2131362245;

  public static final int cpIcon = 2131362246;

  public static final int cross_prompt = 2131362248;

  public static final int currentState = 2131362250;

  public static final int custom = 2131362251;

  public static final int customPanel = 2131362252;

  public static final int cut = 2131362253;

  public static final int dark = 2131362258;

  public static final int date_picker_actions = 2131362264;

  public static final int datelin = 2131362266;

  public static final int datetext = 2131362267;

  public static final int decelerate = 2131362268;

  public static final int decelerateAndComplete = 2131362269;

  public static final int decor_content_parent = 2131362270;

  public static final int default_activity_button = 2131362271;

  public static final int deltaRelative = 2131362277;

  public static final int desc = 2131362279;

  public static final int description = 2131362280;

  public static final int design_bottom_sheet = 2131362281;

  public static final int design_menu_item_action_area = 2131362282;

  public static final int design_menu_item_action_area_stub = 2131362283;

  public static final int design_menu_item_text = 2131362284;

  public static final int design_native_ads_container = 2131362285;

  public static final int design_navigation_view = 2131362286;

  public static final int designed_native_ads = 2131362287;

  public static final int detailImageView = 2131362288;

  public static final int details_description = 2131362289;

  public static final int details_src = 2131362290;

  public static final int dialog_button = 2131362291;

  public static final int disableHome = 2131362294;

  public static final int discreteList = 2131362298;

  public static final int disjoint = 2131362299;

  public static final int display_always = 2131362300;

  public static final int dont_show = 2131362302;

  public static final int download_item = 2131362306;

  public static final int dragAnticlockwise = 2131362307;

  public static final int dragClockwise = 2131362308;

  public static final int dragDown = 2131362309;

  public static final int dragEnd = 2131362310;

  public static final int dragLeft = 2131362311;

  public static final int dragRight = 2131362312;

  public static final int dragStart = 2131362313;

  public static final int dragUp = 2131362314;

  public static final int dropdown_editable = 2131362316;

  public static final int dropdown_menu = 2131362317;

  public static final int dropdown_noneditable = 2131362318;

  public static final int easeIn = 2131362320;

  public static final int easeInOut = 2131362321;

  public static final int easeOut = 2131362322;

  public static final int east = 2131362323;

  public static final int edit_query = 2131362325;

  public static final int edittext_dropdown_editable = 2131362327;

  public static final int edittext_dropdown_noneditable = 2131362328;

  public static final int elastic = 2131362329;

  public static final int end = 2131362331;

  public static final int endToStart = 2131362332;

  public static final int end_padder = 2131362333;

  public static final int exit = 2131362338;

  public static final int exit_banner = 2131362340;

  public static final int exit_btn = 2131362341;

  public static final int exit_btn_no = 2131362342;

  public static final int exit_btn_yes = 2131362343;

  public static final int exit_native_large = 2131362344;

  public static final int exit_type4_banner = 2131362345;

  public static final int exit_type4_header = 2131362346;

  public static final int exit_type5_rv = 2131362347;

  /**
   * The exo_ fields from exo_ad_overlay to exo_vr hold 49 values, 2131362348 through 2131362396,
   * each one more than the field before it; that contiguity reflects the current numbers only and
   * must not be relied on to compute one field from another.
   */
  public static final int exo_ad_overlay = 2131362348;

  public static final int exo_artwork = 2131362349;

  public static final int exo_audio_track = 2131362350;

  public static final int exo_basic_controls = 2131362351;

  public static final int exo_bottom_bar = 2131362352;

  public static final int exo_buffering = 2131362353;

  public static final int exo_center_controls = 2131362354;

  public static final int exo_check = 2131362355;

  public static final int exo_content_frame = 2131362356;

  public static final int exo_controller = 2131362357;

  public static final int exo_controller_placeholder = 2131362358;

  public static final int exo_controls_background = 2131362359;

  public static final int exo_duration = 2131362360;

  public static final int exo_error_message = 2131362361;

  public static final int exo_extra_controls = 2131362362;

  public static final int exo_extra_controls_scroll_view = 2131362363;

  public static final int exo_ffwd = 2131362364;

  public static final int exo_ffwd_with_amount = 2131362365;

  public static final int exo_fullscreen = 2131362366;

  public static final int exo_icon = 2131362367;

  public static final int exo_main_text = 2131362368;

  public static final int exo_minimal_controls = 2131362369;

  public static final int exo_minimal_fullscreen = 2131362370;

  public static final int exo_next = 2131362371;

  public static final int exo_overflow_hide = 2131362372;

  public static final int exo_overflow_show = 2131362373;

  public static final int exo_overlay = 2131362374;

  public static final int exo_pause = 2131362375;

  public static final int exo_play = 2131362376;

  public static final int exo_play_pause = 2131362377;

  public static final int exo_playback_speed = 2131362378;

  public static final int exo_position = 2131362379;

  public static final int exo_prev = 2131362380;

  public static final int exo_progress = 2131362381;

  public static final int exo_progress_placeholder = 2131362382;

  public static final int exo_repeat_toggle = 2131362383;

  public static final int exo_rew = 2131362384;

  public static final int exo_rew_with_amount = 2131362385;

  public static final int exo_settings = 2131362386;

  public static final int exo_settings_listview = 2131362387;

  public static final int exo_shuffle = 2131362388;

  public static final int exo_shutter = 2131362389;

  public static final int exo_sub_text = 2131362390;

  public static final int exo_subtitle = 2131362391;

  public static final int exo_subtitles = 2131362392;

  public static final int exo_text = 2131362393;

  public static final int exo_time = 2131362394;

  public static final int exo_track_selection_view = 2131362395;

  public static final int exo_vr = 2131362396;

  public static final int expand_activities_button = 2131362397;

  public static final int expandbigtext = 2131362398;

  /**
   * expanded_menu (2131362400) follows expandbigtext (2131362398), skipping 2131362399, so the run
   * breaks again right after the contiguous exo_ block.
   */
  public static final int expanded_menu = 2131362400;

  public static final int extra = 2131362402;

  public static final int fade = 2131362406;

  public static final int fake_privacy_icon = 2131362407;

  public static final int feature_text = 2131362410;

  public static final int fill = 2131362411;

  public static final int filled = 2131362414;

  public static final int fit = 2131362419;

  public static final int fitCenter = 2131362420;

  public static final int fitEnd = 2131362421;

  public static final int fitStart = 2131362422;

  public static final int fitXY = 2131362424;

  public static final int fixed = 2131362425;

  public static final int fixed_height = 2131362426;

  public static final int fixed_width = 2131362427;

  public static final int fl1container = 2131362428;

  public static final int fl2container = 2131362429;

  public static final int fl3container = 2131362430;

  public static final int fl4container = 2131362431;

  public static final int fl5container = 2131362432;

  public static final int flip = 2131362436;

  public static final int floating = 2131362437;

  public static final int footer = 2131362438;

  public static final int forever = 2131362439;

  public static final int fragment_container_view_tag = 2131362440;

  public static final int frame_dialog = 2131362442;

  public static final int frost = 2131362443;

  public static final int fullscreen_header = 2131362444;

  public static final int galleryImage = 2131362445;

  public static final int ghost_view = 2131362446;

  public static final int ghost_view_holder = 2131362447;

  public static final int glide_custom_view_target_tag = 2131362448;

  /**
   * gone is 2131362480, while glide_custom_view_target_tag is 2131362448; the 31 values between
   * them belong to no field in the class.
   */
  public static final int gone = 2131362480;

  public static final int group_divider = 2131362484;

  public static final int guideline = 2131362487;

  public static final int hardware = 2131362499;

  public static final int header = 2131362500;

  public static final int header_title = 2131362501;

  public static final int home = 2131362505;

  public static final int homeAsUp = 2131362506;

  public static final int honorRequest = 2131362507;

  public static final int horizontal = 2131362508;

  public static final int horizontal_only = 2131362510;

  public static final int icon = 2131362515;

  public static final int icon_frame = 2131362517;

  public static final int icon_group = 2131362518;

  public static final int icon_only = 2131362521;

  public static final int ifRoom = 2131362522;

  public static final int ignore = 2131362523;

  public static final int ignoreRequest = 2131362524;

  /**
   * image1 to image5 are 2131362526 to 2131362530 in suffix order, and image in the second run is
   * 2131362525, one below image1; the order holds only because these suffixes are single digits.
   */
  public static final int image1 = 2131362526;

  public static final int image2 = 2131362527;

  public static final int image3 = 2131362528;

  public static final int image4 = 2131362529;

  public static final int image5 = 2131362530;

  public static final int imageOk = 2131362531;

  public static final int imageRL = 2131362532;

  public static final int imageView = 2131362533;

  public static final int imageView1 = 2131362534;

  public static final int image_view = 2131362541;

  public static final int img_app = 2131362542;

  public static final int img_missed = 2131362544;

  public static final int immediateStop = 2131362545;

  public static final int included = 2131362548;

  public static final int info = 2131362549;

  public static final int inhouse_img = 2131362551;

  public static final int inhouse_lay = 2131362552;

  public static final int inhouse_text = 2131362553;

  public static final int inline = 2131362554;

  public static final int inner_parent_layout = 2131362555;

  public static final int install = 2131362556;

  public static final int interstitial_control_button = 2131362558;

  public static final int interstitial_control_view = 2131362559;

  public static final int invisible = 2131362560;

  public static final int inward = 2131362561;

  public static final int italic = 2131362562;

  public static final int item1 = 2131362564;

  public static final int item2 = 2131362565;

  public static final int item3 = 2131362566;

  public static final int itemRelativeLayout = 2131362567;

  public static final int item_touch_helper_previous_elevation = 2131362582;

  public static final int iv_arrow = 2131362601;

  public static final int iv_cross = 2131362602;

  public static final int iv_dismiss = 2131362603;

  public static final int iv_fb = 2131362604;

  public static final int iv_icon = 2131362605;

  public static final int iv_icon1 = 2131362606;

  public static final int iv_insta = 2131362607;

  public static final int iv_offer_pro = 2131362608;

  public static final int iv_powered_by = 2131362609;

  public static final int iv_pro = 2131362610;

  public static final int iv_purchased_icon = 2131362611;

  public static final int iv_rate_us = 2131362612;

  public static final int iv_small_image = 2131362615;

  public static final int iv_twitter = 2131362616;

  public static final int jumpToEnd = 2131362617;

  public static final int jumpToStart = 2131362618;

  public static final int label = 2131362623;

  public static final int labeled = 2131362624;

  public static final int large = 2131362625;

  public static final int largeCampaign = 2131362626;

  public static final int largeImageCampaign = 2131362627;

  public static final int later = 2131362628;

  public static final int layout = 2131362629;

  public static final int layoutBottom = 2131362630;

  public static final int layoutHeader = 2131362631;

  public static final int layoutMiddle = 2131362632;

  public static final int layoutPurchase = 2131362633;

  public static final int layoutTop = 2131362636;

  public static final int leave = 2131362640;

  public static final int left = 2131362641;

  public static final int leftToRight = 2131362642;

  public static final int light = 2131362647;

  public static final int lin_share_delete = 2131362648;

  public static final int lincall = 2131362649;

  public static final int line1 = 2131362650;

  public static final int line3 = 2131362651;

  public static final int linear = 2131362652;

  public static final int linear1 = 2131362653;

  public static final int linearLayout = 2131362654;

  public static final int linearLayoutCompat = 2131362655;

  public static final int lintext = 2131362656;

  public static final int listMode = 2131362658;

  public static final int listView = 2131362659;

  public static final int list_item = 2131362661;

  public static final int little_play_button = 2131362662;

  public static final int ll = 2131362663;

  /**
   * ll1 to ll5 take 2131362664 to 2131362668, one past each other, in the same way as image1 to
   * image5.
   */
  public static final int ll1 = 2131362664;

  public static final int ll2 = 2131362665;

  public static final int ll3 = 2131362666;

  public static final int ll4 = 2131362667;

  public static final int ll5 = 2131362668;

  public static final int ll_banner_native_layout = 2131362669;

  public static final int ll_bottom = 2131362670;

  public static final int ll_button = 2131362671;

  public static final int ll_filter = 2131362674;

  public static final int ll_header = 2131362676;

  public static final int ll_logos = 2131362677;

  public static final int ll_progress_layout = 2131362679;

  public static final int ll_type4 = 2131362685;

  public static final int loader = 2131362691;

  public static final int logo = 2131362694;

  public static final int lottie_layer_name = 2131362696;

  public static final int mToolBar = 2131362699;

  public static final int main_appbar = 2131362700;

  /**
   * main_collapsing_ breaks the first run's rising order: it is 2131362704, while the next three
   * fields are 2131362701, 2131362702 and 2131362703, and main_layout in the second run is
   * 2131362705. Code that needs the values in order must sort them and not trust the file order.
   */
  public static final int main_collapsing_ = 2131362704;

  public static final int main_framelayout_title = 2131362701;

  public static final int main_textview_title = 2131362702;

  /**
   * mainImg (2131362703) sits numerically just below main_collapsing_ (2131362704), even though
   * the file lists it after that field.
   */
  public static final int mainImg = 2131362703;

  public static final int manage_subs_details = 2131362707;

  public static final int manange_subs = 2131362708;

  public static final int masked = 2131362710;

  public static final int match_constraint = 2131362711;

  public static final int match_parent = 2131362712;

  public static final int material_clock_display = 2131362713;

  public static final int material_clock_face = 2131362714;

  public static final int material_clock_hand = 2131362715;

  public static final int material_clock_period_am_button = 2131362716;

  public static final int material_clock_period_pm_button = 2131362717;

  public static final int material_clock_period_toggle = 2131362718;

  public static final int material_hour_text_input = 2131362719;

  public static final int material_hour_tv = 2131362720;

  public static final int material_label = 2131362721;

  public static final int material_minute_text_input = 2131362722;

  public static final int material_minute_tv = 2131362723;

  /**
   * material_textinput_timepicker is 2131362725 while material_minute_tv is 2131362723, so the
   * material_ block has a hole at 2131362724 and is not contiguous.
   */
  public static final int material_textinput_timepicker = 2131362725;

  public static final int material_timepicker_cancel_button = 2131362726;

  public static final int material_timepicker_container = 2131362727;

  public static final int material_timepicker_edit_text = 2131362728;

  public static final int material_timepicker_mode_button = 2131362729;

  public static final int material_timepicker_ok_button = 2131362730;

  public static final int material_timepicker_view = 2131362731;

  public static final int material_value_index = 2131362732;

  public static final int matrix = 2131362733;

  public static final int media = 2131362734;

  public static final int mediaViewPlaceholder = 2131362735;

  public static final int media_actions = 2131362736;

  public static final int media_controller_compat_view_tag = 2131362737;

  public static final int media_view = 2131362738;

  public static final int message = 2131362749;

  public static final int messenger_send_button = 2131362750;

  public static final int middle = 2131362751;

  public static final int mini = 2131362752;

  public static final int month_grid = 2131362756;

  public static final int month_navigation_bar = 2131362757;

  public static final int month_navigation_fragment_toggle = 2131362758;

  public static final int month_navigation_next = 2131362759;

  public static final int month_navigation_previous = 2131362760;

  public static final int month_title = 2131362761;

  public static final int more_app_animation = 2131362762;

  public static final int motion_base = 2131362763;

  public static final int mp_btn_confirm = 2131362764;

  public static final int mp_checkable = 2131362765;

  public static final int mp_color = 2131362766;

  public static final int mp_icon = 2131362767;

  public static final int mp_right_value = 2131362768;

  public static final int mp_seekbar = 2131362769;

  public static final int mp_summary = 2131362770;

  public static final int mp_text_input = 2131362771;

  public static final int mp_title = 2131362772;

  public static final int mp_value = 2131362773;

  public static final int mpc_container = 2131362774;

  public static final int mpc_title = 2131362775;

  public static final int mrec_ad_view_container = 2131362776;

  public static final int mrec_control_button = 2131362777;

  public static final int mrec_control_view = 2131362778;

  /**
   * The mtrl_ fields run without gaps from 2131362779 (mtrl_anchor_parent) to 2131362801
   * (mtrl_view_tag_bottom_padding), 23 fields for 23 values.
   */
  public static final int mtrl_anchor_parent = 2131362779;

  public static final int mtrl_calendar_day_selector_frame = 2131362780;

  public static final int mtrl_calendar_days_of_week = 2131362781;

  public static final int mtrl_calendar_frame = 2131362782;

  public static final int mtrl_calendar_main_pane = 2131362783;

  public static final int mtrl_calendar_months = 2131362784;

  public static final int mtrl_calendar_selection_frame = 2131362785;

  public static final int mtrl_calendar_text_input_frame = 2131362786;

  public static final int mtrl_calendar_year_selector_frame = 2131362787;

  public static final int mtrl_card_checked_layer_id = 2131362788;

  public static final int mtrl_child_content_container = 2131362789;

  public static final int mtrl_internal_children_alpha_tag = 2131362790;

  public static final int mtrl_motion_snapshot_view = 2131362791;

  public static final int mtrl_picker_fullscreen = 2131362792;

  public static final int mtrl_picker_header = 2131362793;

  public static final int mtrl_picker_header_selection_text = 2131362794;

  public static final int mtrl_picker_header_title_and_selection = 2131362795;

  public static final int mtrl_picker_header_toggle = 2131362796;

  public static final int mtrl_picker_text_input_date = 2131362797;

  public static final int mtrl_picker_text_input_range_end = 2131362798;

  public static final int mtrl_picker_text_input_range_start = 2131362799;

  public static final int mtrl_picker_title_text = 2131362800;

  public static final int mtrl_view_tag_bottom_padding = 2131362801;

  public static final int multiply = 2131362802;

  public static final int mute = 2131362803;

  public static final int na_ad = 2131362805;

  public static final int na_icon = 2131362806;

  public static final int na_media = 2131362807;

  public static final int na_title = 2131362808;

  public static final int na_view = 2131362809;

  public static final int native_ad_body = 2131362812;

  public static final int native_ad_call_to_action = 2131362813;

  public static final int native_ad_content_linear_layout = 2131362814;

  public static final int native_ad_icon = 2131362815;

  public static final int native_ad_media = 2131362816;

  public static final int native_ad_social_context = 2131362818;

  public static final int native_ad_sponsored_label = 2131362819;

  public static final int native_ad_title = 2131362820;

  public static final int native_ad_unit = 2131362821;

  /**
   * native_ad_view1 to native_ad_view5 are 2131362822 to 2131362826, and native_ad_view_container
   * directly follows at 2131362827, so adding 5 to native_ad_view1 reaches the container rather
   * than a sixth view.
   */
  public static final int native_ad_view1 = 2131362822;

  public static final int native_ad_view2 = 2131362823;

  public static final int native_ad_view3 = 2131362824;

  public static final int native_ad_view4 = 2131362825;

  public static final int native_ad_view5 = 2131362826;

  public static final int native_ad_view_container = 2131362827;

  public static final int native_ads = 2131362828;

  public static final int native_advertiser_text_view = 2131362829;

  public static final int native_body_text_view = 2131362830;

  public static final int native_control_button = 2131362831;

  public static final int native_control_view = 2131362832;

  public static final int native_cta_button = 2131362834;

  public static final int native_icon_and_text_layout = 2131362835;

  public static final int native_icon_image_view = 2131362836;

  public static final int native_icon_view = 2131362837;

  public static final int native_install = 2131362838;

  public static final int native_leader_icon_and_text_layout = 2131362839;

  public static final int native_media_content_view = 2131362841;

  /**
   * native_title_text_view is 2131362856, fifteen above native_media_content_view (2131362841);
   * the fourteen values between them are used by no field in this class.
   */
  public static final int native_title_text_view = 2131362856;

  public static final int nativeads = 2131362857;

  public static final int navigation_bar_item_active_indicator_view = 2131362871;

  public static final int navigation_bar_item_icon_container = 2131362872;

  public static final int navigation_bar_item_icon_view = 2131362873;

  public static final int navigation_bar_item_labels_group = 2131362874;

  public static final int navigation_bar_item_large_label_view = 2131362875;

  public static final int navigation_bar_item_small_label_view = 2131362876;

  public static final int navigation_header_container = 2131362877;

  public static final int nestedScrollView = 2131362878;

  public static final int never = 2131362880;

  public static final int neverCompleteToEnd = 2131362881;

  public static final int neverCompleteToStart = 2131362882;

  public static final int never_display = 2131362883;

  public static final int noState = 2131362895;

  public static final int none = 2131362898;

  public static final int normal = 2131362899;

  public static final int north = 2131362900;

  public static final int notShow = 2131362901;

  public static final int noti_layout = 2131362903;

  public static final int notification_background = 2131362906;

  public static final int notification_main_column = 2131362908;

  public static final int notification_main_column_container = 2131362909;

  public static final int off = 2131362914;

  public static final int on = 2131362916;

  public static final int onBottom = 2131362918;

  public static final int onRight = 2131362921;

  public static final int open_graph = 2131362923;

  public static final int options_view = 2131362924;

  public static final int outline = 2131362925;

  public static final int outward = 2131362926;

  public static final int overshoot = 2131362928;

  public static final int packed = 2131362931;

  public static final int page = 2131362932;

  public static final int parallax = 2131362938;

  public static final int parentLayout = 2131362942;

  public static final int parentPanel = 2131362943;

  public static final int parentPro = 2131362944;

  public static final int parentRelative = 2131362945;

  public static final int parent_matrix = 2131362946;

  public static final int password_toggle = 2131362947;

  public static final int paste_imageview_rel = 2131362948;

  public static final int path = 2131362949;

  public static final int pathRelative = 2131362950;

  public static final int percent = 2131362955;

  public static final int pin = 2131362965;

  public static final int play = 2131362966;

  public static final int playButton = 2131362967;

  public static final int playGameTextView = 2131362968;

  public static final int play_icon = 2131362969;

  public static final int position = 2131362971;

  public static final int postLayout = 2131362972;

  public static final int premimum_feature_details = 2131362975;

  public static final int primimum_feature_text = 2131362978;

  public static final int privacy = 2131362979;

  public static final int privacy_checkbox = 2131362980;

  public static final int privacy_icon = 2131362981;

  public static final int privacy_icon_container = 2131362982;

  public static final int progressBar = 2131362984;

  public static final int progress_bar = 2131362986;

  public static final int progress_circular = 2131362989;

  public static final int progress_horizontal = 2131362990;

  public static final int progress_text = 2131362993;

  public static final int radio = 2131362995;

  public static final int rate_app_animation = 2131363007;

  public static final int rating = 2131363008;

  public static final int ratingBar = 2131363009;

  public static final int ratingBar1 = 2131363010;

  public static final int rectangles = 2131363018;

  public static final int recycler_view = 2131363020;

  public static final int rel_sort = 2131363022;

  public static final int rel_videocontrols = 2131363024;

  public static final int relativeLayout = 2131363025;

  public static final int remindlinear = 2131363028;

  public static final int restart = 2131363037;

  public static final int restartLater = 2131363038;

  public static final int restartNow = 2131363039;

  public static final int reverse = 2131363044;

  public static final int reverseSawtooth = 2131363045;

  public static final int rewarded_control_button = 2131363046;

  public static final int rewarded_control_view = 2131363047;

  public static final int rewarded_interstitial_control_button = 2131363048;

  public static final int rewarded_interstitial_control_view = 2131363049;

  public static final int right = 2131363050;

  public static final int rightToLeft = 2131363052;

  public static final int right_icon = 2131363053;

  public static final int right_side = 2131363054;

  public static final int rl_default_more_apps = 2131363073;

  public static final int rl_our_apps = 2131363076;

  public static final int rl_parentPro = 2131363078;

  public static final int rl_privacy_policy = 2131363081;

  public static final int rl_terms_of_service = 2131363084;

  public static final int rl_version_number = 2131363085;

  public static final int rl_view_btn = 2131363087;

  public static final int rl_website = 2131363089;

  public static final int root = 2131363090;

  public static final int rootView = 2131363092;

  /**
   * rounded (2131363095) and row_index_key (2131363097) leave 2131363096 unused, like many other
   * single gaps in this run.
   */
  public static final int rounded = 2131363095;

  public static final int row_index_key = 2131363097;

  public static final int save_non_transition_alpha = 2131363101;

  public static final int save_overlay_view = 2131363102;

  public static final int sawtooth = 2131363104;

  public static final int scale = 2131363110;

  public static final int screen = 2131363111;

  public static final int scrollIndicatorDown = 2131363113;

  public static final int scrollIndicatorUp = 2131363114;

  public static final int scrollView = 2131363115;

  public static final int scrollable = 2131363116;

  public static final int scrool_view = 2131363119;

  public static final int search_badge = 2131363120;

  public static final int search_bar = 2131363121;

  public static final int search_button = 2131363122;

  public static final int search_close_btn = 2131363123;

  public static final int search_edit_frame = 2131363124;

  public static final int search_go_btn = 2131363125;

  public static final int search_mag_icon = 2131363126;

  public static final int search_plate = 2131363127;

  public static final int search_src_text = 2131363128;

  public static final int search_voice_btn = 2131363130;

  public static final int secondTile = 2131363132;

  public static final int seekbar = 2131363133;

  public static final int seekbar_value = 2131363134;

  public static final int select_dialog_listview = 2131363135;

  public static final int selected = 2131363136;

  public static final int selection_type = 2131363137;

  public static final int seprator = 2131363138;

  public static final int share_image = 2131363146;

  public static final int sharedValueSet = 2131363148;

  public static final int sharedValueUnset = 2131363149;

  public static final int shortcut = 2131363150;

  public static final int showCustom = 2131363151;

  public static final int showHome = 2131363152;

  public static final int showTitle = 2131363153;

  public static final int show_asset_value = 2131363155;

  public static final int show_mrec_button = 2131363157;

  public static final int show_native_button = 2131363158;

  public static final int show_server_value = 2131363159;

  public static final int sin = 2131363161;

  public static final int skipped = 2131363166;

  public static final int slide = 2131363167;

  public static final int small = 2131363168;

  public static final int smallRoot = 2131363169;

  public static final int snackbar_action = 2131363170;

  public static final int snackbar_text = 2131363172;

  public static final int software = 2131363175;

  public static final int south = 2131363176;

  public static final int spacer = 2131363180;

  public static final int special_effects_controller_view_tag = 2131363181;

  public static final int spherical_gl_surface_view = 2131363182;

  public static final int spline = 2131363184;

  public static final int split_action_bar = 2131363185;

  public static final int spread = 2131363186;

  public static final int spread_inside = 2131363187;

  public static final int spring = 2131363188;

  public static final int square = 2131363189;

  /**
   * src_atop, src_in and src_over take 2131363190 to 2131363192, consecutive in name order.
   */
  public static final int src_atop = 2131363190;

  public static final int src_in = 2131363191;

  public static final int src_over = 2131363192;

  public static final int standard = 2131363193;

  public static final int start = 2131363194;

  public static final int startHorizontal = 2131363195;

  public static final int startLayout = 2131363196;

  public static final int startToEnd = 2131363197;

  public static final int startVertical = 2131363198;

  public static final int staticLayout = 2131363199;

  public static final int staticPostLayout = 2131363200;

  public static final int status_bar_latest_event_content = 2131363201;

  public static final int status_textview = 2131363202;

  public static final int stop = 2131363203;

  public static final int storage_layout = 2131363205;

  public static final int stretch = 2131363207;

  public static final int submenuarrow = 2131363209;

  public static final int submit_area = 2131363210;

  public static final int submitlinear = 2131363211;

  public static final int subs_now = 2131363212;

  public static final int subscribe_title = 2131363213;

  public static final int suggested_apps_title = 2131363214;

  public static final int surface_view = 2131363216;

  public static final int switchWidget = 2131363217;

  public static final int tabMode = 2131363220;

  /**
   * The tag_ fields fill 2131363222 to 2131363234 without gaps, 13 fields for 13 values, ending at
   * tag_window_insets_animation_callback.
   */
  public static final int tag_accessibility_actions = 2131363222;

  public static final int tag_accessibility_clickable_spans = 2131363223;

  public static final int tag_accessibility_heading = 2131363224;

  public static final int tag_accessibility_pane_title = 2131363225;

  public static final int tag_on_apply_window_listener = 2131363226;

  public static final int tag_on_receive_content_listener = 2131363227;

  public static final int tag_on_receive_content_mime_types = 2131363228;

  public static final int tag_screen_reader_focusable = 2131363229;

  public static final int tag_state_description = 2131363230;

  public static final int tag_transition_group = 2131363231;

  public static final int tag_unhandled_key_event_manager = 2131363232;

  public static final int tag_unhandled_key_listeners = 2131363233;

  public static final int tag_window_insets_animation_callback = 2131363234;

  public static final int test_checkbox_android_button_tint = 2131363235;

  public static final int test_checkbox_app_button_tint = 2131363236;

  public static final int test_radiobutton_android_button_tint = 2131363237;

  public static final int test_radiobutton_app_button_tint = 2131363238;

  public static final int text = 2131363239;

  public static final int text2 = 2131363240;

  public static final int textSpacerNoButtons = 2131363242;

  public static final int textSpacerNoTitle = 2131363243;

  public static final int textViewPrint = 2131363248;

  public static final int text_input_end_icon = 2131363254;

  public static final int text_input_error_icon = 2131363255;

  public static final int text_input_start_icon = 2131363256;

  public static final int text_layout = 2131363257;

  public static final int textinput_counter = 2131363265;

  public static final int textinput_error = 2131363266;

  public static final int textinput_helper_text = 2131363267;

  public static final int textinput_placeholder = 2131363268;

  public static final int textinput_prefix_text = 2131363269;

  public static final int textinput_suffix_text = 2131363270;

  public static final int texture_view = 2131363271;

  public static final int thumb = 2131363283;

  public static final int time = 2131363284;

  public static final int timer = 2131363288;

  /**
   * title1 to title5 are 2131363290 to 2131363294; title in the second run is 2131363289, one
   * below title1, so the plain name and the numbered ones share one stretch of numbers.
   */
  public static final int title1 = 2131363290;

  public static final int title2 = 2131363291;

  public static final int title3 = 2131363292;

  public static final int title4 = 2131363293;

  public static final int title5 = 2131363294;

  public static final int titleDividerNoCustom = 2131363295;

  public static final int title_template = 2131363296;

  public static final int top = 2131363309;

  public static final int topPanel = 2131363310;

  public static final int top_layout = 2131363313;

  public static final int top_view = 2131363315;

  public static final int touch_outside = 2131363317;

  public static final int transition_current_scene = 2131363321;

  public static final int transition_layout_save = 2131363322;

  public static final int transition_position = 2131363323;

  public static final int transition_scene_layoutid_cache = 2131363324;

  public static final int transition_transform = 2131363325;

  public static final int triangle = 2131363326;

  public static final int tv1 = 2131363332;

  public static final int tv2 = 2131363333;

  public static final int tvBenefits = 2131363338;

  public static final int tvPrivacy = 2131363345;

  public static final int tvRateDescription = 2131363346;

  public static final int tvTerms = 2131363347;

  /**
   * tv_Header (2131363349) and tv_header (2131363368) differ only in the case of one letter and
   * are 19 apart; reference them by exact spelling.
   */
  public static final int tv_Header = 2131363349;

  public static final int tv_Privacy_Policy = 2131363351;

  public static final int tv_Version_Name = 2131363352;

  /**
   * tv_appversion is 2131363353; the second run's tv_attachment_delete through tv_chat_service
   * take 2131363354 to 2131363361, and tv_congrats in this run resumes at 2131363362.
   */
  public static final int tv_appversion = 2131363353;

  public static final int tv_congrats = 2131363362;

  public static final int tv_description = 2131363364;

  public static final int tv_follow_us = 2131363366;

  public static final int tv_header = 2131363368;

  public static final int tv_more_subtitle = 2131363376;

  public static final int tv_more_title = 2131363377;

  public static final int tv_noti_delete = 2131363380;

  public static final int tv_other_plans = 2131363381;

  public static final int tv_our_apps = 2131363382;

  public static final int tv_price_pro = 2131363386;

  public static final int tv_price_subs = 2131363387;

  public static final int tv_pro_subtitle = 2131363388;

  public static final int tv_pro_title = 2131363389;

  public static final int tv_query = 2131363391;

  public static final int tv_subTitle = 2131363399;

  public static final int tv_terms_of_service = 2131363406;

  public static final int tv_title = 2131363409;

  public static final int tv_website = 2131363412;

  public static final int tvstorage = 2131363414;

  public static final int txt_ad = 2131363416;

  public static final int txt_exit = 2131363417;

  public static final int txt_header = 2131363418;

  public static final int txtmain = 2131363424;

  public static final int unchecked = 2131363425;

  public static final int uniform = 2131363426;

  public static final int unknown = 2131363428;

  public static final int unlabeled = 2131363429;

  public static final int up = 2131363430;

  public static final int useLogo = 2131363440;

  public static final int v_view = 2131363441;

  /**
   * vertical is 2131363448 and v_view 2131363441; between them the vcv_ fields of the second run
   * take 2131363442 to 2131363446, and 2131363447 is used by no field.
   */
  public static final int vertical = 2131363448;

  public static final int vertical_only = 2131363451;

  public static final int videoControlsView = 2131363452;

  public static final int video_banner_ads_lay = 2131363453;

  public static final int video_decoder_gl_surface_view = 2131363454;

  public static final int videoplay_bg = 2131363456;

  public static final int videoview = 2131363457;

  public static final int view = 2131363458;

  public static final int view_offset_helper = 2131363463;

  public static final int view_transition = 2131363464;

  public static final int view_tree_lifecycle_owner = 2131363465;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363466;

  public static final int view_tree_saved_state_registry_owner = 2131363467;

  public static final int view_tree_view_model_store_owner = 2131363468;

  public static final int visible = 2131363470;

  public static final int visible_removing_fragment_view_tag = 2131363471;

  public static final int webView = 2131363472;

  public static final int website = 2131363473;

  public static final int west = 2131363474;

  public static final int when_playing = 2131363481;

  public static final int wide = 2131363491;

  public static final int wide_image = 2131363492;

  public static final int withText = 2131363493;

  public static final int withinBounds = 2131363494;

  public static final int wrap = 2131363495;

  public static final int wrap_content = 2131363496;

  public static final int wrap_content_constrained = 2131363497;

  public static final int x_left = 2131363499;

  public static final int x_right = 2131363500;

  public static final int zero_corner_chip = 2131363501;

  /**
   * zoom holds the largest value in the class, 2131363503, which is 16120144 below
   * Integer.MAX_VALUE (2147483647), so every value fits in an int; a literal above that maximum
   * would fail to compile.
   */
  public static final int zoom = 2131363503;

  /**
   * The second run starts here, and its values are lower than zoom's: ads_banner is 2131361913,
   * which falls between adsNativeExit (2131361912) and adsholder (2131361918) of the first run.
   * File order is therefore not numeric order across the whole class.
   */
  public static final int ads_banner = 2131361913;

  /**
   * ads_layout (2131361914) and adsbanner (2131361915) follow ads_banner by one each; adscontainer
   * then skips to 2131361917.
   */
  public static final int ads_layout = 2131361914;

  public static final int adsbanner = 2131361915;

  public static final int adscontainer = 2131361917;

  public static final int appBarLayout = 2131361935;

  /**
   * The attachment_ fields run from 2131361974 to 2131361979 without gaps, exactly filling the
   * space between async (2131361973) and auto (2131361980) in the first run.
   */
  public static final int attachment_cancel = 2131361974;

  public static final int attachment_download_cancel = 2131361975;

  public static final int attachment_download_removeAds = 2131361976;

  public static final int attachment_download_save = 2131361977;

  public static final int attachment_removeAds = 2131361978;

  public static final int attachment_yes_delete = 2131361979;

  public static final int btn_caller_id = 2131362026;

  public static final int btn_dummy = 2131362033;

  /**
   * The chat_ fields take 2131362162 to 2131362169 in order, filling the whole gap between
   * channel_container and checkbox of the first run.
   */
  public static final int chat_company_reply_author = 2131362162;

  public static final int chat_company_reply_text = 2131362163;

  public static final int chat_item_cancel = 2131362164;

  public static final int chat_item_removeAds = 2131362165;

  public static final int chat_item_yes_delete = 2131362166;

  public static final int chat_message_cancel = 2131362167;

  public static final int chat_message_removeAds = 2131362168;

  public static final int chat_message_yes_delete = 2131362169;

  public static final int contentTitle = 2131362231;

  public static final int date = 2131362261;

  public static final int del_option = 2131362272;

  public static final int delete = 2131362273;

  public static final int delete_image = 2131362274;

  public static final int delete_video = 2131362275;

  public static final int download = 2131362304;

  public static final int filter_docs = 2131362415;

  public static final int filter_images = 2131362416;

  public static final int filter_videos = 2131362417;

  public static final int filter_voice = 2131362418;

  /**
   * image is 2131362525; with image1 at 2131362526 it is the numeric neighbour of a first-run
   * field.
   */
  public static final int image = 2131362525;

  public static final int ivMedia = 2131362599;

  public static final int ivUserIcon = 2131362600;

  public static final int iv_savedVideo = 2131362613;

  public static final int iv_screen_shot = 2131362614;

  public static final int layoutToggle = 2131362635;

  public static final int layout_Selected = 2131362637;

  public static final int ll_watermark_doc = 2131362687;

  public static final int ll_watermark_video = 2131362688;

  public static final int ll_watermark_voice = 2131362689;

  public static final int mParent = 2131362697;

  public static final int mRecyclerView = 2131362698;

  /**
   * main_layout is 2131362705, one above main_collapsing_ (2131362704), making it the highest of
   * the main_ names despite sorting between main_framelayout_title and main_textview_title.
   */
  public static final int main_layout = 2131362705;

  public static final int menu_delete = 2131362744;

  public static final int menu_setting = 2131362746;

  public static final int menu_share = 2131362747;

  public static final int menu_ss = 2131362748;

  public static final int next_button = 2131362885;

  public static final int noti_permission = 2131362904;

  public static final int notification_button = 2131362907;

  public static final int notification_timing = 2131362910;

  public static final int parent = 2131362939;

  public static final int parentEmpty = 2131362941;

  public static final int play_rendom = 2131362970;

  public static final int post_alert = 2131362973;

  public static final int post_display = 2131362974;

  public static final int pri_back = 2131362977;

  /**
   * radioButton (2131362996) and the fields after it interleave plain and _notificaton names:
   * radioButton1 is 2131362997, radioButton1_notificaton 2131362998 and radioButton2 2131362999.
   * So radioButton1 + 1 gives the _notificaton field, not radioButton2.
   */
  public static final int radioButton = 2131362996;

  public static final int radioButton1 = 2131362997;

  public static final int radioButton1_notificaton = 2131362998;

  public static final int radioButton2 = 2131362999;

  public static final int radioButton2_notificaton = 2131363000;

  public static final int radioButton3 = 2131363001;

  public static final int radioButton3_notificaton = 2131363002;

  public static final int radioButton4_notificaton = 2131363003;

  /**
   * radioGroup (2131363004) and radioGroup_notificaton (2131363005) follow
   * radioButton4_notificaton (2131363003) directly.
   */
  public static final int radioGroup = 2131363004;

  public static final int radioGroup_notificaton = 2131363005;

  public static final int refreshLayout = 2131363021;

  public static final int rel_two = 2131363023;

  public static final int relative_edit = 2131363026;

  public static final int reply_btn = 2131363036;

  public static final int rl = 2131363056;

  public static final int rl_ConversationHeader = 2131363067;

  public static final int rl_back_to_list = 2131363068;

  public static final int rl_backup_chat = 2131363069;

  public static final int rl_backup_media = 2131363070;

  public static final int rl_chat_service = 2131363071;

  public static final int rl_media_service = 2131363075;

  /**
   * rl_parent (2131363077) sits one below rl_parentPro (2131363078) of the first run, another pair
   * whose adjacency comes only from the values chosen.
   */
  public static final int rl_parent = 2131363077;

  public static final int rl_post_status = 2131363079;

  public static final int rl_post_status_cancel = 2131363080;

  public static final int rl_promotional = 2131363082;

  /**
   * rl_video_completed_removeAds is 2131363086, filling the single number between
   * rl_version_number (2131363085) and rl_view_btn (2131363087) in the first run.
   */
  public static final int rl_video_completed_removeAds = 2131363086;

  public static final int rl_watch_again = 2131363088;

  public static final int saved_video = 2131363103;

  public static final int sc_chat_notification = 2131363105;

  public static final int sc_chat_recovery = 2131363106;

  public static final int sc_media_notification = 2131363107;

  public static final int sc_media_recovery = 2131363108;

  public static final int sc_promotional = 2131363109;

  public static final int scrool_setting = 2131363118;

  public static final int set_as_status = 2131363140;

  public static final int set_status_video = 2131363141;

  public static final int set_story = 2131363142;

  public static final int share = 2131363145;

  public static final int share_video = 2131363147;

  /**
   * show_all is 2131363154, between showTitle (2131363153) and show_asset_value (2131363155); it
   * is unrelated to SHOW_ALL (2131361813), which differs only in case.
   */
  public static final int show_all = 2131363154;

  public static final int single_dp_image = 2131363162;

  public static final int skip_button = 2131363165;

  public static final int spinner = 2131363183;

  public static final int storage_button = 2131363204;

  public static final int storage_permission = 2131363206;

  public static final int sub_text_notification = 2131363208;

  public static final int tab_layout = 2131363221;

  public static final int text_header = 2131363253;

  public static final int text_notification = 2131363258;

  public static final int text_timer = 2131363262;

  public static final int text_timer_subtext = 2131363263;

  /**
   * title is 2131363289, directly below title1 (2131363290); code iterating over the numbered
   * titles must start from title1 by name, not from title.
   */
  public static final int title = 2131363289;

  public static final int toggleButton = 2131363299;

  public static final int toolbar = 2131363301;

  public static final int toolbar_main = 2131363305;

  public static final int toolbar_main_video = 2131363306;

  public static final int tracker = 2131363318;

  public static final int tvLastMessage = 2131363341;

  public static final int tvMessageTime = 2131363342;

  public static final int tvUserName = 2131363348;

  public static final int tv_MediaName = 2131363350;

  /**
   * tv_attachment_delete through tv_chat_service hold 2131363354 to 2131363361 in order, closing
   * the gap between tv_appversion and tv_congrats of the first run.
   */
  public static final int tv_attachment_delete = 2131363354;

  public static final int tv_attachment_media = 2131363355;

  public static final int tv_attachmentdownload_save = 2131363356;

  public static final int tv_backup_media = 2131363357;

  public static final int tv_called_id_description = 2131363358;

  public static final int tv_chat_item_delete = 2131363359;

  public static final int tv_chat_message_delete = 2131363360;

  public static final int tv_chat_service = 2131363361;

  public static final int tv_conversation = 2131363363;

  public static final int tv_media_service = 2131363373;

  public static final int tv_post_as_status_prompt = 2131363385;

  public static final int tv_promotional_service = 2131363390;

  public static final int tv_subtext_attachment_media = 2131363400;

  public static final int tv_subtext_backup_media = 2131363401;

  public static final int tv_subtext_chat_service = 2131363402;

  public static final int tv_subtext_media_service = 2131363403;

  public static final int tv_subtext_promotional = 2131363404;

  public static final int tv_time = 2131363408;

  public static final int tv_video_completed = 2131363411;

  /**
   * The vcv_ fields take 2131363442 to 2131363446 in order and sit between v_view (2131363441) and
   * vertical (2131363448) of the first run.
   */
  public static final int vcv_img_fullscreen = 2131363442;

  public static final int vcv_img_play = 2131363443;

  public static final int vcv_seekbar = 2131363444;

  public static final int vcv_txt_elapsed = 2131363445;

  public static final int vcv_txt_total = 2131363446;

  public static final int video_thumb = 2131363455;

  /**
   * viewpager is 2131363469, between view_tree_view_model_store_owner (2131363468) and visible
   * (2131363470); it is the last field in the file but not the largest value, which is zoom's.
   */
  public static final int viewpager = 2131363469;
}
