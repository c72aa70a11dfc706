/*
 * Holds a table of named int identifiers. Each is a public static final field, and the values go
 * up along the code-unit order of the names, from ALT at 2131361792 to zoom at 2131363396. Fields
 * declared with a literal initializer are compile-time constants that javac copies into any class
 * reading them. The other fields are blank finals that get their numbers in the static block at
 * the end, which runs once when the class is first initialized. Both kinds share one numbering, so
 * a blank final's number falls between those of its alphabetical neighbours. There are no methods;
 * callers only read fields, and because the class is abstract it can't be instantiated directly.
 */
package app.res;

/**
 * View id constants used by the app's layouts and libraries.
 */
public abstract class ResourceIds {
    /**
     * ALT starts the numbering at 2131361792, and the names after it take 2131361793, 2131361794
     * and so on. Because its initializer is a literal, it is a compile-time constant. javac copies
     * the number into every class that reads it, so changing it here has no effect on those
     * classes until they are recompiled. Reading it also does not run this class's static
     * initializer.
     */
    public static final int ALT = 2131361792;

    /**
     * Capitalised names come first because the numbering follows code-unit order: 'A' to 'Z' (65
     * to 90) sort before '_' (95) and 'a' to 'z' (97 to 122). BOTTOM_END gets 2131361793 and
     * BOTTOM_START gets 2131361794 because 'E' is below 'S' at the first character where they
     * differ.
     */
    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    /**
     * BaseQuickAdapter_databinding_support gets 2131361795, right after BOTTOM_START at
     * 2131361794. The two names first differ at their second character, where upper-case 'O' (79)
     * sorts below lower-case 'a' (97). Its siblings then take 2131361796 to 2131361798 in the
     * order dragging, swiping, viewholder.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361795;

    public static final int BaseQuickAdapter_dragging_support = 2131361796;

    public static final int BaseQuickAdapter_swiping_support = 2131361797;

    public static final int BaseQuickAdapter_viewholder_support = 2131361798;

    /**
     * Names that look related, such as CTRL, META, SHIFT and SYM, are not grouped together. Each
     * lands where its spelling falls: CTRL at 2131361799 comes before FUNCTION at 2131361800,
     * while SYM comes at 2131361810, after the three SHOW_ names end at 2131361809.
     */
    public static final int CTRL = 2131361799;

    public static final int FUNCTION = 2131361800;

    /**
     * FixedBehind gets 2131361801, one above FUNCTION at 2131361800. At the second character,
     * upper-case 'U' (85) sorts below lower-case 'i' (105), so an all-capitals name comes before a
     * mixed-case name that starts with the same letter.
     */
    public static final int FixedBehind = 2131361801;

    public static final int FixedFront = 2131361802;

    public static final int META = 2131361803;

    public static final int MatchLayout = 2131361804;

    public static final int NO_DEBUG = 2131361805;

    public static final int SHIFT = 2131361806;

    public static final int SHOW_ALL = 2131361807;

    public static final int SHOW_PATH = 2131361808;

    public static final int SHOW_PROGRESS = 2131361809;

    public static final int SYM = 2131361810;

    /**
     * Scale (2131361811) and scale further down (2131362742) are two separate fields with
     * different numbers, because Java identifiers are case-sensitive. Picking the wrong
     * capitalisation still compiles, but it refers to a different value.
     */
    public static final int Scale = 2131361811;

    public static final int TOP_END = 2131361812;

    public static final int TOP_START = 2131361813;

    /**
     * Translate, at 2131361814, is the last capitalised name. accelerate follows at 2131361815 and
     * opens the much longer run of names that start with a lower-case letter.
     */
    public static final int Translate = 2131361814;

    public static final int accelerate = 2131361815;

    public static final int accessibility_action_clickable_span = 2131361816;

    /**
     * The custom action names _0 to _31 are numbered in string order, not numeric order. _0 is
     * 2131361817, _1 is 2131361818, _10 is 2131361819, and so on up to _19 at 2131361828, with _2
     * only at 2131361829. Adding n to the value of _0 therefore gives the wrong field. For
     * example, 2131361817 + 2 is 2131361819, which is the number of _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131361817;

    public static final int accessibility_custom_action_1 = 2131361818;

    public static final int accessibility_custom_action_10 = 2131361819;

    public static final int accessibility_custom_action_11 = 2131361820;

    public static final int accessibility_custom_action_12 = 2131361821;

    public static final int accessibility_custom_action_13 = 2131361822;

    public static final int accessibility_custom_action_14 = 2131361823;

    public static final int accessibility_custom_action_15 = 2131361824;

    public static final int accessibility_custom_action_16 = 2131361825;

    public static final int accessibility_custom_action_17 = 2131361826;

    public static final int accessibility_custom_action_18 = 2131361827;

    public static final int accessibility_custom_action_19 = 2131361828;

    /**
     * accessibility_custom_action_2 is 2131361829, eleven above _1 at 2131361818, because the ten
     * names _10 to _19 sort between them. In the same way, _3 at 2131361840 sits after _20 to _29,
     * and _4 at 2131361843 sits after _30 and _31.
     */
    public static final int accessibility_custom_action_2 = 2131361829;

    public static final int accessibility_custom_action_20 = 2131361830;

    public static final int accessibility_custom_action_21 = 2131361831;

    public static final int accessibility_custom_action_22 = 2131361832;

    public static final int accessibility_custom_action_23 = 2131361833;

    public static final int accessibility_custom_action_24 = 2131361834;

    public static final int accessibility_custom_action_25 = 2131361835;

    public static final int accessibility_custom_action_26 = 2131361836;

    public static final int accessibility_custom_action_27 = 2131361837;

    public static final int accessibility_custom_action_28 = 2131361838;

    public static final int accessibility_custom_action_29 = 2131361839;

    public static final int accessibility_custom_action_3 = 2131361840;

    public static final int accessibility_custom_action_30 = 2131361841;

    public static final int accessibility_custom_action_31 = 2131361842;

    public static final int accessibility_custom_action_4 = 2131361843;

    public static final int accessibility_custom_action_5 = 2131361844;

    public static final int accessibility_custom_action_6 = 2131361845;

    public static final int accessibility_custom_action_7 = 2131361846;

    public static final int accessibility_custom_action_8 = 2131361847;

    /**
     * accessibility_custom_action_9 at 2131361848 closes the run. action0 follows directly at
     * 2131361849 because "acc" sorts below "act" at the third character.
     */
    public static final int accessibility_custom_action_9 = 2131361848;

    /**
     * action0 (2131361849) comes before actionDown (2131361850) because the digit '0' (48) sorts
     * below 'D' (68). Digits sort ahead of every letter at the same position.
     */
    public static final int action0 = 2131361849;

    public static final int actionDown = 2131361850;

    public static final int actionDownUp = 2131361851;

    /**
     * actionUp (2131361852) still comes before action_bar (2131361853) because 'U' (85) sorts
     * below '_' (95). Among names that share a prefix, a camel-case continuation comes before an
     * underscore continuation.
     */
    public static final int actionUp = 2131361852;

    public static final int action_bar = 2131361853;

    public static final int action_bar_activity_content = 2131361854;

    public static final int action_bar_container = 2131361855;

    public static final int action_bar_root = 2131361856;

    public static final int action_bar_spinner = 2131361857;

    public static final int action_bar_subtitle = 2131361858;

    public static final int action_bar_title = 2131361859;

    public static final int action_container = 2131361860;

    public static final int action_context_bar = 2131361861;

    public static final int action_divider = 2131361862;

    public static final int action_image = 2131361863;

    public static final int action_menu_divider = 2131361864;

    public static final int action_menu_presenter = 2131361865;

    public static final int action_mode_bar = 2131361866;

    public static final int action_mode_bar_stub = 2131361867;

    public static final int action_mode_close_button = 2131361868;

    public static final int action_text = 2131361869;

    /**
     * actionbarLayoutId gets 2131361870, after action_text at 2131361869 and the other action_
     * names, because lower-case 'b' (98) sorts above '_' (95). That reverses the case of actionUp,
     * which sorts ahead of action_bar.
     */
    public static final int actionbarLayoutId = 2131361870;

    public static final int actions = 2131361871;

    public static final int activity_chooser_view_content = 2131361872;

    public static final int ad_background_image_view = 2131361873;

    public static final int ad_container = 2131361874;

    public static final int ad_full_id = 2131361875;

    public static final int ad_image_view = 2131361876;

    public static final int ad_in_progress_label = 2131361877;

    public static final int ad_label = 2131361878;

    public static final int ad_skip_button = 2131361879;

    public static final int ad_skip_text = 2131361880;

    /**
     * ad_small_id (2131361881) and small_id (2131362794) are separate fields with different
     * numbers, as are ad_full_id (2131361875) and full_id (2131362276). A shared suffix does not
     * link two fields in any way, so one can't be used in place of the other.
     */
    public static final int ad_small_id = 2131361881;

    public static final int ad_time = 2131361882;

    public static final int add = 2131361883;

    public static final int adjust_height = 2131361884;

    public static final int adjust_width = 2131361885;

    public static final int agentweb_webview_id = 2131361886;

    public static final int album_cover = 2131361887;

    public static final int album_media_count = 2131361888;

    public static final int album_name = 2131361889;

    public static final int alertTitle = 2131361890;

    public static final int aligned = 2131361891;

    public static final int all = 2131361892;

    public static final int allStates = 2131361893;

    public static final int always = 2131361894;

    public static final int anchor_bottom = 2131361895;

    public static final int anchor_top = 2131361896;

    public static final int animateToEnd = 2131361897;

    public static final int animateToStart = 2131361898;

    public static final int antiClockwise = 2131361899;

    public static final int anticipate = 2131361900;

    /**
     * app_bar has no initializer, so it is a blank final. The static block at the end assigns it
     * 2131361901, which fits between anticipate at 2131361900 and app_video_brightness at
     * 2131361902. Because it is not a compile-time constant, it can't be a switch case label or an
     * annotation value, and reading it runs this class's static initializer first.
     */
    public static final int app_bar;

    public static final int app_video_brightness = 2131361902;

    public static final int app_video_brightness_box = 2131361903;

    public static final int app_video_brightness_icon = 2131361904;

    public static final int appbar = 2131361905;

    public static final int arc = 2131361906;

    public static final int arrow_down = 2131361907;

    public static final int arrow_up = 2131361908;

    public static final int asConfigured = 2131361909;

    public static final int async = 2131361910;

    public static final int audio_list_view = 2131361911;

    public static final int auto = 2131361912;

    public static final int autoComplete = 2131361913;

    public static final int autoCompleteToEnd = 2131361914;

    public static final int autoCompleteToStart = 2131361915;

    public static final int back = 2131361916;

    public static final int back_tiny = 2131361917;

    public static final int background_image_view = 2131361918;

    public static final int background_place_holder_image_view = 2131361919;

    /**
     * banner is another blank final; the static block assigns it 2131361920. That puts it between
     * background_place_holder_image_view at 2131361919 and banner_content at 2131361921, so the
     * numbering runs straight on across constant and blank fields alike.
     */
    public static final int banner;

    public static final int banner_content = 2131361921;

    public static final int barrier = 2131361922;

    public static final int baseline = 2131361923;

    /**
     * beginning is 2131361925 while baseline above it is 2131361923. The numbering skips
     * 2131361924, so code must not work out one identifier by adding an offset to another; it
     * should always read the named field.
     */
    public static final int beginning = 2131361925;

    public static final int bestChoice = 2131361926;

    public static final int bg_view = 2131361927;

    public static final int blocking = 2131361928;

    public static final int blurred_background_image_view = 2131361929;

    public static final int bottom = 2131361930;

    /**
     * bottomBar (blank, set to 2131361931 in the static block) sits between bottom at 2131361930
     * and the bottom_dialog_ names starting at 2131361932. A shorter name that is a prefix of a
     * longer one sorts first, and 'B' (66) sorts below '_' (95).
     */
    public static final int bottomBar;

    public static final int bottom_dialog_list_item_img = 2131361932;

    public static final int bottom_dialog_list_item_mark = 2131361933;

    public static final int bottom_dialog_list_item_mark_view_stub = 2131361934;

    public static final int bottom_dialog_list_item_point = 2131361935;

    public static final int bottom_dialog_list_item_title = 2131361936;

    /**
     * bottom_line (2131361937, set in the static block), line_bottom (2131362436, also set there)
     * and view_bottom_line (2131363291, a constant) are three unrelated numbers. Swapping word
     * order or adding a prefix gives a different field, not an alias.
     */
    public static final int bottom_line;

    public static final int bottom_progressbar = 2131361938;

    public static final int bottom_recommend_view;

    public static final int bottom_sheet_button_container = 2131361940;

    public static final int bottom_sheet_close_button = 2131361941;

    public static final int bottom_sheet_first_linear_layout = 2131361942;

    public static final int bottom_sheet_second_linear_layout = 2131361943;

    public static final int bottom_toolbar = 2131361944;

    public static final int bottom_view;

    public static final int bounce = 2131361946;

    /**
     * box is 2131361950 while bounce just above is 2131361946, so three numbers fall between them
     * with no field here holding them. This is another reason never to step through the values by
     * arithmetic.
     */
    public static final int box = 2131361950;

    public static final int btnCancel = 2131361951;

    public static final int btnSubmit = 2131361952;

    public static final int btn_action = 2131361953;

    /**
     * btn_add_address starts a long run of btn_ blank finals whose numbers, from 2131361954 on,
     * are all set in the static block. Code such as "case ResourceIds.btn_add_address:" will not
     * compile, because a case label needs a constant expression. Callers that dispatch on these
     * values need an if/else chain or a lookup map built at run time.
     */
    public static final int btn_add_address;

    public static final int btn_add_shop_cart;

    public static final int btn_buy;

    public static final int btn_card_gift;

    public static final int btn_check;

    public static final int btn_close;

    public static final int btn_code;

    public static final int btn_commit;

    public static final int btn_commit_exchange;

    public static final int btn_confirm;

    public static final int btn_copy;

    public static final int btn_copy_order_id;

    /**
     * btn_countdown keeps a literal initializer (2131361966) even though its neighbours
     * btn_copy_order_id at 2131361965 and btn_delete at 2131361967 are blank finals. Whether a
     * name is a compile-time constant therefore can't be guessed from its prefix and has to be
     * checked field by field.
     */
    public static final int btn_countdown = 2131361966;

