/*
 * Holds a flat table of int constants, one per name, with no methods and no state. The values rise
 * strictly in declaration order from 2131361795 to 2131363389, so each one is distinct, but the
 * sequence has gaps and no value can be worked out from a name. Each field is a compile-time
 * constant, so its value is copied into every class that reads it, and changing a value here has
 * no effect on callers that are already compiled until they are rebuilt.
 */
package app.ids;

/**
 * Being abstract, the class cannot be created with new. Its implicit public constructor still
 * allows subclassing, and a subclass field with the same name would hide the one here rather than
 * replace it.
 */
public abstract class ResourceIds {
    /**
     * Names sort by raw character code, so these four names with an uppercase start come ahead of
     * every lowercase one. Their values 2131361795 to 2131361798 form one run, followed by 17
     * unused values before the next constant.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361795;
    public static final int BaseQuickAdapter_dragging_support = 2131361796;
    public static final int BaseQuickAdapter_swiping_support = 2131361797;
    public static final int BaseQuickAdapter_viewholder_support = 2131361798;
    public static final int accessibility_action_clickable_span = 2131361816;
    /**
     * The numeric suffixes sort as text, not as numbers: _0, _1, then _10 to _19, then _2, _20 and
     * so on, and the values climb by one in that text order across 2131361817 to 2131361848. So _1
     * is 2131361818 but _2 is 2131361829, eleven higher. Adding N to the _0 value gives the wrong
     * constant for every N above 1.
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
    public static final int accessibility_custom_action_9 = 2131361848;
    /**
     * The names from action_bar to action_text fill the unbroken run 2131361853 to 2131361869, and
     * 2131361870 is skipped before actions.
     */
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
    public static final int actions = 2131361871;
    public static final int activity_chooser_view_content = 2131361872;
    public static final int add = 2131361883;
    public static final int alertTitle = 2131361890;
    public static final int async = 2131361910;
    public static final int blocking = 2131361928;
    public static final int bottom = 2131361930;
    public static final int buttonPanel = 2131362021;
    public static final int checkbox = 2131362080;
    public static final int chronometer = 2131362083;
    public static final int content = 2131362097;
    public static final int contentPanel = 2131362098;
    public static final int custom = 2131362112;
    public static final int customPanel = 2131362113;
    public static final int dataBinding = 2131362116;
    public static final int decor_content_parent = 2131362121;
    public static final int default_activity_button = 2131362122;
    public static final int dialog_button = 2131362132;
    public static final int edit_query = 2131362158;
    public static final int end = 2131362174;
    public static final int expand_activities_button = 2131362243;
    public static final int expanded_menu = 2131362245;
    public static final int forever = 2131362271;
    public static final int group_divider = 2131362289;
    public static final int home = 2131362316;
    public static final int icon = 2131362325;
    public static final int icon_group = 2131362326;
    public static final int image = 2131362332;
    public static final int info = 2131362353;
    public static final int italic = 2131362358;
    public static final int item_touch_helper_previous_elevation = 2131362360;
    public static final int left = 2131362427;
    public static final int line1 = 2131362434;
    public static final int line3 = 2131362435;
    /**
     * listMode comes before list_item because an uppercase M has a lower character code than an
     * underscore. The two hold consecutive values, 2131362440 and 2131362441.
     */
    public static final int listMode = 2131362440;
    public static final int list_item = 2131362441;
    /**
     * The four load_more_ constants are consecutive, 2131362480 to 2131362483, and the two
     * loading_ ones that follow skip 2131362484 and 2131362485. load_ sorts before loadi because
     * an underscore is lower than a lowercase letter.
     */
    public static final int load_more_load_complete_view = 2131362480;
    public static final int load_more_load_end_view = 2131362481;
    public static final int load_more_load_fail_view = 2131362482;
    public static final int load_more_loading_view = 2131362483;
    public static final int loading_progress = 2131362486;
    public static final int loading_text = 2131362487;
    public static final int message = 2131362522;
    public static final int multiply = 2131362611;
    public static final int none = 2131362624;
    public static final int normal = 2131362625;
    public static final int notification_background = 2131362627;
    public static final int notification_main_column = 2131362628;
    public static final int notification_main_column_container = 2131362629;
    public static final int onAttachStateChangeListener = 2131362633;
    public static final int onDateChanged = 2131362634;
    public static final int parentPanel = 2131362652;
    public static final int progress_circular = 2131362672;
    public static final int progress_horizontal = 2131362673;
    public static final int radio = 2131362681;
    public static final int right = 2131362710;
    public static final int right_icon = 2131362712;
    public static final int right_side = 2131362713;
    public static final int screen = 2131362743;
    public static final int scrollIndicatorDown = 2131362745;
    public static final int scrollIndicatorUp = 2131362746;
    public static final int scrollView = 2131362747;
    /**
     * The search_ block spans 2131362749 to 2131362758, with only 2131362751 missing between
     * search_bar and search_button. search_voice_btn then jumps 15 to 2131362773.
     */
    public static final int search_badge = 2131362749;
    public static final int search_bar = 2131362750;
    public static final int search_button = 2131362752;
    public static final int search_close_btn = 2131362753;
    public static final int search_edit_frame = 2131362754;
    public static final int search_go_btn = 2131362755;
    public static final int search_mag_icon = 2131362756;
    public static final int search_plate = 2131362757;
    public static final int search_src_text = 2131362758;
    public static final int search_voice_btn = 2131362773;
    public static final int select_dialog_listview = 2131362777;
    public static final int shortcut = 2131362784;
    public static final int spacer = 2131362800;
    public static final int split_action_bar = 2131362803;
    public static final int src_atop = 2131362808;
    public static final int src_in = 2131362809;
    public static final int src_over = 2131362810;
    public static final int start = 2131362818;
    public static final int submenuarrow = 2131362832;
    public static final int submit_area = 2131362833;
    public static final int tabMode = 2131362844;
    /**
     * The tag_ constants form two runs, 2131362849 to 2131362852 and 2131362859 to 2131362861,
     * with tag_screen_reader_focusable alone at 2131362857 between them.
     */
    public static final int tag_accessibility_actions = 2131362849;
    public static final int tag_accessibility_clickable_spans = 2131362850;
    public static final int tag_accessibility_heading = 2131362851;
    public static final int tag_accessibility_pane_title = 2131362852;
    public static final int tag_screen_reader_focusable = 2131362857;
    public static final int tag_transition_group = 2131362859;
    public static final int tag_unhandled_key_event_manager = 2131362860;
    public static final int tag_unhandled_key_listeners = 2131362861;
    /**
     * text, text2 and textSpacerNoButtons sort in that order because the shorter prefix comes
     * first and the digit 2 has a lower code than an uppercase S. textSpacerNoButtons skips
     * 2131362865.
     */
    public static final int text = 2131362863;
    public static final int text2 = 2131362864;
    public static final int textSpacerNoButtons = 2131362866;
    public static final int textSpacerNoTitle = 2131362867;
    public static final int textWatcher = 2131362871;
    public static final int time = 2131362889;
    public static final int title = 2131362891;
    public static final int titleDividerNoCustom = 2131362892;
    public static final int title_template = 2131362894;
    public static final int top = 2131362905;
    public static final int topPanel = 2131362906;
    /**
     * The widest gaps are at the end: 252 between topPanel and tv_prompt, and 122 between up and
     * wrap_content.
     */
    public static final int tv_prompt = 2131363158;
    public static final int uniform = 2131363265;
    public static final int up = 2131363267;
    /**
     * This is the largest value, 1594 above the first constant, so every constant lies within a
     * window of 1595 consecutive ints.
     */
    public static final int wrap_content = 2131363389;
}
