/*
 * Holds one named int constant per drawable name, giving code in this package a fixed number for
 * each entry. The class has no methods or instance state, and each field is a compile-time
 * constant, so javac copies the value into every class that reads it. Values rise strictly with
 * the alphabetical order of the names, from 2131230727 to 2131231326, so no two fields share a
 * value. Long stretches step by exactly one, but other places skip, so an id can never be derived
 * from a neighbouring one by arithmetic.
 */
package com.calbelor.feature.auth;

/**
 * Declared final with only static fields, so nothing here depends on an instance. Because every
 * field is a static final int set to a literal, a caller compiled against an old copy keeps the
 * old number until it is recompiled too. Changing a value here alone can therefore leave callers
 * and this class disagreeing.
 */
public final class R$drawable {
    /**
     * First and lowest value in the table. From this field down to googleg_standard_color_18 the
     * values are consecutive: 2131230727 here, 2131230728 on the next field, and so on up to
     * 2131230870. That is 144 fields in one unbroken run.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_material = 2131230809;
    /**
     * The abc_ group ends here at 2131230810, and the next name continues the same run at
     * 2131230811. The step is the same as between any two abc_ fields, so the prefix change leaves
     * no gap in the numbering.
     */
    public static final int abc_vector_test = 2131230810;
    /**
     * The hide and show pair sort next to each other and differ by one, 2131230811 against
     * 2131230812. The gap follows only from the name order, since nothing in the class links the
     * two fields.
     */
    public static final int avd_hide_password = 2131230811;
    public static final int avd_show_password = 2131230812;
    /**
     * The login button names sit in the same consecutive run. btn_login_base, btn_login_disable
     * and btn_login_press take 2131230817, 2131230818 and 2131230819 in alphabetical order.
     */
    public static final int background_login_btn = 2131230813;
    public static final int bg_toolbar_shadow_dark = 2131230814;
    public static final int bottom_sheet_header_bg = 2131230815;
    public static final int bottom_sheet_top_line = 2131230816;
    public static final int btn_login_base = 2131230817;
    public static final int btn_login_disable = 2131230818;
    public static final int btn_login_press = 2131230819;
    /**
     * The com_facebook_ fields run from 2131230820 to 2131230843, 24 values with no gaps. Their
     * order follows the names, so the blue tooltip set comes after the black one.
     */
    public static final int com_facebook_auth_dialog_background = 2131230820;
    public static final int com_facebook_auth_dialog_cancel_background = 2131230821;
    public static final int com_facebook_auth_dialog_header_background = 2131230822;
    public static final int com_facebook_button_background = 2131230823;
    public static final int com_facebook_button_icon = 2131230824;
    public static final int com_facebook_button_icon_blue = 2131230825;
    public static final int com_facebook_button_icon_white = 2131230826;
    public static final int com_facebook_button_like_background = 2131230827;
    public static final int com_facebook_button_like_icon_selected = 2131230828;
    public static final int com_facebook_button_login_background = 2131230829;
    public static final int com_facebook_button_login_logo = 2131230830;
    public static final int com_facebook_button_login_silver_background = 2131230831;
    public static final int com_facebook_close = 2131230832;
    public static final int com_facebook_favicon_blue = 2131230833;
    public static final int com_facebook_profile_picture_blank_portrait = 2131230834;
    public static final int com_facebook_profile_picture_blank_square = 2131230835;
    public static final int com_facebook_tooltip_black_background = 2131230836;
    public static final int com_facebook_tooltip_black_bottomnub = 2131230837;
    public static final int com_facebook_tooltip_black_topnub = 2131230838;
    public static final int com_facebook_tooltip_black_xout = 2131230839;
    public static final int com_facebook_tooltip_blue_background = 2131230840;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131230841;
    public static final int com_facebook_tooltip_blue_topnub = 2131230842;
    public static final int com_facebook_tooltip_blue_xout = 2131230843;
    /**
     * common_full_open_on_phone sorts before the common_google_signin_ fields and so takes the
     * next value, 2131230844.
     */
    public static final int common_full_open_on_phone = 2131230844;
    /**
     * Eighteen common_google_signin_btn_ fields follow, nine for icon and nine for text. Each set
     * lists dark, dark_focused, dark_normal, dark_normal_background, disabled, light,
     * light_focused, light_normal and light_normal_background in that order, taking 2131230845
     * through 2131230862.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230845;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230846;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230847;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230848;
    public static final int common_google_signin_btn_icon_disabled = 2131230849;
    public static final int common_google_signin_btn_icon_light = 2131230850;
    public static final int common_google_signin_btn_icon_light_focused = 2131230851;
    public static final int common_google_signin_btn_icon_light_normal = 2131230852;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230853;
    public static final int common_google_signin_btn_text_dark = 2131230854;
    public static final int common_google_signin_btn_text_dark_focused = 2131230855;
    public static final int common_google_signin_btn_text_dark_normal = 2131230856;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230857;
    public static final int common_google_signin_btn_text_disabled = 2131230858;
    public static final int common_google_signin_btn_text_light = 2131230859;
    public static final int common_google_signin_btn_text_light_focused = 2131230860;
    public static final int common_google_signin_btn_text_light_normal = 2131230861;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230862;
    /**
     * The design_ group keeps the unbroken run, 2131230863 to 2131230868. Its two visibility
     * entries differ only by the _off suffix and by one in value.
     */
    public static final int design_bottom_navigation_item_background = 2131230863;
    public static final int design_fab_background = 2131230864;
    public static final int design_ic_visibility = 2131230865;
    public static final int design_ic_visibility_off = 2131230866;
    public static final int design_password_eye = 2131230867;
    public static final int design_snackbar_background = 2131230868;
    /**
     * The two googleg_ fields close the consecutive run at 2131230870. After this point the steps
     * between neighbours are no longer one.
     */
    public static final int googleg_disabled_color_18 = 2131230869;
    public static final int googleg_standard_color_18 = 2131230870;
    /**
     * The first skip in the table is here: 2131230872 follows 2131230870, so 2131230871 belongs to
     * no field. The hl_ values after this jump irregularly, for example 2131230879 to 2131230886
     * and 2131230945 to 2131231013.
     */
    public static final int hl_appbar_shadow_tile = 2131230872;
    public static final int hl_bkg_bordered_selectable_rect_with_rounded_corners = 2131230878;
    public static final int hl_bkg_button_accent = 2131230879;
    public static final int hl_bkg_filled_selectable_rect_with_rounded_corners = 2131230886;
    public static final int hl_bkg_floating_controls_rounded = 2131230898;
    public static final int hl_bkg_selectable_circle = 2131230921;
    public static final int hl_bkg_selectable_rect_with_rounded_corners = 2131230923;
    public static final int hl_bkg_selectable_rect_with_rounded_corners_transparent = 2131230924;
    public static final int hl_divider_16dp = 2131230939;
    public static final int hl_edit_text_cursor_drawable = 2131230945;
    /**
     * The hl_ic_ fields are far apart. hl_ic_close is 2131231028, fifteen above hl_ic_bn_search,
     * and hl_ic_ok at 2131231141 is 45 above hl_ic_mail_ru.
     */
    public static final int hl_ic_bn_search = 2131231013;
    public static final int hl_ic_close = 2131231028;
    public static final int hl_ic_done = 2131231042;
    public static final int hl_ic_dots = 2131231043;
    /**
     * hl_ic_facebook at 2131231055 and hl_ic_google at 2131231068 share no prefix or value range
     * with the com_facebook_ or common_google_ fields above. Those groups live about 230 values
     * lower.
     */
    public static final int hl_ic_facebook = 2131231055;
    public static final int hl_ic_google = 2131231068;
    public static final int hl_ic_line = 2131231092;
    public static final int hl_ic_location_pin = 2131231094;
    public static final int hl_ic_mail_ru = 2131231096;
    public static final int hl_ic_ok = 2131231141;
    public static final int hl_ic_twitter = 2131231208;
    public static final int hl_ic_vk = 2131231215;
    public static final int hl_ic_wechat = 2131231216;
    /**
     * The last hl_ field is 2131231239. The next field, ic_ab_app, jumps 46 to 2131231285.
     */
    public static final int hl_rounded_white_rect = 2131231239;
    /**
     * The ic_ fields pick up consecutive values again: 2131231285, 2131231286 and 2131231287. The
     * next field, ic_mtrl_chip_checked_black, then skips to 2131231290.
     */
    public static final int ic_ab_app = 2131231285;
    public static final int ic_close = 2131231286;
    public static final int ic_close_white_24dp = 2131231287;
    /**
     * Three ic_mtrl_chip_ fields take 2131231290 to 2131231292. mtrl_snackbar_background then
     * skips four to 2131231297.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231290;
    public static final int ic_mtrl_chip_checked_circle = 2131231291;
    public static final int ic_mtrl_chip_close_circle = 2131231292;
    /**
     * From here to progress_bar the values run in an unbroken line from 2131231297 to 2131231312,
     * covering the mtrl_, navigation_ and notification_ names.
     */
    public static final int mtrl_snackbar_background = 2131231297;
    public static final int mtrl_tabs_default_indicator = 2131231298;
    public static final int navigation_empty_icon = 2131231299;
    /**
     * The eleven notification_ fields and notify_panel_notification_icon_bg occupy 2131231300 to
     * 2131231311 in name order. notification_bg_low_normal sorts before notification_bg_normal, so
     * it takes the lower value.
     */
    public static final int notification_action_background = 2131231300;
    public static final int notification_bg = 2131231301;
    public static final int notification_bg_low = 2131231302;
    public static final int notification_bg_low_normal = 2131231303;
    public static final int notification_bg_low_pressed = 2131231304;
    public static final int notification_bg_normal = 2131231305;
    public static final int notification_bg_normal_pressed = 2131231306;
    public static final int notification_icon_background = 2131231307;
    public static final int notification_template_icon_bg = 2131231308;
    public static final int notification_template_icon_low_bg = 2131231309;
    public static final int notification_tile_bg = 2131231310;
    public static final int notify_panel_notification_icon_bg = 2131231311;
    /**
     * progress_bar is 2131231312, and toolbar_shadow after it jumps to 2131231316, leaving
     * 2131231313 to 2131231315 unused by any field.
     */
    public static final int progress_bar = 2131231312;
    /**
     * toolbar_shadow and both tooltip_frame_ fields step by one from 2131231316 to 2131231318.
     */
    public static final int toolbar_shadow = 2131231316;
    public static final int tooltip_frame_dark = 2131231317;
    public static final int tooltip_frame_light = 2131231318;
    /**
     * The tw__ fields use a double underscore and sort after tooltip_ by character order. They
     * take 2131231319 to 2131231323 with no gaps.
     */
    public static final int tw__ic_logo_default = 2131231319;
    public static final int tw__login_btn = 2131231320;
    public static final int tw__login_btn_default = 2131231321;
    public static final int tw__login_btn_disabled = 2131231322;
    public static final int tw__login_btn_pressed = 2131231323;
    /**
     * The vk_ fields close the table at 2131231324 to 2131231326.
     */
    public static final int vk_clear_shape = 2131231324;
    public static final int vk_gray_transparent_shape = 2131231325;
    /**
     * Highest value in the class. 2131231326 is still below Integer.MAX_VALUE of 2147483647, so
     * every field here is a positive int and none is zero.
     */
    public static final int vk_share_send_button_background = 2131231326;
}