    public static final int btn_delete;

    public static final int btn_empty;

    public static final int btn_empty_left;

    /**
     * btn_expand1 to btn_expand7 take consecutive numbers, 2131361970 to 2131361976, from the
     * static block. With single-digit suffixes, string order and numeric order agree here, unlike
     * the accessibility_custom_action_ run.
     */
    public static final int btn_expand1;

    public static final int btn_expand2;

    public static final int btn_expand3;

    public static final int btn_expand4;

    public static final int btn_expand5;

    public static final int btn_expand6;

    public static final int btn_expand7;

    public static final int btn_explain_detail;

    public static final int btn_get_coupon;

    public static final int btn_give;

    public static final int btn_give_card;

    public static final int btn_go_use;

    public static final int btn_group_home;

    public static final int btn_home;

    public static final int btn_invite;

    public static final int btn_invite_friends;

    public static final int btn_invite_join_group;

    public static final int btn_invoice;

    public static final int btn_join;

    public static final int btn_join_group;

    public static final int btn_login;

    public static final int btn_logout;

    public static final int btn_ok;

    /**
     * btn_one (2131361993) is a constant set between two blank finals, btn_ok at 2131361992 and
     * btn_order_cancel at 2131361994. The ordering of btn_ok before btn_one comes from 'k' (107)
     * sorting below 'n' (110).
     */
    public static final int btn_one = 2131361993;

    public static final int btn_order_cancel;

    public static final int btn_order_confirm;

    public static final int btn_order_delete;

    public static final int btn_order_invite_join_group;

    public static final int btn_order_pay;

    public static final int btn_order_refund;

    public static final int btn_order_view;

    /**
     * btn_parent_view is a constant (2131362001) that closes the gap between btn_order_view at
     * 2131362000 and btn_password_login at 2131362002, both of which are assigned in the static
     * block.
     */
    public static final int btn_parent_view = 2131362001;

    public static final int btn_password_login;

    public static final int btn_phone_login;

    public static final int btn_refund;

    public static final int btn_refund_confirm;

    public static final int btn_remind;

    public static final int btn_remind_end;

    public static final int btn_save;

    public static final int btn_setting;

    public static final int btn_share_moments;

    public static final int btn_share_wechat;

    /**
     * btn_submit and btn_to_group_buy (2131362012 and 2131362013) are constants. btn_share_wechat
     * just before them and btn_to_home just after them are blank finals. A switch over these
     * numbers could name the first two as cases but not their neighbours.
     */
    public static final int btn_submit = 2131362012;

    public static final int btn_to_group_buy = 2131362013;

    public static final int btn_to_home;

    public static final int btn_to_shop_cart;

    /**
     * btn_two is 2131362016 while btn_one is 2131361993: the two are not adjacent because every
     * btn_o..., btn_p..., btn_r..., btn_s... and btn_to_ name sorts between them.
     */
    public static final int btn_two = 2131362016;

    public static final int btn_unregister_confirm;

    /**
     * btn_verify (2131362018) is a constant set between the blank finals btn_unregister_confirm
     * (2131362017) and btn_view_other_group (2131362019). Reading it alone does not initialize
     * this class; reading either neighbour does.
     */
    public static final int btn_verify = 2131362018;

    public static final int btn_view_other_group;

    /**
     * button, at 2131362020, comes after every btn_ name because at the second character 't' (116)
     * sorts below 'u' (117). The btn_ and button_ families are therefore two separate blocks of
     * numbers.
     */
    public static final int button = 2131362020;

    public static final int buttonPanel = 2131362021;

    /**
     * button_0 to button_3 take 2131362022 to 2131362025 in step, so the digit matches the offset
     * from button_0 within this group of four only. button_apply at 2131362026 follows straight
     * after.
     */
    public static final int button_0 = 2131362022;

    public static final int button_1 = 2131362023;

    public static final int button_2 = 2131362024;

    public static final int button_3 = 2131362025;

    public static final int button_apply = 2131362026;

    public static final int button_back = 2131362027;

    public static final int button_play_pause_toggle = 2131362028;

    public static final int button_preview = 2131362029;

    /**
     * callMeasure is 2131362031, two above button_preview at 2131362029. No field here holds
     * 2131362030.
     */
    public static final int callMeasure = 2131362031;

    public static final int cancel_action = 2131362032;

    public static final int cancel_button = 2131362033;

    public static final int card = 2131362034;

    public static final int card_detail = 2131362035;

    /**
     * card_view is a blank final set to 2131362036 in the static block, between the constants
     * card_detail (2131362035) and carryVelocity (2131362037).
     */
    public static final int card_view;

    public static final int carryVelocity = 2131362037;

    /**
     * The cast_button_type_, cast_device_chooser_ and cast_featurehighlight_ constants run
     * unbroken from 2131362038 to 2131362059. Each later group continues right where the previous
     * one stopped, because sorting is character by character across the whole name.
     */
    public static final int cast_button_type_closed_caption = 2131362038;

    public static final int cast_button_type_custom = 2131362039;

    public static final int cast_button_type_empty = 2131362040;

    public static final int cast_button_type_forward_30_seconds = 2131362041;

    public static final int cast_button_type_mute_toggle = 2131362042;

    public static final int cast_button_type_play_pause_toggle = 2131362043;

    public static final int cast_button_type_rewind_30_seconds = 2131362044;

    public static final int cast_button_type_skip_next = 2131362045;

    public static final int cast_button_type_skip_previous = 2131362046;

    public static final int cast_device_chooser_learn_more = 2131362047;

    public static final int cast_device_chooser_list = 2131362048;

    public static final int cast_device_chooser_progress_bar = 2131362049;

    public static final int cast_device_chooser_search_status = 2131362050;

    public static final int cast_device_chooser_searching = 2131362051;

    public static final int cast_device_chooser_title = 2131362052;

    public static final int cast_device_chooser_wifi_warning = 2131362053;

    public static final int cast_device_chooser_wifi_warning_description = 2131362054;

    public static final int cast_device_chooser_zero_devices = 2131362055;

    public static final int cast_device_chooser_zero_devices_status = 2131362056;

    public static final int cast_featurehighlight_help_text_body_view = 2131362057;

    public static final int cast_featurehighlight_help_text_header_view = 2131362058;

    public static final int cast_featurehighlight_view = 2131362059;

    public static final int cast_notification_id = 2131362060;

    public static final int cast_seek_bar = 2131362061;

    /**
     * cb_agree through cb_yst are blank finals given consecutive numbers, 2131362062 to
     * 2131362070, in the static block. center at 2131362071 then continues the sequence as an
     * ordinary constant.
     */
    public static final int cb_agree;

    public static final int cb_alipay;

    public static final int cb_card;

    public static final int cb_card_submit;

    public static final int cb_eye;

    public static final int cb_policy;

    public static final int cb_select_all;

    public static final int cb_wechat;

    public static final int cb_yst;

    public static final int center = 2131362071;

    public static final int centerCrop = 2131362072;

    public static final int centerInside = 2131362073;

    public static final int center_horizontal = 2131362074;

    public static final int center_vertical = 2131362075;

    public static final int chain = 2131362076;

    public static final int chain2 = 2131362077;

    /**
     * check_view (2131362079) comes before checkbox (2131362080, set in the static block) because
     * '_' (95) sorts below 'b' (98). checked at 2131362081 follows. check_view is one above chain2
     * at 2131362077, so 2131362078 is skipped.
     */
    public static final int check_view = 2131362079;

    public static final int checkbox;

    public static final int checked = 2131362081;

    public static final int chevron = 2131362082;

    public static final int chronometer = 2131362083;

    public static final int circle_center = 2131362084;

    public static final int clear_text = 2131362085;

    public static final int clip_horizontal = 2131362086;

    public static final int clip_vertical = 2131362087;

    public static final int clockwise = 2131362088;

    public static final int closest = 2131362089;

    public static final int collapseActionView = 2131362090;

    public static final int compress = 2131362091;

    public static final int confirm_button = 2131362092;

    public static final int constraint = 2131362093;

    public static final int container = 2131362094;

    public static final int container_all = 2131362095;

    public static final int container_current = 2131362096;

    public static final int content = 2131362097;

    public static final int contentPanel = 2131362098;

    public static final int contentWrap = 2131362099;

    public static final int content_container = 2131362100;

    public static final int content_view = 2131362101;

    public static final int contiguous = 2131362102;

    public static final int continuousVelocity = 2131362103;

    public static final int controllers = 2131362104;

    public static final int coordinator = 2131362105;

    public static final int cos = 2131362106;

    public static final int countdown_container = 2131362107;

    public static final int counterclockwise = 2131362108;

    public static final int cradle = 2131362109;

    public static final int current = 2131362110;

    public static final int currentState = 2131362111;

    public static final int custom = 2131362112;

    public static final int customPanel = 2131362113;

    public static final int cut = 2131362114;

    public static final int dark = 2131362115;

    public static final int dataBinding = 2131362116;

    public static final int date_picker_actions = 2131362117;

    public static final int day = 2131362118;

    public static final int decelerate = 2131362119;

    public static final int decelerateAndComplete = 2131362120;

    public static final int decor_content_parent = 2131362121;

    public static final int default_activity_button = 2131362122;

    public static final int delegate_container = 2131362123;

    public static final int deltaRelative = 2131362124;

    /**
     * design_bottom_sheet is 2131362126 while deltaRelative above it is 2131362124, so one number
     * falls between them unused here.
     */
    public static final int design_bottom_sheet = 2131362126;

    public static final int design_menu_item_action_area = 2131362127;

    public static final int design_menu_item_action_area_stub = 2131362128;

    public static final int design_menu_item_text = 2131362129;

    public static final int design_navigation_view = 2131362130;

    public static final int dialog = 2131362131;

    public static final int dialog_button = 2131362132;

    public static final int dialog_wrapper = 2131362133;

    /**
     * disableHome is 2131362136, three above dialog_wrapper at 2131362133. disjoint below it then
     * jumps from 2131362136 to 2131362140. Both gaps are inside one alphabetical stretch, so
     * neighbouring names can still be several numbers apart.
     */
    public static final int disableHome = 2131362136;

    public static final int disjoint = 2131362140;

    public static final int disposable = 2131362141;

    public static final int done_button = 2131362142;

    public static final int dragAnticlockwise = 2131362143;

    public static final int dragClockwise = 2131362144;

    public static final int dragDown = 2131362145;

    public static final int dragEnd = 2131362146;

    public static final int dragLeft = 2131362147;

    public static final int dragRight = 2131362148;

    public static final int dragStart = 2131362149;

    public static final int dragUp = 2131362150;

    public static final int dropdown_menu = 2131362151;

    public static final int duration_image_tip = 2131362152;

    public static final int duration_progressbar = 2131362153;

    public static final int easeIn = 2131362154;

    public static final int easeInOut = 2131362155;

    public static final int easeOut = 2131362156;

    public static final int east = 2131362157;

    /**
     * edit_query (2131362158) and the edt_ names that follow are blank finals assigned in the
     * static block. "edit" sorts before "edt" because 'i' (105) is below 't' (116), so the edt_
     * block starts at 2131362159, right after it.
     */
    public static final int edit_query;

    public static final int edt_code;

    public static final int edt_detail;

    public static final int edt_message;

    public static final int edt_name;

    public static final int edt_password;

    public static final int edt_phone;

    public static final int edt_user_name;

    public static final int elastic = 2131362166;

    public static final int embed = 2131362167;

    public static final int empty_view = 2131362168;

    public static final int empty_view_button = 2131362169;

    public static final int empty_view_content = 2131362170;

    public static final int empty_view_detail = 2131362171;

    public static final int empty_view_loading = 2131362172;

    public static final int empty_view_title = 2131362173;

    public static final int end = 2131362174;

    public static final int endToStart = 2131362175;

    public static final int end_padder = 2131362176;

    public static final int end_text = 2131362177;

    public static final int end_text_container = 2131362178;

    public static final int enterAlways = 2131362179;

    public static final int enterAlwaysCollapsed = 2131362180;

    /**
     * et_address_str starts the et_ blank finals, numbered 2131362181 to 2131362191 in the static
     * block. They are distinct from the edt_ names above: edt_phone (2131362164) and et_phone
     * (2131362189) are different fields.
     */
    public static final int et_address_str;

    public static final int et_desc;

    public static final int et_gift;

    public static final int et_logistics_number;

    public static final int et_mobile_phone;

    public static final int et_name;

    public static final int et_nickname;

    public static final int et_number;

    /**
     * et_phone is a constant (2131362189) in the middle of the et_ run, while et_number at
     * 2131362188 and et_search_goods at 2131362190 get their numbers in the static block.
     * et_mobile_phone (2131362185) is also a separate field.
     */
    public static final int et_phone = 2131362189;

    public static final int et_search_goods;

    public static final int et_sms_code;

    public static final int exchange_card = 2131362192;

    public static final int exitUntilCollapsed = 2131362193;

    /**
     * The exo_ constants form one uninterrupted stretch, from exo_ad_overlay at 2131362194 to
     * exo_vr at 2131362242. Within it, order is again by characters, so exo_ffwd (2131362210)
     * comes before exo_ffwd_with_amount (2131362211) and exo_rew (2131362230) before
     * exo_rew_with_amount (2131362231).
     */
    public static final int exo_ad_overlay = 2131362194;

    public static final int exo_artwork = 2131362195;

    public static final int exo_audio_track = 2131362196;

    public static final int exo_basic_controls = 2131362197;

    public static final int exo_bottom_bar = 2131362198;

    public static final int exo_buffering = 2131362199;

    public static final int exo_center_controls = 2131362200;

    public static final int exo_check = 2131362201;

    public static final int exo_content_frame = 2131362202;

    public static final int exo_controller = 2131362203;

    public static final int exo_controller_placeholder = 2131362204;

    public static final int exo_controls_background = 2131362205;

    public static final int exo_duration = 2131362206;

    public static final int exo_error_message = 2131362207;

    public static final int exo_extra_controls = 2131362208;

    public static final int exo_extra_controls_scroll_view = 2131362209;

    public static final int exo_ffwd = 2131362210;

    public static final int exo_ffwd_with_amount = 2131362211;

    public static final int exo_fullscreen = 2131362212;

    public static final int exo_icon = 2131362213;

    public static final int exo_main_text = 2131362214;

    public static final int exo_minimal_controls = 2131362215;

