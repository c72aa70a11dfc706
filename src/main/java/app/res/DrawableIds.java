/*
 * Maps drawable resource names to fixed int IDs that the rest of the program reads as static
 * fields; the class holds data only, has no methods, and its abstract modifier simply stops anyone
 * writing new DrawableIds(). The 1124 fields are declared in name order, and their values climb
 * with that order from 2131230761 to 2131231886. 1009 of them carry a literal in the declaration
 * and are therefore compile-time constants, which the Java compiler copies into every class that
 * reads them. The other 115 are declared blank and get their values in the static block at the
 * end. Reads of those go through the field at run time, and the first such read forces DrawableIds
 * to be initialized.
 */
package app.res;

/**
 * 图片资源ID对照表
 */
public abstract class DrawableIds {
    /**
     * First and lowest ID in the table. Because the initializer is a literal, any class compiled
     * against this field embeds 2131230761 directly in its own bytecode. If this number is edited,
     * classes built earlier keep using the old value until they are recompiled, so a value change
     * here only takes full effect after every reader is rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
    public static final int abc_action_bar_item_background_material = 2131230762;
    public static final int abc_btn_borderless_material = 2131230763;
    public static final int abc_btn_check_material = 2131230764;
    public static final int abc_btn_check_material_anim = 2131230765;
    /**
     * Numeric suffixes in these names are not offsets. abc_btn_check_to_on_mtrl_000 is 2131230766
     * and abc_btn_check_to_on_mtrl_015 is 2131230767, only one apart despite 000 versus 015.
     * Callers must refer to each ID by its field name, not compute it by adding a suffix to a base
     * value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public static final int abc_btn_colored_material = 2131230768;
    public static final int abc_btn_default_mtrl_shape = 2131230769;
    /**
     * The radio-button entries follow the same shape as the check entries above: the plain
     * _material name is 2131230770, _material_anim is 2131230771, and the _000 and _015 names are
     * 2131230772 and 2131230773. The radio group therefore sits exactly six above the check group,
     * but only because of how these literals happen to be written.
     */
    public static final int abc_btn_radio_material = 2131230770;
    public static final int abc_btn_radio_material_anim = 2131230771;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
    /**
     * Another case of suffix versus value: _00001 is 2131230774 and _00012 is 2131230775. Eleven
     * steps apart in the name, one apart in the ID.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
    public static final int abc_cab_background_internal_bg = 2131230776;
    public static final int abc_cab_background_top_material = 2131230777;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
    public static final int abc_control_background_material = 2131230779;
    public static final int abc_dialog_material_background = 2131230780;
    public static final int abc_edit_text_material = 2131230781;
    public static final int abc_ic_ab_back_material = 2131230782;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
    public static final int abc_ic_clear_material = 2131230784;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
    public static final int abc_ic_go_search_api_material = 2131230786;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
    public static final int abc_ic_menu_overflow_material = 2131230789;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
    public static final int abc_ic_search_api_material = 2131230793;
    public static final int abc_ic_voice_search_api_material = 2131230794;
    public static final int abc_item_background_holo_dark = 2131230795;
    public static final int abc_item_background_holo_light = 2131230796;
    public static final int abc_list_divider_material = 2131230797;
    public static final int abc_list_divider_mtrl_alpha = 2131230798;
    public static final int abc_list_focused_holo = 2131230799;
    public static final int abc_list_longpressed_holo = 2131230800;
    public static final int abc_list_pressed_holo_dark = 2131230801;
    public static final int abc_list_pressed_holo_light = 2131230802;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
    public static final int abc_list_selector_background_transition_holo_light = 2131230804;
    public static final int abc_list_selector_disabled_holo_dark = 2131230805;
    public static final int abc_list_selector_disabled_holo_light = 2131230806;
    public static final int abc_list_selector_holo_dark = 2131230807;
    public static final int abc_list_selector_holo_light = 2131230808;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
    public static final int abc_popup_background_mtrl_mult = 2131230810;
    public static final int abc_ratingbar_indicator_material = 2131230811;
    public static final int abc_ratingbar_material = 2131230812;
    public static final int abc_ratingbar_small_material = 2131230813;
    /**
     * abc_scrubber_control_off_mtrl_alpha is 2131230814. A second field further down,
     * cast_abc_scrubber_control_off_mtrl_alpha, carries the same tail but holds 2131231009. The
     * two are distinct IDs and cannot be swapped even though their names end alike.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
    public static final int abc_seekbar_thumb_material = 2131230819;
    public static final int abc_seekbar_tick_mark_material = 2131230820;
    public static final int abc_seekbar_track_material = 2131230821;
    public static final int abc_spinner_mtrl_am_alpha = 2131230822;
    public static final int abc_spinner_textfield_background_material = 2131230823;
    public static final int abc_star_black_48dp = 2131230824;
    public static final int abc_star_half_black_48dp = 2131230825;
    public static final int abc_switch_thumb_material = 2131230826;
    public static final int abc_switch_track_mtrl_alpha = 2131230827;
    public static final int abc_tab_indicator_material = 2131230828;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
    public static final int abc_text_cursor_material = 2131230830;
    public static final int abc_text_select_handle_left_mtrl = 2131230831;
    public static final int abc_text_select_handle_middle_mtrl = 2131230832;
    public static final int abc_text_select_handle_right_mtrl = 2131230833;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
    public static final int abc_textfield_default_mtrl_alpha = 2131230835;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_material = 2131230838;
    /**
     * abc_vector_test closes a run of 79 consecutive constants with the abc_ prefix, covering
     * 2131230761 through 2131230839. add_big on the next line continues at 2131230840, so prefix
     * groups sit back to back with no spacing reserved between them.
     */
    public static final int abc_vector_test = 2131230839;
    public static final int add_big = 2131230840;
    public static final int add_small = 2131230841;
    public static final int address_default = 2131230842;
    public static final int address_icon_edit = 2131230843;
    public static final int avd_hide_password = 2131230844;
    public static final int avd_show_password = 2131230845;
    public static final int bg_add_shop_cart_slt = 2131230846;
    public static final int bg_address_identify = 2131230847;
    /**
     * First field declared without a value. Java requires a blank static final to be assigned
     * exactly once before the class finishes initializing. The static block at the end gives it
     * 2131230848, the slot between bg_address_identify (2131230847) and bg_address_switch
     * (2131230850). Until that block runs, the field reads as 0, the int default. Because it is
     * not a constant expression, it cannot appear as a case label in a switch or as an annotation
     * element value.
     */
    public static final int bg_address_left_radius_green;
    /**
     * Gets 2131230849 in the static block, completing the two-slot run begun on the previous line.
     * Removing either assignment there makes the class fail to compile, since the compiler rejects
     * a blank final that is not definitely assigned.
     */
    public static final int bg_address_left_radius_pink;
    public static final int bg_address_switch = 2131230850;
    public static final int bg_address_switch_2 = 2131230851;
    public static final int bg_all_kind_of_coupon = 2131230852;
    /**
     * Paired by name with bg_all_kind_of_coupon just above, yet treated differently. That field is
     * the constant 2131230852 and may serve as a switch label. This one receives 2131230853 during
     * class initialization and may not, so code that switches over both IDs has to handle this one
     * with an if-else comparison.
     */
    public static final int bg_all_kind_of_coupon_used;
    public static final int bg_bottom_edt_black = 2131230854;
    /**
     * bg_bottom_edt_gray (2131230855, assigned in the static block) and bg_bottom_edt_gray2 on the
     * next line (constant 2131230856) differ only by the trailing digit. Choosing the wrong one
     * still compiles but yields the other ID, and only this one requires class initialization
     * before its value can be read.
     */
    public static final int bg_bottom_edt_gray;
    public static final int bg_bottom_edt_gray2 = 2131230856;
    public static final int bg_btn_delete = 2131230857;
    public static final int bg_btn_order_delivery = 2131230858;
    public static final int bg_btn_order_delivery_2 = 2131230859;
    public static final int bg_bubble = 2131230860;
    public static final int bg_buy_btn_exchange_card = 2131230861;
    public static final int bg_buy_now_slt = 2131230862;
    public static final int bg_buying_home_head = 2131230863;
    public static final int bg_card_address = 2131230864;
    public static final int bg_checkbox = 2131230865;
    public static final int bg_checkbox_big = 2131230866;
    /**
     * Value 2131230867 comes from the static block. bg_checkbox (2131230865) and bg_checkbox_big
     * (2131230866) above are inline constants, so of these three checkbox-named backgrounds only
     * this one is fetched from the field at run time.
     */
    public static final int bg_checkbox_select;
    public static final int bg_common_white = 2131230868;
    public static final int bg_company = 2131230869;
    public static final int bg_company_banner = 2131230870;
    public static final int bg_content_classify = 2131230871;
    public static final int bg_content_classify_stub = 2131230872;
    public static final int bg_content_group = 2131230873;
    public static final int bg_copy = 2131230874;
    public static final int bg_count_down = 2131230875;
    public static final int bg_count_down_red = 2131230876;
    public static final int bg_count_down_white = 2131230877;
    /**
     * Assigned 2131230878 later, the number between bg_count_down_white (2131230877) and
     * bg_dialog_recommend (2131230879). Declaration order and numeric order therefore still agree
     * for this blank final.
     */
    public static final int bg_coupon_dialog;
    public static final int bg_dialog_recommend = 2131230879;
    /**
     * Starts three blank finals in a row, given 2131230880, 2131230881 and 2131230882 in the
     * static block. They fill exactly the numbers between bg_dialog_recommend (2131230879) and
     * bg_divider_order_confirm (2131230883), so the table keeps rising by one even where values
     * are supplied elsewhere.
     */
    public static final int bg_divider_gray;
    public static final int bg_divider_gray_l12_r12;
    public static final int bg_divider_lbs;
    /**
     * The only divider-named ID in this stretch that is a compile-time constant. A switch may test
     * 2131230883 through this field directly, while the three divider fields just above need an
     * equality check in ordinary code.
     */
    public static final int bg_divider_order_confirm = 2131230883;
    public static final int bg_edt_cursor = 2131230884;
    public static final int bg_exchange_address = 2131230885;
    public static final int bg_exchange_amount = 2131230886;
    public static final int bg_exchange_card = 2131230887;
    public static final int bg_exchange_card_buy = 2131230888;
    public static final int bg_exchange_card_detail_gradient = 2131230889;
    public static final int bg_exchange_card_item_title = 2131230890;
    public static final int bg_exchange_card_msg = 2131230891;
    public static final int bg_exchange_card_title_line = 2131230892;
    public static final int bg_exchange_card_top = 2131230893;
    public static final int bg_exchange_detail_bottom_radius_4 = 2131230894;
    public static final int bg_exchange_detail_bottom_radius_6 = 2131230895;
    public static final int bg_exchange_detail_top_pink_radius_4 = 2131230896;
    /**
     * Assigned 2131230897 later. Its neighbour bg_exchange_detail_top_pink_radius_4, just above,
     * is the constant 2131230896. The two IDs differ by one, and their names sort with the pink
     * variant first.
     */
    public static final int bg_exchange_detail_top_radius_4;
    public static final int bg_exchange_detail_top_radius_6 = 2131230898;
    public static final int bg_exchange_discount = 2131230899;
    /**
     * bg_exchange_expired and bg_exchange_gived receive 2131230900 and 2131230901 in the static
     * block, the two slots right after the constant bg_exchange_discount (2131230899).
     */
    public static final int bg_exchange_expired;
    public static final int bg_exchange_gived;
    public static final int bg_exchange_goods_bottom = 2131230902;
    public static final int bg_exchange_goods_btn = 2131230903;
    public static final int bg_exchange_goods_btn_text = 2131230904;
    public static final int bg_exchange_list_tag = 2131230905;
    public static final int bg_exchange_radio = 2131230906;
    public static final int bg_exchange_radio_text = 2131230907;
    /**
     * bg_exchange_used and bg_exchange_voided take 2131230908 and 2131230909 the same way.
     * Together with the expired and gived pair above, four bg_exchange_ fields come from the
     * static block, while the bg_exchange_goods_ and bg_exchange_radio fields between them are
     * constants.
     */
    public static final int bg_exchange_used;
    public static final int bg_exchange_voided;
    public static final int bg_get_coupon_btn = 2131230910;
    public static final int bg_gift_success = 2131230911;
    public static final int bg_give_card = 2131230912;
    public static final int bg_give_card_bottom = 2131230913;
    public static final int bg_go_shoping = 2131230914;
    public static final int bg_goods_search = 2131230915;
    public static final int bg_goods_search_btn = 2131230916;
    public static final int bg_gray10_radius_8 = 2131230917;
    public static final int bg_gray_oval = 2131230918;
    public static final int bg_gray_radius_18 = 2131230919;
    public static final int bg_gray_radius_8 = 2131230920;
    public static final int bg_group_buy_head_tag = 2131230921;
    public static final int bg_group_buy_order_button = 2131230922;
    public static final int bg_group_buy_pay_success = 2131230923;
    public static final int bg_group_buy_red = 2131230924;
    public static final int bg_group_buy_subscript = 2131230925;
    public static final int bg_group_buying_point_normal = 2131230926;
    /**
     * Opens a run of eight blank finals, from bg_group_buying_point_select to
     * bg_group_price_timer, which the static block assigns 2131230927 through 2131230934. The
     * constant bg_group_buying_point_normal just above is 2131230926. So normal and select differ
     * by one, but only normal may be used as a switch label.
     */
    public static final int bg_group_buying_point_select;
    public static final int bg_group_detail_bottom_failed;
    public static final int bg_group_detail_bottom_normal;
    public static final int bg_group_detail_bottom_success;
    public static final int bg_group_detail_top;
    public static final int bg_group_detail_top_failed;
    public static final int bg_group_price;
    public static final int bg_group_price_timer;
    /**
     * bg_home resumes the inline constants at 2131230935, one past bg_group_price_timer. This
     * confirms that the eight static-block values above fill their gap exactly, with no overlap.
     */
    public static final int bg_home = 2131230935;
    public static final int bg_home_activity = 2131230936;
    public static final int bg_home_appbar = 2131230937;
    public static final int bg_home_guide_water_ticket = 2131230938;
    public static final int bg_home_menu = 2131230939;
    public static final int bg_hot_sales_goods = 2131230940;
    public static final int bg_limit_buy = 2131230941;
    public static final int bg_login_btn_dark = 2131230942;
    public static final int bg_login_btn_light = 2131230943;
    public static final int bg_login_cb = 2131230944;
    public static final int bg_markup_title = 2131230945;
    public static final int bg_mine_phone = 2131230946;
    public static final int bg_minimum_price = 2131230947;
    /**
     * Given 2131230948 later, between bg_minimum_price (2131230947) and bg_num_mark (2131230949).
     * Like every blank final here, it holds 0 until DrawableIds has run its static block.
     */
    public static final int bg_msg_bubble;
    public static final int bg_num_mark = 2131230949;
    public static final int bg_order_confirm = 2131230950;
    public static final int bg_order_detail_group_buy_invite = 2131230951;
    public static final int bg_order_success = 2131230952;
    public static final int bg_password_cb = 2131230953;
    public static final int bg_pay_give_card = 2131230954;
    public static final int bg_pay_tag = 2131230955;
    public static final int bg_purchased = 2131230956;
    public static final int bg_red_radius_18 = 2131230957;
    public static final int bg_red_radius_tl6_tr6 = 2131230958;
    public static final int bg_refund = 2131230959;
    public static final int bg_refund_confirm = 2131230960;
    public static final int bg_relation_goods = 2131230961;
    public static final int bg_relation_goods_s = 2131230962;
    public static final int bg_relation_goods_slt = 2131230963;
    public static final int bg_relation_goods_slt2 = 2131230964;
    public static final int bg_search = 2131230965;
    public static final int bg_search_history = 2131230966;
    public static final int bg_seekbar_progress = 2131230967;
    public static final int bg_seekbar_thumb = 2131230968;
    public static final int bg_special_activity = 2131230969;
    public static final int bg_start_location = 2131230970;
    /**
     * bg_tab_exchange_card gets 2131230971 from the static block, while
     * bg_tab_exchange_card_normal (2131230972) and bg_tab_exchange_card_select (2131230973) below
     * are constants. Of the three tab backgrounds, only the last two can be switch labels.
     */
    public static final int bg_tab_exchange_card;
    public static final int bg_tab_exchange_card_normal = 2131230972;
    public static final int bg_tab_exchange_card_select = 2131230973;
    public static final int bg_to_group_buy = 2131230974;
    public static final int bg_video_progress = 2131230975;
    public static final int bg_view_notice = 2131230976;
    public static final int bg_vip_coupon = 2131230977;
    public static final int bg_white_radius_12 = 2131230978;
    public static final int bg_white_radius_18 = 2131230979;
    public static final int bg_white_radius_4 = 2131230980;
    public static final int bg_white_radius_6 = 2131230981;
    public static final int bg_white_radius_bl6_br6 = 2131230982;
    /**
     * bg_white_radius_tl12 is assigned 2131230983. The next field, bg_white_radius_tl12_tr12, is
     * the constant 2131230984. The names share a prefix but the IDs are independent values.
     */
    public static final int bg_white_radius_tl12;
    public static final int bg_white_radius_tl12_tr12 = 2131230984;
    public static final int bg_white_radius_tl6_tr6 = 2131230985;
    public static final int bg_white_radius_tr12 = 2131230986;
    public static final int bg_white_stroke_r18 = 2131230987;
    /**
     * Assigned 2131230988 in the static block, one above bg_white_stroke_r18 (2131230987) and one
     * below the next constant (2131230989).
     */
    public static final int bitmap_product_details;
    public static final int boc_back_black = 2131230989;
    public static final int border_circle_timer = 2131230990;
    public static final int brvah_sample_footer_loading = 2131230991;
    public static final int brvah_sample_footer_loading_progress = 2131230992;
    public static final int btn_card_gift = 2131230993;
    /**
     * The checkbox and radio entries here come in plain and _animation forms with their own IDs.
     * For example, btn_checkbox_checked_mtrl is 2131230994 and
     * btn_checkbox_checked_to_unchecked_mtrl_animation is 2131230995. Each is a separate constant,
     * and none is derived from another.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230994;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230995;
    public static final int btn_checkbox_unchecked_mtrl = 2131230996;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230997;
    public static final int btn_group_buy_start = 2131230998;
    public static final int btn_radio_off_mtrl = 2131230999;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231000;
    public static final int btn_radio_on_mtrl = 2131231001;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231002;
    public static final int btn_radius_red = 2131231003;
    public static final int btn_solid_gray = 2131231004;
    public static final int btn_solid_red = 2131231005;
    public static final int btn_stock_black = 2131231006;
    public static final int btn_stock_gray = 2131231007;
    public static final int btn_stock_red = 2131231008;
    /**
     * The cast_ prefix covers 56 consecutive constants, 2131231009 to 2131231064. The four
     * cast_abc_scrubber_ names echo abc_scrubber_ entries near the top but have separate numbers
     * (2131231009 here against 2131230814 there), so the two sets are not interchangeable.
     */
    public static final int cast_abc_scrubber_control_off_mtrl_alpha = 2131231009;
    public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131231010;
    public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131231011;
    public static final int cast_abc_scrubber_primary_mtrl_alpha = 2131231012;
    public static final int cast_album_art_placeholder = 2131231013;
    public static final int cast_album_art_placeholder_large = 2131231014;
    public static final int cast_expanded_controller_actionbar_bg_gradient_light = 2131231015;
    public static final int cast_expanded_controller_bg_gradient_light = 2131231016;
    public static final int cast_expanded_controller_live_indicator_drawable = 2131231017;
    public static final int cast_expanded_controller_seekbar_thumb = 2131231018;
    public static final int cast_expanded_controller_seekbar_track = 2131231019;
    public static final int cast_ic_expanded_controller_closed_caption = 2131231020;
    public static final int cast_ic_expanded_controller_forward30 = 2131231021;
    public static final int cast_ic_expanded_controller_mute = 2131231022;
    public static final int cast_ic_expanded_controller_pause = 2131231023;
    public static final int cast_ic_expanded_controller_play = 2131231024;
    public static final int cast_ic_expanded_controller_rewind30 = 2131231025;
    public static final int cast_ic_expanded_controller_skip_next = 2131231026;
    public static final int cast_ic_expanded_controller_skip_previous = 2131231027;
    public static final int cast_ic_expanded_controller_stop = 2131231028;
    public static final int cast_ic_mini_controller_closed_caption = 2131231029;
    public static final int cast_ic_mini_controller_forward30 = 2131231030;
    public static final int cast_ic_mini_controller_mute = 2131231031;
    public static final int cast_ic_mini_controller_pause = 2131231032;
    public static final int cast_ic_mini_controller_pause_large = 2131231033;
    public static final int cast_ic_mini_controller_play = 2131231034;
    public static final int cast_ic_mini_controller_play_large = 2131231035;
    public static final int cast_ic_mini_controller_rewind30 = 2131231036;
    public static final int cast_ic_mini_controller_skip_next = 2131231037;
    public static final int cast_ic_mini_controller_skip_prev = 2131231038;
    public static final int cast_ic_mini_controller_stop = 2131231039;
    public static final int cast_ic_mini_controller_stop_large = 2131231040;
    /**
     * The three numbered notification icons sit at 2131231041 + n for n = 0, 1 and 2. That
     * relation comes only from the current literal values; inserting another entry among them
     * would shift the sequence.
     */
    public static final int cast_ic_notification_0 = 2131231041;
    public static final int cast_ic_notification_1 = 2131231042;
    public static final int cast_ic_notification_2 = 2131231043;
    public static final int cast_ic_notification_connecting = 2131231044;
    public static final int cast_ic_notification_disconnect = 2131231045;
    public static final int cast_ic_notification_forward = 2131231046;
    public static final int cast_ic_notification_forward10 = 2131231047;
    public static final int cast_ic_notification_forward30 = 2131231048;
    public static final int cast_ic_notification_on = 2131231049;
    public static final int cast_ic_notification_pause = 2131231050;
    public static final int cast_ic_notification_play = 2131231051;
    public static final int cast_ic_notification_rewind = 2131231052;
    public static final int cast_ic_notification_rewind10 = 2131231053;
    public static final int cast_ic_notification_rewind30 = 2131231054;
    public static final int cast_ic_notification_skip_next = 2131231055;
    public static final int cast_ic_notification_skip_prev = 2131231056;
    public static final int cast_ic_notification_small_icon = 2131231057;
    public static final int cast_ic_notification_stop_live_stream = 2131231058;
    public static final int cast_ic_stop_circle_filled_grey600 = 2131231059;
    public static final int cast_ic_stop_circle_filled_white = 2131231060;
    public static final int cast_mini_controller_gradient_light = 2131231061;
    public static final int cast_mini_controller_progress_drawable = 2131231062;
    public static final int cast_skip_ad_label_border = 2131231063;
    public static final int cast_tooltip_background = 2131231064;
    public static final int cb_big_n = 2131231065;
    public static final int cb_big_s = 2131231066;
    /**
     * checkbox_default, checkbox_selected and classify_bitmap_product take 2131231067, 2131231068
     * and 2131231069 from the static block. They sit between cb_big_s (2131231066) and
     * common_full_open_on_phone (2131231070). These are different IDs from login_checkbox_default
     * and login_checkbox_selected further down (2131231566 and 2131231567), which are constants.
     */
    public static final int checkbox_default;
    public static final int checkbox_selected;
    public static final int classify_bitmap_product;
    /**
     * The common_ names span 19 constants, 2131231070 through 2131231088. All of them are plain
     * literals, so each may be used in switch labels or annotation values.
     */
    public static final int common_full_open_on_phone = 2131231070;
    public static final int common_google_signin_btn_icon_dark = 2131231071;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231072;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231073;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231074;
    public static final int common_google_signin_btn_icon_disabled = 2131231075;
    public static final int common_google_signin_btn_icon_light = 2131231076;
    public static final int common_google_signin_btn_icon_light_focused = 2131231077;
    public static final int common_google_signin_btn_icon_light_normal = 2131231078;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231079;
    public static final int common_google_signin_btn_text_dark = 2131231080;
    public static final int common_google_signin_btn_text_dark_focused = 2131231081;
    public static final int common_google_signin_btn_text_dark_normal = 2131231082;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231083;
    public static final int common_google_signin_btn_text_disabled = 2131231084;
    public static final int common_google_signin_btn_text_light = 2131231085;
    public static final int common_google_signin_btn_text_light_focused = 2131231086;
    public static final int common_google_signin_btn_text_light_normal = 2131231087;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231088;
    /**
     * Coupon backgrounds come in left/right pairs, where the right ID is the left plus one:
     * available 2131231089/2131231090, disable 2131231091/2131231092, invalid
     * 2131231093/2131231094, normal 2131231095/2131231096. Only the invalid pair is assigned in
     * the static block, so a switch covering all eight IDs would not compile.
     */
    public static final int coupon_bg_available_left = 2131231089;
    public static final int coupon_bg_available_right = 2131231090;
    public static final int coupon_bg_disable_left = 2131231091;
    public static final int coupon_bg_disable_right = 2131231092;
    /**
     * Both invalid-pair fields are blank finals. Their left-plus-one relation holds only because
     * of how the two literals are written in the static block, not because of anything declared
     * here.
     */
    public static final int coupon_bg_invalid_left;
    public static final int coupon_bg_invalid_right;
    public static final int coupon_bg_normal_left = 2131231095;
    public static final int coupon_bg_normal_right = 2131231096;
    /**
     * coupon_icon_arrow_open and coupon_icon_arrow_retract get 2131231097 and 2131231098 at class
     * initialization. default_bg on the line after them resumes constants at 2131231099.
     */
    public static final int coupon_icon_arrow_open;
    public static final int coupon_icon_arrow_retract;
    public static final int default_bg = 2131231099;
    public static final int delete__big = 2131231100;
    public static final int delete_small = 2131231101;
    public static final int design_fab_background = 2131231102;
    public static final int design_ic_visibility = 2131231103;
    public static final int design_ic_visibility_off = 2131231104;
    public static final int design_password_eye = 2131231105;
    public static final int design_snackbar_background = 2131231106;
    public static final int dialog_coupon_bg = 2131231107;
    public static final int disable = 2131231108;
    public static final int edit_name = 2131231109;
    public static final int empty__big = 2131231110;
    public static final int empty_drawable = 2131231111;
    public static final int empty_small = 2131231112;
    /**
     * Assigned 2131231113, between the constants empty_small (2131231112) and exchange
     * (2131231114).
     */
    public static final int empty_view_group_buy;
    public static final int exchange = 2131231114;
    /**
     * exchange2 receives 2131231115 from the static block, while exchange (2131231114) and
     * exchange_card (2131231116) on either side are constants. The only marker of the difference
     * is the missing initializer, so adding a literal here while leaving the static assignment in
     * place would be a compile error.
     */
    public static final int exchange2;
    public static final int exchange_card = 2131231116;
    /**
     * The exo_ prefix spans 79 constants, 2131231117 through 2131231195, and every one is
     * initialized inline.
     */
    public static final int exo_edit_mode_logo = 2131231117;
    public static final int exo_ic_audiotrack = 2131231118;
    public static final int exo_ic_check = 2131231119;
    public static final int exo_ic_chevron_left = 2131231120;
    public static final int exo_ic_chevron_right = 2131231121;
    public static final int exo_ic_default_album_image = 2131231122;
    public static final int exo_ic_forward = 2131231123;
    public static final int exo_ic_fullscreen_enter = 2131231124;
    public static final int exo_ic_fullscreen_exit = 2131231125;
    public static final int exo_ic_pause_circle_filled = 2131231126;
    public static final int exo_ic_play_circle_filled = 2131231127;
    public static final int exo_ic_rewind = 2131231128;
    public static final int exo_ic_settings = 2131231129;
    public static final int exo_ic_skip_next = 2131231130;
    public static final int exo_ic_skip_previous = 2131231131;
    public static final int exo_ic_speed = 2131231132;
    public static final int exo_ic_subtitle_off = 2131231133;
    public static final int exo_ic_subtitle_on = 2131231134;
    public static final int exo_icon_circular_play = 2131231135;
    public static final int exo_icon_fastforward = 2131231136;
    public static final int exo_icon_fullscreen_enter = 2131231137;
    public static final int exo_icon_fullscreen_exit = 2131231138;
    public static final int exo_icon_next = 2131231139;
    public static final int exo_icon_pause = 2131231140;
    public static final int exo_icon_play = 2131231141;
    public static final int exo_icon_previous = 2131231142;
    public static final int exo_icon_repeat_all = 2131231143;
    public static final int exo_icon_repeat_off = 2131231144;
    public static final int exo_icon_repeat_one = 2131231145;
    public static final int exo_icon_rewind = 2131231146;
    public static final int exo_icon_shuffle_off = 2131231147;
    public static final int exo_icon_shuffle_on = 2131231148;
    public static final int exo_icon_stop = 2131231149;
    public static final int exo_icon_vr = 2131231150;
    /**
     * exo_legacy_controls_, exo_notification_ and exo_styled_controls_ form separate sets.
     * exo_legacy_controls_play is 2131231156, exo_notification_play is 2131231168 and
     * exo_styled_controls_play is 2131231183, so a matching suffix does not locate the counterpart
     * in another set.
     */
    public static final int exo_legacy_controls_fastforward = 2131231151;
    public static final int exo_legacy_controls_fullscreen_enter = 2131231152;
    public static final int exo_legacy_controls_fullscreen_exit = 2131231153;
    public static final int exo_legacy_controls_next = 2131231154;
    public static final int exo_legacy_controls_pause = 2131231155;
    public static final int exo_legacy_controls_play = 2131231156;
    public static final int exo_legacy_controls_previous = 2131231157;
    public static final int exo_legacy_controls_repeat_all = 2131231158;
    public static final int exo_legacy_controls_repeat_off = 2131231159;
    public static final int exo_legacy_controls_repeat_one = 2131231160;
    public static final int exo_legacy_controls_rewind = 2131231161;
    public static final int exo_legacy_controls_shuffle_off = 2131231162;
    public static final int exo_legacy_controls_shuffle_on = 2131231163;
    public static final int exo_legacy_controls_vr = 2131231164;
    public static final int exo_notification_fastforward = 2131231165;
    public static final int exo_notification_next = 2131231166;
    public static final int exo_notification_pause = 2131231167;
    public static final int exo_notification_play = 2131231168;
    public static final int exo_notification_previous = 2131231169;
    public static final int exo_notification_rewind = 2131231170;
    public static final int exo_notification_small_icon = 2131231171;
    public static final int exo_notification_stop = 2131231172;
    public static final int exo_rounded_rectangle = 2131231173;
    public static final int exo_styled_controls_audiotrack = 2131231174;
    public static final int exo_styled_controls_check = 2131231175;
    public static final int exo_styled_controls_fastforward = 2131231176;
    public static final int exo_styled_controls_fullscreen_enter = 2131231177;
    public static final int exo_styled_controls_fullscreen_exit = 2131231178;
    public static final int exo_styled_controls_next = 2131231179;
    public static final int exo_styled_controls_overflow_hide = 2131231180;
    public static final int exo_styled_controls_overflow_show = 2131231181;
    public static final int exo_styled_controls_pause = 2131231182;
    public static final int exo_styled_controls_play = 2131231183;
    public static final int exo_styled_controls_previous = 2131231184;
    public static final int exo_styled_controls_repeat_all = 2131231185;
    public static final int exo_styled_controls_repeat_off = 2131231186;
    public static final int exo_styled_controls_repeat_one = 2131231187;
    public static final int exo_styled_controls_rewind = 2131231188;
    public static final int exo_styled_controls_settings = 2131231189;
    public static final int exo_styled_controls_shuffle_off = 2131231190;
    public static final int exo_styled_controls_shuffle_on = 2131231191;
    public static final int exo_styled_controls_speed = 2131231192;
    public static final int exo_styled_controls_subtitle_off = 2131231193;
    public static final int exo_styled_controls_subtitle_on = 2131231194;
    public static final int exo_styled_controls_vr = 2131231195;
    /**
     * form_icon_arrow_down is assigned 2131231196 in the static block. form_icon_arrow_right and
     * its _2 and _3 variants below are the constants 2131231197 to 2131231199, so the down arrow
     * is the odd one out in its group.
     */
    public static final int form_icon_arrow_down;
    public static final int form_icon_arrow_right = 2131231197;
    public static final int form_icon_arrow_right_2 = 2131231198;
    public static final int form_icon_arrow_right_3 = 2131231199;
    public static final int fragmentation_help = 2131231200;
    public static final int fragmentation_ic_expandable = 2131231201;
    public static final int fragmentation_ic_right = 2131231202;
    public static final int fragmentation_ic_stack = 2131231203;
    public static final int gift_item_bg = 2131231204;
    public static final int gift_item_icon = 2131231205;
    public static final int gift_title_bg = 2131231206;
    public static final int googleg_disabled_color_18 = 2131231207;
    public static final int googleg_standard_color_18 = 2131231208;
    public static final int guide = 2131231209;
    /**
     * home_bitmap_fixed_ad (2131231210) and home_bitmap_product (2131231211) are blank finals.
     * home_default (2131231212) is a constant, and home_entrance_bitmap (2131231213) is blank
     * again, so static-block and constant IDs interleave within one prefix.
     */
    public static final int home_bitmap_fixed_ad;
    public static final int home_bitmap_product;
    public static final int home_default = 2131231212;
    public static final int home_entrance_bitmap;
    public static final int ic_arrow_2 = 2131231214;
    public static final int ic_arrow_back_black_24 = 2131231215;
    /**
     * ic_arrow_down gets 2131231216 and ic_arrow_up further down gets 2131231221. ic_arrow_right
     * between them is the constant 2131231218. These are different fields from ic_down and ic_up,
     * which hold 2131231245 and 2131231456.
     */
    public static final int ic_arrow_down;
    public static final int ic_arrow_drop_down_white_24dp = 2131231217;
    public static final int ic_arrow_right = 2131231218;
    public static final int ic_arrow_right_black = 2131231219;
    public static final int ic_arrow_right_white = 2131231220;
    public static final int ic_arrow_up;
    public static final int ic_audiotrack_dark = 2131231222;
    public static final int ic_audiotrack_light = 2131231223;
    public static final int ic_blue_right_arrow = 2131231224;
    /**
     * ic_buying_main_mine_slt and ic_buying_main_shop_cart_slt receive 2131231225 and 2131231226
     * from the static block, between ic_blue_right_arrow (2131231224) and ic_card_gift
     * (2131231227).
     */
    public static final int ic_buying_main_mine_slt;
    public static final int ic_buying_main_shop_cart_slt;
    public static final int ic_card_gift = 2131231227;
    public static final int ic_check_white_18dp = 2131231228;
    public static final int ic_checked_checkbox = 2131231229;
    public static final int ic_clear_black_24 = 2131231230;
    public static final int ic_clock_black_24dp = 2131231231;
    public static final int ic_company_arrow = 2131231232;
    public static final int ic_company_buy = 2131231233;
    /**
     * The _slt suffix does not predict how a field is set. ic_company_buy_slt (2131231234) and
     * ic_company_shopcart_slt (2131231241) are blank finals, while ic_company_home_slt
     * (2131231236) and ic_company_tab_list_slt (2131231242) are constants.
     */
    public static final int ic_company_buy_slt;
    public static final int ic_company_email = 2131231235;
    public static final int ic_company_home_slt = 2131231236;
    /**
     * ic_company_home_title and ic_company_home_title_2 take 2131231237 and 2131231238 in the
     * static block, directly after the constant ic_company_home_slt (2131231236).
     */
    public static final int ic_company_home_title;
    public static final int ic_company_home_title_2;
    public static final int ic_company_location = 2131231239;
    public static final int ic_company_name = 2131231240;
    public static final int ic_company_shopcart_slt;
    public static final int ic_company_tab_list_slt = 2131231242;
    public static final int ic_dialog_close_dark = 2131231243;
    public static final int ic_dialog_close_light = 2131231244;
    /**
     * ic_down is assigned 2131231245, between ic_dialog_close_light (2131231244) and
     * ic_empty_dracula (2131231246). It is not the same ID as ic_arrow_down (2131231216).
     */
    public static final int ic_down;
    public static final int ic_empty_dracula = 2131231246;
    public static final int ic_empty_zhihu = 2131231247;
    public static final int ic_emtpy_light = 2131231248;
    public static final int ic_exchange_card = 2131231249;
    public static final int ic_gif = 2131231250;
    public static final int ic_gifts_for_shopping = 2131231251;
    public static final int ic_group_buy_more = 2131231252;
    /**
     * For NN from 00 to 15, ic_group_collapse_NN equals 2131231253 + NN, so _09 is 2131231262. The
     * matching ic_group_expand_NN starts 16 higher at 2131231269, making expand_09 2131231278.
     * Since each value is its own literal, this arithmetic is only an observation about the
     * current table and not a way to derive IDs.
     */
    public static final int ic_group_collapse_00 = 2131231253;
    public static final int ic_group_collapse_01 = 2131231254;
    public static final int ic_group_collapse_02 = 2131231255;
    public static final int ic_group_collapse_03 = 2131231256;
    public static final int ic_group_collapse_04 = 2131231257;
    public static final int ic_group_collapse_05 = 2131231258;
    public static final int ic_group_collapse_06 = 2131231259;
    public static final int ic_group_collapse_07 = 2131231260;
    public static final int ic_group_collapse_08 = 2131231261;
    public static final int ic_group_collapse_09 = 2131231262;
    public static final int ic_group_collapse_10 = 2131231263;
    public static final int ic_group_collapse_11 = 2131231264;
    public static final int ic_group_collapse_12 = 2131231265;
    public static final int ic_group_collapse_13 = 2131231266;
    public static final int ic_group_collapse_14 = 2131231267;
    public static final int ic_group_collapse_15 = 2131231268;
    public static final int ic_group_expand_00 = 2131231269;
    public static final int ic_group_expand_01 = 2131231270;
    public static final int ic_group_expand_02 = 2131231271;
    public static final int ic_group_expand_03 = 2131231272;
    public static final int ic_group_expand_04 = 2131231273;
    public static final int ic_group_expand_05 = 2131231274;
    public static final int ic_group_expand_06 = 2131231275;
    public static final int ic_group_expand_07 = 2131231276;
    public static final int ic_group_expand_08 = 2131231277;
    public static final int ic_group_expand_09 = 2131231278;
    public static final int ic_group_expand_10 = 2131231279;
    public static final int ic_group_expand_11 = 2131231280;
    public static final int ic_group_expand_12 = 2131231281;
    public static final int ic_group_expand_13 = 2131231282;
    public static final int ic_group_expand_14 = 2131231283;
    public static final int ic_group_expand_15 = 2131231284;
    public static final int ic_head_group_buy_failed = 2131231285;
    public static final int ic_head_group_buy_normal = 2131231286;
    public static final int ic_keyboard_black_24dp = 2131231287;
    /**
     * ic_keyboard_black_24dp is 2131231287 and this field, ic_login_password, is 2131231290. No
     * field in this table holds 2131231288 or 2131231289, so neighbouring IDs are not always one
     * apart, and code should not reach one ID by adding one to another.
     */
    public static final int ic_login_password = 2131231290;
    public static final int ic_m3_chip_check = 2131231291;
    public static final int ic_m3_chip_checked_circle = 2131231292;
    public static final int ic_m3_chip_close = 2131231293;
    /**
     * Starts five blank finals, ic_main_classify_slt through ic_main_shop_cart_slt, assigned
     * 2131231294 to 2131231298. They sit right after ic_m3_chip_close (2131231293) and before
     * ic_media_pause_dark (2131231299).
     */
    public static final int ic_main_classify_slt;
    public static final int ic_main_content_slt;
    public static final int ic_main_home_slt;
    public static final int ic_main_mine_slt;
    public static final int ic_main_shop_cart_slt;
    public static final int ic_media_pause_dark = 2131231299;
    public static final int ic_media_pause_light = 2131231300;
    public static final int ic_media_play_dark = 2131231301;
    public static final int ic_media_play_light = 2131231302;
    public static final int ic_media_stop_dark = 2131231303;
    public static final int ic_media_stop_light = 2131231304;
    public static final int ic_more_2 = 2131231305;
    /**
     * Each frame NN from 00 to 30 has a dark and a light ID. The dark ID is 2131231306 + 2·NN and
     * the light ID is that plus one, so frame 30 gives 2131231366 and 2131231367. The connecting
     * frames below continue from 2131231368 without a break.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231306;
    public static final int ic_mr_button_connected_00_light = 2131231307;
    public static final int ic_mr_button_connected_01_dark = 2131231308;
    public static final int ic_mr_button_connected_01_light = 2131231309;
    public static final int ic_mr_button_connected_02_dark = 2131231310;
    public static final int ic_mr_button_connected_02_light = 2131231311;
    public static final int ic_mr_button_connected_03_dark = 2131231312;
    public static final int ic_mr_button_connected_03_light = 2131231313;
    public static final int ic_mr_button_connected_04_dark = 2131231314;
    public static final int ic_mr_button_connected_04_light = 2131231315;
    public static final int ic_mr_button_connected_05_dark = 2131231316;
    public static final int ic_mr_button_connected_05_light = 2131231317;
    public static final int ic_mr_button_connected_06_dark = 2131231318;
    public static final int ic_mr_button_connected_06_light = 2131231319;
    public static final int ic_mr_button_connected_07_dark = 2131231320;
    public static final int ic_mr_button_connected_07_light = 2131231321;
    public static final int ic_mr_button_connected_08_dark = 2131231322;
    public static final int ic_mr_button_connected_08_light = 2131231323;
    public static final int ic_mr_button_connected_09_dark = 2131231324;
    public static final int ic_mr_button_connected_09_light = 2131231325;
    public static final int ic_mr_button_connected_10_dark = 2131231326;
    public static final int ic_mr_button_connected_10_light = 2131231327;
    public static final int ic_mr_button_connected_11_dark = 2131231328;
    public static final int ic_mr_button_connected_11_light = 2131231329;
    public static final int ic_mr_button_connected_12_dark = 2131231330;
    public static final int ic_mr_button_connected_12_light = 2131231331;
    public static final int ic_mr_button_connected_13_dark = 2131231332;
    public static final int ic_mr_button_connected_13_light = 2131231333;
    public static final int ic_mr_button_connected_14_dark = 2131231334;
    public static final int ic_mr_button_connected_14_light = 2131231335;
    public static final int ic_mr_button_connected_15_dark = 2131231336;
    public static final int ic_mr_button_connected_15_light = 2131231337;
    public static final int ic_mr_button_connected_16_dark = 2131231338;
    public static final int ic_mr_button_connected_16_light = 2131231339;
    public static final int ic_mr_button_connected_17_dark = 2131231340;
    public static final int ic_mr_button_connected_17_light = 2131231341;
    public static final int ic_mr_button_connected_18_dark = 2131231342;
    public static final int ic_mr_button_connected_18_light = 2131231343;
    public static final int ic_mr_button_connected_19_dark = 2131231344;
    public static final int ic_mr_button_connected_19_light = 2131231345;
    public static final int ic_mr_button_connected_20_dark = 2131231346;
    public static final int ic_mr_button_connected_20_light = 2131231347;
    public static final int ic_mr_button_connected_21_dark = 2131231348;
    public static final int ic_mr_button_connected_21_light = 2131231349;
    public static final int ic_mr_button_connected_22_dark = 2131231350;
    public static final int ic_mr_button_connected_22_light = 2131231351;
    public static final int ic_mr_button_connected_23_dark = 2131231352;
    public static final int ic_mr_button_connected_23_light = 2131231353;
    public static final int ic_mr_button_connected_24_dark = 2131231354;
    public static final int ic_mr_button_connected_24_light = 2131231355;
    public static final int ic_mr_button_connected_25_dark = 2131231356;
    public static final int ic_mr_button_connected_25_light = 2131231357;
    public static final int ic_mr_button_connected_26_dark = 2131231358;
    public static final int ic_mr_button_connected_26_light = 2131231359;
    public static final int ic_mr_button_connected_27_dark = 2131231360;
    public static final int ic_mr_button_connected_27_light = 2131231361;
    public static final int ic_mr_button_connected_28_dark = 2131231362;
    public static final int ic_mr_button_connected_28_light = 2131231363;
    public static final int ic_mr_button_connected_29_dark = 2131231364;
    public static final int ic_mr_button_connected_29_light = 2131231365;
    public static final int ic_mr_button_connected_30_dark = 2131231366;
    public static final int ic_mr_button_connected_30_light = 2131231367;
    /**
     * The connecting frames repeat the dark/light pattern from 2131231368: dark = 2131231368 +
     * 2·NN, so frame 15 is 2131231398 dark and 2131231399 light, and frame 30 ends at 2131231428
     * and 2131231429.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231368;
    public static final int ic_mr_button_connecting_00_light = 2131231369;
    public static final int ic_mr_button_connecting_01_dark = 2131231370;
    public static final int ic_mr_button_connecting_01_light = 2131231371;
    public static final int ic_mr_button_connecting_02_dark = 2131231372;
    public static final int ic_mr_button_connecting_02_light = 2131231373;
    public static final int ic_mr_button_connecting_03_dark = 2131231374;
    public static final int ic_mr_button_connecting_03_light = 2131231375;
    public static final int ic_mr_button_connecting_04_dark = 2131231376;
    public static final int ic_mr_button_connecting_04_light = 2131231377;
    public static final int ic_mr_button_connecting_05_dark = 2131231378;
    public static final int ic_mr_button_connecting_05_light = 2131231379;
    public static final int ic_mr_button_connecting_06_dark = 2131231380;
    public static final int ic_mr_button_connecting_06_light = 2131231381;
    public static final int ic_mr_button_connecting_07_dark = 2131231382;
    public static final int ic_mr_button_connecting_07_light = 2131231383;
    public static final int ic_mr_button_connecting_08_dark = 2131231384;
    public static final int ic_mr_button_connecting_08_light = 2131231385;
    public static final int ic_mr_button_connecting_09_dark = 2131231386;
    public static final int ic_mr_button_connecting_09_light = 2131231387;
    public static final int ic_mr_button_connecting_10_dark = 2131231388;
    public static final int ic_mr_button_connecting_10_light = 2131231389;
    public static final int ic_mr_button_connecting_11_dark = 2131231390;
    public static final int ic_mr_button_connecting_11_light = 2131231391;
    public static final int ic_mr_button_connecting_12_dark = 2131231392;
    public static final int ic_mr_button_connecting_12_light = 2131231393;
    public static final int ic_mr_button_connecting_13_dark = 2131231394;
    public static final int ic_mr_button_connecting_13_light = 2131231395;
    public static final int ic_mr_button_connecting_14_dark = 2131231396;
    public static final int ic_mr_button_connecting_14_light = 2131231397;
    public static final int ic_mr_button_connecting_15_dark = 2131231398;
    public static final int ic_mr_button_connecting_15_light = 2131231399;
    public static final int ic_mr_button_connecting_16_dark = 2131231400;
    public static final int ic_mr_button_connecting_16_light = 2131231401;
    public static final int ic_mr_button_connecting_17_dark = 2131231402;
    public static final int ic_mr_button_connecting_17_light = 2131231403;
    public static final int ic_mr_button_connecting_18_dark = 2131231404;
    public static final int ic_mr_button_connecting_18_light = 2131231405;
    public static final int ic_mr_button_connecting_19_dark = 2131231406;
    public static final int ic_mr_button_connecting_19_light = 2131231407;
    public static final int ic_mr_button_connecting_20_dark = 2131231408;
    public static final int ic_mr_button_connecting_20_light = 2131231409;
    public static final int ic_mr_button_connecting_21_dark = 2131231410;
    public static final int ic_mr_button_connecting_21_light = 2131231411;
    public static final int ic_mr_button_connecting_22_dark = 2131231412;
    public static final int ic_mr_button_connecting_22_light = 2131231413;
    public static final int ic_mr_button_connecting_23_dark = 2131231414;
    public static final int ic_mr_button_connecting_23_light = 2131231415;
    public static final int ic_mr_button_connecting_24_dark = 2131231416;
    public static final int ic_mr_button_connecting_24_light = 2131231417;
    public static final int ic_mr_button_connecting_25_dark = 2131231418;
    public static final int ic_mr_button_connecting_25_light = 2131231419;
    public static final int ic_mr_button_connecting_26_dark = 2131231420;
    public static final int ic_mr_button_connecting_26_light = 2131231421;
    public static final int ic_mr_button_connecting_27_dark = 2131231422;
    public static final int ic_mr_button_connecting_27_light = 2131231423;
    public static final int ic_mr_button_connecting_28_dark = 2131231424;
    public static final int ic_mr_button_connecting_28_light = 2131231425;
    public static final int ic_mr_button_connecting_29_dark = 2131231426;
    public static final int ic_mr_button_connecting_29_light = 2131231427;
    public static final int ic_mr_button_connecting_30_dark = 2131231428;
    public static final int ic_mr_button_connecting_30_light = 2131231429;
    /**
     * After the 124 animated button frames, the disabled, disconnected and grey variants continue
     * the run as constants, 2131231430 to 2131231434.
     */
    public static final int ic_mr_button_disabled_dark = 2131231430;
    public static final int ic_mr_button_disabled_light = 2131231431;
    public static final int ic_mr_button_disconnected_dark = 2131231432;
    public static final int ic_mr_button_disconnected_light = 2131231433;
    public static final int ic_mr_button_grey = 2131231434;
    public static final int ic_mtrl_checked_circle = 2131231435;
    public static final int ic_mtrl_chip_checked_black = 2131231436;
    public static final int ic_mtrl_chip_checked_circle = 2131231437;
    public static final int ic_mtrl_chip_close_circle = 2131231438;
    public static final int ic_photo_camera_white_24dp = 2131231439;
    public static final int ic_play_circle_outline_white_48dp = 2131231440;
    public static final int ic_preview_radio_off = 2131231441;
    public static final int ic_preview_radio_on = 2131231442;
    public static final int ic_question = 2131231443;
    public static final int ic_recommend_card = 2131231444;
    public static final int ic_refund_anytime = 2131231445;
    public static final int ic_refund_overtime = 2131231446;
    public static final int ic_refund_safe = 2131231447;
    public static final int ic_search_black_24 = 2131231448;
    public static final int ic_search_dark = 2131231449;
    public static final int ic_search_light = 2131231450;
    public static final int ic_search_red = 2131231451;
    public static final int ic_triangle_down = 2131231452;
    public static final int ic_unchecked_checkbox = 2131231453;
    public static final int ic_unregister_account_warning = 2131231454;
    public static final int ic_untie = 2131231455;
    /**
     * ic_up gets 2131231456 in the static block, between the constants ic_untie (2131231455) and
     * ic_vol_mute (2131231457).
     */
    public static final int ic_up;
    public static final int ic_vol_mute = 2131231457;
    public static final int ic_vol_type_speaker_dark = 2131231458;
    public static final int ic_vol_type_speaker_group_dark = 2131231459;
    public static final int ic_vol_type_speaker_group_light = 2131231460;
    public static final int ic_vol_type_speaker_light = 2131231461;
    public static final int ic_vol_type_tv_dark = 2131231462;
    public static final int ic_vol_type_tv_light = 2131231463;
    public static final int ic_vol_unmute = 2131231464;
    public static final int ic_yst = 2131231465;
    public static final int ic_yst_logo = 2131231466;
    public static final int ic_yst_logo_b = 2131231467;
    /**
     * First icon_ field, a blank final given 2131231468 in the static block. icon_arrow_right on
     * the next line resumes constants at 2131231469.
     */
    public static final int icon_alipay;
    public static final int icon_arrow_right = 2131231469;
    public static final int icon_arrow_right_1 = 2131231470;
    public static final int icon_arrow_up = 2131231471;
    public static final int icon_boc = 2131231472;
    public static final int icon_buying = 2131231473;
    /**
     * icon_can_delivery and icon_can_not_delivery take 2131231474 and 2131231475 at class
     * initialization, between icon_buying (2131231473) and icon_check (2131231476).
     */
    public static final int icon_can_delivery;
    public static final int icon_can_not_delivery;
    public static final int icon_check = 2131231476;
    public static final int icon_close = 2131231477;
    public static final int icon_close_1 = 2131231478;
    public static final int icon_close_black = 2131231479;
    /**
     * icon_closed and icon_default are assigned 2131231480 and 2131231481. The neighbouring
     * icon_close_black (2131231479) and icon_delete (2131231482) are constants, so icon_closed and
     * icon_close_black are near-identical names of different kinds.
     */
    public static final int icon_closed;
    public static final int icon_default;
    public static final int icon_delete = 2131231482;
    public static final int icon_drink = 2131231483;
    public static final int icon_entity_card = 2131231484;
    public static final int icon_exchange_use_explain = 2131231485;
    /**
     * icon_expand receives 2131231486, and the two eye fields below receive 2131231488 and
     * 2131231489. They are unrelated to login_icon_eye_close and login_icon_eye_open (2131231569
     * and 2131231570), which are constants.
     */
    public static final int icon_expand;
    public static final int icon_express = 2131231487;
    public static final int icon_eye_close;
    public static final int icon_eye_open;
    public static final int icon_gift = 2131231490;
    public static final int icon_group_buy_head = 2131231491;
    public static final int icon_group_buy_pay_success = 2131231492;
    public static final int icon_home = 2131231493;
    public static final int icon_intra_city = 2131231494;
    public static final int icon_location = 2131231495;
    public static final int icon_location_1 = 2131231496;
    /**
     * icon_location_normal and icon_location_select get 2131231497 and 2131231498 from the static
     * block. By contrast, icon_point_normal and icon_point_select further down are the constants
     * 2131231518 and 2131231519.
     */
    public static final int icon_location_normal;
    public static final int icon_location_select;
    public static final int icon_login_buying = 2131231499;
    public static final int icon_menu_1 = 2131231500;
    public static final int icon_menu_2 = 2131231501;
    public static final int icon_menu_3 = 2131231502;
    public static final int icon_mine_head = 2131231503;
    public static final int icon_nf_ssdf = 2131231504;
    /**
     * icon_nfsq is 2131231505, and icon_nfsq_N for N from 1 to 9 equals 2131231505 + N, so _9 is
     * 2131231514. The base and icon_nfsq_7 (2131231512) come from the static block while the other
     * eight are constants, so a switch over this family cannot include those two as case labels.
     */
    public static final int icon_nfsq;
    public static final int icon_nfsq_1 = 2131231506;
    public static final int icon_nfsq_2 = 2131231507;
    public static final int icon_nfsq_3 = 2131231508;
    public static final int icon_nfsq_4 = 2131231509;
    public static final int icon_nfsq_5 = 2131231510;
    public static final int icon_nfsq_6 = 2131231511;
    public static final int icon_nfsq_7;
    public static final int icon_nfsq_8 = 2131231513;
    public static final int icon_nfsq_9 = 2131231514;
    public static final int icon_pay_fail = 2131231515;
    public static final int icon_pay_success = 2131231516;
    public static final int icon_phone = 2131231517;
    public static final int icon_point_normal = 2131231518;
    public static final int icon_point_select = 2131231519;
    public static final int icon_round_close_light = 2131231520;
    /**
     * icon_search is assigned 2131231521, and icon_search_1 on the next line is the constant
     * 2131231522. search_icon_magnifier further down is another distinct ID, 2131231816.
     */
    public static final int icon_search;
    public static final int icon_search_1 = 2131231522;
    public static final int icon_shop_cart = 2131231523;
    public static final int icon_shop_cart_2 = 2131231524;
    public static final int icon_shuizhan = 2131231525;
    public static final int icon_station = 2131231526;
    public static final int icon_time = 2131231527;
    public static final int icon_top_bg = 2131231528;
    public static final int icon_video = 2131231529;
    /**
     * icon_video_play is set to 2131231530 in the static block, while icon_video just above is the
     * constant 2131231529.
     */
    public static final int icon_video_play;
    public static final int icon_warehouse = 2131231531;
    /**
     * This field and the one two lines below are blank finals assigned 2131231532 and 2131231534.
     * The field between them is the constant 2131231533, so three adjacent IDs alternate between
     * run-time and compile-time values.
     */
    public static final int icon_wechat;
    public static final int icon_wechat_moments = 2131231533;
    public static final int icon_wechat_share;
    /**
     * Eight of the nine img_default_ fields are blank finals: 2131231535 to 2131231537 and
     * 2131231539 to 2131231543. Only img_default_goods (2131231538) is a constant.
     */
    public static final int img_default_404;
    public static final int img_default_address;
    public static final int img_default_coupon;
    public static final int img_default_goods = 2131231538;
    public static final int img_default_notfound;
    public static final int img_default_order;
    public static final int img_default_search;
    public static final int img_default_shop_cart;
    public static final int img_default_wifi;
    public static final int img_fireworks = 2131231544;
    /**
     * img_foot and img_grey take 2131231545 and 2131231546, img_line is the constant 2131231547,
     * and img_red is assigned 2131231548.
     */
    public static final int img_foot;
    public static final int img_grey;
    public static final int img_line = 2131231547;
    public static final int img_red;
    public static final int jpush_btn_blue_bg = 2131231549;
    public static final int jpush_btn_grey_bg = 2131231550;
    public static final int jpush_cancel_btn_bg = 2131231551;
    public static final int jpush_close = 2131231552;
    public static final int jpush_ic_richpush_actionbar_back = 2131231553;
    public static final int jpush_ic_richpush_actionbar_divider = 2131231554;
    public static final int jpush_interstitial_bg = 2131231555;
    public static final int jpush_richpush_btn_selector = 2131231556;
    public static final int jpush_richpush_progressbar = 2131231557;
    /**
     * launch_guide_page_N for N = 1, 2 and 3 is assigned 2131231557 + N in the static block,
     * giving 2131231558 to 2131231560.
     */
    public static final int launch_guide_page_1;
    public static final int launch_guide_page_2;
    public static final int launch_guide_page_3;
    public static final int lbs_icon_current_location = 2131231561;
    public static final int lbs_icon_refresh = 2131231562;
    public static final int line_lift = 2131231563;
    public static final int line_right = 2131231564;
    public static final int lock = 2131231565;
    public static final int login_checkbox_default = 2131231566;
    public static final int login_checkbox_selected = 2131231567;
    /**
     * login_icon_clean is a blank final given 2131231568. The login_checkbox_ fields before it and
     * the login_icon_eye_ fields after it are constants.
     */
    public static final int login_icon_clean;
    public static final int login_icon_eye_close = 2131231569;
    public static final int login_icon_eye_open = 2131231570;
    public static final int login_icon_wechat = 2131231571;
    public static final int login_icon_zfb = 2131231572;
    public static final int login_img = 2131231573;
    public static final int login_img_dh = 2131231574;
    /**
     * The m3_ prefix covers eleven constants, 2131231575 to 2131231585, followed by the material_
     * entries starting at 2131231586.
     */
    public static final int m3_appbar_background = 2131231575;
    public static final int m3_avd_hide_password = 2131231576;
    public static final int m3_avd_show_password = 2131231577;
    public static final int m3_password_eye = 2131231578;
    public static final int m3_popupmenu_background_overlay = 2131231579;
    public static final int m3_radiobutton_ripple = 2131231580;
    public static final int m3_selection_control_ripple = 2131231581;
    public static final int m3_tabs_background = 2131231582;
    public static final int m3_tabs_line_indicator = 2131231583;
    public static final int m3_tabs_rounded_line_indicator = 2131231584;
    public static final int m3_tabs_transparent_background = 2131231585;
    public static final int material_cursor_drawable = 2131231586;
    public static final int material_ic_calendar_black_24dp = 2131231587;
    public static final int material_ic_clear_black_24dp = 2131231588;
    public static final int material_ic_edit_black_24dp = 2131231589;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231590;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231591;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231592;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231593;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231594;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231595;
    public static final int media3_icon_circular_play = 2131231596;
    public static final int media3_notification_pause = 2131231597;
    public static final int media3_notification_play = 2131231598;
    public static final int media3_notification_seek_back = 2131231599;
    public static final int media3_notification_seek_forward = 2131231600;
    public static final int media3_notification_seek_to_next = 2131231601;
    public static final int media3_notification_seek_to_previous = 2131231602;
    public static final int media3_notification_small_icon = 2131231603;
    public static final int media_session_service_notification_ic_music_note = 2131231604;
    public static final int mine_default_portrait = 2131231605;
    public static final int mine_icon_iphone = 2131231606;
    public static final int mine_icon_iphone_2 = 2131231607;
    public static final int mine_icon_set = 2131231608;
    public static final int mine_icon_set_2 = 2131231609;
    public static final int mine_icon_vip = 2131231610;
    public static final int mr_button_connected_dark = 2131231611;
    public static final int mr_button_connected_light = 2131231612;
    public static final int mr_button_connecting_dark = 2131231613;
    public static final int mr_button_connecting_light = 2131231614;
    public static final int mr_button_dark = 2131231615;
    public static final int mr_button_dark_static = 2131231616;
    public static final int mr_button_light = 2131231617;
    public static final int mr_button_light_static = 2131231618;
    public static final int mr_cast_checkbox = 2131231619;
    public static final int mr_cast_group_seekbar_track = 2131231620;
    public static final int mr_cast_mute_button = 2131231621;
    public static final int mr_cast_route_seekbar_track = 2131231622;
    public static final int mr_cast_stop = 2131231623;
    public static final int mr_cast_thumb = 2131231624;
    public static final int mr_dialog_close_dark = 2131231625;
    public static final int mr_dialog_close_light = 2131231626;
    public static final int mr_dialog_material_background_dark = 2131231627;
    public static final int mr_dialog_material_background_light = 2131231628;
    public static final int mr_group_collapse = 2131231629;
    public static final int mr_group_expand = 2131231630;
    public static final int mr_media_pause_dark = 2131231631;
    public static final int mr_media_pause_light = 2131231632;
    public static final int mr_media_play_dark = 2131231633;
    public static final int mr_media_play_light = 2131231634;
    public static final int mr_media_stop_dark = 2131231635;
    public static final int mr_media_stop_light = 2131231636;
    public static final int mr_vol_type_audiotrack_dark = 2131231637;
    public static final int mr_vol_type_audiotrack_light = 2131231638;
    /**
     * The mtrl_ prefix spans 37 consecutive constants, 2131231639 through 2131231675. Every entry
     * has an inline literal.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231639;
    public static final int mtrl_checkbox_button = 2131231640;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231641;
    public static final int mtrl_checkbox_button_icon = 2131231642;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231643;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231644;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231645;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231646;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231647;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231648;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231649;
    public static final int mtrl_dialog_background = 2131231650;
    public static final int mtrl_dropdown_arrow = 2131231651;
    public static final int mtrl_ic_arrow_drop_down = 2131231652;
    public static final int mtrl_ic_arrow_drop_up = 2131231653;
    public static final int mtrl_ic_cancel = 2131231654;
    public static final int mtrl_ic_check_mark = 2131231655;
    public static final int mtrl_ic_checkbox_checked = 2131231656;
    public static final int mtrl_ic_checkbox_unchecked = 2131231657;
    public static final int mtrl_ic_error = 2131231658;
    public static final int mtrl_ic_indeterminate = 2131231659;
    public static final int mtrl_navigation_bar_item_background = 2131231660;
    public static final int mtrl_popupmenu_background = 2131231661;
    public static final int mtrl_popupmenu_background_overlay = 2131231662;
    public static final int mtrl_switch_thumb = 2131231663;
    public static final int mtrl_switch_thumb_checked = 2131231664;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231665;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231666;
    public static final int mtrl_switch_thumb_pressed = 2131231667;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231668;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231669;
    public static final int mtrl_switch_thumb_unchecked = 2131231670;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231671;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231672;
    public static final int mtrl_switch_track = 2131231673;
    public static final int mtrl_switch_track_decoration = 2131231674;
    public static final int mtrl_tabs_default_indicator = 2131231675;
    public static final int nav_icon_arrow_up = 2131231676;
    /**
     * Among the nav_icon_ fields, back (2131231677), back_white (2131231679), close (2131231680)
     * and share (2131231684) come from the static block. back_2, coupon and the location entries
     * are constants, so the static and constant IDs alternate through this group.
     */
    public static final int nav_icon_back;
    public static final int nav_icon_back_2 = 2131231678;
    public static final int nav_icon_back_white;
    public static final int nav_icon_close;
    public static final int nav_icon_coupon = 2131231681;
    public static final int nav_icon_location = 2131231682;
    public static final int nav_icon_location_2 = 2131231683;
    public static final int nav_icon_share;
    public static final int nav_img_logo = 2131231685;
    public static final int navigation_empty_icon = 2131231686;
    public static final int notification_action_background = 2131231687;
    public static final int notification_bg = 2131231688;
    public static final int notification_bg_low = 2131231689;
    public static final int notification_bg_low_normal = 2131231690;
    public static final int notification_bg_low_pressed = 2131231691;
    public static final int notification_bg_normal = 2131231692;
    public static final int notification_bg_normal_pressed = 2131231693;
    public static final int notification_icon_background = 2131231694;
    public static final int notification_template_icon_bg = 2131231695;
    public static final int notification_template_icon_low_bg = 2131231696;
    public static final int notification_tile_bg = 2131231697;
    public static final int notify_panel_notification_icon_bg = 2131231698;
    public static final int orange_right = 2131231699;
    /**
     * Sixteen fields from order_icon_after_sale to other_pay_type hold 2131231700 through
     * 2131231715. Fifteen of them are assigned in the static block; the only exception is
     * order_icon_received.
     */
    public static final int order_icon_after_sale;
    public static final int order_icon_all;
    public static final int order_icon_delivery;
    public static final int order_icon_finish;
    public static final int order_icon_grouping;
    public static final int order_icon_payment;
    public static final int order_icon_receive;
    /**
     * order_icon_received is the constant 2131231707. Its near-namesakes order_icon_receive
     * (2131231706) and order_icon_receiving (2131231708) are blank finals, so only this one of the
     * three may be a switch label.
     */
    public static final int order_icon_received = 2131231707;
    public static final int order_icon_receiving;
    public static final int order_icon_ship;
    public static final int order_img_close;
    public static final int order_img_complete;
    public static final int order_img_tobe_paid;
    public static final int order_img_tobe_received;
    public static final int order_img_tobe_shipped;
    public static final int other_pay_type;
    public static final int permission_description_popup_bg = 2131231716;
    /**
     * personal_inf_default_portrait is set to 2131231717, distinct from the constant
     * mine_default_portrait (2131231605).
     */
    public static final int personal_inf_default_portrait;
    /**
     * The qmui_ prefix spans 53 constants, 2131231718 through 2131231770.
     */
    public static final int qmui_dialog_bg = 2131231718;
    public static final int qmui_divider = 2131231719;
    public static final int qmui_divider_bottom_bitmap = 2131231720;
    public static final int qmui_divider_top_bitmap = 2131231721;
    public static final int qmui_edittext_bg_border_bottom = 2131231722;
    public static final int qmui_icon_checkbox_checked = 2131231723;
    public static final int qmui_icon_checkbox_normal = 2131231724;
    public static final int qmui_icon_checkmark = 2131231725;
    public static final int qmui_icon_chevron = 2131231726;
    public static final int qmui_icon_notify_done = 2131231727;
    public static final int qmui_icon_notify_error = 2131231728;
    public static final int qmui_icon_notify_info = 2131231729;
    public static final int qmui_icon_switch_checked = 2131231730;
    public static final int qmui_icon_switch_normal = 2131231731;
    public static final int qmui_icon_tip_new = 2131231732;
    public static final int qmui_icon_topbar_back = 2131231733;
    public static final int qmui_list_item_bg_with_border_bottom = 2131231734;
    public static final int qmui_list_item_bg_with_border_bottom_inset = 2131231735;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left = 2131231736;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 2131231737;
    public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 2131231738;
    public static final int qmui_list_item_bg_with_border_bottom_pressed = 2131231739;
    public static final int qmui_list_item_bg_with_border_top = 2131231740;
    public static final int qmui_list_item_bg_with_border_top_inset = 2131231741;
    public static final int qmui_list_item_bg_with_border_top_inset_left = 2131231742;
    public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 2131231743;
    public static final int qmui_list_item_bg_with_border_top_inset_pressed = 2131231744;
    public static final int qmui_list_item_bg_with_border_top_pressed = 2131231745;
    public static final int qmui_list_item_bg_with_double_border = 2131231746;
    public static final int qmui_list_item_bg_with_double_border_pressed = 2131231747;
    public static final int qmui_popup_arrow_down = 2131231748;
    public static final int qmui_popup_arrow_up = 2131231749;
    public static final int qmui_popup_bg = 2131231750;
    public static final int qmui_s_checkbox = 2131231751;
    public static final int qmui_s_dialog_check_mark = 2131231752;
    public static final int qmui_s_icon_switch = 2131231753;
    public static final int qmui_s_list_item_bg_with_border_bottom = 2131231754;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset = 2131231755;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 2131231756;
    public static final int qmui_s_list_item_bg_with_border_double = 2131231757;
    public static final int qmui_s_list_item_bg_with_border_none = 2131231758;
    public static final int qmui_s_list_item_bg_with_border_top = 2131231759;
    public static final int qmui_s_list_item_bg_with_border_top_inset = 2131231760;
    public static final int qmui_s_list_item_bg_with_border_top_inset_left = 2131231761;
    public static final int qmui_s_switch_thumb = 2131231762;
    public static final int qmui_s_switch_track = 2131231763;
    public static final int qmui_sign_count_view_bg = 2131231764;
    public static final int qmui_switch_thumb = 2131231765;
    public static final int qmui_switch_thumb_checked = 2131231766;
    public static final int qmui_switch_track = 2131231767;
    public static final int qmui_switch_track_checked = 2131231768;
    public static final int qmui_tip_dialog_bg = 2131231769;
    public static final int qmui_tips_point = 2131231770;
    /**
     * The quantum_ names form 41 consecutive constants, 2131231771 through 2131231811. The next
     * field, refresh, continues at 2131231812.
     */
    public static final int quantum_ic_art_track_grey600_48 = 2131231771;
    public static final int quantum_ic_bigtop_updates_white_24 = 2131231772;
    public static final int quantum_ic_cast_connected_white_24 = 2131231773;
    public static final int quantum_ic_cast_white_36 = 2131231774;
    public static final int quantum_ic_clear_white_24 = 2131231775;
    public static final int quantum_ic_closed_caption_grey600_36 = 2131231776;
    public static final int quantum_ic_closed_caption_white_36 = 2131231777;
    public static final int quantum_ic_forward_10_white_24 = 2131231778;
    public static final int quantum_ic_forward_30_grey600_36 = 2131231779;
    public static final int quantum_ic_forward_30_white_24 = 2131231780;
    public static final int quantum_ic_forward_30_white_36 = 2131231781;
    public static final int quantum_ic_keyboard_arrow_down_white_36 = 2131231782;
    public static final int quantum_ic_pause_circle_filled_grey600_36 = 2131231783;
    public static final int quantum_ic_pause_circle_filled_white_36 = 2131231784;
    public static final int quantum_ic_pause_grey600_36 = 2131231785;
    public static final int quantum_ic_pause_grey600_48 = 2131231786;
    public static final int quantum_ic_pause_white_24 = 2131231787;
    public static final int quantum_ic_play_arrow_grey600_36 = 2131231788;
    public static final int quantum_ic_play_arrow_grey600_48 = 2131231789;
    public static final int quantum_ic_play_arrow_white_24 = 2131231790;
    public static final int quantum_ic_play_circle_filled_grey600_36 = 2131231791;
    public static final int quantum_ic_play_circle_filled_white_36 = 2131231792;
    public static final int quantum_ic_refresh_white_24 = 2131231793;
    public static final int quantum_ic_replay_10_white_24 = 2131231794;
    public static final int quantum_ic_replay_30_grey600_36 = 2131231795;
    public static final int quantum_ic_replay_30_white_24 = 2131231796;
    public static final int quantum_ic_replay_30_white_36 = 2131231797;
    public static final int quantum_ic_replay_white_24 = 2131231798;
    public static final int quantum_ic_skip_next_grey600_36 = 2131231799;
    public static final int quantum_ic_skip_next_white_24 = 2131231800;
    public static final int quantum_ic_skip_next_white_36 = 2131231801;
    public static final int quantum_ic_skip_previous_grey600_36 = 2131231802;
    public static final int quantum_ic_skip_previous_white_24 = 2131231803;
    public static final int quantum_ic_skip_previous_white_36 = 2131231804;
    public static final int quantum_ic_stop_grey600_36 = 2131231805;
    public static final int quantum_ic_stop_grey600_48 = 2131231806;
    public static final int quantum_ic_stop_white_24 = 2131231807;
    public static final int quantum_ic_volume_off_grey600_36 = 2131231808;
    public static final int quantum_ic_volume_off_white_36 = 2131231809;
    public static final int quantum_ic_volume_up_grey600_36 = 2131231810;
    public static final int quantum_ic_volume_up_white_36 = 2131231811;
    /**
     * refresh gets 2131231812 in the static block. It is a different ID from the constant
     * lbs_icon_refresh (2131231562).
     */
    public static final int refresh;
    public static final int scrollbar_home_menu_thumb = 2131231813;
    public static final int scrollbar_home_menu_track = 2131231814;
    public static final int search_icon_arrow_down = 2131231815;
    /**
     * search_icon_magnifier receives 2131231816, between search_icon_arrow_down (2131231815) and
     * selector_pickerview_btn (2131231817).
     */
    public static final int search_icon_magnifier;
    public static final int selector_pickerview_btn = 2131231817;
    /**
     * The five service_icon_ fields are blank finals assigned 2131231818 to 2131231822 in name
     * order: activity, address, company, invoice, service.
     */
    public static final int service_icon_activity;
    public static final int service_icon_address;
    public static final int service_icon_company;
    public static final int service_icon_invoice;
    public static final int service_icon_service;
    public static final int smile = 2131231823;
    public static final int splash_logo = 2131231824;
    public static final int switch_button_off = 2131231825;
    public static final int switch_button_on = 2131231826;
    /**
     * tab_company_ entries pair _n with _p, where _p = _n + 1: buy is 2131231827/2131231828, home
     * is 2131231829/2131231830, and shopcart is 2131231831/2131231832.
     */
    public static final int tab_company_buy_n = 2131231827;
    public static final int tab_company_buy_p = 2131231828;
    public static final int tab_company_home_n = 2131231829;
    public static final int tab_company_home_p = 2131231830;
    public static final int tab_company_shopcart_n = 2131231831;
    public static final int tab_company_shopcart_p = 2131231832;
    public static final int tab_select = 2131231833;
    /**
     * tabbar_ entries pair _default with _selected, where selected = default + 1, for example
     * tabbar_home at 2131231843/2131231844. The single entry tabbar_company_list_s (2131231840)
     * sits among the pairs, so stepping by two from tabbar_classify_default does not land on the
     * content pair.
     */
    public static final int tabbar_buying_mine_default = 2131231834;
    public static final int tabbar_buying_mine_selected = 2131231835;
    public static final int tabbar_buying_shop_cart_default = 2131231836;
    public static final int tabbar_buying_shop_cart_selected = 2131231837;
    public static final int tabbar_classify_default = 2131231838;
    public static final int tabbar_classify_selected = 2131231839;
    public static final int tabbar_company_list_s = 2131231840;
    public static final int tabbar_content_default = 2131231841;
    public static final int tabbar_content_selected = 2131231842;
    public static final int tabbar_home_default = 2131231843;
    public static final int tabbar_home_selected = 2131231844;
    public static final int tabbar_mine_default = 2131231845;
    public static final int tabbar_mine_selected = 2131231846;
    public static final int tabbar_shop_cart_default = 2131231847;
    public static final int tabbar_shop_cart_selected = 2131231848;
    /**
     * tag_default is assigned 2131231849, while tag_water_ticket on the next line is the constant
     * 2131231850.
     */
    public static final int tag_default;
    public static final int tag_water_ticket = 2131231850;
    public static final int td_loading = 2131231851;
    public static final int test_level_drawable = 2131231852;
    public static final int tooltip_frame_dark = 2131231853;
    public static final int tooltip_frame_light = 2131231854;
    public static final int unlock = 2131231855;
    public static final int utils_toast_bg = 2131231856;
    public static final int video_back = 2131231857;
    public static final int video_backward_icon = 2131231858;
    public static final int video_brightness_6_white_36dp = 2131231859;
    /**
     * video_click_error_selector and video_click_pause_selector get 2131231860 and 2131231861 in
     * the static block. video_click_play_selector after them is the constant 2131231862.
     */
    public static final int video_click_error_selector;
    public static final int video_click_pause_selector;
    public static final int video_click_play_selector = 2131231862;
    public static final int video_dialog_progress = 2131231863;
    public static final int video_dialog_progress_bg = 2131231864;
    public static final int video_enlarge = 2131231865;
    public static final int video_error_normal = 2131231866;
    public static final int video_error_pressed = 2131231867;
    public static final int video_forward_icon = 2131231868;
    public static final int video_jump_btn_bg = 2131231869;
    public static final int video_loading = 2131231870;
    public static final int video_loading_bg = 2131231871;
    public static final int video_pause_normal = 2131231872;
    public static final int video_pause_pressed = 2131231873;
    public static final int video_play_normal = 2131231874;
    public static final int video_play_pressed = 2131231875;
    public static final int video_progress = 2131231876;
    public static final int video_seek_progress = 2131231877;
    public static final int video_seek_thumb = 2131231878;
    public static final int video_seek_thumb_normal = 2131231879;
    public static final int video_seek_thumb_pressed = 2131231880;
    public static final int video_shrink = 2131231881;
    public static final int video_small_close = 2131231882;
    public static final int video_title_bg = 2131231883;
    public static final int video_volume_icon = 2131231884;
    public static final int video_volume_progress_bg = 2131231885;
    /**
     * Last and highest ID, 2131231886. Counting from 2131230761, the span holds 1126 numbers; with
     * 2131231288 and 2131231289 absent, that matches the 1124 declared fields.
     */
    public static final int water_ticket = 2131231886;

