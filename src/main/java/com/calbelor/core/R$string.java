/*
 * Maps 876 field names to int values, one public static final constant per name, with no methods
 * and no mutable state, so there is no call order to respect. Each field is set from a literal,
 * which makes it a compile-time constant: the Java compiler copies the number into every class
 * that reads the field. A class compiled against one value therefore keeps that value until it is
 * recompiled itself. Every value shares the upper half 0x7f12 and differs only in the low 16 bits,
 * which run from 0x0000 to 0x0375.
 */
package com.calbelor.core;

/**
 * Final, so it cannot be subclassed, and it declares no constructor, so Java supplies an implicit
 * public no-argument one. Every member is static, so an instance would hold nothing; fields are
 * read through the class name. Declarations are sorted by name in character-code order, and the
 * values rise in that same order. For example, abc_activity_chooser_view_see_all (0x04) comes
 * before abc_activitychooserview_choose_application (0x05) because '_' (0x5F) sorts below 'c'
 * (0x63). A field's place in the file therefore matches its place in numeric order.
 */
public final class R$string {
    /**
     * The abc_ run takes the lowest values: 39 fields from 0x7f120000 to 0x7f120026, with no
     * values skipped. Inside this run a field's value is its zero-based position, so
     * abc_action_menu_overflow_description, the third field, holds 0x02.
     */
    public static final int abc_action_bar_home_description = 0x7f120000;
    public static final int abc_action_bar_up_description = 0x7f120001;
    public static final int abc_action_menu_overflow_description = 0x7f120002;
    public static final int abc_action_mode_done = 0x7f120003;
    public static final int abc_activity_chooser_view_see_all = 0x7f120004;
    public static final int abc_activitychooserview_choose_application = 0x7f120005;
    /**
     * The off and on pair gets two adjacent, separate values, 0x06 and 0x07. off comes first only
     * because 'f' sorts below 'n', so the pair's order says nothing about which state is the
     * default.
     */
    public static final int abc_capital_off = 0x7f120006;
    public static final int abc_capital_on = 0x7f120007;
    /**
     * Twelve abc_font_family_ fields take 0x08 through 0x13 in alphabetical order of their middle
     * part (body_1, body_2, button, caption, display_1 to display_4, headline, menu, subhead,
     * title). A font role cannot be turned into its value by counting from the first one unless it
     * keeps exactly this order.
     */
    public static final int abc_font_family_body_1_material = 0x7f120008;
    public static final int abc_font_family_body_2_material = 0x7f120009;
    public static final int abc_font_family_button_material = 0x7f12000a;
    public static final int abc_font_family_caption_material = 0x7f12000b;
    public static final int abc_font_family_display_1_material = 0x7f12000c;
    public static final int abc_font_family_display_2_material = 0x7f12000d;
    public static final int abc_font_family_display_3_material = 0x7f12000e;
    public static final int abc_font_family_display_4_material = 0x7f12000f;
    public static final int abc_font_family_headline_material = 0x7f120010;
    public static final int abc_font_family_menu_material = 0x7f120011;
    public static final int abc_font_family_subhead_material = 0x7f120012;
    public static final int abc_font_family_title_material = 0x7f120013;
    /**
     * Nine abc_menu_*_shortcut_label fields take 0x14 to 0x1c. abc_prepend_shortcut_label at 0x1d
     * shares the suffix but follows them only because 'p' sorts after 'm', so its value simply
     * continues the count.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f120014;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f120015;
    public static final int abc_menu_delete_shortcut_label = 0x7f120016;
    public static final int abc_menu_enter_shortcut_label = 0x7f120017;
    public static final int abc_menu_function_shortcut_label = 0x7f120018;
    public static final int abc_menu_meta_shortcut_label = 0x7f120019;
    public static final int abc_menu_shift_shortcut_label = 0x7f12001a;
    public static final int abc_menu_space_shortcut_label = 0x7f12001b;
    public static final int abc_menu_sym_shortcut_label = 0x7f12001c;
    public static final int abc_prepend_shortcut_label = 0x7f12001d;
    /**
     * abc_search_hint (0x1e) comes before the five abc_searchview_description_ fields (0x1f to
     * 0x23), because '_' sorts below 'v' at the character where the names first differ.
     */
    public static final int abc_search_hint = 0x7f12001e;
    public static final int abc_searchview_description_clear = 0x7f12001f;
    public static final int abc_searchview_description_query = 0x7f120020;
    public static final int abc_searchview_description_search = 0x7f120021;
    public static final int abc_searchview_description_submit = 0x7f120022;
    public static final int abc_searchview_description_voice = 0x7f120023;
    public static final int abc_shareactionprovider_share_with = 0x7f120024;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120025;
    public static final int abc_toolbar_collapse_description = 0x7f120026;
    /**
     * This is the last field of the first unbroken stretch, 0x7f120000 to 0x7f120027, which holds
     * 40 fields. The next field holds 0x7f120029, and no field here holds 0x7f120028. Values
     * therefore cannot be worked out by adding a field's position to 0x7f120000.
     * appbar_scrolling_view_behavior is the 41st field, so that rule would give 0x28 (40), but the
     * field holds 0x29 (41).
     */
    public static final int api_method_cant_be_empty = 0x7f120027;
    public static final int appbar_scrolling_view_behavior = 0x7f120029;
    /**
     * Several fields share a cancel-like ending with different spellings and values:
     * authorization_canceled 0x2a, hl_auth_cancelled 0x8d, invite_canceled 0x355, posting_canceled
     * 0x369 and suggest_canceled 0x36e. All are plain ints, so the compiler accepts any of them
     * where another is meant. Only the exact field name selects the intended value.
     */
    public static final int authorization_canceled = 0x7f12002a;
    public static final int bottom_sheet_behavior = 0x7f12002b;
    public static final int btn_line_login = 0x7f12002c;
    /**
     * cancel (0x2d) is one of several cancel-named fields, alongside hl_dialog_cancel 0xf3,
     * hl_kp_cancel 0x232, hl_out_of_date_dialog_cancel_btn 0x26e and
     * com_facebook_smart_login_confirmation_cancel 0x44. Each has its own value, so replacing one
     * with another still compiles but refers to a different entry.
     */
    public static final int cancel = 0x7f12002d;
    public static final int character_counter_content_description = 0x7f12002e;
    /**
     * character_counter_pattern holds 0x2f and the next field starts at 0x31. No field here holds
     * 0x7f120030, which is the second skip in the sequence.
     */
    public static final int character_counter_pattern = 0x7f12002f;
    /**
     * The com_facebook_ prefix covers 23 contiguous values, 0x31 to 0x47, from
     * com_facebook_device_auth_instructions to com_facebook_tooltip_default. Nothing else is
     * placed between them, because every name sharing the prefix sorts together.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f120031;
    public static final int com_facebook_image_download_unknown_error = 0x7f120032;
    public static final int com_facebook_internet_permission_error_message = 0x7f120033;
    public static final int com_facebook_internet_permission_error_title = 0x7f120034;
    public static final int com_facebook_like_button_liked = 0x7f120035;
    public static final int com_facebook_like_button_not_liked = 0x7f120036;
    public static final int com_facebook_loading = 0x7f120037;
    /**
     * The eight loginview fields take 0x38 to 0x3f. The log_in and log_out names come before
     * logged_in_as and logged_in_using_facebook because "log_" sorts below "logg" ('_' 0x5F
     * against 'g' 0x67).
     */
    public static final int com_facebook_loginview_cancel_action = 0x7f120038;
    public static final int com_facebook_loginview_log_in_button = 0x7f120039;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f12003a;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f12003b;
    public static final int com_facebook_loginview_log_out_action = 0x7f12003c;
    public static final int com_facebook_loginview_log_out_button = 0x7f12003d;
    public static final int com_facebook_loginview_logged_in_as = 0x7f12003e;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f12003f;
    public static final int com_facebook_send_button_text = 0x7f120040;
    public static final int com_facebook_share_button_text = 0x7f120041;
    public static final int com_facebook_smart_device_instructions = 0x7f120042;
    public static final int com_facebook_smart_device_instructions_or = 0x7f120043;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f120044;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f120045;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f120046;
    public static final int com_facebook_tooltip_default = 0x7f120047;
    /**
     * The common_google_play_services_ prefix covers 15 values, 0x48 to 0x56. The wider common_
     * prefix, which adds common_open_on_phone and the two common_signin_button_text fields, ends
     * at 0x59. No field here holds 0x7f12005a, and define_rxlocation resumes at 0x5b.
     */
    public static final int common_google_play_services_enable_button = 0x7f120048;
    public static final int common_google_play_services_enable_text = 0x7f120049;
    public static final int common_google_play_services_enable_title = 0x7f12004a;
    public static final int common_google_play_services_install_button = 0x7f12004b;
    public static final int common_google_play_services_install_text = 0x7f12004c;
    public static final int common_google_play_services_install_title = 0x7f12004d;
    public static final int common_google_play_services_notification_channel_name = 0x7f12004e;
    public static final int common_google_play_services_notification_ticker = 0x7f12004f;
    public static final int common_google_play_services_unknown_issue = 0x7f120050;
    public static final int common_google_play_services_unsupported_text = 0x7f120051;
    public static final int common_google_play_services_update_button = 0x7f120052;
    public static final int common_google_play_services_update_text = 0x7f120053;
    public static final int common_google_play_services_update_title = 0x7f120054;
    /**
     * updating_text (0x55) sorts after update_title (0x54) because "update_" and "updati" first
     * differ at 'e' versus 'i', not because of any grouping by verb.
     */
    public static final int common_google_play_services_updating_text = 0x7f120055;
    public static final int common_google_play_services_wear_update_text = 0x7f120056;
    public static final int common_open_on_phone = 0x7f120057;
    public static final int common_signin_button_text = 0x7f120058;
    public static final int common_signin_button_text_long = 0x7f120059;
    /**
     * define_rxlocation (0x5b) sits far from the ten library_rxlocation_ fields (0x356 to 0x35f).
     * Ordering is by the whole name, so fields that share a middle part still land apart when
     * their first letters differ, here 'd' and 'l'.
     */
    public static final int define_rxlocation = 0x7f12005b;
    /**
     * The error_ prefix covers 10 contiguous values, 0x5c to 0x65. The five error_ssl_ fields take
     * 0x5f to 0x63. These are separate from the twelve hl_error_ fields at 0x13b to 0x146, so
     * picking a field by its last word alone can land in the wrong family.
     */
    public static final int error_connect = 0x7f12005c;
    public static final int error_failed_ssl_handshake = 0x7f12005d;
    public static final int error_host_lookup = 0x7f12005e;
    public static final int error_ssl_date_invalid = 0x7f12005f;
    public static final int error_ssl_expired = 0x7f120060;
    public static final int error_ssl_id_mismatch = 0x7f120061;
    public static final int error_ssl_not_yet_valid = 0x7f120062;
    public static final int error_ssl_untrusted = 0x7f120063;
    public static final int error_timeout = 0x7f120064;
    public static final int error_unknown = 0x7f120065;
    /**
     * fab_transformation_scrim_behavior and fab_transformation_sheet_behavior take 0x66 and 0x67,
     * and fcm_fallback_notification_channel_label takes 0x68. After that, no field here holds
     * 0x7f120069, and friend_uids_cant_be_empty takes 0x6a.
     */
    public static final int fab_transformation_scrim_behavior = 0x7f120066;
    public static final int fab_transformation_sheet_behavior = 0x7f120067;
    public static final int fcm_fallback_notification_channel_label = 0x7f120068;
    public static final int friend_uids_cant_be_empty = 0x7f12006a;
    /**
     * This field holds 0x70. The five values 0x6b to 0x6f are not assigned to any field here,
     * which is the widest skip in the sequence. It is another reason never to compute a value from
     * a neighbouring field.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f120070;
    /**
     * The hl_ prefix covers the largest stretch: 740 fields with no skips, from 0x7f120071 to
     * 0x7f120354. Worked check: 0x354 minus 0x71 is 0x2E3 (739), plus one gives 740, which equals
     * the number of hl_ declarations. Inside this block only, value = 0x7f120071 + zero-based
     * position, so hl_about_hotel, the second, holds 0x72.
     */
    public static final int hl_about_hostel = 0x7f120071;
    /**
     * The hostel, hotel, motel and property endings recur under hl_about_ (0x71, 0x72, 0x76,
     * 0x77), hl_amenities_ (0x87 to 0x8a), hl_photos_ (0x27a to 0x27d) and
     * hl_preview_photos_placeholder_ (0x290 to 0x293). Under hl_about_ the three mail fields fall
     * between hotel and motel, because "mail" sorts there. The four endings are therefore not four
     * apart in every family.
     */
    public static final int hl_about_hotel = 0x7f120072;
    public static final int hl_about_mail_info = 0x7f120073;
    public static final int hl_about_mail_subject = 0x7f120074;
    public static final int hl_about_mail_title = 0x7f120075;
    public static final int hl_about_motel = 0x7f120076;
    public static final int hl_about_property = 0x7f120077;
    public static final int hl_add_hotels_from_results = 0x7f120078;
    public static final int hl_address_copied_to_clipboard = 0x7f120079;
    public static final int hl_advanced_filters = 0x7f12007a;
    /**
     * hl_agencies_all, hl_agencies_choice_button_title and hl_agencies_choice_dialog_title (0x7b
     * to 0x7d) have the same endings as hl_districts_all, hl_districts_choice_button_title and
     * hl_districts_choice_dialog_title (0x10c to 0x10e). hl_chains_choice_dialog_title (0xd9) has
     * only the dialog form, with no _all or button partner.
     */
    public static final int hl_agencies_all = 0x7f12007b;
    public static final int hl_agencies_choice_button_title = 0x7f12007c;
    public static final int hl_agencies_choice_dialog_title = 0x7f12007d;
    public static final int hl_airports = 0x7f12007e;
    public static final int hl_all_beaches = 0x7f12007f;
    public static final int hl_all_offers_live_message = 0x7f120080;
    public static final int hl_all_reviews_btn = 0x7f120081;
    public static final int hl_all_reviews_gate_btn = 0x7f120082;
    public static final int hl_all_ski_lifts = 0x7f120083;
    /**
     * The English-agencies pair (0x84, 0x85) is separate from similarly named hl_en_gates_pref_tip
     * 0x127, hl_info_item_allow_en_gates 0x214 and hl_show_en_gates 0x305. Each has its own value,
     * so code touching this setting must name the exact field it shows.
     */
    public static final int hl_allow_english_agencies_summary = 0x7f120084;
    public static final int hl_allow_english_agencies_title = 0x7f120085;
    /**
     * The name is kept exactly as spelled; renaming it changes every reference. It holds 0x86 and
     * is distinct from hl_hide_hostels_and_guesthouses 0x1b0, hl_filter_hostels_and_guesthouses
     * 0x16a and hl_filter_hostels 0x169.
     */
    public static final int hl_allways_hide_hostels_and_guesthouses = 0x7f120086;
    public static final int hl_amenities_hostel = 0x7f120087;
    public static final int hl_amenities_hotel = 0x7f120088;
    public static final int hl_amenities_motel = 0x7f120089;
    public static final int hl_amenities_property = 0x7f12008a;
    public static final int hl_app_guide_finish = 0x7f12008b;
    public static final int hl_apply = 0x7f12008c;
    /**
     * The hl_auth_ prefix covers 16 values, 0x8d to 0x9c. Fields such as hl_auth_facebook,
     * hl_auth_google and hl_auth_vk are mixed in among hl_auth_ok, hl_auth_other, hl_auth_rules
     * and hl_auth_success purely by alphabet. hl_auth_rules (0x96) and hl_auth_rules_clickable
     * (0x97) are two separate values.
     */
    public static final int hl_auth_cancelled = 0x7f12008d;
    public static final int hl_auth_description = 0x7f12008e;
    public static final int hl_auth_error = 0x7f12008f;
    public static final int hl_auth_facebook = 0x7f120090;
    public static final int hl_auth_google = 0x7f120091;
    public static final int hl_auth_line = 0x7f120092;
    public static final int hl_auth_mail_ru = 0x7f120093;
    public static final int hl_auth_ok = 0x7f120094;
    public static final int hl_auth_other = 0x7f120095;
    public static final int hl_auth_rules = 0x7f120096;
    public static final int hl_auth_rules_clickable = 0x7f120097;
    public static final int hl_auth_success = 0x7f120098;
    public static final int hl_auth_title = 0x7f120099;
    public static final int hl_auth_twitter = 0x7f12009a;
    public static final int hl_auth_vk = 0x7f12009b;
    public static final int hl_auth_wechat = 0x7f12009c;
    /**
     * Locale-coded names such as hl_be_be_ usually come as a run of three: city_name,
     * country_latin_name and country_name, here 0x9d to 0x9f. Because sorting uses the whole name,
     * each code's run stands apart from the others. hl_de_de_ (0xe8 to 0xea) sits far from
     * hl_es_es_ (0x147 to 0x149), with unrelated fields between them.
     */
    public static final int hl_be_be_city_name = 0x7f12009d;
    public static final int hl_be_be_country_latin_name = 0x7f12009e;
    public static final int hl_be_be_country_name = 0x7f12009f;
    public static final int hl_beaches = 0x7f1200a0;
    /**
     * Nine hl_best_offer_ fields take 0xa1 to 0xa9. hl_best_price_per_night (0xaa) follows because
     * "offer" sorts below "price". hl_default_best_offer_title (0xef) lies elsewhere, since it
     * starts with "default".
     */
    public static final int hl_best_offer_book = 0x7f1200a1;
    public static final int hl_best_offer_error_message = 0x7f1200a2;
    public static final int hl_best_offer_error_title = 0x7f1200a3;
    public static final int hl_best_offer_header = 0x7f1200a4;
    public static final int hl_best_offer_initial_title = 0x7f1200a5;
    public static final int hl_best_offer_new_search_message = 0x7f1200a6;
    public static final int hl_best_offer_no_rooms_title = 0x7f1200a7;
    public static final int hl_best_offer_outdated_title = 0x7f1200a8;
    public static final int hl_best_offer_sold_out_title = 0x7f1200a9;
    public static final int hl_best_price_per_night = 0x7f1200aa;
    /**
     * The three hl_bn_ fields (favorite, profile, search) take 0xab to 0xad, in alphabetical order
     * of their last word.
     */
    public static final int hl_bn_favorite = 0x7f1200ab;
    public static final int hl_bn_profile = 0x7f1200ac;
    public static final int hl_bn_search = 0x7f1200ad;
    public static final int hl_book_offer_initial_message = 0x7f1200ae;
    /**
     * Twelve hl_booking_confirm_ fields (0xaf to 0xba) are followed directly by five
     * hl_booking_help_ fields (0xbb to 0xbf). Names that end in _format are still plain int
     * values, like every other field.
     */
    public static final int hl_booking_confirm_arrival_details_format = 0x7f1200af;
    public static final int hl_booking_confirm_arrival_details_with_24_desk_format = 0x7f1200b0;
    public static final int hl_booking_confirm_arrival_title_format = 0x7f1200b1;
    public static final int hl_booking_confirm_change_currency_on = 0x7f1200b2;
    public static final int hl_booking_confirm_departure_details_format = 0x7f1200b3;
    public static final int hl_booking_confirm_departure_title_format = 0x7f1200b4;
    public static final int hl_booking_confirm_excluded_taxes_info_not_found = 0x7f1200b5;
    public static final int hl_booking_confirm_full_price_label = 0x7f1200b6;
    public static final int hl_booking_confirm_guests_format = 0x7f1200b7;
    public static final int hl_booking_confirm_life_details = 0x7f1200b8;
    public static final int hl_booking_confirm_price_by_nights_format = 0x7f1200b9;
    public static final int hl_booking_confirm_restart_search_description = 0x7f1200ba;
    public static final int hl_booking_help_external_browser_action = 0x7f1200bb;
    public static final int hl_booking_help_external_browser_message = 0x7f1200bc;
    public static final int hl_booking_help_external_browser_title = 0x7f1200bd;
    public static final int hl_booking_help_support_email_subject = 0x7f1200be;
    public static final int hl_booking_help_thank_you = 0x7f1200bf;
    /**
     * The hl_browser_ prefix covers 17 values, 0xc0 to 0xd0. hl_browser_help (0xc2) comes first
     * and its seven hl_browser_help_ variants take 0xc3 to 0xc9. The four hl_browser_tip_ fields
     * take 0xcd to 0xd0, and their order, check_price through with_taxes, is alphabetical only.
     */
    public static final int hl_browser_backward = 0x7f1200c0;
    public static final int hl_browser_forward = 0x7f1200c1;
    public static final int hl_browser_help = 0x7f1200c2;
    public static final int hl_browser_help_booking_error = 0x7f1200c3;
    public static final int hl_browser_help_gate_complicated = 0x7f1200c4;
    public static final int hl_browser_help_loading_error = 0x7f1200c5;
    public static final int hl_browser_help_offer_outdated = 0x7f1200c6;
    public static final int hl_browser_help_support = 0x7f1200c7;
    public static final int hl_browser_help_title = 0x7f1200c8;
    public static final int hl_browser_help_wrong_price = 0x7f1200c9;
    public static final int hl_browser_loading_agency = 0x7f1200ca;
    public static final int hl_browser_place_holder_tip = 0x7f1200cb;
    public static final int hl_browser_refresh = 0x7f1200cc;
    public static final int hl_browser_tip_check_price = 0x7f1200cd;
    public static final int hl_browser_tip_jump_to_gate = 0x7f1200ce;
    public static final int hl_browser_tip_jump_to_gate_reviews = 0x7f1200cf;
    public static final int hl_browser_tip_with_taxes = 0x7f1200d0;
    public static final int hl_btn_restart_search = 0x7f1200d1;
    public static final int hl_btn_update = 0x7f1200d2;
    /**
     * The four hl_calendar_ fields take 0xd3 to 0xd6. month_name_format (0xd5) and
     * month_name_without_year_format (0xd6) are adjacent because their names share the leading
     * text "month_name_".
     */
    public static final int hl_calendar_day_name_format = 0x7f1200d3;
    public static final int hl_calendar_invalid_range = 0x7f1200d4;
    public static final int hl_calendar_month_name_format = 0x7f1200d5;
    public static final int hl_calendar_month_name_without_year_format = 0x7f1200d6;
    public static final int hl_care_for_children = 0x7f1200d7;
    public static final int hl_chain_unknown = 0x7f1200d8;
    public static final int hl_chains_choice_dialog_title = 0x7f1200d9;
    public static final int hl_change_params = 0x7f1200da;
    public static final int hl_check_connection = 0x7f1200db;
    public static final int hl_choose_name = 0x7f1200dc;
    public static final int hl_city = 0x7f1200dd;
    public static final int hl_city_center = 0x7f1200de;
    public static final int hl_clear = 0x7f1200df;
    public static final int hl_close = 0x7f1200e0;
    public static final int hl_complete_booking_on = 0x7f1200e1;
    public static final int hl_confirmation = 0x7f1200e2;
    public static final int hl_coordinates = 0x7f1200e3;
    public static final int hl_currency_alert_message = 0x7f1200e4;
    public static final int hl_currency_changed = 0x7f1200e5;
    public static final int hl_current_search = 0x7f1200e6;
    public static final int hl_days_today = 0x7f1200e7;
    public static final int hl_de_de_city_name = 0x7f1200e8;
    public static final int hl_de_de_country_latin_name = 0x7f1200e9;
    public static final int hl_de_de_country_name = 0x7f1200ea;
    /**
     * Language-coded _guests and _staff pairs follow each locale run, such as hl_de_guests 0xeb
     * and hl_de_staff 0xec. Some codes have a guests field but no staff field: hl_fil_guests,
     * hl_id_guests, hl_in_guests, hl_ms_guests, hl_no_guests, hl_tl_guests and hl_vi_guests.
     * Looking up a staff field for those codes finds nothing in this table.
     */
    public static final int hl_de_guests = 0x7f1200eb;
    public static final int hl_de_staff = 0x7f1200ec;
    /**
     * hl_decrement (0xed) and hl_increment (0x212) form a pair but lie 293 values apart, because
     * 'd' and 'i' sort far apart.
     */
    public static final int hl_decrement = 0x7f1200ed;
    public static final int hl_deeplink_resolve_error = 0x7f1200ee;
    public static final int hl_default_best_offer_title = 0x7f1200ef;
    public static final int hl_destination_by_location = 0x7f1200f0;
    public static final int hl_destination_loading_dialog_message = 0x7f1200f1;
    public static final int hl_detailed_rating = 0x7f1200f2;
    /**
     * The hl_dialog_ prefix covers 16 values, 0xf3 to 0x102. It contains the four
     * dates_picker_previous_day_notice fields (0xf5 to 0xf8), three location_changed fields (0xf9
     * to 0xfb) and two offer_outdated fields (0xfc, 0xfd). Other dialog families, such as
     * hl_out_of_date_dialog_ and hl_rate_dialog_, start with a different word and so lie
     * elsewhere.
     */
    public static final int hl_dialog_cancel = 0x7f1200f3;
    public static final int hl_dialog_confirm = 0x7f1200f4;
    public static final int hl_dialog_dates_picker_previous_day_notice_btn_cancel = 0x7f1200f5;
    public static final int hl_dialog_dates_picker_previous_day_notice_btn_confirm = 0x7f1200f6;
    public static final int hl_dialog_dates_picker_previous_day_notice_message = 0x7f1200f7;
    public static final int hl_dialog_dates_picker_previous_day_notice_title = 0x7f1200f8;
    public static final int hl_dialog_location_changed_btn_restart = 0x7f1200f9;
    public static final int hl_dialog_location_changed_message = 0x7f1200fa;
    public static final int hl_dialog_location_changed_title = 0x7f1200fb;
    public static final int hl_dialog_offer_outdated_message = 0x7f1200fc;
    public static final int hl_dialog_offer_outdated_title = 0x7f1200fd;
    public static final int hl_dialog_ok = 0x7f1200fe;
    public static final int hl_dialog_remove = 0x7f1200ff;
    public static final int hl_dialog_repeat = 0x7f120100;
    public static final int hl_dialog_to_settings = 0x7f120101;
    public static final int hl_dialog_update = 0x7f120102;
    /**
     * hl_discount and its three hl_discount_ variants take 0x103 to 0x106. hl_sort_discount
     * (0x30c) is separate and belongs to the hl_sort_ run.
     */
    public static final int hl_discount = 0x7f120103;
    public static final int hl_discount_badge = 0x7f120104;
    public static final int hl_discount_for_hotel = 0x7f120105;
    public static final int hl_discount_for_price = 0x7f120106;
    /**
     * The four hl_distance_ fields take 0x107 to 0x10a. Other distance-named fields are spread
     * out: hl_filter_distance 0x164, hl_search_point_distance_target 0x2f0 and hl_sort_distance_to
     * 0x30d.
     */
    public static final int hl_distance_from_object = 0x7f120107;
    public static final int hl_distance_to = 0x7f120108;
    public static final int hl_distance_to_beach = 0x7f120109;
    public static final int hl_distance_to_ski_lift = 0x7f12010a;
    /**
     * hl_district_unknown (0x10b) comes before hl_districts_all (0x10c) because '_' sorts below
     * 's'. Its counterpart hl_chain_unknown holds 0xd8.
     */
    public static final int hl_district_unknown = 0x7f12010b;
    public static final int hl_districts_all = 0x7f12010c;
    public static final int hl_districts_choice_button_title = 0x7f12010d;
    public static final int hl_districts_choice_dialog_title = 0x7f12010e;
    public static final int hl_dont_show_poi_zone = 0x7f12010f;
    /**
     * Eight hl_dp_ fields take 0x110 to 0x117: six group_title_ fields (airports, cities, history,
     * hotels, local, pois) and then not_found and search_hint.
     */
    public static final int hl_dp_group_title_airports = 0x7f120110;
    public static final int hl_dp_group_title_cities = 0x7f120111;
    public static final int hl_dp_group_title_history = 0x7f120112;
    public static final int hl_dp_group_title_hotels = 0x7f120113;
    public static final int hl_dp_group_title_local = 0x7f120114;
    public static final int hl_dp_group_title_pois = 0x7f120115;
    public static final int hl_dp_not_found = 0x7f120116;
    public static final int hl_dp_search_hint = 0x7f120117;
    public static final int hl_drawer_item_dev = 0x7f120118;
    /**
     * The hl_en_ prefix covers 33 values, 0x119 to 0x139. au, ca, gb and us each have four fields:
     * city_latin_name, city_name, country_latin_name and country_name. Sixteen other codes have
     * only city_latin_name. Worked count: 4 × 4 + 16 + 1 = 33, where the 1 is
     * hl_en_gates_pref_tip, which sorts between the fr and gb entries.
     */
    public static final int hl_en_au_city_latin_name = 0x7f120119;
    public static final int hl_en_au_city_name = 0x7f12011a;
    public static final int hl_en_au_country_latin_name = 0x7f12011b;
    public static final int hl_en_au_country_name = 0x7f12011c;
    public static final int hl_en_be_city_latin_name = 0x7f12011d;
    public static final int hl_en_br_city_latin_name = 0x7f12011e;
    public static final int hl_en_ca_city_latin_name = 0x7f12011f;
    public static final int hl_en_ca_city_name = 0x7f120120;
    public static final int hl_en_ca_country_latin_name = 0x7f120121;
    public static final int hl_en_ca_country_name = 0x7f120122;
    public static final int hl_en_cn_city_latin_name = 0x7f120123;
    public static final int hl_en_de_city_latin_name = 0x7f120124;
    public static final int hl_en_es_city_latin_name = 0x7f120125;
    public static final int hl_en_fr_city_latin_name = 0x7f120126;
    public static final int hl_en_gates_pref_tip = 0x7f120127;
    public static final int hl_en_gb_city_latin_name = 0x7f120128;
    public static final int hl_en_gb_city_name = 0x7f120129;
    public static final int hl_en_gb_country_latin_name = 0x7f12012a;
    public static final int hl_en_gb_country_name = 0x7f12012b;
    public static final int hl_en_hk_city_latin_name = 0x7f12012c;
    public static final int hl_en_it_city_latin_name = 0x7f12012d;
    public static final int hl_en_jp_city_latin_name = 0x7f12012e;
    public static final int hl_en_kr_city_latin_name = 0x7f12012f;
    public static final int hl_en_kz_city_latin_name = 0x7f120130;
    public static final int hl_en_pt_city_latin_name = 0x7f120131;
    public static final int hl_en_ru_city_latin_name = 0x7f120132;
    public static final int hl_en_th_city_latin_name = 0x7f120133;
    public static final int hl_en_tw_city_latin_name = 0x7f120134;
    public static final int hl_en_ua_city_latin_name = 0x7f120135;
    public static final int hl_en_us_city_latin_name = 0x7f120136;
    public static final int hl_en_us_city_name = 0x7f120137;
    public static final int hl_en_us_country_latin_name = 0x7f120138;
    public static final int hl_en_us_country_name = 0x7f120139;
    public static final int hl_enabled_filters_card_title = 0x7f12013a;
    /**
     * The twelve hl_error_ fields take 0x13b to 0x146. message and title each have network and
     * server forms, while btn has only hl_error_btn_server. The last three, the
     * uncompleted_search_ fields for filters, map and sorting, take 0x144 to 0x146.
     */
    public static final int hl_error_btn_server = 0x7f12013b;
    public static final int hl_error_currencies_loading = 0x7f12013c;
    public static final int hl_error_deeplink_loading = 0x7f12013d;
    public static final int hl_error_find_location = 0x7f12013e;
    public static final int hl_error_message_network = 0x7f12013f;
    public static final int hl_error_message_server = 0x7f120140;
    public static final int hl_error_title_network = 0x7f120141;
    public static final int hl_error_title_server = 0x7f120142;
    public static final int hl_error_toast_while_sharing = 0x7f120143;
    public static final int hl_error_uncompleted_search_filters = 0x7f120144;
    public static final int hl_error_uncompleted_search_map = 0x7f120145;
    public static final int hl_error_uncompleted_search_sorting = 0x7f120146;
    public static final int hl_es_es_city_name = 0x7f120147;
    public static final int hl_es_es_country_latin_name = 0x7f120148;
    public static final int hl_es_es_country_name = 0x7f120149;
    public static final int hl_es_guests = 0x7f12014a;
    public static final int hl_es_staff = 0x7f12014b;
    public static final int hl_excluded_pays = 0x7f12014c;
    /**
     * hl_favorite_cities_title (0x14d) and hl_favorites_cities_title (0x14e) differ by one letter.
     * Both exist as separate values, so a misspelt reference still compiles and refers to the
     * other entry.
     */
    public static final int hl_favorite_cities_title = 0x7f12014d;
    public static final int hl_favorites_cities_title = 0x7f12014e;
    public static final int hl_favorites_placeholder_list_tip = 0x7f12014f;
    public static final int hl_favorites_remove_hotel_dialog_message = 0x7f120150;
    public static final int hl_favorites_remove_hotel_dialog_title = 0x7f120151;
    public static final int hl_fil_guests = 0x7f120152;
    /**
     * The hl_filter_ prefix covers 56 values, 0x153 to 0x18a. hl_filters (0x18b) and nine more
     * hl_filters_ fields (up to 0x194) follow, because '_' sorts below 's'. Inside the block, the
     * five filter_adjustment_no_hotels fields take 0x155 to 0x159.
     */
    public static final int hl_filter_accessibility = 0x7f120153;
    public static final int hl_filter_accommodation_type = 0x7f120154;
    public static final int hl_filter_adjustment_no_hotels = 0x7f120155;
    public static final int hl_filter_adjustment_no_hotels_cheaper = 0x7f120156;
    public static final int hl_filter_adjustment_no_hotels_closer = 0x7f120157;
    public static final int hl_filter_adjustment_no_hotels_expensive = 0x7f120158;
    public static final int hl_filter_adjustment_no_hotels_with_higher_rating = 0x7f120159;
    public static final int hl_filter_agencies = 0x7f12015a;
    public static final int hl_filter_agency_hotel_website = 0x7f12015b;
    public static final int hl_filter_all_inclusive = 0x7f12015c;
    public static final int hl_filter_apartments = 0x7f12015d;
    public static final int hl_filter_badges = 0x7f12015e;
    public static final int hl_filter_breakfast = 0x7f12015f;
    public static final int hl_filter_by_name = 0x7f120160;
    public static final int hl_filter_card_not_required = 0x7f120161;
    public static final int hl_filter_chains = 0x7f120162;
    public static final int hl_filter_condition = 0x7f120163;
    public static final int hl_filter_distance = 0x7f120164;
    public static final int hl_filter_districts = 0x7f120165;
    public static final int hl_filter_dormitory = 0x7f120166;
    public static final int hl_filter_fitness = 0x7f120167;
    public static final int hl_filter_hairdyer = 0x7f120168;
    public static final int hl_filter_hostels = 0x7f120169;
    public static final int hl_filter_hostels_and_guesthouses = 0x7f12016a;
    public static final int hl_filter_hotel_amenities = 0x7f12016b;
    public static final int hl_filter_hotel_amenities_caption = 0x7f12016c;
    public static final int hl_filter_hotel_name = 0x7f12016d;
    public static final int hl_filter_hotels = 0x7f12016e;
    public static final int hl_filter_laundry = 0x7f12016f;
    public static final int hl_filter_noctidial_reception = 0x7f120170;
    public static final int hl_filter_options = 0x7f120171;
    public static final int hl_filter_parking = 0x7f120172;
    public static final int hl_filter_pay_later = 0x7f120173;
    public static final int hl_filter_pay_now = 0x7f120174;
    public static final int hl_filter_pets = 0x7f120175;
    public static final int hl_filter_pool = 0x7f120176;
    public static final int hl_filter_price = 0x7f120177;
    public static final int hl_filter_private_bathroom = 0x7f120178;
    public static final int hl_filter_private_beach = 0x7f120179;
    public static final int hl_filter_private_pool = 0x7f12017a;
    public static final int hl_filter_refounding = 0x7f12017b;
    public static final int hl_filter_restaurant = 0x7f12017c;
    public static final int hl_filter_reviews_count = 0x7f12017d;
    public static final int hl_filter_reviews_count_title = 0x7f12017e;
    public static final int hl_filter_room_amenities = 0x7f12017f;
    public static final int hl_filter_safe = 0x7f120180;
    public static final int hl_filter_smoking = 0x7f120181;
    public static final int hl_filter_spa = 0x7f120182;
    public static final int hl_filter_specific_hotel_or_chain = 0x7f120183;
    public static final int hl_filter_stars = 0x7f120184;
    public static final int hl_filter_tv = 0x7f120185;
    /**
     * The less and more language-label fields take 0x186 and 0x187; "less" sorts below "more".
     */
    public static final int hl_filter_user_language_label_less = 0x7f120186;
    public static final int hl_filter_user_language_label_more = 0x7f120187;
    public static final int hl_filter_vibe = 0x7f120188;
    public static final int hl_filter_view = 0x7f120189;
    public static final int hl_filter_villas = 0x7f12018a;
    public static final int hl_filters = 0x7f12018b;
    /**
     * Several apply-named fields have separate values: hl_apply 0x8c, hl_filters_apply_button
     * 0x18c, hl_guests_apply 0x1a8 and hl_location_chooser_apply_btn 0x23b.
     */
    public static final int hl_filters_apply_button = 0x7f12018c;
    public static final int hl_filters_multi_choice_all = 0x7f12018d;
    public static final int hl_filters_multi_choice_any = 0x7f12018e;
    public static final int hl_filters_select_on_map = 0x7f12018f;
    /**
     * The four hl_filters_tab_ fields (0x190 to 0x193) are distinct from the three
     * hl_offers_filters_tab_ fields (0x262 to 0x264) and the three hl_hotel_tab_ fields (0x20a to
     * 0x20c). The ending agencies appears in both filter tab sets with different values.
     */
    public static final int hl_filters_tab_agencies = 0x7f120190;
    public static final int hl_filters_tab_districts = 0x7f120191;
    public static final int hl_filters_tab_general = 0x7f120192;
    public static final int hl_filters_tab_options = 0x7f120193;
    public static final int hl_filters_unavailable_message = 0x7f120194;
    public static final int hl_find_best_deals_from_agencies = 0x7f120195;
    public static final int hl_foursquare = 0x7f120196;
    public static final int hl_fr_fr_city_name = 0x7f120197;
    public static final int hl_fr_fr_country_latin_name = 0x7f120198;
    public static final int hl_fr_fr_country_name = 0x7f120199;
    public static final int hl_fr_guests = 0x7f12019a;
    public static final int hl_fr_staff = 0x7f12019b;
    public static final int hl_free = 0x7f12019c;
    /**
     * Five hl_free_cancellation_ fields take 0x19d to 0x1a1. date_format (0x19e) and
     * formatted_date (0x1a1) have similar names but are different values. Refund-named fields
     * elsewhere are hl_filter_refounding 0x17b and hl_hotel_room_option_refund 0x1f9.
     */
    public static final int hl_free_cancellation = 0x7f12019d;
    public static final int hl_free_cancellation_date_format = 0x7f12019e;
    public static final int hl_free_cancellation_date_unknown = 0x7f12019f;
    public static final int hl_free_cancellation_day_before_arrival = 0x7f1201a0;
    public static final int hl_free_cancellation_formatted_date = 0x7f1201a1;
    public static final int hl_from = 0x7f1201a2;
    public static final int hl_gate_hotels_websites = 0x7f1201a3;
    public static final int hl_general = 0x7f1201a4;
    /**
     * Eight hl_guests_ fields take 0x1a5 to 0x1ac. hl_guests_age_zero (0x1a7) is separate from
     * hl_kp_zero_age (0x234), and the adult and child titles also exist as hl_sf_adults_title
     * 0x2f8 and hl_sf_children_title 0x2f9.
     */
    public static final int hl_guests_adults_sub_title = 0x7f1201a5;
    public static final int hl_guests_adults_title = 0x7f1201a6;
    public static final int hl_guests_age_zero = 0x7f1201a7;
    public static final int hl_guests_apply = 0x7f1201a8;
    public static final int hl_guests_kid_id = 0x7f1201a9;
    public static final int hl_guests_kid_sub_title = 0x7f1201aa;
    public static final int hl_guests_kid_title = 0x7f1201ab;
    public static final int hl_guests_title = 0x7f1201ac;
    /**
     * hl_hide and four hl_hide_ fields take 0x1ad to 0x1b1. The matching show fields are
     * hl_show_hostels 0x306 and hl_show_hotels_without_rooms 0x308; the latter's wording differs
     * from hl_hide_hotels_no_rooms.
     */
    public static final int hl_hide = 0x7f1201ad;
    public static final int hl_hide_apartments = 0x7f1201ae;
    public static final int hl_hide_hostels = 0x7f1201af;
    public static final int hl_hide_hostels_and_guesthouses = 0x7f1201b0;
    public static final int hl_hide_hotels_no_rooms = 0x7f1201b1;
    /**
     * The hl_hotel_ prefix covers 91 values, 0x1b2 to 0x20c: 0x20c minus 0x1b2 is 0x5a (90), plus
     * one gives 91, the largest single prefix run. The two hl_hotels_ fields follow at 0x20d and
     * 0x20e, because "hotel_" sorts below "hotels".
     */
    public static final int hl_hotel_action_favorite = 0x7f1201b2;
    public static final int hl_hotel_action_share = 0x7f1201b3;
    /**
     * hl_hotel_added_to_favorites_toast (0x1b4) and hl_hotel_removed_from_favorites_toast (0x1dc)
     * form a pair but lie 40 values apart, because "added" and "removed" sort far apart.
     */
    public static final int hl_hotel_added_to_favorites_toast = 0x7f1201b4;
    public static final int hl_hotel_book_btn = 0x7f1201b5;
    public static final int hl_hotel_change_search_params_btn = 0x7f1201b6;
    /**
     * hl_hotel_details_prices_searching and its _live form (0x1b7, 0x1b8) are separate from
     * hl_hotel_prices_searching and its _live form (0x1da, 0x1db).
     */
    public static final int hl_hotel_details_prices_searching = 0x7f1201b7;
    public static final int hl_hotel_details_prices_searching_live = 0x7f1201b8;
    public static final int hl_hotel_distances_view_on_map = 0x7f1201b9;
    public static final int hl_hotel_error_btn = 0x7f1201ba;
    public static final int hl_hotel_error_text = 0x7f1201bb;
    public static final int hl_hotel_for_today_no_gps_error = 0x7f1201bc;
    public static final int hl_hotel_gallery_grid = 0x7f1201bd;
    public static final int hl_hotel_general_attractions = 0x7f1201be;
    public static final int hl_hotel_general_description = 0x7f1201bf;
    public static final int hl_hotel_general_in_hotel = 0x7f1201c0;
    public static final int hl_hotel_general_in_room = 0x7f1201c1;
    public static final int hl_hotel_general_location = 0x7f1201c2;
    /**
     * The four hl_hotel_hint_ fields take 0x1c3 to 0x1c6, separate from the eight hl_offer_hint_
     * fields at 0x256 to 0x25d.
     */
    public static final int hl_hotel_hint_city = 0x7f1201c3;
    public static final int hl_hotel_hint_metro = 0x7f1201c4;
    public static final int hl_hotel_hint_rating = 0x7f1201c5;
    public static final int hl_hotel_hint_transport = 0x7f1201c6;
    public static final int hl_hotel_info_details_access_time_format = 0x7f1201c7;
    public static final int hl_hotel_is_ofter_visited = 0x7f1201c8;
    public static final int hl_hotel_item_progress_title = 0x7f1201c9;
    public static final int hl_hotel_link_copied_to_clipboard = 0x7f1201ca;
    public static final int hl_hotel_name = 0x7f1201cb;
    public static final int hl_hotel_no_rooms_tip = 0x7f1201cc;
    public static final int hl_hotel_offers_btn = 0x7f1201cd;
    public static final int hl_hotel_offers_invalid_filters = 0x7f1201ce;
    public static final int hl_hotel_opening_year = 0x7f1201cf;
    public static final int hl_hotel_photos = 0x7f1201d0;
    public static final int hl_hotel_photos_btn = 0x7f1201d1;
    public static final int hl_hotel_poi_distances = 0x7f1201d2;
    public static final int hl_hotel_poi_scores_title = 0x7f1201d3;
    public static final int hl_hotel_pois_more = 0x7f1201d4;
    public static final int hl_hotel_price_group = 0x7f1201d5;
    /**
     * Five hl_hotel_price_ fields take 0x1d5 to 0x1d9. Similar states are also named by
     * hl_hotel_no_rooms_tip 0x1cc, hl_hotel_sold_out_tip 0x206, hl_best_offer_no_rooms_title 0xa7
     * and hl_best_offer_sold_out_title 0xa9.
     */
    public static final int hl_hotel_price_no_rooms = 0x7f1201d6;
    public static final int hl_hotel_price_sold_out = 0x7f1201d7;
    public static final int hl_hotel_price_sold_out_description = 0x7f1201d8;
    public static final int hl_hotel_price_sold_out_description_wide = 0x7f1201d9;
    public static final int hl_hotel_prices_searching = 0x7f1201da;
    public static final int hl_hotel_prices_searching_live = 0x7f1201db;
    public static final int hl_hotel_removed_from_favorites_toast = 0x7f1201dc;
    public static final int hl_hotel_renovation_year = 0x7f1201dd;
    /**
     * Twelve hl_hotel_reviews_ fields take 0x1de to 0x1e9. detailed (0x1df) is followed by five
     * detailed_ variants (0x1e0 to 0x1e4), and summarized (0x1e7) by two (0x1e8, 0x1e9). The seven
     * shorter hl_reviews_ fields lie at 0x2d0 to 0x2d6.
     */
    public static final int hl_hotel_reviews_block = 0x7f1201de;
    public static final int hl_hotel_reviews_detailed = 0x7f1201df;
    public static final int hl_hotel_reviews_detailed_filtering = 0x7f1201e0;
    public static final int hl_hotel_reviews_detailed_gate_selector_label = 0x7f1201e1;
    public static final int hl_hotel_reviews_detailed_gate_selector_title = 0x7f1201e2;
    public static final int hl_hotel_reviews_detailed_header_subtitle_secondary = 0x7f1201e3;
    public static final int hl_hotel_reviews_detailed_header_title = 0x7f1201e4;
    public static final int hl_hotel_reviews_error = 0x7f1201e5;
    public static final int hl_hotel_reviews_error_btn = 0x7f1201e6;
    public static final int hl_hotel_reviews_summarized = 0x7f1201e7;
    public static final int hl_hotel_reviews_summarized_header_subtitle = 0x7f1201e8;
    public static final int hl_hotel_reviews_summarized_header_title = 0x7f1201e9;
    /**
     * Nineteen hl_hotel_room_option_ fields take 0x1ea to 0x1fc, with meal kinds, payment kinds
     * and other features mixed by alphabet. For example, card_not_required (0x1ed) sits between
     * breakfast_included and frame_bathroom.
     */
    public static final int hl_hotel_room_option_all_inclusive = 0x7f1201ea;
    public static final int hl_hotel_room_option_breakfast = 0x7f1201eb;
    public static final int hl_hotel_room_option_breakfast_included = 0x7f1201ec;
    public static final int hl_hotel_room_option_card_not_required = 0x7f1201ed;
    public static final int hl_hotel_room_option_frame_bathroom = 0x7f1201ee;
    public static final int hl_hotel_room_option_full_board = 0x7f1201ef;
    public static final int hl_hotel_room_option_half_board = 0x7f1201f0;
    public static final int hl_hotel_room_option_meal_available = 0x7f1201f1;
    public static final int hl_hotel_room_option_no_breakfast = 0x7f1201f2;
    public static final int hl_hotel_room_option_no_meal = 0x7f1201f3;
    public static final int hl_hotel_room_option_non_refundable_low_price = 0x7f1201f4;
    public static final int hl_hotel_room_option_pay_in_hotel = 0x7f1201f5;
    public static final int hl_hotel_room_option_pay_now = 0x7f1201f6;
    public static final int hl_hotel_room_option_private_pool = 0x7f1201f7;
    public static final int hl_hotel_room_option_private_price = 0x7f1201f8;
    public static final int hl_hotel_room_option_refund = 0x7f1201f9;
    public static final int hl_hotel_room_option_smoking = 0x7f1201fa;
    public static final int hl_hotel_room_option_ultra_all_inclusive = 0x7f1201fb;
    public static final int hl_hotel_room_option_wifi = 0x7f1201fc;
    /**
     * The three hl_hotel_screen_internet_error_ fields take 0x1fd to 0x1ff. Their try_again field
     * is separate from hl_try_again (0x32b).
     */
    public static final int hl_hotel_screen_internet_error_description = 0x7f1201fd;
    public static final int hl_hotel_screen_internet_error_title = 0x7f1201fe;
    public static final int hl_hotel_screen_internet_error_try_again = 0x7f1201ff;
    public static final int hl_hotel_search_failed_toast = 0x7f120200;
    public static final int hl_hotel_search_timestamp = 0x7f120201;
    public static final int hl_hotel_segment_title_location = 0x7f120202;
    /**
     * Three hl_hotel_sharing_ fields take 0x203 to 0x205. Clipboard-named fields elsewhere are
     * hl_address_copied_to_clipboard 0x79 and hl_hotel_link_copied_to_clipboard 0x1ca.
     * hl_sharing_timestamp 0x2fe differs from hl_hotel_search_timestamp 0x201.
     */
    public static final int hl_hotel_sharing_chooser_title = 0x7f120203;
    public static final int hl_hotel_sharing_more_apps = 0x7f120204;
    public static final int hl_hotel_sharing_url_to_clipboard = 0x7f120205;
    public static final int hl_hotel_sold_out_tip = 0x7f120206;
    public static final int hl_hotel_staff_languages = 0x7f120207;
    public static final int hl_hotel_suggestions_block = 0x7f120208;
    public static final int hl_hotel_suggestions_error = 0x7f120209;
    public static final int hl_hotel_tab_general = 0x7f12020a;
    public static final int hl_hotel_tab_prices = 0x7f12020b;
    public static final int hl_hotel_tab_ratings = 0x7f12020c;
    public static final int hl_hotels_gallery_tip = 0x7f12020d;
    public static final int hl_hotels_rating = 0x7f12020e;
    public static final int hl_id_guests = 0x7f12020f;
    public static final int hl_in_guests = 0x7f120210;
    public static final int hl_included_pays = 0x7f120211;
    public static final int hl_increment = 0x7f120212;
    /**
     * Six hl_info_item_ fields take 0x214 to 0x219. hl_info_title (0x21a) and hl_information_title
     * (0x21b) are adjacent but separate, ordered by '_' sorting below 'r'.
     */
    public static final int hl_info_about = 0x7f120213;
    public static final int hl_info_item_allow_en_gates = 0x7f120214;
    public static final int hl_info_item_currency_select = 0x7f120215;
    public static final int hl_info_item_feedback = 0x7f120216;
    public static final int hl_info_item_license = 0x7f120217;
    public static final int hl_info_item_rate = 0x7f120218;
    public static final int hl_info_item_social = 0x7f120219;
    public static final int hl_info_title = 0x7f12021a;
    public static final int hl_information_title = 0x7f12021b;
    public static final int hl_interesting_places = 0x7f12021c;
    public static final int hl_it_guests = 0x7f12021d;
    public static final int hl_it_it_city_name = 0x7f12021e;
    public static final int hl_it_it_country_latin_name = 0x7f12021f;
    public static final int hl_it_it_country_name = 0x7f120220;
    public static final int hl_it_staff = 0x7f120221;
    public static final int hl_ja_guests = 0x7f120222;
    public static final int hl_ja_jp_city_name = 0x7f120223;
    public static final int hl_ja_jp_country_latin_name = 0x7f120224;
    public static final int hl_ja_jp_country_name = 0x7f120225;
    public static final int hl_ja_staff = 0x7f120226;
    /**
     * hl_kids_picker_close (0x227) is apart from the five hl_kp_ fields (0x230 to 0x234), because
     * "kid" and "kp_" first differ at 'i' versus 'p'.
     */
    public static final int hl_kids_picker_close = 0x7f120227;
    /**
     * Unit fields are uneven: kilometers and miles each have a word field and a _symbol field
     * (0x228, 0x229 and 0x24a, 0x24b), while meters has hl_meters_format and hl_meters_symbol
     * (0x247, 0x248). hl_km_miles_format (0x22a) is the only one that names two units.
     */
    public static final int hl_kilometers = 0x7f120228;
    public static final int hl_kilometers_symbol = 0x7f120229;
    public static final int hl_km_miles_format = 0x7f12022a;
    public static final int hl_ko_guests = 0x7f12022b;
    public static final int hl_ko_kr_city_name = 0x7f12022c;
    public static final int hl_ko_kr_country_latin_name = 0x7f12022d;
    public static final int hl_ko_kr_country_name = 0x7f12022e;
    public static final int hl_ko_staff = 0x7f12022f;
    public static final int hl_kp_add = 0x7f120230;
    public static final int hl_kp_add_kid = 0x7f120231;
    public static final int hl_kp_cancel = 0x7f120232;
    public static final int hl_kp_item_empty = 0x7f120233;
    public static final int hl_kp_zero_age = 0x7f120234;
    public static final int hl_kz_kz_city_name = 0x7f120235;
    public static final int hl_kz_kz_country_latin_name = 0x7f120236;
    public static final int hl_kz_kz_country_name = 0x7f120237;
    public static final int hl_later = 0x7f120238;
    public static final int hl_license = 0x7f120239;
    public static final int hl_license_title = 0x7f12023a;
    /**
     * Ten hl_location_ fields take 0x23b to 0x244. Other location-failure fields,
     * hl_error_find_location 0x13e, hl_sf_toast_error_updating_location 0x2fd and
     * hl_user_location_unavailable 0x33d, start with other words and so lie elsewhere.
     */
    public static final int hl_location_chooser_apply_btn = 0x7f12023b;
    public static final int hl_location_chooser_title = 0x7f12023c;
    public static final int hl_location_error = 0x7f12023d;
    public static final int hl_location_error_message = 0x7f12023e;
    public static final int hl_location_invalid_settings_message = 0x7f12023f;
    public static final int hl_location_no_play_services_message = 0x7f120240;
    public static final int hl_location_permission_denied_message = 0x7f120241;
    public static final int hl_location_permission_instant_app_message = 0x7f120242;
    public static final int hl_location_permission_message = 0x7f120243;
    public static final int hl_location_updating_dialog_message = 0x7f120244;
    public static final int hl_map = 0x7f120245;
    public static final int hl_measurement_system_setting = 0x7f120246;
    public static final int hl_meters_format = 0x7f120247;
    public static final int hl_meters_symbol = 0x7f120248;
    public static final int hl_metro_stations = 0x7f120249;
    public static final int hl_miles = 0x7f12024a;
    public static final int hl_miles_symbol = 0x7f12024b;
    public static final int hl_modern_search_form_hotels_title = 0x7f12024c;
    public static final int hl_modern_search_form_hotels_title_without_city = 0x7f12024d;
    public static final int hl_ms_guests = 0x7f12024e;
    /**
     * hl_my_location 0x24f, hl_poi_my_location 0x286, hl_poi_current_location 0x284 and
     * hl_your_location 0x345 have similar names but each holds a different value.
     */
    public static final int hl_my_location = 0x7f12024f;
    /**
     * hl_no (0x250) and hl_yes (0x343) form a pair far apart by alphabet. hl_no_guests and
     * hl_no_hotels follow hl_no directly.
     */
    public static final int hl_no = 0x7f120250;
    public static final int hl_no_guests = 0x7f120251;
    public static final int hl_no_hotels = 0x7f120252;
    public static final int hl_no_results_card_subtitle = 0x7f120253;
    public static final int hl_no_results_card_title = 0x7f120254;
    public static final int hl_no_stars = 0x7f120255;
    public static final int hl_offer_hint_breakfast = 0x7f120256;
    public static final int hl_offer_hint_cleanliness = 0x7f120257;
    public static final int hl_offer_hint_comfort = 0x7f120258;
    public static final int hl_offer_hint_popular = 0x7f120259;
    public static final int hl_offer_hint_quiet = 0x7f12025a;
    public static final int hl_offer_hint_room = 0x7f12025b;
    public static final int hl_offer_hint_top = 0x7f12025c;
    public static final int hl_offer_hint_vibe = 0x7f12025d;
    public static final int hl_offer_total_price_style = 0x7f12025e;
    /**
     * Nine hl_offers_ fields take 0x25f to 0x267, and five of them are hl_offers_filters_ (0x261
     * to 0x265). hl_offer_total_price_style (0x25e) comes before them, because "offer_" sorts
     * below "offers".
     */
    public static final int hl_offers_disable_global_filter_checkbox = 0x7f12025f;
    public static final int hl_offers_disable_global_filters_hint = 0x7f120260;
    public static final int hl_offers_filters_group_title = 0x7f120261;
    public static final int hl_offers_filters_tab_agencies = 0x7f120262;
    public static final int hl_offers_filters_tab_prices = 0x7f120263;
    public static final int hl_offers_filters_tab_rooms = 0x7f120264;
    public static final int hl_offers_filters_title = 0x7f120265;
    public static final int hl_offers_tough_filters_body = 0x7f120266;
    public static final int hl_offers_tough_filters_title = 0x7f120267;
    public static final int hl_official_hotel_websites = 0x7f120268;
    public static final int hl_ok_understood = 0x7f120269;
    public static final int hl_on_custom_dates = 0x7f12026a;
    public static final int hl_on_these_dates = 0x7f12026b;
    public static final int hl_on_these_dates_wide = 0x7f12026c;
    public static final int hl_option_hotel_online_payment = 0x7f12026d;
    /**
     * The four hl_out_of_date_dialog_ fields take 0x26e to 0x271. The similar
     * hl_dialog_offer_outdated_ pair (0xfc, 0xfd) and hl_price_outdated (0x294) are separate.
     */
    public static final int hl_out_of_date_dialog_cancel_btn = 0x7f12026e;
    public static final int hl_out_of_date_dialog_message = 0x7f12026f;
    public static final int hl_out_of_date_dialog_new_search_btn = 0x7f120270;
    public static final int hl_out_of_date_dialog_title = 0x7f120271;
    public static final int hl_overall_rating = 0x7f120272;
    public static final int hl_payment_options = 0x7f120273;
    public static final int hl_per_night = 0x7f120274;
    public static final int hl_percent_base = 0x7f120275;
    public static final int hl_percent_business = 0x7f120276;
    public static final int hl_percent_families = 0x7f120277;
    public static final int hl_percent_pairs = 0x7f120278;
    public static final int hl_percent_solo = 0x7f120279;
    public static final int hl_photos_hostel = 0x7f12027a;
    public static final int hl_photos_hotel = 0x7f12027b;
    public static final int hl_photos_motel = 0x7f12027c;
    public static final int hl_photos_property = 0x7f12027d;
    public static final int hl_pin_on_map = 0x7f12027e;
    public static final int hl_place_name = 0x7f12027f;
    public static final int hl_please_restart_search = 0x7f120280;
    /**
     * Thirteen hl_poi_ fields take 0x281 to 0x28d: eleven place kinds plus zone_selector_header
     * and zone_selector_title. hl_pois and hl_pois_near follow at 0x28e and 0x28f. The plural
     * place fields, such as hl_airports 0x7e and hl_beaches 0xa0, lie elsewhere.
     */
    public static final int hl_poi_airport = 0x7f120281;
    public static final int hl_poi_beach = 0x7f120282;
    public static final int hl_poi_city_center = 0x7f120283;
    public static final int hl_poi_current_location = 0x7f120284;
    public static final int hl_poi_metro_station = 0x7f120285;
    public static final int hl_poi_my_location = 0x7f120286;
    public static final int hl_poi_search_point = 0x7f120287;
    public static final int hl_poi_sight = 0x7f120288;
    public static final int hl_poi_ski_lift = 0x7f120289;
    public static final int hl_poi_stadium = 0x7f12028a;
    public static final int hl_poi_train_station = 0x7f12028b;
    public static final int hl_poi_zone_selector_header = 0x7f12028c;
    public static final int hl_poi_zone_selector_title = 0x7f12028d;
    public static final int hl_pois = 0x7f12028e;
    public static final int hl_pois_near = 0x7f12028f;
    public static final int hl_preview_photos_placeholder_hostel = 0x7f120290;
    public static final int hl_preview_photos_placeholder_hotel = 0x7f120291;
    public static final int hl_preview_photos_placeholder_motel = 0x7f120292;
    public static final int hl_preview_photos_placeholder_property = 0x7f120293;
    public static final int hl_price_outdated = 0x7f120294;
    public static final int hl_primary_points = 0x7f120295;
    /**
     * Fourteen hl_property_ fields take 0x296 to 0x2a3. hl_property_unknown (0x2a1) sits between
     * room and vacation by alphabet, not at the end, so it cannot serve as a last-plus-one
     * fallback by position.
     */
    public static final int hl_property_apart_hotel = 0x7f120296;
    public static final int hl_property_apartment = 0x7f120297;
    public static final int hl_property_bed_breakfast = 0x7f120298;
    public static final int hl_property_farm = 0x7f120299;
    public static final int hl_property_guesthouse = 0x7f12029a;
    public static final int hl_property_hostel = 0x7f12029b;
    public static final int hl_property_hotel = 0x7f12029c;
    public static final int hl_property_lodge = 0x7f12029d;
    public static final int hl_property_motel = 0x7f12029e;
    public static final int hl_property_resort = 0x7f12029f;
    public static final int hl_property_room = 0x7f1202a0;
    public static final int hl_property_unknown = 0x7f1202a1;
    public static final int hl_property_vacation = 0x7f1202a2;
    public static final int hl_property_villa = 0x7f1202a3;
    public static final int hl_pt_br_city_name = 0x7f1202a4;
    public static final int hl_pt_br_country_latin_name = 0x7f1202a5;
    public static final int hl_pt_br_country_name = 0x7f1202a6;
    public static final int hl_pt_br_guests = 0x7f1202a7;
    public static final int hl_pt_br_staff = 0x7f1202a8;
    public static final int hl_pt_guests = 0x7f1202a9;
    public static final int hl_pt_pt_city_name = 0x7f1202aa;
    public static final int hl_pt_pt_country_latin_name = 0x7f1202ab;
    public static final int hl_pt_pt_country_name = 0x7f1202ac;
    public static final int hl_pt_staff = 0x7f1202ad;
    /**
     * Two rate-dialog families are separate: seven hl_rate_dialog_ fields (0x2ae to 0x2b4) and
     * four hl_rate_us_dialog_ fields (0x2b6 to 0x2b9), with hl_rate_tip (0x2b5) between them.
     * hl_thanks_for_rate holds 0x31d.
     */
    public static final int hl_rate_dialog_bad_boy_mode_tip = 0x7f1202ae;
    public static final int hl_rate_dialog_btn_not_now = 0x7f1202af;
    public static final int hl_rate_dialog_btn_send = 0x7f1202b0;
    public static final int hl_rate_dialog_feedback_tip = 0x7f1202b1;
    public static final int hl_rate_dialog_tip = 0x7f1202b2;
    public static final int hl_rate_dialog_title = 0x7f1202b3;
    public static final int hl_rate_dialog_to_google_play = 0x7f1202b4;
    public static final int hl_rate_tip = 0x7f1202b5;
    public static final int hl_rate_us_dialog_message = 0x7f1202b6;
    public static final int hl_rate_us_dialog_send_title = 0x7f1202b7;
    public static final int hl_rate_us_dialog_thanks_title = 0x7f1202b8;
    public static final int hl_rate_us_dialog_title = 0x7f1202b9;
    /**
     * The six rating descriptions take 0x2ba to 0x2bf in alphabetical order: excellent,
     * exceptional, good, low, very_good, wonderful. Value order therefore does not follow rating
     * level. Adding an offset to hl_rating_description_low would give very_good, not a
     * neighbouring level.
     */
    public static final int hl_rating_description_excellent = 0x7f1202ba;
    public static final int hl_rating_description_exceptional = 0x7f1202bb;
    public static final int hl_rating_description_good = 0x7f1202bc;
    public static final int hl_rating_description_low = 0x7f1202bd;
    public static final int hl_rating_description_very_good = 0x7f1202be;
    public static final int hl_rating_description_wonderful = 0x7f1202bf;
    public static final int hl_rating_highlights_more = 0x7f1202c0;
    public static final int hl_recent_search = 0x7f1202c1;
    /**
     * Reset, restart and restore names are spread across the table. Here are hl_reset 0x2c2
     * through hl_restore_filters_hint 0x2c8. Restart fields also exist as hl_btn_restart_search
     * 0xd1, hl_please_restart_search 0x280 and hl_shortcut_restart_search 0x302.
     */
    public static final int hl_reset = 0x7f1202c2;
    public static final int hl_reset_filters = 0x7f1202c3;
    public static final int hl_restart = 0x7f1202c4;
    public static final int hl_restart_search = 0x7f1202c5;
    public static final int hl_restart_search_after_prefs_changes = 0x7f1202c6;
    public static final int hl_restore_filters = 0x7f1202c7;
    public static final int hl_restore_filters_hint = 0x7f1202c8;
    public static final int hl_results_state_list = 0x7f1202c9;
    public static final int hl_results_state_map = 0x7f1202ca;
    public static final int hl_results_title_hotel_search = 0x7f1202cb;
    public static final int hl_results_title_hotel_search_other = 0x7f1202cc;
    public static final int hl_results_title_hotel_search_suggestions = 0x7f1202cd;
    public static final int hl_retry_currencies_loading = 0x7f1202ce;
    public static final int hl_return_to_search_results = 0x7f1202cf;
    public static final int hl_reviews_error_message = 0x7f1202d0;
    public static final int hl_reviews_highlights = 0x7f1202d1;
    public static final int hl_reviews_powered_by = 0x7f1202d2;
    public static final int hl_reviews_summary = 0x7f1202d3;
    public static final int hl_reviews_title = 0x7f1202d4;
    public static final int hl_reviews_verified_text = 0x7f1202d5;
    public static final int hl_reviews_verified_title = 0x7f1202d6;
    public static final int hl_room_options = 0x7f1202d7;
    public static final int hl_room_photos = 0x7f1202d8;
    public static final int hl_rooms_amenities = 0x7f1202d9;
    public static final int hl_rooms_group_not_defined = 0x7f1202da;
    public static final int hl_route = 0x7f1202db;
    public static final int hl_ru_guests = 0x7f1202dc;
    public static final int hl_ru_ru_city_name = 0x7f1202dd;
    public static final int hl_ru_ru_country_latin_name = 0x7f1202de;
    public static final int hl_ru_ru_country_name = 0x7f1202df;
    public static final int hl_ru_staff = 0x7f1202e0;
    public static final int hl_screen_offers_title = 0x7f1202e1;
    /**
     * Nineteen hl_search_ fields take 0x2e2 to 0x2f4. Six of them are hl_search_hotels_near_
     * (0x2e9 to 0x2ee), sorted by place word, so the two near_location fields lie between
     * city_center and your_location.
     */
    public static final int hl_search_currency = 0x7f1202e2;
    public static final int hl_search_empty_results_title = 0x7f1202e3;
    public static final int hl_search_empty_results_with_dead_end = 0x7f1202e4;
    public static final int hl_search_form_app_bar_text_separator = 0x7f1202e5;
    public static final int hl_search_form_promo = 0x7f1202e6;
    public static final int hl_search_form_subtitle_for_coordinates_search = 0x7f1202e7;
    public static final int hl_search_hotels = 0x7f1202e8;
    public static final int hl_search_hotels_near_any_beach = 0x7f1202e9;
    public static final int hl_search_hotels_near_any_ski_lifts = 0x7f1202ea;
    public static final int hl_search_hotels_near_city_center = 0x7f1202eb;
    public static final int hl_search_hotels_near_location = 0x7f1202ec;
    public static final int hl_search_hotels_near_location_search = 0x7f1202ed;
    public static final int hl_search_hotels_near_your_location = 0x7f1202ee;
    public static final int hl_search_more = 0x7f1202ef;
    public static final int hl_search_point_distance_target = 0x7f1202f0;
    public static final int hl_search_prices = 0x7f1202f1;
    public static final int hl_search_result_swipe_images_hint = 0x7f1202f2;
    public static final int hl_search_results = 0x7f1202f3;
    public static final int hl_search_type_name_location = 0x7f1202f4;
    public static final int hl_select_all = 0x7f1202f5;
    public static final int hl_select_hotels_format = 0x7f1202f6;
    public static final int hl_select_poi_title = 0x7f1202f7;
    /**
     * The six hl_sf_ fields take 0x2f8 to 0x2fd. hl_sf_dates_title (0x2fa) is separate from
     * hl_title_dates (0x321).
     */
    public static final int hl_sf_adults_title = 0x7f1202f8;
    public static final int hl_sf_children_title = 0x7f1202f9;
    public static final int hl_sf_dates_title = 0x7f1202fa;
    public static final int hl_sf_default_city = 0x7f1202fb;
    public static final int hl_sf_default_country = 0x7f1202fc;
    public static final int hl_sf_toast_error_updating_location = 0x7f1202fd;
    public static final int hl_sharing_timestamp = 0x7f1202fe;
    public static final int hl_short_dates = 0x7f1202ff;
    public static final int hl_shortcut_favorites = 0x7f120300;
    public static final int hl_shortcut_hotels_tonight = 0x7f120301;
    public static final int hl_shortcut_restart_search = 0x7f120302;
    public static final int hl_show_dormitory_rooms_and_shared_bathrooms_summary = 0x7f120303;
    public static final int hl_show_dormitory_rooms_and_shared_bathrooms_title = 0x7f120304;
    public static final int hl_show_en_gates = 0x7f120305;
    public static final int hl_show_hostels = 0x7f120306;
    public static final int hl_show_hotels_format = 0x7f120307;
    public static final int hl_show_hotels_without_rooms = 0x7f120308;
    public static final int hl_show_more = 0x7f120309;
    public static final int hl_show_street_view = 0x7f12030a;
    public static final int hl_ski_lifts = 0x7f12030b;
    /**
     * The seven hl_sort_ fields take 0x30c to 0x312 in alphabetical order of the sort key, and
     * hl_sorting (0x313) follows them. A sort option therefore maps to its value by name, not by
     * position in any menu.
     */
    public static final int hl_sort_discount = 0x7f12030c;
    public static final int hl_sort_distance_to = 0x7f12030d;
    public static final int hl_sort_popularity = 0x7f12030e;
    public static final int hl_sort_price = 0x7f12030f;
    public static final int hl_sort_rank = 0x7f120310;
    public static final int hl_sort_rating = 0x7f120311;
    public static final int hl_sort_trending_speed = 0x7f120312;
    public static final int hl_sorting = 0x7f120313;
    public static final int hl_special_offer = 0x7f120314;
    public static final int hl_special_offer_description = 0x7f120315;
    public static final int hl_start_search_or_choose_city = 0x7f120316;
    public static final int hl_suggestion_card_invalid_filters = 0x7f120317;
    public static final int hl_th_guests = 0x7f120318;
    public static final int hl_th_staff = 0x7f120319;
    public static final int hl_th_th_city_name = 0x7f12031a;
    public static final int hl_th_th_country_latin_name = 0x7f12031b;
    public static final int hl_th_th_country_name = 0x7f12031c;
    public static final int hl_thanks_for_rate = 0x7f12031d;
    public static final int hl_title_about_us = 0x7f12031e;
    public static final int hl_title_check_in = 0x7f12031f;
    public static final int hl_title_check_out = 0x7f120320;
    public static final int hl_title_dates = 0x7f120321;
    public static final int hl_tl_guests = 0x7f120322;
    /**
     * hl_to (0x323) is followed by hl_to_dialogs and hl_to_toasts (0x324, 0x325) because they
     * extend its name. Its counterpart hl_from holds 0x1a2.
     */
    public static final int hl_to = 0x7f120323;
    public static final int hl_to_dialogs = 0x7f120324;
    public static final int hl_to_toasts = 0x7f120325;
    /**
     * The per-night and per-offer total fields take 0x326 and 0x327. Related names lie elsewhere:
     * hl_per_night 0x274, hl_best_price_per_night 0xaa and hl_offer_total_price_style 0x25e.
     */
    public static final int hl_total_price_per_night = 0x7f120326;
    public static final int hl_total_price_per_offer = 0x7f120327;
    public static final int hl_total_price_style_alert_message = 0x7f120328;
    public static final int hl_train_stations = 0x7f120329;
    public static final int hl_transition_hotel_photo = 0x7f12032a;
    public static final int hl_try_again = 0x7f12032b;
    public static final int hl_uk_ua_city_name = 0x7f12032c;
    public static final int hl_uk_ua_country_latin_name = 0x7f12032d;
    public static final int hl_uk_ua_country_name = 0x7f12032e;
    /**
     * hl_up_to (0x32f) and hl_up_to_num (0x330) come before hl_update_google_play_services
     * (0x331), because '_' sorts below 'd'.
     */
    public static final int hl_up_to = 0x7f12032f;
    public static final int hl_up_to_num = 0x7f120330;
    public static final int hl_update_google_play_services = 0x7f120331;
    /**
     * Eleven hl_upsale_ fields take 0x332 to 0x33c. Each of the five meal kinds (all_inclusive,
     * breakfast, full_board, half_board, ultra_all_inclusive) has a plain field and an
     * _and_refundable field, and refundable appears once on its own: 5 × 2 + 1 = 11.
     */
    public static final int hl_upsale_all_inclusive = 0x7f120332;
    public static final int hl_upsale_all_inclusive_and_refundable = 0x7f120333;
    public static final int hl_upsale_breakfast = 0x7f120334;
    public static final int hl_upsale_breakfast_and_refundable = 0x7f120335;
    public static final int hl_upsale_full_board = 0x7f120336;
    public static final int hl_upsale_full_board_and_refundable = 0x7f120337;
    public static final int hl_upsale_half_board = 0x7f120338;
    public static final int hl_upsale_half_board_and_refundable = 0x7f120339;
    public static final int hl_upsale_refundable = 0x7f12033a;
    public static final int hl_upsale_ultra_all_inclusive = 0x7f12033b;
    public static final int hl_upsale_ultra_all_inclusive_and_refundable = 0x7f12033c;
    public static final int hl_user_location_unavailable = 0x7f12033d;
    public static final int hl_vi_guests = 0x7f12033e;
    public static final int hl_wait_search_results_message = 0x7f12033f;
    public static final int hl_wait_search_results_title = 0x7f120340;
    public static final int hl_waiting_message = 0x7f120341;
    public static final int hl_write_to_us = 0x7f120342;
    public static final int hl_yes = 0x7f120343;
    public static final int hl_you_can_restore_hostels = 0x7f120344;
    public static final int hl_your_location = 0x7f120345;
    /**
     * The zh_ fields end the hl_ block: zh_cn has three fields, then hl_zh_guests, then zh_hk with
     * five, then hl_zh_staff, then zh_tw with five. hl_zh_staff (0x34f) falls between zh_hk and
     * zh_tw because 's' sorts between 'h' and 't'.
     */
    public static final int hl_zh_cn_city_name = 0x7f120346;
    public static final int hl_zh_cn_country_latin_name = 0x7f120347;
    public static final int hl_zh_cn_country_name = 0x7f120348;
    public static final int hl_zh_guests = 0x7f120349;
    public static final int hl_zh_hk_city_name = 0x7f12034a;
    public static final int hl_zh_hk_country_latin_name = 0x7f12034b;
    public static final int hl_zh_hk_country_name = 0x7f12034c;
    public static final int hl_zh_hk_guests = 0x7f12034d;
    public static final int hl_zh_hk_staff = 0x7f12034e;
    public static final int hl_zh_staff = 0x7f12034f;
    public static final int hl_zh_tw_city_name = 0x7f120350;
    public static final int hl_zh_tw_country_latin_name = 0x7f120351;
    public static final int hl_zh_tw_country_name = 0x7f120352;
    public static final int hl_zh_tw_guests = 0x7f120353;
    /**
     * This field holds 0x7f120354, the last value of the 740-field hl_ block. invite_canceled
     * continues directly at 0x355 with no skip.
     */
    public static final int hl_zh_tw_staff = 0x7f120354;
    public static final int invite_canceled = 0x7f120355;
    /**
     * Ten library_rxlocation_ fields take 0x356 to 0x35f, mixing lower- and upper-case names.
     * Order still follows character codes, so authorWebsite follows author as a longer name, and
     * libraryWebsite (0x35d) precedes licenseId (0x35e) because 'b' sorts below 'c'.
     */
    public static final int library_rxlocation_author = 0x7f120356;
    public static final int library_rxlocation_authorWebsite = 0x7f120357;
    public static final int library_rxlocation_classPath = 0x7f120358;
    public static final int library_rxlocation_isOpenSource = 0x7f120359;
    public static final int library_rxlocation_libraryDescription = 0x7f12035a;
    public static final int library_rxlocation_libraryName = 0x7f12035b;
    public static final int library_rxlocation_libraryVersion = 0x7f12035c;
    public static final int library_rxlocation_libraryWebsite = 0x7f12035d;
    public static final int library_rxlocation_licenseId = 0x7f12035e;
    public static final int library_rxlocation_repositoryLink = 0x7f12035f;
    public static final int mtrl_chip_close_icon_content_description = 0x7f120360;
    /**
     * The three no_ fields take 0x361 to 0x363 and sort by the word after the prefix: application,
     * ok, valid.
     */
    public static final int no_application_data = 0x7f120361;
    public static final int no_ok_application_installed = 0x7f120362;
    public static final int no_valid_token = 0x7f120363;
    /**
     * password_toggle_content_description (0x364) comes before the four path_password_ fields
     * (0x365 to 0x368), because "pas" sorts below "pat".
     */
    public static final int password_toggle_content_description = 0x7f120364;
    public static final int path_password_eye = 0x7f120365;
    public static final int path_password_eye_mask_strike_through = 0x7f120366;
    public static final int path_password_eye_mask_visible = 0x7f120367;
    public static final int path_password_strike_through = 0x7f120368;
    /**
     * posting_canceled holds 0x369, and no field here holds 0x7f12036a. Taking this value plus one
     * therefore does not give retry, which holds 0x36b.
     */
    public static final int posting_canceled = 0x7f120369;
    /**
     * retry is one of several retry-like fields with separate values: hl_dialog_repeat 0x100,
     * hl_try_again 0x32b and vk_retry 0x374. From here to the end, 11 fields fill 0x36b to 0x375
     * with no skip.
     */
    public static final int retry = 0x7f12036b;
    public static final int search_menu_title = 0x7f12036c;
    public static final int status_bar_notification_info_overflow = 0x7f12036d;
    public static final int suggest_canceled = 0x7f12036e;
    /**
     * The double underscore is part of the field name and must be kept exactly. It sorts before
     * vk_ because 't' sorts below 'v'.
     */
    public static final int tw__login_btn_txt = 0x7f12036f;
    /**
     * The six vk_ fields take 0x370 to 0x375. vk_send holds 0x7f120375, the highest value in the
     * table, so the final declaration also has the largest value.
     */
    public static final int vk_enter_captcha_text = 0x7f120370;
    public static final int vk_name = 0x7f120371;
    public static final int vk_new_message_text = 0x7f120372;
    public static final int vk_new_post_settings = 0x7f120373;
    public static final int vk_retry = 0x7f120374;
    public static final int vk_send = 0x7f120375;
}