    public static final int exo_minimal_fullscreen = 2131362216;

    public static final int exo_next = 2131362217;

    public static final int exo_overflow_hide = 2131362218;

    public static final int exo_overflow_show = 2131362219;

    public static final int exo_overlay = 2131362220;

    public static final int exo_pause = 2131362221;

    public static final int exo_play = 2131362222;

    public static final int exo_play_pause = 2131362223;

    public static final int exo_playback_speed = 2131362224;

    public static final int exo_position = 2131362225;

    public static final int exo_prev = 2131362226;

    public static final int exo_progress = 2131362227;

    public static final int exo_progress_placeholder = 2131362228;

    public static final int exo_repeat_toggle = 2131362229;

    public static final int exo_rew = 2131362230;

    public static final int exo_rew_with_amount = 2131362231;

    public static final int exo_settings = 2131362232;

    public static final int exo_settings_listview = 2131362233;

    public static final int exo_shuffle = 2131362234;

    public static final int exo_shutter = 2131362235;

    public static final int exo_sub_text = 2131362236;

    public static final int exo_subtitle = 2131362237;

    public static final int exo_subtitles = 2131362238;

    public static final int exo_text = 2131362239;

    public static final int exo_time = 2131362240;

    public static final int exo_track_selection_view = 2131362241;

    public static final int exo_vr = 2131362242;

    public static final int expand_activities_button = 2131362243;

    public static final int expanded_controller_layout = 2131362244;

    public static final int expanded_menu = 2131362245;

    public static final int fade = 2131362246;

    public static final int fill = 2131362247;

    public static final int fill_horizontal = 2131362248;

    public static final int fill_vertical = 2131362249;

    public static final int filled = 2131362250;

    public static final int fit = 2131362251;

    public static final int fitCenter = 2131362252;

    public static final int fitEnd = 2131362253;

    public static final int fitStart = 2131362254;

    /**
     * fitXY is 2131362256, two above fitStart at 2131362254. Capital 'X' would sort ahead of
     * lower-case letters, but this name still follows fitStart because 'S' (83) is below 'X' (88).
     */
    public static final int fitXY = 2131362256;

    public static final int fixed = 2131362257;

    public static final int fixed_height = 2131362258;

    public static final int fixed_width = 2131362259;

    /**
     * fl_bg through fl_title are blank finals, numbered 2131362260 to 2131362267 in the static
     * block. fixed_width, the last constant before them, is 2131362259, so 2131362260 picks up
     * directly after it.
     */
    public static final int fl_bg;

    public static final int fl_content_container;

    public static final int fl_empty_view;

    public static final int fl_goods_pic;

    public static final int fl_list_container;

    public static final int fl_search_records;

    public static final int fl_tab_container;

    public static final int fl_title;

    public static final int flip = 2131362268;

    public static final int floating = 2131362269;

    public static final int footer = 2131362270;

    public static final int forever = 2131362271;

    public static final int frame = 2131362272;

    /**
     * frame_content and frame_layout are blank finals (2131362273 and 2131362274) following the
     * constant frame at 2131362272. The short name frame sorts first because it is a prefix of
     * both.
     */
    public static final int frame_content;

    public static final int frame_layout;

    public static final int frost = 2131362275;

    public static final int full_id = 2131362276;

    public static final int fullscreen = 2131362277;

    public static final int fullscreen_header = 2131362278;

    public static final int ghost_view = 2131362279;

    public static final int ghost_view_holder = 2131362280;

    public static final int gif = 2131362281;

    public static final int glide_custom_view_target_tag = 2131362282;

    public static final int gone = 2131362283;

    /**
     * grid_item_image is 2131362286, three above gone at 2131362283. The two numbers between them
     * are not held by any field in this class.
     */
    public static final int grid_item_image = 2131362286;

    public static final int grid_item_subscript = 2131362287;

    public static final int grid_item_title = 2131362288;

    public static final int group_divider = 2131362289;

    public static final int group_list_item_accessoryView = 2131362290;

    public static final int group_list_item_detailTextView = 2131362291;

    public static final int group_list_item_imageView = 2131362292;

    public static final int group_list_item_space = 2131362293;

    public static final int group_list_item_textContainer = 2131362294;

    public static final int group_list_item_textView = 2131362295;

    public static final int group_list_item_tips_dot = 2131362296;

    public static final int group_list_item_tips_new = 2131362297;

    public static final int group_list_section_header_textView = 2131362298;

    /**
     * growing_tracker_duplicate_click_timestamp starts at 2131362301, while the last group_list_
     * name, group_list_section_header_textView, is 2131362298. Two numbers are skipped, and the
     * growing_tracker_ names then run on by one up to 2131362309.
     */
    public static final int growing_tracker_duplicate_click_timestamp = 2131362301;

    public static final int growing_tracker_has_add_java_script = 2131362302;

    public static final int growing_tracker_ignore_policy = 2131362303;

    public static final int growing_tracker_monitoring_focus_content = 2131362304;

    public static final int growing_tracker_monitoring_view_tree_enabled = 2131362305;

    public static final int growing_tracker_track_text = 2131362306;

    public static final int growing_tracker_view_content = 2131362307;

    public static final int growing_tracker_view_custom_id = 2131362308;

    public static final int growing_tracker_view_page = 2131362309;

    public static final int head = 2131362310;

    /**
     * headView is a blank final set to 2131362311, between head (2131362310) and header_title
     * (2131362312). 'V' (86) sorts below 'e' (101), so headView comes ahead of header_title even
     * though both extend head.
     */
    public static final int headView;

    public static final int header_title = 2131362312;

    public static final int hierarchy = 2131362314;

    public static final int hint = 2131362315;

    public static final int home = 2131362316;

    public static final int homeAsUp = 2131362317;

    public static final int honorRequest = 2131362318;

    public static final int horizontal = 2131362319;

    public static final int horizontal_only = 2131362320;

    public static final int hour = 2131362321;

    /**
     * hp_group_buy, hp_view and ic_foot_arrow are blank finals assigned 2131362322, 2131362323 and
     * 2131362324 in the static block. They close the run between hour (2131362321) and icon
     * (2131362325).
     */
    public static final int hp_group_buy;

    public static final int hp_view;

    public static final int ic_foot_arrow;

    public static final int icon = 2131362325;

    public static final int icon_group = 2131362326;

    public static final int icon_only = 2131362327;

    public static final int icon_view = 2131362328;

    public static final int ifRoom = 2131362329;

    public static final int ignore = 2131362330;

    public static final int ignoreRequest = 2131362331;

    /**
     * image and image_1 to image_3 are blank finals (2131362332 to 2131362335), and image_circle
     * (2131362336) is one too. image_close (2131362337) has a literal, image_default (2131362338)
     * is blank again, and image_logo (2131362339) is a literal. A group with a shared prefix can
     * switch between the two kinds from one name to the next.
     */
    public static final int image;

    public static final int image_1;

    public static final int image_2;

    public static final int image_3;

    public static final int image_circle;

    public static final int image_close = 2131362337;

    public static final int image_default;

    public static final int image_logo = 2131362339;

    public static final int image_only = 2131362340;

    public static final int image_small = 2131362341;

    public static final int image_view = 2131362342;

    public static final int img = 2131362343;

    public static final int imgRichpushBtnBack = 2131362344;

    public static final int imgView = 2131362345;

    public static final int img_bottom_close = 2131362346;

    public static final int img_goods_pic;

    public static final int img_top_close = 2131362348;

    public static final int immediateStop = 2131362349;

    public static final int included = 2131362350;

    public static final int incompressible = 2131362351;

    public static final int indeterminate = 2131362352;

    public static final int info = 2131362353;

    public static final int invisible = 2131362354;

    public static final int inward = 2131362355;

    public static final int isexpand = 2131362357;

    public static final int italic = 2131362358;

    public static final int item_bg = 2131362359;

    public static final int item_touch_helper_previous_elevation = 2131362360;

    /**
     * iv_1 and iv_2 are constants (2131362361, 2131362362), while nearly every iv_ name after them
     * is a blank final. Digits sort before letters, so these two come first in the iv_ block.
     */
    public static final int iv_1 = 2131362361;

    public static final int iv_2 = 2131362362;

    /**
     * iv_account_clean opens the iv_ blank finals at 2131362363. Every one of them is numbered in
     * the static block, so a switch over image ids can use iv_1 or iv_2 as case labels but none of
     * these.
     */
    public static final int iv_account_clean;

    public static final int iv_ad;

    public static final int iv_add;

    public static final int iv_address_icon;

    public static final int iv_advert;

    public static final int iv_back;

    public static final int iv_bg;

    public static final int iv_bg_img;

    public static final int iv_card;

    public static final int iv_card_activity;

    public static final int iv_card_sku_image;

    public static final int iv_clean;

    public static final int iv_close;

    public static final int iv_company_buy;

    public static final int iv_default;

    public static final int iv_delete;

    public static final int iv_delete_history;

    public static final int iv_delivery;

    public static final int iv_edit;

    public static final int iv_empty;

    public static final int iv_entity_card;

    public static final int iv_expand;

    public static final int iv_express;

    public static final int iv_gift;

    /**
     * iv_give_card keeps a literal (2131362387), between iv_gift at 2131362386 and iv_goods at
     * 2131362388, both of which the static block assigns. "gif" sorts before "giv" because 'f' is
     * below 'v'.
     */
    public static final int iv_give_card = 2131362387;

    public static final int iv_goods;

    public static final int iv_goods_pic;

    public static final int iv_head;

    public static final int iv_head_1;

    public static final int iv_head_2;

    public static final int iv_head_3;

    public static final int iv_icon;

    public static final int iv_icon_pay;

    public static final int iv_img;

    public static final int iv_intra_city;

    public static final int iv_location;

    public static final int iv_menu;

    /**
     * iv_more (2131362400) is a constant between the blank finals iv_menu (2131362399) and iv_name
     * (2131362401).
     */
    public static final int iv_more = 2131362400;

    public static final int iv_name;

    public static final int iv_pay;

    public static final int iv_pic;

    public static final int iv_price_info;

    public static final int iv_profile_picture;

    public static final int iv_relation_status;

    public static final int iv_right_arrow;

    public static final int iv_search;

    public static final int iv_select;

    public static final int iv_shopping_cart;

    public static final int iv_single_ad;

    public static final int iv_sku_type;

    public static final int iv_smile;

    /**
     * iv_station_icon (2131362414) is a constant. iv_smile at 2131362413 and iv_status at
     * 2131362415 are blank finals, and "stati" sorts before "statu" because 'i' is below 'u'.
     */
    public static final int iv_station_icon = 2131362414;

    public static final int iv_status;

    public static final int iv_user_icon;

    public static final int iv_video;

    public static final int iv_vip;

    public static final int iv_water_ticket;

    /**
     * jumpToEnd at 2131362420 continues directly from iv_water_ticket, the last iv_ blank final,
     * which the static block sets to 2131362419.
     */
    public static final int jumpToEnd = 2131362420;

    public static final int jumpToStart = 2131362421;

    public static final int jump_ad = 2131362422;

    public static final int labeled = 2131362423;

    public static final int layout = 2131362424;

    public static final int layout_bottom = 2131362425;

    public static final int layout_top = 2131362426;

    public static final int left = 2131362427;

    public static final int leftIconIv = 2131362428;

    public static final int leftToRight = 2131362429;

    public static final int left_center = 2131362430;

    public static final int light = 2131362432;

    /**
     * line is a blank final (2131362433), while line1 (2131362434) and line3 (2131362435) are
     * constants. No line2 field exists, so line3 is only one above line1, and the digit in the
     * name does not give an offset.
     */
    public static final int line;

    public static final int line1 = 2131362434;

    public static final int line3 = 2131362435;

    /**
     * line_bottom (2131362436) and line_group_buy (2131362437) are blank finals that come after
     * line3 because '_' (95) sorts above every digit. linear then continues at 2131362438.
     */
    public static final int line_bottom;

    public static final int line_group_buy;

    public static final int linear = 2131362438;

    public static final int linearLayout = 2131362439;

    public static final int listMode = 2131362440;

    public static final int list_item = 2131362441;

    public static final int listview = 2131362442;

    public static final int live_indicator_dot = 2131362443;

    public static final int live_indicator_text = 2131362444;

    public static final int live_indicators = 2131362445;

    /**
     * ll_1 (2131362446) is a constant; the digit puts it ahead of every lettered ll_ name, as with
     * iv_1. The ll_account to ll_card blank finals that follow take 2131362447 to 2131362452.
     */
    public static final int ll_1 = 2131362446;

    public static final int ll_account;

    public static final int ll_activity;

    public static final int ll_address;

    public static final int ll_alipay;

    public static final int ll_bottom;

    public static final int ll_card;

    /**
     * ll_content (2131362453) and ll_contract (2131362454) have literals, while ll_card just
     * before and ll_coupon just after are assigned in the static block.
     */
    public static final int ll_content = 2131362453;

    public static final int ll_contract = 2131362454;

    public static final int ll_coupon;

    public static final int ll_customer_info;

    public static final int ll_delete;

    public static final int ll_delivery;

    public static final int ll_delivery_city;

    /**
     * ll_delivery_type is a constant (2131362460), between the blank finals ll_delivery_city
     * (2131362459) and ll_discount (2131362461). rg_delivery_type (2131362709) and
     * tv_delivery_type (2131363031) are unrelated numbers despite the shared suffix.
     */
    public static final int ll_delivery_type = 2131362460;

    public static final int ll_discount;

    /**
     * ll_goods (2131362462) is a constant; ll_history_content after it is numbered 2131362463 in
     * the static block.
     */
    public static final int ll_goods = 2131362462;

    public static final int ll_history_content;

    public static final int ll_left;

    /**
     * ll_line and ll_money are constants at 2131362465 and 2131362466. Both ll_left before them
     * and ll_platform_exchange after them are blank finals.
     */
    public static final int ll_line = 2131362465;

    public static final int ll_money = 2131362466;

    public static final int ll_platform_exchange;

    public static final int ll_price;

    public static final int ll_right;

    public static final int ll_rule;

    public static final int ll_search;

    public static final int ll_select_all;

    public static final int ll_sku_title;

    /**
     * ll_title (2131362474) and ll_value (2131362477) are the constants left in the later part of
     * the ll_ run. ll_toolbar and ll_top, between them at 2131362475 and 2131362476, come from the
     * static block.
     */
    public static final int ll_title = 2131362474;