    // These IDs are assigned at class initialization, so they are not compile-time constants.
    static {
        // Assignments follow declaration order, and each writes a different blank final with a
        // literal. Because none reads another field, reordering these statements would not change
        // any result. Java's definite-assignment rule keeps the list complete: every blank final
        // above needs exactly one assignment here, so dropping a line or assigning a field twice
        // is a compile error rather than a silent 0.
        bg_address_left_radius_green = 2131230848;
        bg_address_left_radius_pink = 2131230849;
        bg_all_kind_of_coupon_used = 2131230853;
        bg_bottom_edt_gray = 2131230855;
        bg_checkbox_select = 2131230867;
        bg_coupon_dialog = 2131230878;
        bg_divider_gray = 2131230880;
        bg_divider_gray_l12_r12 = 2131230881;
        bg_divider_lbs = 2131230882;
        bg_exchange_detail_top_radius_4 = 2131230897;
        // Four bg_exchange_ backgrounds are set in two pairs, 2131230900/2131230901 and, three
        // lines down, 2131230908/2131230909. The gap between the pairs belongs to constants
        // declared inline.
        bg_exchange_expired = 2131230900;
        bg_exchange_gived = 2131230901;
        bg_exchange_used = 2131230908;
        bg_exchange_voided = 2131230909;
        // These eight lines supply 2131230927 through 2131230934. Staying contiguous with
        // bg_group_buying_point_normal (2131230926) and bg_home (2131230935) depends only on the
        // digits typed here, since nothing checks these values against the declarations.
        bg_group_buying_point_select = 2131230927;
        bg_group_detail_bottom_failed = 2131230928;
        bg_group_detail_bottom_normal = 2131230929;
        bg_group_detail_bottom_success = 2131230930;
        bg_group_detail_top = 2131230931;
        bg_group_detail_top_failed = 2131230932;
        bg_group_price = 2131230933;
        bg_group_price_timer = 2131230934;
        bg_msg_bubble = 2131230948;
        bg_tab_exchange_card = 2131230971;
        bg_white_radius_tl12 = 2131230983;
        bitmap_product_details = 2131230988;
        checkbox_default = 2131231067;
        checkbox_selected = 2131231068;
        classify_bitmap_product = 2131231069;
        // The invalid coupon pair is set to 2131231093 and 2131231094. Its left-then-right order
        // matches the constant pairs around it, where right is left plus one.
        coupon_bg_invalid_left = 2131231093;
        coupon_bg_invalid_right = 2131231094;
        coupon_icon_arrow_open = 2131231097;
        coupon_icon_arrow_retract = 2131231098;
        empty_view_group_buy = 2131231113;
        exchange2 = 2131231115;
        form_icon_arrow_down = 2131231196;
        // home_bitmap_fixed_ad and home_bitmap_product take 2131231210 and 2131231211.
        // home_entrance_bitmap skips to 2131231213 because home_default already holds 2131231212
        // as a constant.
        home_bitmap_fixed_ad = 2131231210;
        home_bitmap_product = 2131231211;
        home_entrance_bitmap = 2131231213;
        ic_arrow_down = 2131231216;
        ic_arrow_up = 2131231221;
        ic_buying_main_mine_slt = 2131231225;
        ic_buying_main_shop_cart_slt = 2131231226;
        ic_company_buy_slt = 2131231234;
        ic_company_home_title = 2131231237;
        ic_company_home_title_2 = 2131231238;
        ic_company_shopcart_slt = 2131231241;
        ic_down = 2131231245;
        // Five consecutive values, 2131231294 to 2131231298, for the ic_main_ fields. This run
        // begins two past ic_login_password (2131231290) and ends one before ic_media_pause_dark
        // (2131231299).
        ic_main_classify_slt = 2131231294;
        ic_main_content_slt = 2131231295;
        ic_main_home_slt = 2131231296;
        ic_main_mine_slt = 2131231297;
        ic_main_shop_cart_slt = 2131231298;
        ic_up = 2131231456;
        icon_alipay = 2131231468;
        icon_can_delivery = 2131231474;
        icon_can_not_delivery = 2131231475;
        icon_closed = 2131231480;
        icon_default = 2131231481;
        icon_expand = 2131231486;
        icon_eye_close = 2131231488;
        icon_eye_open = 2131231489;
        icon_location_normal = 2131231497;
        icon_location_select = 2131231498;
        // icon_nfsq (2131231505) and icon_nfsq_7 (2131231512) keep the base + N pattern of the
        // constant icon_nfsq_N fields, but only because these two literals were written to match
        // it.
        icon_nfsq = 2131231505;
        icon_nfsq_7 = 2131231512;
        icon_search = 2131231521;
        icon_video_play = 2131231530;
        icon_wechat = 2131231532;
        icon_wechat_share = 2131231534;
        // Eight img_default_ values are set here, skipping 2131231538, which img_default_goods
        // holds as a constant.
        img_default_404 = 2131231535;
        img_default_address = 2131231536;
        img_default_coupon = 2131231537;
        img_default_notfound = 2131231539;
        img_default_order = 2131231540;
        img_default_search = 2131231541;
        img_default_shop_cart = 2131231542;
        img_default_wifi = 2131231543;
        img_foot = 2131231545;
        img_grey = 2131231546;
        img_red = 2131231548;
        launch_guide_page_1 = 2131231558;
        launch_guide_page_2 = 2131231559;
        launch_guide_page_3 = 2131231560;
        login_icon_clean = 2131231568;
        nav_icon_back = 2131231677;
        nav_icon_back_white = 2131231679;
        nav_icon_close = 2131231680;
        nav_icon_share = 2131231684;
        // Fifteen assignments from 2131231700 to 2131231715 skip only 2131231707, the constant
        // order_icon_received. Assigning that number here to another field as well would give two
        // fields the same ID without any compile error.
        order_icon_after_sale = 2131231700;
        order_icon_all = 2131231701;
        order_icon_delivery = 2131231702;
        order_icon_finish = 2131231703;
        order_icon_grouping = 2131231704;
        order_icon_payment = 2131231705;
        order_icon_receive = 2131231706;
        order_icon_receiving = 2131231708;
        order_icon_ship = 2131231709;
        order_img_close = 2131231710;
        order_img_complete = 2131231711;
        order_img_tobe_paid = 2131231712;
        order_img_tobe_received = 2131231713;
        order_img_tobe_shipped = 2131231714;
        other_pay_type = 2131231715;
        personal_inf_default_portrait = 2131231717;
        refresh = 2131231812;
        search_icon_magnifier = 2131231816;
        // service_icon_ IDs run from 2131231818 to 2131231822 in the same name order as their
        // declarations.
        service_icon_activity = 2131231818;
        service_icon_address = 2131231819;
        service_icon_company = 2131231820;
        service_icon_invoice = 2131231821;
        service_icon_service = 2131231822;
        tag_default = 2131231849;
        video_click_error_selector = 2131231860;
        // Final assignment. Once it completes, class initialization finishes and all 115 blank
        // finals hold their values. The JVM does not let another thread use DrawableIds until
        // initialization completes, so reads from other classes never see the interim 0.
        video_click_pause_selector = 2131231861;
    }
}