    public static final int ll_toolbar;

    public static final int ll_top;

    public static final int ll_value = 2131362477;

    public static final int ll_wechat;

    public static final int ll_yst;

    /**
     * load_more_load_complete_view starts the load_ constants at 2131362480, right after ll_yst,
     * the last ll_ blank final, at 2131362479.
     */
    public static final int load_more_load_complete_view = 2131362480;

    public static final int load_more_load_end_view = 2131362481;

    public static final int load_more_load_fail_view = 2131362482;

    public static final int load_more_loading_view = 2131362483;

    public static final int loading = 2131362484;

    public static final int loading_indicator = 2131362485;

    public static final int loading_progress = 2131362486;

    public static final int loading_text = 2131362487;

    /**
     * location is a blank final (2131362488, set in the static block), between the constants
     * loading_text (2131362487) and lock_screen (2131362489). "loa" sorts before "loc", which in
     * turn sorts before "lock".
     */
    public static final int location;

    public static final int lock_screen = 2131362489;

    public static final int m3_side_sheet = 2131362490;

    public static final int mainframe_error_container_id = 2131362491;

    public static final int mainframe_error_viewsub_id = 2131362492;

    public static final int margeview = 2131362493;

    public static final int marquee = 2131362494;

    public static final int masked = 2131362495;

    public static final int match_constraint = 2131362496;

    public static final int match_parent = 2131362497;

    public static final int material_clock_display = 2131362498;

    public static final int material_clock_display_and_toggle = 2131362499;

    public static final int material_clock_face = 2131362500;

    public static final int material_clock_hand = 2131362501;

    public static final int material_clock_level = 2131362502;

    public static final int material_clock_period_am_button = 2131362503;

    public static final int material_clock_period_pm_button = 2131362504;

    public static final int material_clock_period_toggle = 2131362505;

    public static final int material_hour_text_input = 2131362506;

    public static final int material_hour_tv = 2131362507;

    public static final int material_label = 2131362508;

    public static final int material_minute_text_input = 2131362509;

    public static final int material_minute_tv = 2131362510;

    public static final int material_textinput_timepicker = 2131362511;

    public static final int material_timepicker_cancel_button = 2131362512;

    public static final int material_timepicker_container = 2131362513;

    public static final int material_timepicker_mode_button = 2131362514;

    public static final int material_timepicker_ok_button = 2131362515;

    public static final int material_timepicker_view = 2131362516;

    public static final int material_value_index = 2131362517;

    public static final int matrix = 2131362518;

    public static final int media_actions = 2131362519;

    public static final int media_controller_compat_view_tag = 2131362520;

    public static final int media_thumbnail = 2131362521;

    public static final int message = 2131362522;

    public static final int middle = 2131362523;

    public static final int min = 2131362524;

    public static final int mini = 2131362525;

    public static final int mini_content_protection = 2131362526;

    public static final int month = 2131362527;

    public static final int month_grid = 2131362528;

    public static final int month_navigation_bar = 2131362529;

    public static final int month_navigation_fragment_toggle = 2131362530;

    public static final int month_navigation_next = 2131362531;

    public static final int month_navigation_previous = 2131362532;

    public static final int month_title = 2131362533;

    public static final int motion_base = 2131362534;

    /**
     * The mr_ constants run without a gap from mr_art at 2131362535 to mr_volume_slider at
     * 2131362587. All of them are compile-time constants, so they can be used as case labels
     * directly.
     */
    public static final int mr_art = 2131362535;

    public static final int mr_cast_checkbox = 2131362536;

    public static final int mr_cast_close_button = 2131362537;

    public static final int mr_cast_divider = 2131362538;

    public static final int mr_cast_group_icon = 2131362539;

    public static final int mr_cast_group_name = 2131362540;

    public static final int mr_cast_group_progress_bar = 2131362541;

    public static final int mr_cast_header_name = 2131362542;

    public static final int mr_cast_list = 2131362543;

    public static final int mr_cast_meta_art = 2131362544;

    public static final int mr_cast_meta_background = 2131362545;

    public static final int mr_cast_meta_black_scrim = 2131362546;

    public static final int mr_cast_meta_subtitle = 2131362547;

    public static final int mr_cast_meta_title = 2131362548;

    public static final int mr_cast_mute_button = 2131362549;

    public static final int mr_cast_route_icon = 2131362550;

    public static final int mr_cast_route_name = 2131362551;

    public static final int mr_cast_route_progress_bar = 2131362552;

    public static final int mr_cast_stop_button = 2131362553;

    public static final int mr_cast_volume_layout = 2131362554;

    public static final int mr_cast_volume_slider = 2131362555;

    public static final int mr_chooser_list = 2131362556;

    public static final int mr_chooser_route_desc = 2131362557;

    public static final int mr_chooser_route_icon = 2131362558;

    public static final int mr_chooser_route_name = 2131362559;

    public static final int mr_chooser_route_progress_bar = 2131362560;

    public static final int mr_chooser_title = 2131362561;

    public static final int mr_close = 2131362562;

    public static final int mr_control_divider = 2131362563;

    public static final int mr_control_playback_ctrl = 2131362564;

    public static final int mr_control_subtitle = 2131362565;

    public static final int mr_control_title = 2131362566;

    public static final int mr_control_title_container = 2131362567;

    public static final int mr_custom_control = 2131362568;

    public static final int mr_default_control = 2131362569;

    public static final int mr_dialog_area = 2131362570;

    public static final int mr_expandable_area = 2131362571;

    public static final int mr_group_expand_collapse = 2131362572;

    public static final int mr_group_volume_route_name = 2131362573;

    public static final int mr_media_main_control = 2131362574;

    public static final int mr_name = 2131362575;

    public static final int mr_picker_close_button = 2131362576;

    public static final int mr_picker_header_name = 2131362577;

    public static final int mr_picker_list = 2131362578;

    public static final int mr_picker_route_icon = 2131362579;

    public static final int mr_picker_route_name = 2131362580;

    public static final int mr_picker_route_progress_bar = 2131362581;

    public static final int mr_playback_control = 2131362582;

    public static final int mr_title_bar = 2131362583;

    public static final int mr_volume_control = 2131362584;

    public static final int mr_volume_group_list = 2131362585;

    public static final int mr_volume_item_icon = 2131362586;

    public static final int mr_volume_slider = 2131362587;

    /**
     * The mtrl_ constants continue from 2131362588 to 2131362610. multiply follows at 2131362611
     * because "mt" sorts below "mu".
     */
    public static final int mtrl_anchor_parent = 2131362588;

    public static final int mtrl_calendar_day_selector_frame = 2131362589;

    public static final int mtrl_calendar_days_of_week = 2131362590;

    public static final int mtrl_calendar_frame = 2131362591;

    public static final int mtrl_calendar_main_pane = 2131362592;

    public static final int mtrl_calendar_months = 2131362593;

    public static final int mtrl_calendar_selection_frame = 2131362594;

    public static final int mtrl_calendar_text_input_frame = 2131362595;

    public static final int mtrl_calendar_year_selector_frame = 2131362596;

    public static final int mtrl_card_checked_layer_id = 2131362597;

    public static final int mtrl_child_content_container = 2131362598;

    public static final int mtrl_internal_children_alpha_tag = 2131362599;

    public static final int mtrl_motion_snapshot_view = 2131362600;

    public static final int mtrl_picker_fullscreen = 2131362601;

    public static final int mtrl_picker_header = 2131362602;

    public static final int mtrl_picker_header_selection_text = 2131362603;

    public static final int mtrl_picker_header_title_and_selection = 2131362604;

    public static final int mtrl_picker_header_toggle = 2131362605;

    public static final int mtrl_picker_text_input_date = 2131362606;

    public static final int mtrl_picker_text_input_range_end = 2131362607;

    public static final int mtrl_picker_text_input_range_start = 2131362608;

    public static final int mtrl_picker_title_text = 2131362609;

    public static final int mtrl_view_tag_bottom_padding = 2131362610;

    public static final int multiply = 2131362611;

    public static final int navigation_bar_item_active_indicator_view = 2131362612;

    public static final int navigation_bar_item_icon_container = 2131362613;

    public static final int navigation_bar_item_icon_view = 2131362614;

    public static final int navigation_bar_item_labels_group = 2131362615;

    public static final int navigation_bar_item_large_label_view = 2131362616;

    public static final int navigation_bar_item_small_label_view = 2131362617;

    public static final int navigation_header_container = 2131362618;

    public static final int never = 2131362619;

    public static final int neverCompleteToEnd = 2131362620;

    public static final int neverCompleteToStart = 2131362621;

    /**
     * noState is 2131362623, two above neverCompleteToStart at 2131362621. Upper-case 'S' in
     * noState does not change its place, because the first difference from never... is 'o' versus
     * 'e'.
     */
    public static final int noState = 2131362623;

    public static final int none = 2131362624;

    public static final int normal = 2131362625;

    public static final int north = 2131362626;

    public static final int notification_background = 2131362627;

    public static final int notification_main_column = 2131362628;

    public static final int notification_main_column_container = 2131362629;

    /**
     * number_picker is a blank final set to 2131362630, between notification_main_column_container
     * (2131362629) and off (2131362631).
     */
    public static final int number_picker;

    public static final int off = 2131362631;

    public static final int on = 2131362632;

    public static final int onAttachStateChangeListener = 2131362633;

    public static final int onDateChanged = 2131362634;

    /**
     * options1 is 2131362637, three above onDateChanged at 2131362634. options2 and options3 then
     * take 2131362638 and 2131362639, and optionspicker takes 2131362640 because digits sort
     * before 'p'.
     */
    public static final int options1 = 2131362637;

    public static final int options2 = 2131362638;

    public static final int options3 = 2131362639;

    public static final int optionspicker = 2131362640;

    /**
     * order_list_view is a blank final numbered 2131362641 in the static block. original
     * (2131362642) follows it because '_' (95) sorts below 'i' (105).
     */
    public static final int order_list_view;

    public static final int original = 2131362642;

    public static final int originalLayout = 2131362643;

    public static final int outline = 2131362644;

    public static final int outmost_container = 2131362645;

    public static final int outward = 2131362646;

    public static final int overshoot = 2131362647;

    public static final int packed = 2131362648;

    public static final int pager = 2131362649;

    public static final int parallax = 2131362650;

    public static final int parent = 2131362651;

    public static final int parentPanel = 2131362652;

    public static final int parentRelative = 2131362653;

    public static final int parent_matrix = 2131362654;

    public static final int password_toggle = 2131362655;

    public static final int path = 2131362656;

    public static final int pathRelative = 2131362657;

    /**
     * pb_group_buy is a blank final (2131362658). It comes one above pathRelative (2131362657) but
     * two below percent (2131362660), so a gap lies on one side only.
     */
    public static final int pb_group_buy;

    public static final int percent = 2131362660;

    public static final int pin = 2131362661;

    /**
     * platform_exchange (2131362662, blank), ll_platform_exchange (2131362467, blank) and
     * tv_platform_exchange (2131363146, blank) are three unrelated numbers. player (2131362663)
     * directly follows this one and is also assigned in the static block.
     */
    public static final int platform_exchange;

    public static final int player;

    public static final int popLayoutId = 2131362665;

    public static final int position = 2131362666;

    public static final int postLayout = 2131362667;

    public static final int pressed = 2131362668;

    public static final int preview_layout = 2131362669;

    /**
     * progress is a blank final (2131362670) while progressBar right after it is a constant
     * (2131362671). The shorter name sorts first because it is a prefix of the longer one.
     */
    public static final int progress;

    public static final int progressBar = 2131362671;

    public static final int progress_circular = 2131362672;

    public static final int progress_horizontal = 2131362673;

    public static final int pushPrograssBar = 2131362674;

    public static final int qmui_dialog_edit_input = 2131362675;

    public static final int qmui_dialog_edit_right_icon = 2131362676;

    public static final int qmui_tab_segment_item_id = 2131362677;

    public static final int qmui_topbar_item_left_back = 2131362678;

    public static final int qmui_view_can_not_cache_tag = 2131362679;

    public static final int qmui_view_offset_helper = 2131362680;

    public static final int radio = 2131362681;

    /**
     * radio_group (2131362682) and the rb_ names are blank finals set in the static block.
     * rb_delivery_city is 2131362684, so one number is skipped after radio_group, and the rb_
     * names then run on by one up to rb_voided at 2131362692.
     */
    public static final int radio_group;

    public static final int rb_delivery_city;

    public static final int rb_delivery_express;

    public static final int rb_expired;

    public static final int rb_give;

    public static final int rb_giving;

    public static final int rb_in_use;

    public static final int rb_time;

    public static final int rb_used;

    public static final int rb_voided;

    public static final int rectangles = 2131362693;

    /**
     * recy and the recycler_ names through recycler_view_time are blank finals numbered 2131362694
     * to 2131362705 in the static block. recy sorts first because it is a prefix of the rest.
     */
    public static final int recy;

    public static final int recycler_goods;

    public static final int recycler_group_buy;

    public static final int recycler_menu;

    public static final int recycler_view;

    public static final int recycler_view_address;

    public static final int recycler_view_coupon;

    public static final int recycler_view_exchange_card;

    public static final int recycler_view_goods;

    public static final int recycler_view_poi;

    public static final int recycler_view_station;

    public static final int recycler_view_time;

    /**
     * recyclerview (2131362706, a constant) and recycler_view (2131362698, a blank final) differ
     * only by an underscore but are separate fields. Code that uses one where the other is meant
     * compiles without complaint but gets another number.
     */
    public static final int recyclerview = 2131362706;

    public static final int refresh_layout;

    public static final int reverseSawtooth = 2131362708;

    /**
     * rg_delivery_type is a blank final (2131362709) between the constants reverseSawtooth
     * (2131362708) and right (2131362710).
     */
    public static final int rg_delivery_type;

    public static final int right = 2131362710;

    public static final int rightToLeft = 2131362711;

    public static final int right_icon = 2131362712;

    public static final int right_side = 2131362713;

    public static final int rlRichpushTitleBar = 2131362714;

    /**
     * rl_alipay through rl_wechat are blank finals (2131362715 to 2131362722) except rl_layout,
     * which keeps a literal (2131362719). It sits between rl_header (2131362718) and rl_price_bg
     * (2131362720).
     */
    public static final int rl_alipay;

    public static final int rl_bg;

    public static final int rl_commit;

    public static final int rl_header;

    public static final int rl_layout = 2131362719;

    public static final int rl_price_bg;

    public static final int rl_settlement;

    public static final int rl_wechat;

    /**
     * root, root_platform_activity and root_view are blank finals set to 2131362723, 2131362724
     * and 2131362725. rounded then continues as a constant at 2131362726.
     */
    public static final int root;

    public static final int root_platform_activity;

    public static final int root_view;

    public static final int rounded = 2131362726;

    public static final int row_index_key = 2131362727;

    /**
     * rv_ad through rv_relation_goods are blank finals (2131362728 to 2131362737). rv_topbar after
     * them has a literal (2131362738), so only it among the rv_ names can be a case label.
     */
    public static final int rv_ad;

    public static final int rv_delivery_day;

    public static final int rv_floor;

    public static final int rv_goods;

    public static final int rv_goods_gift;

    public static final int rv_goods_list;

    public static final int rv_list;

    public static final int rv_menu;

    public static final int rv_order_list;

    public static final int rv_relation_goods;

    public static final int rv_topbar = 2131362738;

    public static final int save_non_transition_alpha = 2131362739;

    public static final int save_overlay_view = 2131362740;

    public static final int sawtooth = 2131362741;

    /**
     * This lower-case scale (2131362742) is a separate field from the capitalised Scale near the
     * top (2131361811). They are 931 apart because every lower-case name from accelerate through
     * sawtooth sorts between them.
     */
    public static final int scale = 2131362742;

    public static final int screen = 2131362743;

    public static final int scroll = 2131362744;

    public static final int scrollIndicatorDown = 2131362745;

    public static final int scrollIndicatorUp = 2131362746;

    public static final int scrollView = 2131362747;

    public static final int scrollable = 2131362748;

    public static final int search_badge = 2131362749;

    public static final int search_bar = 2131362750;

    public static final int search_bar_text_view = 2131362751;

    public static final int search_button = 2131362752;

    public static final int search_close_btn = 2131362753;

    public static final int search_edit_frame = 2131362754;

    public static final int search_go_btn = 2131362755;

    public static final int search_mag_icon = 2131362756;

    public static final int search_plate = 2131362757;

    public static final int search_src_text = 2131362758;

    /**
     * search_view is a blank final (2131362759) among search_ constants. search_view_background
     * (2131362760) and the other longer search_view_ names right after it are ordinary constants.
     */
    public static final int search_view;

    public static final int search_view_background = 2131362760;

    public static final int search_view_clear_button = 2131362761;

    public static final int search_view_content_container = 2131362762;

    public static final int search_view_divider = 2131362763;

    public static final int search_view_dummy_toolbar = 2131362764;

    public static final int search_view_edit_text = 2131362765;

    public static final int search_view_header_container = 2131362766;

    public static final int search_view_root = 2131362767;

    public static final int search_view_scrim = 2131362768;

    public static final int search_view_search_prefix = 2131362769;

    public static final int search_view_status_bar_spacer = 2131362770;

    public static final int search_view_toolbar = 2131362771;

    public static final int search_view_toolbar_container = 2131362772;

    public static final int search_voice_btn = 2131362773;

    public static final int second = 2131362774;

    public static final int seek_bar = 2131362775;

    public static final int seek_bar_indicators = 2131362776;

    public static final int select_dialog_listview = 2131362777;

    public static final int selected = 2131362778;

    public static final int selected_album = 2131362779;

    public static final int selection_type = 2131362780;

    /**
     * setvice_list_view is a blank final assigned 2131362781 in the static block. It sorts between
     * selection_type (2131362780) and sharedValueSet (2131362782).
     */
    public static final int setvice_list_view;

    public static final int sharedValueSet = 2131362782;

    public static final int sharedValueUnset = 2131362783;

    public static final int shortcut = 2131362784;

    public static final int showCustom = 2131362785;

    public static final int showHome = 2131362786;

    public static final int showTitle = 2131362787;

    public static final int sin = 2131362788;

    public static final int size = 2131362789;

    /**
     * skipped is 2131362791, two above size at 2131362789. south further down jumps the same way,
     * from snap at 2131362797 to 2131362799.
     */
    public static final int skipped = 2131362791;

    public static final int slide = 2131362792;

    public static final int small_close = 2131362793;

    public static final int small_id = 2131362794;

    public static final int snackbar_action = 2131362795;

    public static final int snackbar_text = 2131362796;

    public static final int snap = 2131362797;

    public static final int south = 2131362799;

    public static final int spacer = 2131362800;

    public static final int spherical_gl_surface_view = 2131362801;

    public static final int spline = 2131362802;

    public static final int split_action_bar = 2131362803;

    public static final int spread = 2131362804;

    public static final int spread_inside = 2131362805;

    public static final int spring = 2131362806;

    public static final int square = 2131362807;

    public static final int src_atop = 2131362808;

    public static final int src_in = 2131362809;

    public static final int src_over = 2131362810;

    public static final int srl_classics_arrow = 2131362811;

    public static final int srl_classics_center = 2131362812;

    public static final int srl_classics_progress = 2131362813;

    public static final int srl_classics_title = 2131362814;

    public static final int srl_classics_update = 2131362815;

    public static final int srl_tag = 2131362816;

    public static final int standard = 2131362817;

    public static final int start = 2131362818;

    public static final int startHorizontal = 2131362819;

    public static final int startToEnd = 2131362820;

    public static final int startVertical = 2131362821;

    public static final int start_text = 2131362822;

    public static final int start_text_container = 2131362823;

    public static final int staticLayout = 2131362824;

    public static final int staticPostLayout = 2131362825;

    public static final int status_bar_latest_event_content = 2131362826;

    public static final int status_text = 2131362827;

    public static final int statusbarutil_fake_status_bar_view = 2131362828;

    public static final int statusbarutil_translucent_view = 2131362829;

    public static final int stop = 2131362830;

    public static final int stretch = 2131362831;

    public static final int submenuarrow = 2131362832;

    public static final int submit_area = 2131362833;

    public static final int subtitle_view = 2131362834;

    public static final int surface_container = 2131362836;

    public static final int surface_view = 2131362837;

    /**
     * swipe, swipeLayout and swipe_layout are three blank finals with different numbers:
     * 2131362838, 2131362839 and 2131362840. 'L' (76) sorts below '_' (95), so the camel-case form
     * comes before the underscore form.
     */
    public static final int swipe;

    public static final int swipeLayout;

    public static final int swipe_layout;

    public static final int switch_btn;

    public static final int switcher = 2131362842;

    /**
     * tab (2131362843) is blank, tabMode (2131362844) is a constant, tabSegment (2131362845) and
     * tab_container (2131362846) are blank, tab_host (2131362847) is a constant, and tab_layout
     * (2131362848) is blank again.
     */
    public static final int tab;

    public static final int tabMode = 2131362844;

    public static final int tabSegment;

    public static final int tab_container;

    public static final int tab_host = 2131362847;

    public static final int tab_layout;

    public static final int tag_accessibility_actions = 2131362849;

    public static final int tag_accessibility_clickable_spans = 2131362850;

    public static final int tag_accessibility_heading = 2131362851;

    public static final int tag_accessibility_pane_title = 2131362852;

    public static final int tag_on_apply_window_listener = 2131362853;

    public static final int tag_on_receive_content_listener = 2131362854;

    public static final int tag_on_receive_content_mime_types = 2131362855;

    /**
     * tag_saved_child_recycler_view is the only blank final in the tag_ stretch. The static block
     * assigns it 2131362856, between tag_on_receive_content_mime_types (2131362855) and
     * tag_screen_reader_focusable (2131362857).
     */
    public static final int tag_saved_child_recycler_view;

    public static final int tag_screen_reader_focusable = 2131362857;

    public static final int tag_state_description = 2131362858;

    public static final int tag_transition_group = 2131362859;

    public static final int tag_unhandled_key_event_manager = 2131362860;

    public static final int tag_unhandled_key_listeners = 2131362861;

    public static final int tag_window_insets_animation_callback = 2131362862;

    public static final int text = 2131362863;

    public static final int text2 = 2131362864;

    public static final int textSpacerNoButtons = 2131362866;

    public static final int textSpacerNoTitle = 2131362867;

    public static final int textTitle = 2131362869;

    public static final int textWatcher = 2131362871;

    public static final int text_content = 2131362872;

    public static final int text_input_end_icon = 2131362873;

    public static final int text_input_error_icon = 2131362874;

    public static final int text_input_start_icon = 2131362875;

    public static final int text_list_view = 2131362876;

    public static final int text_title = 2131362877;

    /**
     * text_toast (2131362878) and text_view (2131362879) are blank finals; tv_toast (2131363248)
     * and toast_no_wifi (2131362896) are unrelated numbers. textinput_counter follows at
     * 2131362880 because '_' (95) sorts below 'i' (105).
     */
    public static final int text_toast;

    public static final int text_view;

    public static final int textinput_counter = 2131362880;

    public static final int textinput_error = 2131362881;

    public static final int textinput_helper_text = 2131362882;

    public static final int textinput_placeholder = 2131362883;

    public static final int textinput_prefix_text = 2131362884;

    public static final int textinput_suffix_text = 2131362885;

    public static final int texture_view = 2131362886;

    public static final int thumb = 2131362887;

    /**
     * thumbImage is a blank final set to 2131362888, one above the constant thumb (2131362887) and
     * one below time (2131362889).
     */
    public static final int thumbImage;

    public static final int time = 2131362889;

    public static final int timepicker = 2131362890;

    public static final int title = 2131362891;

    public static final int titleDividerNoCustom = 2131362892;

    public static final int titleValueTv = 2131362893;

    public static final int title_template = 2131362894;

    public static final int title_view = 2131362895;

    /**
     * toast_no_wifi is a blank final (2131362896). The toolbar names after it start at 2131362898,
     * so one number between them is not held by any field here.
     */
    public static final int toast_no_wifi;

    /**
     * toolbar, toolbar_left, toolbar_right, toolbar_right_tv and toolbar_title are blank finals
     * numbered 2131362898 to 2131362902 in that order. toolbar_right comes before toolbar_right_tv
     * because it is a prefix of it.
     */
    public static final int toolbar;

    public static final int toolbar_left;

    public static final int toolbar_right;

    public static final int toolbar_right_tv;

    public static final int toolbar_title;

    public static final int tooltip = 2131362903;

    public static final int tooltip_container = 2131362904;

    public static final int top = 2131362905;

    public static final int topPanel = 2131362906;

    /**
     * top_line is a blank final (2131362907) between topPanel (2131362906) and total (2131362908).
     * 'P' sorts below '_', and '_' sorts below 'a'.
     */
    public static final int top_line;

    public static final int total = 2131362908;

    public static final int touch_outside = 2131362909;

    /**
     * transition_current_scene is 2131362912, three above touch_outside at 2131362909. The
     * transition_ constants then run on by one to 2131362916.
     */
    public static final int transition_current_scene = 2131362912;

    public static final int transition_layout_save = 2131362913;

    public static final int transition_position = 2131362914;

    public static final int transition_scene_layoutid_cache = 2131362915;

    public static final int transition_transform = 2131362916;

    public static final int triangle = 2131362917;

    public static final int tvRichpushTitle = 2131362918;

    public static final int tvTitle = 2131362919;

    /**
     * tv_1 to tv_4_l4 are constants numbered 2131362920 to 2131362935, in the order tv_1, tv_1_l2,
     * tv_1_l3, tv_1_l4, tv_2, and so on. The value of tv_2 is therefore four above tv_1, not one.
     */
    public static final int tv_1 = 2131362920;

    public static final int tv_1_l2 = 2131362921;

    public static final int tv_1_l3 = 2131362922;

    public static final int tv_1_l4 = 2131362923;

    public static final int tv_2 = 2131362924;

    public static final int tv_2_l2 = 2131362925;

    public static final int tv_2_l3 = 2131362926;

    public static final int tv_2_l4 = 2131362927;

    public static final int tv_3 = 2131362928;

    public static final int tv_3_l2 = 2131362929;

    public static final int tv_3_l3 = 2131362930;

    public static final int tv_3_l4 = 2131362931;

    public static final int tv_4 = 2131362932;

    public static final int tv_4_l2 = 2131362933;

    public static final int tv_4_l3 = 2131362934;

    public static final int tv_4_l4 = 2131362935;

    /**
     * This capitalised tv_ name and the one below it are blank finals (2131362936, 2131362937).
     * They sort before tv_activity (2131362938) because upper-case letters come before lower-case
     * ones at the fourth character.
     */
    public static final int tv_Alipay;

    public static final int tv_WeChat;

    public static final int tv_activity = 2131362938;

    public static final int tv_activity_msg;

    public static final int tv_activity_name;

    public static final int tv_activity_title;

    public static final int tv_actually_price;

    public static final int tv_add;

    public static final int tv_add_address;

    /**
     * tv_added is a constant (2131362945), while tv_add_address (2131362944) and tv_added_money
     * (2131362946) around it are assigned in the static block. "add_" sorts before "adde" because
     * '_' is below 'e'.
     */
    public static final int tv_added = 2131362945;

    public static final int tv_added_money;

    public static final int tv_address;

    public static final int tv_address_desc;

    public static final int tv_address_info;

    public static final int tv_agree;

    public static final int tv_agree_buy;

    public static final int tv_album;

    public static final int tv_all;

    public static final int tv_all_kind;

    public static final int tv_amount;

    public static final int tv_apply_time;

    public static final int tv_area;

    public static final int tv_back;

    public static final int tv_big_text;

    public static final int tv_bind_account;

    public static final int tv_birthday;

    public static final int tv_bubble;

    public static final int tv_building;

    public static final int tv_buy;

    public static final int tv_buy_card;

    public static final int tv_buy_recommend_card;

    public static final int tv_camera;

    public static final int tv_cancel;

    public static final int tv_cancel_time;

    public static final int tv_card_amount;

    public static final int tv_card_city;

    public static final int tv_card_desc;

    public static final int tv_card_discount;

    public static final int tv_card_id;

    public static final int tv_card_join_times;

    public static final int tv_card_name;

    public static final int tv_card_num;

    public static final int tv_card_price;

    public static final int tv_card_sale_price;

    public static final int tv_card_valid_time;

    public static final int tv_card_value;

    public static final int tv_change_login;

    public static final int tv_change_num;

    public static final int tv_check;

    public static final int tv_city;

    public static final int tv_city_name;

    public static final int tv_clear;

    public static final int tv_close;

    public static final int tv_collect;

    public static final int tv_commit;

    public static final int tv_confirm;

    public static final int tv_content;

    /**
     * tv_content1 to tv_content7 are constants (2131362993 to 2131362999). The plain tv_content
     * before them is a blank final numbered 2131362992, so tv_content1 is one above it.
     */
    public static final int tv_content1 = 2131362993;

    public static final int tv_content2 = 2131362994;

    public static final int tv_content3 = 2131362995;

    public static final int tv_content4 = 2131362996;

    public static final int tv_content5 = 2131362997;

    public static final int tv_content6 = 2131362998;

    public static final int tv_content7 = 2131362999;

    /**
     * tv_content_closed (2131363000) follows tv_content7 (2131362999) because '_' (95) sorts above
     * every digit. It and tv_content_expand are blank finals from the static block.
     */
    public static final int tv_content_closed;

    public static final int tv_content_expand;

    public static final int tv_contract;

    public static final int tv_copy;

    public static final int tv_count;

    public static final int tv_count_down;

    public static final int tv_count_down_time;

    public static final int tv_count_money;

    public static final int tv_coupon;

    public static final int tv_coupon_desc;

    public static final int tv_coupon_name;

    public static final int tv_coupon_num;

    public static final int tv_coupon_time;

    public static final int tv_coupon_toast;

    public static final int tv_coupon_type;

    public static final int tv_create_time;

    public static final int tv_current = 2131363016;

    public static final int tv_date;

    public static final int tv_date_end;

    public static final int tv_date_start;

    /**
     * tv_date_title has a literal (2131363020), while tv_date_start (2131363019) and tv_day
     * (2131363021) next to it are blank finals.
     */
    public static final int tv_date_title = 2131363020;

    public static final int tv_day;

    public static final int tv_delete;

    public static final int tv_delete_all;

    public static final int tv_delete_cancel;

    public static final int tv_delivery;

    public static final int tv_delivery_info;

    public static final int tv_delivery_name;

    public static final int tv_delivery_party;

    public static final int tv_delivery_person;

    public static final int tv_delivery_phone;

    public static final int tv_delivery_type;

    public static final int tv_desc;

    public static final int tv_desc1;

    public static final int tv_desc2;

    public static final int tv_desc3;

    public static final int tv_discount;

    public static final int tv_discount_desc;

    /**
     * tv_duration (2131363038) is a constant set between the blank finals tv_discount_desc
     * (2131363037) and tv_enterprise_login (2131363039).
     */
    public static final int tv_duration = 2131363038;

    public static final int tv_enterprise_login;

    public static final int tv_error;

    public static final int tv_error_info;

    public static final int tv_exchange;

    public static final int tv_exchange_card;

    public static final int tv_exchange_card_show;

    public static final int tv_explain;

    public static final int tv_explain_detail;

    public static final int tv_female;

    public static final int tv_finish;

    public static final int tv_finish_check;

    public static final int tv_foot_desc;

    public static final int tv_forget_password;

    public static final int tv_freight;

    /**
     * tv_from (2131363053) keeps a literal, between tv_freight (2131363052) and tv_full_address
     * (2131363054), which the static block sets.
     */
    public static final int tv_from = 2131363053;

    public static final int tv_full_address;

    public static final int tv_gender;

    public static final int tv_get_again;

    public static final int tv_get_coupon = 2131363057;

    public static final int tv_gift = 2131363058;

    public static final int tv_gift_for_shopping;

    public static final int tv_gift_text_num;

    public static final int tv_give;

    public static final int tv_give_info;

    public static final int tv_go_exchange;

    public static final int tv_goods;

    public static final int tv_goods_invalid;

    /**
     * tv_goods_marking_Price (2131363066) is a blank final with a capital P. It has no lower-case
     * twin under the tv_goods_ prefix, but see tv_marking_Price and tv_marking_price further down.
     */
    public static final int tv_goods_marking_Price;

    public static final int tv_goods_name;

    public static final int tv_goods_offer_price;

    public static final int tv_goods_spec;

    public static final int tv_goods_standard;

    public static final int tv_goods_state;

    public static final int tv_goods_subtitle;

    public static final int tv_goods_title;

    public static final int tv_goods_total_price;

    public static final int tv_gps_content = 2131363075;

    public static final int tv_group_buy;

    public static final int tv_group_buy_count;

    public static final int tv_group_buy_info;

    public static final int tv_group_buy_price_1;

    public static final int tv_group_buy_price_2;

    public static final int tv_group_left_count;

    public static final int tv_group_price;

    public static final int tv_grouping_count;

    public static final int tv_hour;

    public static final int tv_identify;

    public static final int tv_in_buy_price;

    public static final int tv_input;

    public static final int tv_item;

    public static final int tv_item_time;

    public static final int tv_jump;

    public static final int tv_lack_money;

    public static final int tv_launch_group_buying;

    public static final int tv_leave_msg;

    public static final int tv_left = 2131363094;

    public static final int tv_less_person;

    public static final int tv_less_person_text;

    public static final int tv_location;

    public static final int tv_location_again;

    public static final int tv_logistics_company;

    public static final int tv_male;

    public static final int tv_mark;

    /**
     * tv_marking_Price (2131363102) and tv_marking_price (2131363103) differ only in the case of
     * one letter. They are separate blank finals with separate numbers, and 'P' (80) sorts below
     * 'p' (112), which fixes their order.
     */
    public static final int tv_marking_Price;

    public static final int tv_marking_price;

    public static final int tv_markup_exchange;

    public static final int tv_menu;

    public static final int tv_minute;

    public static final int tv_money;

    public static final int tv_more;

    public static final int tv_more_coupon = 2131363109;

    public static final int tv_my_order;

    public static final int tv_name;

    public static final int tv_name_phone;

    public static final int tv_negative;

    public static final int tv_nickname;

    public static final int tv_no_group;

    public static final int tv_none;

    public static final int tv_norms;

    public static final int tv_notice;

    public static final int tv_num;

    public static final int tv_num_limit;

    public static final int tv_number;

    public static final int tv_open;

    public static final int tv_order;

    public static final int tv_order_id;

    public static final int tv_order_no;

    public static final int tv_order_status;

    public static final int tv_order_time;

    public static final int tv_original_price;

    public static final int tv_over;

    public static final int tv_pay_desc;

    public static final int tv_pay_name;

    public static final int tv_pay_serial_number;

    public static final int tv_pay_tag;

    /**
     * tv_pay_ticket (2131363134) is a constant between the blank finals tv_pay_tag (2131363133)
     * and tv_pay_type (2131363135).
     */
    public static final int tv_pay_ticket = 2131363134;

    public static final int tv_pay_type;

    public static final int tv_permission_description_message = 2131363136;

    public static final int tv_person_num;

    public static final int tv_phone;

    public static final int tv_phone_num;

    public static final int tv_photo;

    /**
     * tv_pic and tv_pic_l2 to tv_pic_l4 are constants numbered 2131363141 to 2131363144. They
     * follow the same suffix pattern as the tv_1 to tv_4 group but form a separate block.
     */
    public static final int tv_pic = 2131363141;

    public static final int tv_pic_l2 = 2131363142;

    public static final int tv_pic_l3 = 2131363143;

    public static final int tv_pic_l4 = 2131363144;

    public static final int tv_platform;

    public static final int tv_platform_exchange;

    public static final int tv_policy;

    public static final int tv_positive;

    public static final int tv_preferential;

    public static final int tv_price;

    public static final int tv_price1;

    public static final int tv_price2;

    public static final int tv_price3;

    public static final int tv_price_info = 2131363154;

    public static final int tv_price_spec = 2131363155;

    public static final int tv_problem_desc = 2131363156;

    public static final int tv_process;

    public static final int tv_prompt = 2131363158;

    public static final int tv_prompt_1;

    public static final int tv_prompt_2;

    public static final int tv_purchased_num;

    public static final int tv_real_payment;

    public static final int tv_reason;

    public static final int tv_receipt_time;

    public static final int tv_receive_status;

    public static final int tv_receiving_address;

    public static final int tv_recommend_card_count;

    public static final int tv_recommend_card_freight;

    public static final int tv_refund;

    public static final int tv_refund_desc;

    public static final int tv_refund_max_price;

    public static final int tv_refund_price;

    public static final int tv_refund_price_info = 2131363173;

    public static final int tv_refund_reason;

    public static final int tv_relation_status;

    /**
     * tv_reminder (2131363176) is a constant between the blank finals tv_relation_status
     * (2131363175) and tv_result (2131363177).
     */
    public static final int tv_reminder = 2131363176;

    public static final int tv_result;

    public static final int tv_return_amount;

    public static final int tv_rmb;

    public static final int tv_rule;

    public static final int tv_rule_detail;

    public static final int tv_sale_order_number;

    public static final int tv_sale_price;

    /**
     * tv_scene1 to tv_scene7 are constants numbered 2131363184 to 2131363190, one apart. Within
     * this group only, tv_sceneN equals 2131363183 + N.
     */
    public static final int tv_scene1 = 2131363184;

    public static final int tv_scene2 = 2131363185;

    public static final int tv_scene3 = 2131363186;

    public static final int tv_scene4 = 2131363187;

    public static final int tv_scene5 = 2131363188;

    public static final int tv_scene6 = 2131363189;

    public static final int tv_scene7 = 2131363190;

    public static final int tv_search;

    public static final int tv_search_goods;

    public static final int tv_search_name;

    public static final int tv_search_total;

    public static final int tv_second;

    public static final int tv_see_all;

    public static final int tv_see_order;

    public static final int tv_select_goods = 2131363198;

    public static final int tv_selected;

    public static final int tv_send_to = 2131363200;

    public static final int tv_service_desc;

    public static final int tv_service_instruction;

    public static final int tv_ship_time;

    public static final int tv_shopping_cart;

    public static final int tv_sign_count;

    public static final int tv_sku_amount;

    public static final int tv_sku_name;

    public static final int tv_sku_spec;

    public static final int tv_small_text;

    public static final int tv_sms_code_time;

    public static final int tv_spec;

    public static final int tv_spec_code;

    public static final int tv_special_activity_time;

    public static final int tv_special_activity_title;

    public static final int tv_special_original_price;

    public static final int tv_special_sale_price;

    public static final int tv_state;

    public static final int tv_station_address;

    public static final int tv_station_name;

    public static final int tv_status;

    public static final int tv_status_info;

    public static final int tv_storage;

    public static final int tv_str_pay_time;

    public static final int tv_subtitle;

    public static final int tv_success;

    public static final int tv_surplus_num;

    public static final int tv_symbol;

    /**
     * tv_tag1 to tv_tag7 are constants (2131363228 to 2131363234), one apart. tv_symbol before
     * them (2131363227) and tv_text_Length after them (2131363235) are blank finals.
     */
    public static final int tv_tag1 = 2131363228;

    public static final int tv_tag2 = 2131363229;

    public static final int tv_tag3 = 2131363230;

    public static final int tv_tag4 = 2131363231;

    public static final int tv_tag5 = 2131363232;

    public static final int tv_tag6 = 2131363233;

    public static final int tv_tag7 = 2131363234;

    public static final int tv_text_Length;

    public static final int tv_time;

    public static final int tv_time_after;

    public static final int tv_tips;

    public static final int tv_title;

    /**
     * tv_title1 to tv_title7 are constants (2131363240 to 2131363246) after the blank tv_title
     * (2131363239). tv_title_desc (2131363247) comes next because '_' sorts above the digits.
     */
    public static final int tv_title1 = 2131363240;

    public static final int tv_title2 = 2131363241;

    public static final int tv_title3 = 2131363242;

    public static final int tv_title4 = 2131363243;

    public static final int tv_title5 = 2131363244;

    public static final int tv_title6 = 2131363245;

    public static final int tv_title7 = 2131363246;

    public static final int tv_title_desc = 2131363247;

    public static final int tv_toast;

    public static final int tv_total_size;

    public static final int tv_track_num;

    public static final int tv_underline_price;

    public static final int tv_use;

    public static final int tv_user_name;

    public static final int tv_value;

    public static final int tv_version;

    public static final int tv_vip_time;

    public static final int tv_waiver;

    public static final int tv_water_num;

    public static final int tv_wechat;

    public static final int tv_yst;

    public static final int tv_yst_account;

    /**
     * type_circle, at 2131363262, directly follows tv_yst_account (2131363261), the last of the
     * tv_ blank finals.
     */
    public static final int type_circle = 2131363262;

    public static final int type_rect = 2131363263;

    public static final int unchecked = 2131363264;

    public static final int uniform = 2131363265;

    public static final int unlabeled = 2131363266;

    public static final int up = 2131363267;

    public static final int useLogo = 2131363268;

    public static final int utvBottomIconView = 2131363269;

    public static final int utvLeftIconView = 2131363270;

    public static final int utvRightIconView = 2131363271;

    public static final int utvTopIconView = 2131363272;

    public static final int vertical = 2131363273;

    public static final int vertical_only = 2131363274;

    public static final int video_decoder_gl_surface_view = 2131363275;

    public static final int video_duration = 2131363276;

    public static final int video_play_button = 2131363277;

    public static final int view_1 = 2131363278;

    public static final int view_2 = 2131363279;

    /**
     * These two capitalised view_ names are constants (2131363280, 2131363281). They sort before
     * view_account_cancel (2131363282) because upper-case letters come before 'a'.
     */
    public static final int view_Alipay = 2131363280;

    public static final int view_WeChat = 2131363281;

    public static final int view_account_cancel;

    public static final int view_account_security;

    public static final int view_action_btn_container;

    public static final int view_activity;

    public static final int view_address;

    public static final int view_address_identify;

    public static final int view_bg;

    public static final int view_birthday;

    public static final int view_bottom;

    /**
     * view_bottom_line keeps a literal (2131363291), while view_bottom (2131363290) and
     * view_call_phone (2131363292) on either side are blank finals.
     */
    public static final int view_bottom_line = 2131363291;

    public static final int view_call_phone;

    public static final int view_camera;

    public static final int view_card_id = 2131363294;

    public static final int view_card_recommend;

    public static final int view_city;

    public static final int view_content;

    public static final int view_content1;

    public static final int view_content2;

    public static final int view_content3;

    public static final int view_content4;

    public static final int view_content5;

    public static final int view_content6;

    public static final int view_content7;

    public static final int view_cut_out;

    public static final int view_discount;

    public static final int view_error;

    public static final int view_exchange_bottom;

    public static final int view_exchange_card;

    public static final int view_freight;

    public static final int view_gender;

    public static final int view_gift;

    public static final int view_gift_address;

    public static final int view_gift_goods;

    public static final int view_goods_total_price;

    public static final int view_group_buy;

    public static final int view_group_info;

    public static final int view_head;

    public static final int view_hot_fix = 2131363319;

    public static final int view_in_buy_price;

    public static final int view_license_photo;

    public static final int view_line;

    public static final int view_line1;

    public static final int view_line2;

    public static final int view_line3;

    public static final int view_line4;

    public static final int view_location;

    public static final int view_logistics_company;

    public static final int view_more;

    public static final int view_nickname;

    public static final int view_normal;

    public static final int view_notice;

    /**
     * view_offset_helper (2131363333) is a constant between the blank finals view_notice
     * (2131363332) and view_order (2131363334).
     */
    public static final int view_offset_helper = 2131363333;

    public static final int view_order;

    public static final int view_pager;

    public static final int view_password = 2131363336;

    public static final int view_phone_num;

    public static final int view_platform;

    public static final int view_point1;

    public static final int view_point2;

    /**
     * view_point3 has a literal (2131363341), but view_point1 and view_point2 (2131363339,
     * 2131363340) are blank finals. Of the three, only view_point3 can appear in a case label.
     */
    public static final int view_point3 = 2131363341;

    public static final int view_preferential;

    public static final int view_price_normal;

    public static final int view_price_special;

    public static final int view_privacy;

    public static final int view_privacy_feedback_email;

    public static final int view_privacy_policy;

    public static final int view_profile_picture = 2131363348;

    public static final int view_real_payment;

    public static final int view_receive_status;

    public static final int view_recommend_card;

    public static final int view_refund_price;

    public static final int view_refund_reason;

    public static final int view_relation_goods;

    public static final int view_relation_status;

    public static final int view_return_amount;

    public static final int view_return_logistics = 2131363357;

    public static final int view_service;

    public static final int view_status;

    public static final int view_storage;

    public static final int view_third_info_share;

    public static final int view_timer;

    public static final int view_title;

    public static final int view_track_num;

    public static final int view_transition = 2131363365;

    /**
     * The view_tree_ constants take 2131363366 to 2131363369 between view_transition (2131363365)
     * and the blank view_user_information (2131363370).
     */
    public static final int view_tree_lifecycle_owner = 2131363366;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363367;

    public static final int view_tree_saved_state_registry_owner = 2131363368;

    public static final int view_tree_view_model_store_owner = 2131363369;

    public static final int view_user_information;

    public static final int view_user_services_agreement;

    public static final int visible = 2131363372;

    public static final int volume_item_container = 2131363373;

    public static final int volume_progressbar = 2131363374;

    /**
     * vs and the vs_ names are blank finals numbered 2131363375 to 2131363379 in the static block.
     * web_parent_layout_id then continues as a constant at 2131363380.
     */
    public static final int vs;

    public static final int vs_classify;

    public static final int vs_drink;

    public static final int vs_home;

    public static final int vs_home_guide_water_ticket;

    public static final int web_parent_layout_id = 2131363380;

    public static final int west = 2131363381;

    public static final int when_playing = 2131363382;

    public static final int wide = 2131363383;

    public static final int widget_container = 2131363384;

    public static final int withText = 2131363385;

    public static final int with_icon = 2131363386;

    public static final int withinBounds = 2131363387;

    public static final int wrap = 2131363388;

    public static final int wrap_content = 2131363389;

    public static final int wrap_content_constrained = 2131363390;

    public static final int wvPopwin = 2131363391;

    public static final int wv_bocepay_pay = 2131363392;

    public static final int x_left = 2131363393;

    public static final int x_right = 2131363394;

    public static final int year = 2131363395;

    /**
     * zoom, at 2131363396, is the highest number here. Every value in the class lies between ALT
     * (2131361792) and this one, so all are positive and below Integer.MAX_VALUE (2147483647).
     */
    public static final int zoom = 2131363396;

    static {
        // The static initializer runs once, under the JVM's class-initialization lock. It runs the
        // first time code reads one of the blank finals it assigns, or otherwise triggers
        // initialization of the class. Other threads wait for it to finish, so they never see
        // these fields as zero. Java requires each blank final here to be assigned exactly once.
        // Removing a line, or also giving the field an initializer, is a compile error. The
        // assignments read nothing, so their order doesn't matter.
        app_bar = 2131361901;
        banner = 2131361920;
        bottomBar = 2131361931;
        bottom_line = 2131361937;
        bottom_recommend_view = 2131361939;
        bottom_view = 2131361945;
        btn_add_address = 2131361954;
        btn_add_shop_cart = 2131361955;
        btn_buy = 2131361956;
        btn_card_gift = 2131361957;
        btn_check = 2131361958;
        btn_close = 2131361959;
        btn_code = 2131361960;
        btn_commit = 2131361961;
        btn_commit_exchange = 2131361962;
        btn_confirm = 2131361963;
        btn_copy = 2131361964;
        btn_copy_order_id = 2131361965;
        // btn_delete gets 2131361967, not 2131361966, because btn_countdown holds 2131361966 as a
        // literal. The values assigned here fill the gaps left by the constant fields rather than
        // forming a sequence of their own.
        btn_delete = 2131361967;
        btn_empty = 2131361968;
        btn_empty_left = 2131361969;
        btn_expand1 = 2131361970;
        btn_expand2 = 2131361971;
        btn_expand3 = 2131361972;
        btn_expand4 = 2131361973;
        btn_expand5 = 2131361974;
        btn_expand6 = 2131361975;
        btn_expand7 = 2131361976;
        btn_explain_detail = 2131361977;
        btn_get_coupon = 2131361978;
        btn_give = 2131361979;
        btn_give_card = 2131361980;
        btn_go_use = 2131361981;
        btn_group_home = 2131361982;
        btn_home = 2131361983;
        btn_invite = 2131361984;
        btn_invite_friends = 2131361985;
        btn_invite_join_group = 2131361986;
        btn_invoice = 2131361987;
        btn_join = 2131361988;
        btn_join_group = 2131361989;
        btn_login = 2131361990;
        btn_logout = 2131361991;
        btn_ok = 2131361992;
        btn_order_cancel = 2131361994;
        btn_order_confirm = 2131361995;
        btn_order_delete = 2131361996;
        btn_order_invite_join_group = 2131361997;
        btn_order_pay = 2131361998;
        btn_order_refund = 2131361999;
        btn_order_view = 2131362000;
        btn_password_login = 2131362002;
        btn_phone_login = 2131362003;
        btn_refund = 2131362004;
        btn_refund_confirm = 2131362005;
        btn_remind = 2131362006;
        btn_remind_end = 2131362007;
        btn_save = 2131362008;
        btn_setting = 2131362009;
        btn_share_moments = 2131362010;
        btn_share_wechat = 2131362011;
        btn_to_home = 2131362014;
        btn_to_shop_cart = 2131362015;
        btn_unregister_confirm = 2131362017;
        btn_view_other_group = 2131362019;
        card_view = 2131362036;
        cb_agree = 2131362062;
        cb_alipay = 2131362063;
        cb_card = 2131362064;
        cb_card_submit = 2131362065;
        cb_eye = 2131362066;
        cb_policy = 2131362067;
        cb_select_all = 2131362068;
        cb_wechat = 2131362069;
        cb_yst = 2131362070;
        checkbox = 2131362080;
        edit_query = 2131362158;
        edt_code = 2131362159;
        edt_detail = 2131362160;
        edt_message = 2131362161;
        edt_name = 2131362162;
        edt_password = 2131362163;
        edt_phone = 2131362164;
        edt_user_name = 2131362165;
        et_address_str = 2131362181;
        et_desc = 2131362182;
        et_gift = 2131362183;
        et_logistics_number = 2131362184;
        et_mobile_phone = 2131362185;
        et_name = 2131362186;
        et_nickname = 2131362187;
        et_number = 2131362188;
        et_search_goods = 2131362190;
        et_sms_code = 2131362191;
        fl_bg = 2131362260;
        fl_content_container = 2131362261;
        fl_empty_view = 2131362262;
        fl_goods_pic = 2131362263;
        fl_list_container = 2131362264;
        fl_search_records = 2131362265;
        fl_tab_container = 2131362266;
        fl_title = 2131362267;
        frame_content = 2131362273;
        frame_layout = 2131362274;
        headView = 2131362311;
        hp_group_buy = 2131362322;
        hp_view = 2131362323;
        ic_foot_arrow = 2131362324;
        // image to image_3 take 2131362332 to 2131362335 and image_circle takes 2131362336. The
        // next line skips 2131362337, which the constant image_close already holds, and gives
        // image_default 2131362338.
        image = 2131362332;
        image_1 = 2131362333;
        image_2 = 2131362334;
        image_3 = 2131362335;
        image_circle = 2131362336;
        image_default = 2131362338;
        img_goods_pic = 2131362347;
        iv_account_clean = 2131362363;
        iv_ad = 2131362364;
        iv_add = 2131362365;
        iv_address_icon = 2131362366;
        iv_advert = 2131362367;
        iv_back = 2131362368;
        iv_bg = 2131362369;
        iv_bg_img = 2131362370;
        iv_card = 2131362371;
        iv_card_activity = 2131362372;
        iv_card_sku_image = 2131362373;
        iv_clean = 2131362374;
        iv_close = 2131362375;
        iv_company_buy = 2131362376;
        iv_default = 2131362377;
        iv_delete = 2131362378;
        iv_delete_history = 2131362379;
        iv_delivery = 2131362380;
        iv_edit = 2131362381;
        iv_empty = 2131362382;
        iv_entity_card = 2131362383;
        iv_expand = 2131362384;
        iv_express = 2131362385;
        iv_gift = 2131362386;
        iv_goods = 2131362388;
        iv_goods_pic = 2131362389;
        iv_head = 2131362390;
        iv_head_1 = 2131362391;
        iv_head_2 = 2131362392;
        iv_head_3 = 2131362393;
        iv_icon = 2131362394;
        iv_icon_pay = 2131362395;
        iv_img = 2131362396;
        iv_intra_city = 2131362397;
        iv_location = 2131362398;
        iv_menu = 2131362399;
        iv_name = 2131362401;
        iv_pay = 2131362402;
        iv_pic = 2131362403;
        iv_price_info = 2131362404;
        iv_profile_picture = 2131362405;
        iv_relation_status = 2131362406;
        iv_right_arrow = 2131362407;
        iv_search = 2131362408;
        iv_select = 2131362409;
        iv_shopping_cart = 2131362410;
        iv_single_ad = 2131362411;
        iv_sku_type = 2131362412;
        iv_smile = 2131362413;
        iv_status = 2131362415;
        iv_user_icon = 2131362416;
        iv_video = 2131362417;
        iv_vip = 2131362418;
        iv_water_ticket = 2131362419;
        // line gets 2131362433. The next assignment, line_bottom, gets 2131362436 because line1
        // and line3 hold 2131362434 and 2131362435 as literals.
        line = 2131362433;
        line_bottom = 2131362436;
        line_group_buy = 2131362437;
        ll_account = 2131362447;
        ll_activity = 2131362448;
        ll_address = 2131362449;
        ll_alipay = 2131362450;
        ll_bottom = 2131362451;
        ll_card = 2131362452;
        ll_coupon = 2131362455;
        ll_customer_info = 2131362456;
        ll_delete = 2131362457;
        ll_delivery = 2131362458;
        ll_delivery_city = 2131362459;
        ll_discount = 2131362461;
        ll_history_content = 2131362463;
        ll_left = 2131362464;
        ll_platform_exchange = 2131362467;
        ll_price = 2131362468;
        ll_right = 2131362469;
        ll_rule = 2131362470;
        ll_search = 2131362471;
        ll_select_all = 2131362472;
        ll_sku_title = 2131362473;
        ll_toolbar = 2131362475;
        ll_top = 2131362476;
        ll_wechat = 2131362478;
        ll_yst = 2131362479;
        // location gets 2131362488, and the next line jumps to 2131362630 for number_picker. Every
        // name from lock_screen to notification_main_column_container has a literal, so nothing
        // between those two numbers is assigned here.
        location = 2131362488;
        number_picker = 2131362630;
        order_list_view = 2131362641;
        pb_group_buy = 2131362658;
        platform_exchange = 2131362662;
        player = 2131362663;
        progress = 2131362670;
        radio_group = 2131362682;
        rb_delivery_city = 2131362684;
        rb_delivery_express = 2131362685;
        rb_expired = 2131362686;
        rb_give = 2131362687;
        rb_giving = 2131362688;
        rb_in_use = 2131362689;
        rb_time = 2131362690;
        rb_used = 2131362691;
        rb_voided = 2131362692;
        recy = 2131362694;
        recycler_goods = 2131362695;
        recycler_group_buy = 2131362696;
        recycler_menu = 2131362697;
        recycler_view = 2131362698;
        recycler_view_address = 2131362699;
        recycler_view_coupon = 2131362700;
        recycler_view_exchange_card = 2131362701;
        recycler_view_goods = 2131362702;
        recycler_view_poi = 2131362703;
        recycler_view_station = 2131362704;
        recycler_view_time = 2131362705;
        refresh_layout = 2131362707;
        rg_delivery_type = 2131362709;
        rl_alipay = 2131362715;
        rl_bg = 2131362716;
        rl_commit = 2131362717;
        rl_header = 2131362718;
        rl_price_bg = 2131362720;
        rl_settlement = 2131362721;
        rl_wechat = 2131362722;
        root = 2131362723;
        root_platform_activity = 2131362724;
        root_view = 2131362725;
        rv_ad = 2131362728;
        rv_delivery_day = 2131362729;
        rv_floor = 2131362730;
        rv_goods = 2131362731;
        rv_goods_gift = 2131362732;
        rv_goods_list = 2131362733;
        rv_list = 2131362734;
        rv_menu = 2131362735;
        rv_order_list = 2131362736;
        rv_relation_goods = 2131362737;
        // search_view gets 2131362759. The next line assigns 2131362781 to setvice_list_view; the
        // search_view_ and other constants between them already hold the numbers in between.
        search_view = 2131362759;
        setvice_list_view = 2131362781;
        swipe = 2131362838;
        swipeLayout = 2131362839;
        swipe_layout = 2131362840;
        switch_btn = 2131362841;
        tab = 2131362843;
        tabSegment = 2131362845;
        tab_container = 2131362846;
        tab_layout = 2131362848;
        // tag_saved_child_recycler_view gets 2131362856, the only number in the tag_ range that
        // this block assigns.
        tag_saved_child_recycler_view = 2131362856;
        text_toast = 2131362878;
        text_view = 2131362879;
        thumbImage = 2131362888;
        toast_no_wifi = 2131362896;
        toolbar = 2131362898;
        toolbar_left = 2131362899;
        toolbar_right = 2131362900;
        toolbar_right_tv = 2131362901;
        toolbar_title = 2131362902;
        top_line = 2131362907;
        tv_Alipay = 2131362936;
        tv_WeChat = 2131362937;
        tv_activity_msg = 2131362939;
        tv_activity_name = 2131362940;
        tv_activity_title = 2131362941;
        tv_actually_price = 2131362942;
        tv_add = 2131362943;
        tv_add_address = 2131362944;
        tv_added_money = 2131362946;
        tv_address = 2131362947;
        tv_address_desc = 2131362948;
        tv_address_info = 2131362949;
        tv_agree = 2131362950;
        tv_agree_buy = 2131362951;
        tv_album = 2131362952;
        tv_all = 2131362953;
        tv_all_kind = 2131362954;
        tv_amount = 2131362955;
        tv_apply_time = 2131362956;
        tv_area = 2131362957;
        tv_back = 2131362958;
        tv_big_text = 2131362959;
        tv_bind_account = 2131362960;
        tv_birthday = 2131362961;
        tv_bubble = 2131362962;
        tv_building = 2131362963;
        tv_buy = 2131362964;
        tv_buy_card = 2131362965;
        tv_buy_recommend_card = 2131362966;
        tv_camera = 2131362967;
        tv_cancel = 2131362968;
        tv_cancel_time = 2131362969;
        tv_card_amount = 2131362970;
        tv_card_city = 2131362971;
        tv_card_desc = 2131362972;
        tv_card_discount = 2131362973;
        tv_card_id = 2131362974;
        tv_card_join_times = 2131362975;
        tv_card_name = 2131362976;
        tv_card_num = 2131362977;
        tv_card_price = 2131362978;
        tv_card_sale_price = 2131362979;
        tv_card_valid_time = 2131362980;
        tv_card_value = 2131362981;
        tv_change_login = 2131362982;
        tv_change_num = 2131362983;
        tv_check = 2131362984;
        tv_city = 2131362985;
        tv_city_name = 2131362986;
        tv_clear = 2131362987;
        tv_close = 2131362988;
        tv_collect = 2131362989;
        tv_commit = 2131362990;
        tv_confirm = 2131362991;
        tv_content = 2131362992;
        tv_content_closed = 2131363000;
        tv_content_expand = 2131363001;
        tv_contract = 2131363002;
        tv_copy = 2131363003;
        tv_count = 2131363004;
        tv_count_down = 2131363005;
        tv_count_down_time = 2131363006;
        tv_count_money = 2131363007;
        tv_coupon = 2131363008;
        tv_coupon_desc = 2131363009;
        tv_coupon_name = 2131363010;
        tv_coupon_num = 2131363011;
        tv_coupon_time = 2131363012;
        tv_coupon_toast = 2131363013;
        tv_coupon_type = 2131363014;
        tv_create_time = 2131363015;
        tv_date = 2131363017;
        tv_date_end = 2131363018;
        tv_date_start = 2131363019;
        tv_day = 2131363021;
        tv_delete = 2131363022;
        tv_delete_all = 2131363023;
        tv_delete_cancel = 2131363024;
        tv_delivery = 2131363025;
        tv_delivery_info = 2131363026;
        tv_delivery_name = 2131363027;
        tv_delivery_party = 2131363028;
        tv_delivery_person = 2131363029;
        tv_delivery_phone = 2131363030;
        tv_delivery_type = 2131363031;
        tv_desc = 2131363032;
        tv_desc1 = 2131363033;
        tv_desc2 = 2131363034;
        tv_desc3 = 2131363035;
        tv_discount = 2131363036;
        tv_discount_desc = 2131363037;
        tv_enterprise_login = 2131363039;
        tv_error = 2131363040;
        tv_error_info = 2131363041;
        tv_exchange = 2131363042;
        tv_exchange_card = 2131363043;
        tv_exchange_card_show = 2131363044;
        tv_explain = 2131363045;
        tv_explain_detail = 2131363046;
        tv_female = 2131363047;
        tv_finish = 2131363048;
        tv_finish_check = 2131363049;
        tv_foot_desc = 2131363050;
        tv_forget_password = 2131363051;
        tv_freight = 2131363052;
        tv_full_address = 2131363054;
        tv_gender = 2131363055;
        tv_get_again = 2131363056;
        tv_gift_for_shopping = 2131363059;
        tv_gift_text_num = 2131363060;
        tv_give = 2131363061;
        tv_give_info = 2131363062;
        tv_go_exchange = 2131363063;
        tv_goods = 2131363064;
        tv_goods_invalid = 2131363065;
        tv_goods_marking_Price = 2131363066;
        tv_goods_name = 2131363067;
        tv_goods_offer_price = 2131363068;
        tv_goods_spec = 2131363069;
        tv_goods_standard = 2131363070;
        tv_goods_state = 2131363071;
        tv_goods_subtitle = 2131363072;
        tv_goods_title = 2131363073;
        tv_goods_total_price = 2131363074;
        tv_group_buy = 2131363076;
        tv_group_buy_count = 2131363077;
        tv_group_buy_info = 2131363078;
        tv_group_buy_price_1 = 2131363079;
        tv_group_buy_price_2 = 2131363080;
        tv_group_left_count = 2131363081;
        tv_group_price = 2131363082;
        tv_grouping_count = 2131363083;
        tv_hour = 2131363084;
        tv_identify = 2131363085;
        tv_in_buy_price = 2131363086;
        tv_input = 2131363087;
        tv_item = 2131363088;
        tv_item_time = 2131363089;
        tv_jump = 2131363090;
        tv_lack_money = 2131363091;
        tv_launch_group_buying = 2131363092;
        tv_leave_msg = 2131363093;
        tv_less_person = 2131363095;
        tv_less_person_text = 2131363096;
        tv_location = 2131363097;
        tv_location_again = 2131363098;
        tv_logistics_company = 2131363099;
        tv_male = 2131363100;
        tv_mark = 2131363101;
        tv_marking_Price = 2131363102;
        tv_marking_price = 2131363103;
        tv_markup_exchange = 2131363104;
        tv_menu = 2131363105;
        tv_minute = 2131363106;
        tv_money = 2131363107;
        tv_more = 2131363108;
        tv_my_order = 2131363110;
        tv_name = 2131363111;
        tv_name_phone = 2131363112;
        tv_negative = 2131363113;
        tv_nickname = 2131363114;
        tv_no_group = 2131363115;
        tv_none = 2131363116;
        tv_norms = 2131363117;
        tv_notice = 2131363118;
        tv_num = 2131363119;
        tv_num_limit = 2131363120;
        tv_number = 2131363121;
        tv_open = 2131363122;
        tv_order = 2131363123;
        tv_order_id = 2131363124;
        tv_order_no = 2131363125;
        tv_order_status = 2131363126;
        tv_order_time = 2131363127;
        tv_original_price = 2131363128;
        tv_over = 2131363129;
        tv_pay_desc = 2131363130;
        tv_pay_name = 2131363131;
        tv_pay_serial_number = 2131363132;
        tv_pay_tag = 2131363133;
        tv_pay_type = 2131363135;
        tv_person_num = 2131363137;
        tv_phone = 2131363138;
        tv_phone_num = 2131363139;
        tv_photo = 2131363140;
        tv_platform = 2131363145;
        tv_platform_exchange = 2131363146;
        tv_policy = 2131363147;
        tv_positive = 2131363148;
        tv_preferential = 2131363149;
        tv_price = 2131363150;
        tv_price1 = 2131363151;
        tv_price2 = 2131363152;
        tv_price3 = 2131363153;
        tv_process = 2131363157;
        tv_prompt_1 = 2131363159;
        tv_prompt_2 = 2131363160;
        tv_purchased_num = 2131363161;
        tv_real_payment = 2131363162;
        tv_reason = 2131363163;
        tv_receipt_time = 2131363164;
        tv_receive_status = 2131363165;
        tv_receiving_address = 2131363166;
        tv_recommend_card_count = 2131363167;
        tv_recommend_card_freight = 2131363168;
        tv_refund = 2131363169;
        tv_refund_desc = 2131363170;
        tv_refund_max_price = 2131363171;
        tv_refund_price = 2131363172;
        tv_refund_reason = 2131363174;
        tv_relation_status = 2131363175;
        tv_result = 2131363177;
        tv_return_amount = 2131363178;
        tv_rmb = 2131363179;
        tv_rule = 2131363180;
        tv_rule_detail = 2131363181;
        tv_sale_order_number = 2131363182;
        tv_sale_price = 2131363183;
        tv_search = 2131363191;
        tv_search_goods = 2131363192;
        tv_search_name = 2131363193;
        tv_search_total = 2131363194;
        tv_second = 2131363195;
        tv_see_all = 2131363196;
        tv_see_order = 2131363197;
        tv_selected = 2131363199;
        tv_service_desc = 2131363201;
        tv_service_instruction = 2131363202;
        tv_ship_time = 2131363203;
        tv_shopping_cart = 2131363204;
        tv_sign_count = 2131363205;
        tv_sku_amount = 2131363206;
        tv_sku_name = 2131363207;
        tv_sku_spec = 2131363208;
        tv_small_text = 2131363209;
        tv_sms_code_time = 2131363210;
        tv_spec = 2131363211;
        tv_spec_code = 2131363212;
        tv_special_activity_time = 2131363213;
        tv_special_activity_title = 2131363214;
        tv_special_original_price = 2131363215;
        tv_special_sale_price = 2131363216;
        tv_state = 2131363217;
        tv_station_address = 2131363218;
        tv_station_name = 2131363219;
        tv_status = 2131363220;
        tv_status_info = 2131363221;
        tv_storage = 2131363222;
        tv_str_pay_time = 2131363223;
        tv_subtitle = 2131363224;
        tv_success = 2131363225;
        tv_surplus_num = 2131363226;
        tv_symbol = 2131363227;
        tv_text_Length = 2131363235;
        tv_time = 2131363236;
        tv_time_after = 2131363237;
        tv_tips = 2131363238;
        tv_title = 2131363239;
        tv_toast = 2131363248;
        tv_total_size = 2131363249;
        tv_track_num = 2131363250;
        tv_underline_price = 2131363251;
        tv_use = 2131363252;
        tv_user_name = 2131363253;
        tv_value = 2131363254;
        tv_version = 2131363255;
        tv_vip_time = 2131363256;
        tv_waiver = 2131363257;
        tv_water_num = 2131363258;
        tv_wechat = 2131363259;
        tv_yst = 2131363260;
        tv_yst_account = 2131363261;
        view_account_cancel = 2131363282;
        view_account_security = 2131363283;
        view_action_btn_container = 2131363284;
        view_activity = 2131363285;
        view_address = 2131363286;
        view_address_identify = 2131363287;
        view_bg = 2131363288;
        view_birthday = 2131363289;
        view_bottom = 2131363290;
        view_call_phone = 2131363292;
        view_camera = 2131363293;
        view_card_recommend = 2131363295;
        view_city = 2131363296;
        view_content = 2131363297;
        view_content1 = 2131363298;
        view_content2 = 2131363299;
        view_content3 = 2131363300;
        view_content4 = 2131363301;
        view_content5 = 2131363302;
        view_content6 = 2131363303;
        view_content7 = 2131363304;
        view_cut_out = 2131363305;
        view_discount = 2131363306;
        view_error = 2131363307;
        view_exchange_bottom = 2131363308;
        view_exchange_card = 2131363309;
        view_freight = 2131363310;
        view_gender = 2131363311;
        view_gift = 2131363312;
        view_gift_address = 2131363313;
        view_gift_goods = 2131363314;
        view_goods_total_price = 2131363315;
        view_group_buy = 2131363316;
        view_group_info = 2131363317;
        view_head = 2131363318;
        view_in_buy_price = 2131363320;
        view_license_photo = 2131363321;
        view_line = 2131363322;
        view_line1 = 2131363323;
        view_line2 = 2131363324;
        view_line3 = 2131363325;
        view_line4 = 2131363326;
        view_location = 2131363327;
        view_logistics_company = 2131363328;
        view_more = 2131363329;
        view_nickname = 2131363330;
        view_normal = 2131363331;
        view_notice = 2131363332;
        view_order = 2131363334;
        view_pager = 2131363335;
        view_phone_num = 2131363337;
        view_platform = 2131363338;
        view_point1 = 2131363339;
        view_point2 = 2131363340;
        view_preferential = 2131363342;
        view_price_normal = 2131363343;
        view_price_special = 2131363344;
        view_privacy = 2131363345;
        view_privacy_feedback_email = 2131363346;
        view_privacy_policy = 2131363347;
        view_real_payment = 2131363349;
        view_receive_status = 2131363350;
        view_recommend_card = 2131363351;
        view_refund_price = 2131363352;
        view_refund_reason = 2131363353;
        view_relation_goods = 2131363354;
        view_relation_status = 2131363355;
        view_return_amount = 2131363356;
        view_service = 2131363358;
        view_status = 2131363359;
        view_storage = 2131363360;
        view_third_info_share = 2131363361;
        view_timer = 2131363362;
        view_title = 2131363363;
        view_track_num = 2131363364;
        view_user_information = 2131363370;
        view_user_services_agreement = 2131363371;
        vs = 2131363375;
        vs_classify = 2131363376;
        vs_drink = 2131363377;
        vs_home = 2131363378;
        // vs_home_guide_water_ticket gets 2131363379, the highest number this block assigns. The
        // remaining names up to zoom at 2131363396 have literal initializers above.
        vs_home_guide_water_ticket = 2131363379;
    }
}
