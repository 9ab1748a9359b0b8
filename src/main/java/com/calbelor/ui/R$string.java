/*
 * Maps string resource names to the int ids that Android uses to look up localized text, so code
 * can refer to a string by a named constant instead of a raw number. Callers pass one of these ids
 * to a lookup such as Context.getString, Resources.getString, Context.getText or TextView.setText,
 * which resolves it against the resource table for the current locale and configuration. There is
 * no state or call order here, only constants. The values rise down the list in step with the
 * alphabetical order of the names, and every one shares the same top two bytes. The names fall
 * into a few families by prefix: abc_, common_google_play_services_, hl_, mtrl_ and path_.
 */
package com.calbelor.ui;

/**
 * Holds only public static final int fields and has no methods, so it is never worth creating an
 * instance. Each field is a compile-time constant, so Java copies its value into every class that
 * reads it when that class is compiled. Any class compiled against an older copy keeps the old
 * number until it is rebuilt as well. Because the values are constants, they can also serve as
 * case labels in a switch.
 */
public final class R$string {
    /**
     * Each id packs three parts into one int: the top byte is the package slot, the next byte is
     * the type slot, and the low two bytes are the entry index. For 0x7f110000, id >>> 24 gives
     * 0x7f, (id >> 16) & 0xff gives 0x11, and id & 0xffff gives 0. This makes it entry 0, the
     * first in this listing. The top byte is below 0x80, so every value here is positive and none
     * equals 0, the value Resources.ID_NULL uses for "no resource".
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    /**
     * abc_capital_off and abc_capital_on are entries 6 and 7. They sit next to each other only
     * because their names sort together. Code that needs the "on" text must name abc_capital_on
     * directly rather than adding 1 to the "off" id. Ids can shift between builds whenever strings
     * are added or removed, so arithmetic on ids is not a reliable way to reach a neighbour.
     */
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    /**
     * Each abc_font_family_*_material name carries its own id, from 0x7f110008 up to 0x7f110013.
     * All of them share type slot 0x11 with every other field in this class. Looking one up
     * returns whatever text the resource table holds for it. Code that reads these values through
     * getString gets a String and not a Typeface, so any font selection has to happen elsewhere
     * from that text.
     */
    public static final int abc_font_family_body_1_material = 0x7f110008;
    public static final int abc_font_family_body_2_material = 0x7f110009;
    public static final int abc_font_family_button_material = 0x7f11000a;
    public static final int abc_font_family_caption_material = 0x7f11000b;
    public static final int abc_font_family_display_1_material = 0x7f11000c;
    public static final int abc_font_family_display_2_material = 0x7f11000d;
    public static final int abc_font_family_display_3_material = 0x7f11000e;
    public static final int abc_font_family_display_4_material = 0x7f11000f;
    public static final int abc_font_family_headline_material = 0x7f110010;
    public static final int abc_font_family_menu_material = 0x7f110011;
    public static final int abc_font_family_subhead_material = 0x7f110012;
    public static final int abc_font_family_title_material = 0x7f110013;
    /**
     * The abc_menu_*_shortcut_label ids run from entry 0x14 (20) to 0x1c (28), one id per modifier
     * or key label. abc_prepend_shortcut_label follows at 0x1d (29). Each label resolves on its
     * own through getString, and the localized text is picked by the current configuration, not by
     * anything in this class.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f110014;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110015;
    public static final int abc_menu_delete_shortcut_label = 0x7f110016;
    public static final int abc_menu_enter_shortcut_label = 0x7f110017;
    public static final int abc_menu_function_shortcut_label = 0x7f110018;
    public static final int abc_menu_meta_shortcut_label = 0x7f110019;
    public static final int abc_menu_shift_shortcut_label = 0x7f11001a;
    public static final int abc_menu_space_shortcut_label = 0x7f11001b;
    public static final int abc_menu_sym_shortcut_label = 0x7f11001c;
    public static final int abc_prepend_shortcut_label = 0x7f11001d;
    /**
     * The abc_search_hint and abc_searchview_description_* ids occupy entries 0x1e (30) through
     * 0x23 (35). Passing any of them to View.setContentDescription requires resolving the text
     * first with getString, because that method takes a CharSequence and not an int id. Passing
     * the raw int to an overload that expects text would not look up the string.
     */
    public static final int abc_search_hint = 0x7f11001e;
    public static final int abc_searchview_description_clear = 0x7f11001f;
    public static final int abc_searchview_description_query = 0x7f110020;
    public static final int abc_searchview_description_search = 0x7f110021;
    public static final int abc_searchview_description_submit = 0x7f110022;
    public static final int abc_searchview_description_voice = 0x7f110023;
    public static final int abc_shareactionprovider_share_with = 0x7f110024;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110025;
    public static final int abc_toolbar_collapse_description = 0x7f110026;
    /**
     * appbar_scrolling_view_behavior is entry 0x29 (41). Like every other field here, it is just
     * an int key. A lookup with it returns the stored text for the active configuration, and
     * Resources.NotFoundException is thrown if the running resource table has no entry for that
     * id.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f110029;
    public static final int bottom_sheet_behavior = 0x7f11002b;
    public static final int character_counter_content_description = 0x7f11002e;
    public static final int character_counter_pattern = 0x7f11002f;
    /**
     * The common_google_play_services_* group spans 0x7f110048 to 0x7f110056 under one shared
     * prefix, with separate enable, install and update variants for the button, text and title
     * roles. Code that shows one of these prompts must pick the id that matches both the action
     * and the role. Mixing, for example, an install title with an update button id would give
     * mismatched wording.
     */
    public static final int common_google_play_services_enable_button = 0x7f110048;
    public static final int common_google_play_services_enable_text = 0x7f110049;
    public static final int common_google_play_services_enable_title = 0x7f11004a;
    public static final int common_google_play_services_install_button = 0x7f11004b;
    public static final int common_google_play_services_install_text = 0x7f11004c;
    public static final int common_google_play_services_install_title = 0x7f11004d;
    public static final int common_google_play_services_notification_channel_name = 0x7f11004e;
    public static final int common_google_play_services_notification_ticker = 0x7f11004f;
    public static final int common_google_play_services_unknown_issue = 0x7f110050;
    public static final int common_google_play_services_unsupported_text = 0x7f110051;
    public static final int common_google_play_services_update_button = 0x7f110052;
    public static final int common_google_play_services_update_text = 0x7f110053;
    public static final int common_google_play_services_update_title = 0x7f110054;
    public static final int common_google_play_services_updating_text = 0x7f110055;
    public static final int common_google_play_services_wear_update_text = 0x7f110056;
    /**
     * common_open_on_phone and the two common_signin_button_text ids follow straight after the
     * Play services group at entries 0x57 to 0x59. The _long variant is a separate id. Choosing
     * between the short and long sign-in text is therefore a choice of constant at the call site,
     * not a parameter passed to the lookup.
     */
    public static final int common_open_on_phone = 0x7f110057;
    public static final int common_signin_button_text = 0x7f110058;
    public static final int common_signin_button_text_long = 0x7f110059;
    public static final int fab_transformation_scrim_behavior = 0x7f110066;
    public static final int fab_transformation_sheet_behavior = 0x7f110067;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110070;
    /**
     * hl_about_* has one id per property kind: hostel, hotel, motel and a generic property. The
     * same four-way split recurs in hl_amenities_*, hl_photos_* and
     * hl_preview_photos_placeholder_*. A caller that switches on the kind must map each case to
     * its own constant. Falling back to the *_property id is the only choice in each group that is
     * not tied to a specific kind.
     */
    public static final int hl_about_hostel = 0x7f110071;
    public static final int hl_about_hotel = 0x7f110072;
    public static final int hl_about_mail_info = 0x7f110073;
    public static final int hl_about_mail_subject = 0x7f110074;
    public static final int hl_about_mail_title = 0x7f110075;
    public static final int hl_about_motel = 0x7f110076;
    public static final int hl_about_property = 0x7f110077;
    public static final int hl_add_hotels_from_results = 0x7f110078;
    public static final int hl_address_copied_to_clipboard = 0x7f110079;
    public static final int hl_advanced_filters = 0x7f11007a;
    public static final int hl_agencies_all = 0x7f11007b;
    public static final int hl_agencies_choice_button_title = 0x7f11007c;
    public static final int hl_agencies_choice_dialog_title = 0x7f11007d;
    public static final int hl_airports = 0x7f11007e;
    public static final int hl_all_beaches = 0x7f11007f;
    public static final int hl_all_offers_live_message = 0x7f110080;
    public static final int hl_all_reviews_btn = 0x7f110081;
    public static final int hl_all_reviews_gate_btn = 0x7f110082;
    public static final int hl_all_ski_lifts = 0x7f110083;
    public static final int hl_allow_english_agencies_summary = 0x7f110084;
    public static final int hl_allow_english_agencies_title = 0x7f110085;
    public static final int hl_allways_hide_hostels_and_guesthouses = 0x7f110086;
    public static final int hl_amenities_hostel = 0x7f110087;
    public static final int hl_amenities_hotel = 0x7f110088;
    public static final int hl_amenities_motel = 0x7f110089;
    public static final int hl_amenities_property = 0x7f11008a;
    public static final int hl_app_guide_finish = 0x7f11008b;
    /**
     * hl_apply is 0x7f11008c. Its entry index is 0x8c & 0xffff = 140, and its type slot is
     * (0x7f11008c >> 16) & 0xff = 0x11, as for every field here. It is a separate id from
     * hl_guests_apply, hl_filters_apply_button and hl_location_chooser_apply_btn, so changing the
     * text behind one leaves the others untouched.
     */
    public static final int hl_apply = 0x7f11008c;
    /**
     * The hl_auth_* group holds status texts (cancelled, error, success, ok), description, title
     * and rules texts, and one id per sign-in provider. hl_auth_rules and hl_auth_rules_clickable
     * are distinct ids, so a screen that shows rules with a tappable part needs both. Their
     * ordering here is alphabetical and carries no meaning about the sign-in flow.
     */
    public static final int hl_auth_cancelled = 0x7f11008d;
    public static final int hl_auth_description = 0x7f11008e;
    public static final int hl_auth_error = 0x7f11008f;
    public static final int hl_auth_facebook = 0x7f110090;
    public static final int hl_auth_google = 0x7f110091;
    public static final int hl_auth_line = 0x7f110092;
    public static final int hl_auth_mail_ru = 0x7f110093;
    public static final int hl_auth_ok = 0x7f110094;
    public static final int hl_auth_other = 0x7f110095;
    public static final int hl_auth_rules = 0x7f110096;
    public static final int hl_auth_rules_clickable = 0x7f110097;
    public static final int hl_auth_success = 0x7f110098;
    public static final int hl_auth_title = 0x7f110099;
    public static final int hl_auth_twitter = 0x7f11009a;
    public static final int hl_auth_vk = 0x7f11009b;
    public static final int hl_auth_wechat = 0x7f11009c;
    public static final int hl_beaches = 0x7f1100a0;
    /**
     * The hl_best_offer_* ids cover a header, a book action, error texts and titles for the
     * initial, no rooms, outdated and sold out states. Code that renders an offer state has to map
     * each state to its matching title constant. hl_default_best_offer_title at 0x7f1100ef is a
     * separate id that sorts elsewhere because its name starts differently.
     */
    public static final int hl_best_offer_book = 0x7f1100a1;
    public static final int hl_best_offer_error_message = 0x7f1100a2;
    public static final int hl_best_offer_error_title = 0x7f1100a3;
    public static final int hl_best_offer_header = 0x7f1100a4;
    public static final int hl_best_offer_initial_title = 0x7f1100a5;
    public static final int hl_best_offer_new_search_message = 0x7f1100a6;
    public static final int hl_best_offer_no_rooms_title = 0x7f1100a7;
    public static final int hl_best_offer_outdated_title = 0x7f1100a8;
    public static final int hl_best_offer_sold_out_title = 0x7f1100a9;
    public static final int hl_best_price_per_night = 0x7f1100aa;
    public static final int hl_bn_favorite = 0x7f1100ab;
    public static final int hl_bn_profile = 0x7f1100ac;
    public static final int hl_bn_search = 0x7f1100ad;
    public static final int hl_book_offer_initial_message = 0x7f1100ae;
    /**
     * The ids whose names end in _format are meant to be resolved with getString(id, args...),
     * which fills the stored text's placeholders from the arguments. Calling plain getString(id)
     * returns the text with its placeholders left unfilled. The number and type of arguments are
     * defined by the stored text, not by this class.
     */
    public static final int hl_booking_confirm_arrival_details_format = 0x7f1100af;
    public static final int hl_booking_confirm_arrival_details_with_24_desk_format = 0x7f1100b0;
    public static final int hl_booking_confirm_arrival_title_format = 0x7f1100b1;
    public static final int hl_booking_confirm_change_currency_on = 0x7f1100b2;
    public static final int hl_booking_confirm_departure_details_format = 0x7f1100b3;
    public static final int hl_booking_confirm_departure_title_format = 0x7f1100b4;
    public static final int hl_booking_confirm_excluded_taxes_info_not_found = 0x7f1100b5;
    public static final int hl_booking_confirm_full_price_label = 0x7f1100b6;
    public static final int hl_booking_confirm_guests_format = 0x7f1100b7;
    public static final int hl_booking_confirm_life_details = 0x7f1100b8;
    public static final int hl_booking_confirm_price_by_nights_format = 0x7f1100b9;
    public static final int hl_booking_confirm_restart_search_description = 0x7f1100ba;
    /**
     * The three hl_booking_help_external_browser_* ids supply the action, message and title for
     * one prompt. hl_booking_help_support_email_subject and hl_booking_help_thank_you follow at
     * entries 0xbe and 0xbf. Each is resolved on its own, so a dialog built from them makes one
     * lookup per id.
     */
    public static final int hl_booking_help_external_browser_action = 0x7f1100bb;
    public static final int hl_booking_help_external_browser_message = 0x7f1100bc;
    public static final int hl_booking_help_external_browser_title = 0x7f1100bd;
    public static final int hl_booking_help_support_email_subject = 0x7f1100be;
    public static final int hl_booking_help_thank_you = 0x7f1100bf;
    /**
     * The hl_browser_* ids span 0x7f1100c0 to 0x7f1100cd, and the hl_browser_tip_* ids continue to
     * 0x7f1100d0. The help texts split into one id per case, for booking error, complicated gate,
     * loading error, outdated offer, support and wrong price, plus a title. A help menu built from
     * them needs one constant per entry.
     */
    public static final int hl_browser_backward = 0x7f1100c0;
    public static final int hl_browser_forward = 0x7f1100c1;
    public static final int hl_browser_help = 0x7f1100c2;
    public static final int hl_browser_help_booking_error = 0x7f1100c3;
    public static final int hl_browser_help_gate_complicated = 0x7f1100c4;
    public static final int hl_browser_help_loading_error = 0x7f1100c5;
    public static final int hl_browser_help_offer_outdated = 0x7f1100c6;
    public static final int hl_browser_help_support = 0x7f1100c7;
    public static final int hl_browser_help_title = 0x7f1100c8;
    public static final int hl_browser_help_wrong_price = 0x7f1100c9;
    public static final int hl_browser_loading_agency = 0x7f1100ca;
    public static final int hl_browser_place_holder_tip = 0x7f1100cb;
    public static final int hl_browser_refresh = 0x7f1100cc;
    public static final int hl_browser_tip_check_price = 0x7f1100cd;
    public static final int hl_browser_tip_jump_to_gate = 0x7f1100ce;
    public static final int hl_browser_tip_jump_to_gate_reviews = 0x7f1100cf;
    public static final int hl_browser_tip_with_taxes = 0x7f1100d0;
    public static final int hl_btn_restart_search = 0x7f1100d1;
    public static final int hl_btn_update = 0x7f1100d2;
    /**
     * The calendar ids include three _format texts, hl_calendar_day_name_format,
     * hl_calendar_month_name_format and hl_calendar_month_name_without_year_format, plus
     * hl_calendar_invalid_range. The two month formats are distinct ids, so code that drops the
     * year must name the _without_year constant. Stripping the year out of the other text is not
     * the way to get it.
     */
    public static final int hl_calendar_day_name_format = 0x7f1100d3;
    public static final int hl_calendar_invalid_range = 0x7f1100d4;
    public static final int hl_calendar_month_name_format = 0x7f1100d5;
    public static final int hl_calendar_month_name_without_year_format = 0x7f1100d6;
    public static final int hl_care_for_children = 0x7f1100d7;
    public static final int hl_chain_unknown = 0x7f1100d8;
    public static final int hl_chains_choice_dialog_title = 0x7f1100d9;
    public static final int hl_change_params = 0x7f1100da;
    public static final int hl_check_connection = 0x7f1100db;
    public static final int hl_choose_name = 0x7f1100dc;
    public static final int hl_city = 0x7f1100dd;
    public static final int hl_city_center = 0x7f1100de;
    public static final int hl_clear = 0x7f1100df;
    public static final int hl_close = 0x7f1100e0;
    public static final int hl_complete_booking_on = 0x7f1100e1;
    public static final int hl_confirmation = 0x7f1100e2;
    public static final int hl_coordinates = 0x7f1100e3;
    public static final int hl_currency_alert_message = 0x7f1100e4;
    public static final int hl_currency_changed = 0x7f1100e5;
    public static final int hl_current_search = 0x7f1100e6;
    public static final int hl_days_today = 0x7f1100e7;
    /**
     * hl_decrement is entry 0xed (237), while hl_increment sits far away at 0x212 (530). Their
     * placement follows name order, so paired controls never get adjacent ids. Each constant has
     * to be referenced by name.
     */
    public static final int hl_decrement = 0x7f1100ed;
    public static final int hl_deeplink_resolve_error = 0x7f1100ee;
    public static final int hl_default_best_offer_title = 0x7f1100ef;
    public static final int hl_destination_by_location = 0x7f1100f0;
    public static final int hl_destination_loading_dialog_message = 0x7f1100f1;
    public static final int hl_detailed_rating = 0x7f1100f2;
    public static final int hl_dialog_cancel = 0x7f1100f3;
    public static final int hl_dialog_confirm = 0x7f1100f4;
    /**
     * The hl_dialog_* ids include the generic buttons hl_dialog_cancel, hl_dialog_confirm,
     * hl_dialog_ok, hl_dialog_remove, hl_dialog_repeat, hl_dialog_to_settings and
     * hl_dialog_update. They also include per-dialog sets for date-picker, location-changed and
     * offer-outdated notices. The per-dialog buttons are separate ids from the generic ones, so
     * their texts can differ even where the wording looks the same.
     */
    public static final int hl_dialog_dates_picker_previous_day_notice_btn_cancel = 0x7f1100f5;
    public static final int hl_dialog_dates_picker_previous_day_notice_btn_confirm = 0x7f1100f6;
    public static final int hl_dialog_dates_picker_previous_day_notice_message = 0x7f1100f7;
    public static final int hl_dialog_dates_picker_previous_day_notice_title = 0x7f1100f8;
    public static final int hl_dialog_location_changed_btn_restart = 0x7f1100f9;
    public static final int hl_dialog_location_changed_message = 0x7f1100fa;
    public static final int hl_dialog_location_changed_title = 0x7f1100fb;
    public static final int hl_dialog_offer_outdated_message = 0x7f1100fc;
    public static final int hl_dialog_offer_outdated_title = 0x7f1100fd;
    public static final int hl_dialog_ok = 0x7f1100fe;
    public static final int hl_dialog_remove = 0x7f1100ff;
    public static final int hl_dialog_repeat = 0x7f110100;
    public static final int hl_dialog_to_settings = 0x7f110101;
    public static final int hl_dialog_update = 0x7f110102;
    public static final int hl_discount = 0x7f110103;
    public static final int hl_discount_badge = 0x7f110104;
    public static final int hl_discount_for_hotel = 0x7f110105;
    public static final int hl_discount_for_price = 0x7f110106;
    public static final int hl_distance_from_object = 0x7f110107;
    public static final int hl_distance_to = 0x7f110108;
    public static final int hl_distance_to_beach = 0x7f110109;
    public static final int hl_distance_to_ski_lift = 0x7f11010a;
    public static final int hl_district_unknown = 0x7f11010b;
    public static final int hl_districts_all = 0x7f11010c;
    public static final int hl_districts_choice_button_title = 0x7f11010d;
    public static final int hl_districts_choice_dialog_title = 0x7f11010e;
    public static final int hl_dont_show_poi_zone = 0x7f11010f;
    /**
     * The hl_dp_group_title_* ids name six groups: airports, cities, history, hotels, local and
     * pois. hl_dp_not_found and hl_dp_search_hint follow them. A list that labels its sections
     * must map each section to one of these constants. The alphabetical id order gives no display
     * order.
     */
    public static final int hl_dp_group_title_airports = 0x7f110110;
    public static final int hl_dp_group_title_cities = 0x7f110111;
    public static final int hl_dp_group_title_history = 0x7f110112;
    public static final int hl_dp_group_title_hotels = 0x7f110113;
    public static final int hl_dp_group_title_local = 0x7f110114;
    public static final int hl_dp_group_title_pois = 0x7f110115;
    public static final int hl_dp_not_found = 0x7f110116;
    public static final int hl_dp_search_hint = 0x7f110117;
    public static final int hl_drawer_item_dev = 0x7f110118;
    public static final int hl_en_gates_pref_tip = 0x7f110127;
    public static final int hl_enabled_filters_card_title = 0x7f11013a;
    /**
     * The hl_error_* ids separate titles from messages for the network and server cases, so a full
     * error dialog needs two lookups. The three hl_error_uncompleted_search_* ids cover filters,
     * map and sorting. Each is a separate constant, which lets the text differ for each screen it
     * applies to.
     */
    public static final int hl_error_btn_server = 0x7f11013b;
    public static final int hl_error_currencies_loading = 0x7f11013c;
    public static final int hl_error_deeplink_loading = 0x7f11013d;
    public static final int hl_error_find_location = 0x7f11013e;
    public static final int hl_error_message_network = 0x7f11013f;
    public static final int hl_error_message_server = 0x7f110140;
    public static final int hl_error_title_network = 0x7f110141;
    public static final int hl_error_title_server = 0x7f110142;
    public static final int hl_error_toast_while_sharing = 0x7f110143;
    public static final int hl_error_uncompleted_search_filters = 0x7f110144;
    public static final int hl_error_uncompleted_search_map = 0x7f110145;
    public static final int hl_error_uncompleted_search_sorting = 0x7f110146;
    public static final int hl_excluded_pays = 0x7f11014c;
    /**
     * hl_favorite_cities_title (0x14d) and hl_favorites_cities_title (0x14e) are two different ids
     * whose names differ by one letter. Which one a caller names decides which stored text
     * appears. The _ character sorts before s, which is why the singular name comes first.
     */
    public static final int hl_favorite_cities_title = 0x7f11014d;
    public static final int hl_favorites_cities_title = 0x7f11014e;
    public static final int hl_favorites_placeholder_list_tip = 0x7f11014f;
    public static final int hl_favorites_remove_hotel_dialog_message = 0x7f110150;
    public static final int hl_favorites_remove_hotel_dialog_title = 0x7f110151;
    /**
     * The hl_filter_* family is the largest block, running from 0x7f110153 to 0x7f11018a. It
     * covers amenity labels, accommodation types, payment options and section titles. Adding one
     * string to this family in a later build would push up the ids of the names that sort after
     * it, which is harmless only because callers refer to the names rather than the numbers.
     */
    public static final int hl_filter_accessibility = 0x7f110153;
    public static final int hl_filter_accommodation_type = 0x7f110154;
    /**
     * hl_filter_adjustment_no_hotels has four more specific variants: cheaper, closer, expensive
     * and with_higher_rating. Code that tells the user how to relax a filter picks the variant
     * matching the constraint. Falling back to the plain id covers any other case.
     */
    public static final int hl_filter_adjustment_no_hotels = 0x7f110155;
    public static final int hl_filter_adjustment_no_hotels_cheaper = 0x7f110156;
    public static final int hl_filter_adjustment_no_hotels_closer = 0x7f110157;
    public static final int hl_filter_adjustment_no_hotels_expensive = 0x7f110158;
    public static final int hl_filter_adjustment_no_hotels_with_higher_rating = 0x7f110159;
    public static final int hl_filter_agencies = 0x7f11015a;
    public static final int hl_filter_agency_hotel_website = 0x7f11015b;
    public static final int hl_filter_all_inclusive = 0x7f11015c;
    public static final int hl_filter_apartments = 0x7f11015d;
    public static final int hl_filter_badges = 0x7f11015e;
    public static final int hl_filter_breakfast = 0x7f11015f;
    public static final int hl_filter_by_name = 0x7f110160;
    public static final int hl_filter_card_not_required = 0x7f110161;
    public static final int hl_filter_chains = 0x7f110162;
    public static final int hl_filter_condition = 0x7f110163;
    public static final int hl_filter_distance = 0x7f110164;
    public static final int hl_filter_districts = 0x7f110165;
    public static final int hl_filter_dormitory = 0x7f110166;
    public static final int hl_filter_fitness = 0x7f110167;
    public static final int hl_filter_hairdyer = 0x7f110168;
    public static final int hl_filter_hostels = 0x7f110169;
    public static final int hl_filter_hostels_and_guesthouses = 0x7f11016a;
    public static final int hl_filter_hotel_amenities = 0x7f11016b;
    public static final int hl_filter_hotel_amenities_caption = 0x7f11016c;
    public static final int hl_filter_hotel_name = 0x7f11016d;
    public static final int hl_filter_hotels = 0x7f11016e;
    public static final int hl_filter_laundry = 0x7f11016f;
    public static final int hl_filter_noctidial_reception = 0x7f110170;
    public static final int hl_filter_options = 0x7f110171;
    public static final int hl_filter_parking = 0x7f110172;
    public static final int hl_filter_pay_later = 0x7f110173;
    public static final int hl_filter_pay_now = 0x7f110174;
    public static final int hl_filter_pets = 0x7f110175;
    public static final int hl_filter_pool = 0x7f110176;
    public static final int hl_filter_price = 0x7f110177;
    public static final int hl_filter_private_bathroom = 0x7f110178;
    public static final int hl_filter_private_beach = 0x7f110179;
    public static final int hl_filter_private_pool = 0x7f11017a;
    public static final int hl_filter_refounding = 0x7f11017b;
    public static final int hl_filter_restaurant = 0x7f11017c;
    public static final int hl_filter_reviews_count = 0x7f11017d;
    public static final int hl_filter_reviews_count_title = 0x7f11017e;
    public static final int hl_filter_room_amenities = 0x7f11017f;
    public static final int hl_filter_safe = 0x7f110180;
    public static final int hl_filter_smoking = 0x7f110181;
    public static final int hl_filter_spa = 0x7f110182;
    public static final int hl_filter_specific_hotel_or_chain = 0x7f110183;
    public static final int hl_filter_stars = 0x7f110184;
    public static final int hl_filter_tv = 0x7f110185;
    /**
     * hl_filter_user_language_label_less and _more are a pair of ids at entries 0x186 and 0x187. A
     * toggle that expands and collapses a list swaps between these two constants as its state
     * changes.
     */
    public static final int hl_filter_user_language_label_less = 0x7f110186;
    public static final int hl_filter_user_language_label_more = 0x7f110187;
    public static final int hl_filter_vibe = 0x7f110188;
    public static final int hl_filter_view = 0x7f110189;
    public static final int hl_filter_villas = 0x7f11018a;
    /**
     * The hl_filters_* ids, which carry an s after filter, hold the screen-level labels. These are
     * the apply button, the multi-choice all and any labels, select-on-map, four tab titles and an
     * unavailable message. They are distinct from hl_filter_* field labels, and a tabbed layout
     * needs one of the hl_filters_tab_* constants per tab.
     */
    public static final int hl_filters = 0x7f11018b;
    public static final int hl_filters_apply_button = 0x7f11018c;
    public static final int hl_filters_multi_choice_all = 0x7f11018d;
    public static final int hl_filters_multi_choice_any = 0x7f11018e;
    public static final int hl_filters_select_on_map = 0x7f11018f;
    public static final int hl_filters_tab_agencies = 0x7f110190;
    public static final int hl_filters_tab_districts = 0x7f110191;
    public static final int hl_filters_tab_general = 0x7f110192;
    public static final int hl_filters_tab_options = 0x7f110193;
    public static final int hl_filters_unavailable_message = 0x7f110194;
    public static final int hl_find_best_deals_from_agencies = 0x7f110195;
    public static final int hl_foursquare = 0x7f110196;
    /**
     * hl_free is entry 0x19c (412). The hl_free_cancellation_* ids that follow split the
     * cancellation note into a date format, a formatted-date text, an unknown-date text and a
     * day-before-arrival text. Code that shows the note picks the unknown-date id when no date is
     * available and the format id when it has one.
     */
    public static final int hl_free = 0x7f11019c;
    public static final int hl_free_cancellation = 0x7f11019d;
    public static final int hl_free_cancellation_date_format = 0x7f11019e;
    public static final int hl_free_cancellation_date_unknown = 0x7f11019f;
    public static final int hl_free_cancellation_day_before_arrival = 0x7f1101a0;
    public static final int hl_free_cancellation_formatted_date = 0x7f1101a1;
    /**
     * hl_from is 0x7f1101a2, entry 0x1a2 = 256 + 160 + 2 = 418. hl_to is 0x7f110323, entry 0x323 =
     * 768 + 32 + 3 = 803. The two are far apart in the table because hl_g through hl_t names sort
     * between them.
     */
    public static final int hl_from = 0x7f1101a2;
    public static final int hl_gate_hotels_websites = 0x7f1101a3;
    public static final int hl_general = 0x7f1101a4;
    /**
     * The hl_guests_* ids split adult and kid labels into title and sub_title pairs. There are
     * also age-zero, kid id, apply and screen title texts. hl_guests_age_zero and hl_kp_zero_age
     * at 0x234 are separate ids, so a picker and a summary can show different wording for an age
     * of zero.
     */
    public static final int hl_guests_adults_sub_title = 0x7f1101a5;
    public static final int hl_guests_adults_title = 0x7f1101a6;
    public static final int hl_guests_age_zero = 0x7f1101a7;
    public static final int hl_guests_apply = 0x7f1101a8;
    public static final int hl_guests_kid_id = 0x7f1101a9;
    public static final int hl_guests_kid_sub_title = 0x7f1101aa;
    public static final int hl_guests_kid_title = 0x7f1101ab;
    public static final int hl_guests_title = 0x7f1101ac;
    public static final int hl_hide = 0x7f1101ad;
    public static final int hl_hide_apartments = 0x7f1101ae;
    public static final int hl_hide_hostels = 0x7f1101af;
    public static final int hl_hide_hostels_and_guesthouses = 0x7f1101b0;
    public static final int hl_hide_hotels_no_rooms = 0x7f1101b1;
    /**
     * The hl_hotel_* family runs from 0x7f1101b2 to 0x7f11020c and covers actions, tabs, prices,
     * reviews, sharing and errors for a single hotel. Its searching texts come in plain and _live
     * variants, for example hl_hotel_prices_searching and hl_hotel_prices_searching_live. The
     * caller picks one per state.
     */
    public static final int hl_hotel_action_favorite = 0x7f1101b2;
    public static final int hl_hotel_action_share = 0x7f1101b3;
    public static final int hl_hotel_added_to_favorites_toast = 0x7f1101b4;
    public static final int hl_hotel_book_btn = 0x7f1101b5;
    public static final int hl_hotel_change_search_params_btn = 0x7f1101b6;
    public static final int hl_hotel_details_prices_searching = 0x7f1101b7;
    public static final int hl_hotel_details_prices_searching_live = 0x7f1101b8;
    public static final int hl_hotel_distances_view_on_map = 0x7f1101b9;
    public static final int hl_hotel_error_btn = 0x7f1101ba;
    public static final int hl_hotel_error_text = 0x7f1101bb;
    public static final int hl_hotel_for_today_no_gps_error = 0x7f1101bc;
    public static final int hl_hotel_gallery_grid = 0x7f1101bd;
    public static final int hl_hotel_general_attractions = 0x7f1101be;
    public static final int hl_hotel_general_description = 0x7f1101bf;
    public static final int hl_hotel_general_in_hotel = 0x7f1101c0;
    public static final int hl_hotel_general_in_room = 0x7f1101c1;
    public static final int hl_hotel_general_location = 0x7f1101c2;
    public static final int hl_hotel_hint_city = 0x7f1101c3;
    public static final int hl_hotel_hint_metro = 0x7f1101c4;
    public static final int hl_hotel_hint_rating = 0x7f1101c5;
    public static final int hl_hotel_hint_transport = 0x7f1101c6;
    public static final int hl_hotel_info_details_access_time_format = 0x7f1101c7;
    public static final int hl_hotel_is_ofter_visited = 0x7f1101c8;
    public static final int hl_hotel_item_progress_title = 0x7f1101c9;
    public static final int hl_hotel_link_copied_to_clipboard = 0x7f1101ca;
    public static final int hl_hotel_name = 0x7f1101cb;
    public static final int hl_hotel_no_rooms_tip = 0x7f1101cc;
    public static final int hl_hotel_offers_btn = 0x7f1101cd;
    public static final int hl_hotel_offers_invalid_filters = 0x7f1101ce;
    public static final int hl_hotel_opening_year = 0x7f1101cf;
    public static final int hl_hotel_photos = 0x7f1101d0;
    public static final int hl_hotel_photos_btn = 0x7f1101d1;
    public static final int hl_hotel_poi_distances = 0x7f1101d2;
    public static final int hl_hotel_poi_scores_title = 0x7f1101d3;
    public static final int hl_hotel_pois_more = 0x7f1101d4;
    public static final int hl_hotel_price_group = 0x7f1101d5;
    public static final int hl_hotel_price_no_rooms = 0x7f1101d6;
    /**
     * The hl_hotel_price_sold_out_* texts come in three ids: the bare label, _description and
     * _description_wide. A layout that has more room can ask for the _wide id. Both descriptions
     * resolve independently, so each can be changed without touching the other.
     */
    public static final int hl_hotel_price_sold_out = 0x7f1101d7;
    public static final int hl_hotel_price_sold_out_description = 0x7f1101d8;
    public static final int hl_hotel_price_sold_out_description_wide = 0x7f1101d9;
    public static final int hl_hotel_prices_searching = 0x7f1101da;
    public static final int hl_hotel_prices_searching_live = 0x7f1101db;
    public static final int hl_hotel_removed_from_favorites_toast = 0x7f1101dc;
    public static final int hl_hotel_renovation_year = 0x7f1101dd;
    public static final int hl_hotel_reviews_block = 0x7f1101de;
    /**
     * The hl_hotel_reviews_detailed_* ids cover filtering, gate selector label and title, and
     * header title and secondary subtitle. The hl_hotel_reviews_summarized_* ids have their own
     * header title and subtitle. The two review views therefore need separate lookups, even for
     * texts that play the same role.
     */
    public static final int hl_hotel_reviews_detailed = 0x7f1101df;
    public static final int hl_hotel_reviews_detailed_filtering = 0x7f1101e0;
    public static final int hl_hotel_reviews_detailed_gate_selector_label = 0x7f1101e1;
    public static final int hl_hotel_reviews_detailed_gate_selector_title = 0x7f1101e2;
    public static final int hl_hotel_reviews_detailed_header_subtitle_secondary = 0x7f1101e3;
    public static final int hl_hotel_reviews_detailed_header_title = 0x7f1101e4;
    public static final int hl_hotel_reviews_error = 0x7f1101e5;
    public static final int hl_hotel_reviews_error_btn = 0x7f1101e6;
    public static final int hl_hotel_reviews_summarized = 0x7f1101e7;
    public static final int hl_hotel_reviews_summarized_header_subtitle = 0x7f1101e8;
    public static final int hl_hotel_reviews_summarized_header_title = 0x7f1101e9;
    /**
     * The hl_hotel_room_option_* ids give one label per room option, nineteen in all from
     * all_inclusive to wifi. The labels cover meal plans, payment timing, refund terms and room
     * features. Code that turns a set of option flags into labels has to map each flag to its own
     * constant.
     */
    public static final int hl_hotel_room_option_all_inclusive = 0x7f1101ea;
    public static final int hl_hotel_room_option_breakfast = 0x7f1101eb;
    public static final int hl_hotel_room_option_breakfast_included = 0x7f1101ec;
    public static final int hl_hotel_room_option_card_not_required = 0x7f1101ed;
    public static final int hl_hotel_room_option_frame_bathroom = 0x7f1101ee;
    public static final int hl_hotel_room_option_full_board = 0x7f1101ef;
    public static final int hl_hotel_room_option_half_board = 0x7f1101f0;
    public static final int hl_hotel_room_option_meal_available = 0x7f1101f1;
    public static final int hl_hotel_room_option_no_breakfast = 0x7f1101f2;
    public static final int hl_hotel_room_option_no_meal = 0x7f1101f3;
    public static final int hl_hotel_room_option_non_refundable_low_price = 0x7f1101f4;
    public static final int hl_hotel_room_option_pay_in_hotel = 0x7f1101f5;
    public static final int hl_hotel_room_option_pay_now = 0x7f1101f6;
    public static final int hl_hotel_room_option_private_pool = 0x7f1101f7;
    public static final int hl_hotel_room_option_private_price = 0x7f1101f8;
    public static final int hl_hotel_room_option_refund = 0x7f1101f9;
    public static final int hl_hotel_room_option_smoking = 0x7f1101fa;
    public static final int hl_hotel_room_option_ultra_all_inclusive = 0x7f1101fb;
    public static final int hl_hotel_room_option_wifi = 0x7f1101fc;
    public static final int hl_hotel_screen_internet_error_description = 0x7f1101fd;
    public static final int hl_hotel_screen_internet_error_title = 0x7f1101fe;
    public static final int hl_hotel_screen_internet_error_try_again = 0x7f1101ff;
    public static final int hl_hotel_search_failed_toast = 0x7f110200;
    public static final int hl_hotel_search_timestamp = 0x7f110201;
    public static final int hl_hotel_segment_title_location = 0x7f110202;
    public static final int hl_hotel_sharing_chooser_title = 0x7f110203;
    public static final int hl_hotel_sharing_more_apps = 0x7f110204;
    public static final int hl_hotel_sharing_url_to_clipboard = 0x7f110205;
    public static final int hl_hotel_sold_out_tip = 0x7f110206;
    public static final int hl_hotel_staff_languages = 0x7f110207;
    public static final int hl_hotel_suggestions_block = 0x7f110208;
    public static final int hl_hotel_suggestions_error = 0x7f110209;
    public static final int hl_hotel_tab_general = 0x7f11020a;
    public static final int hl_hotel_tab_prices = 0x7f11020b;
    public static final int hl_hotel_tab_ratings = 0x7f11020c;
    public static final int hl_hotels_gallery_tip = 0x7f11020d;
    public static final int hl_hotels_rating = 0x7f11020e;
    /**
     * hl_included_pays at 0x211 and hl_excluded_pays at 0x14c are a logical pair placed far apart
     * by name order. A price breakdown that lists both has to name each constant; neither can be
     * derived from the other.
     */
    public static final int hl_included_pays = 0x7f110211;
    public static final int hl_increment = 0x7f110212;
    public static final int hl_info_about = 0x7f110213;
    public static final int hl_info_item_allow_en_gates = 0x7f110214;
    public static final int hl_info_item_currency_select = 0x7f110215;
    public static final int hl_info_item_feedback = 0x7f110216;
    public static final int hl_info_item_license = 0x7f110217;
    public static final int hl_info_item_rate = 0x7f110218;
    public static final int hl_info_item_social = 0x7f110219;
    public static final int hl_info_title = 0x7f11021a;
    public static final int hl_information_title = 0x7f11021b;
    public static final int hl_interesting_places = 0x7f11021c;
    public static final int hl_kids_picker_close = 0x7f110227;
    /**
     * The distance ids come as word and symbol pairs: hl_kilometers and hl_kilometers_symbol,
     * hl_miles and hl_miles_symbol, and hl_meters_symbol with hl_meters_format. hl_km_miles_format
     * is another format text. Code that renders a distance chooses the pair that matches the
     * measurement system, and only the _format ids take arguments through getString(id, args).
     */
    public static final int hl_kilometers = 0x7f110228;
    public static final int hl_kilometers_symbol = 0x7f110229;
    public static final int hl_km_miles_format = 0x7f11022a;
    public static final int hl_kp_add = 0x7f110230;
    public static final int hl_kp_add_kid = 0x7f110231;
    public static final int hl_kp_cancel = 0x7f110232;
    public static final int hl_kp_item_empty = 0x7f110233;
    public static final int hl_kp_zero_age = 0x7f110234;
    public static final int hl_later = 0x7f110238;
    public static final int hl_license = 0x7f110239;
    public static final int hl_license_title = 0x7f11023a;
    /**
     * The hl_location_* ids split location problems into separate messages for a general error,
     * invalid settings, missing Play services, a denied permission, the instant-app case and a
     * permission request. There is also an updating dialog text. A caller shows the message
     * matching the failure it detected.
     */
    public static final int hl_location_chooser_apply_btn = 0x7f11023b;
    public static final int hl_location_chooser_title = 0x7f11023c;
    public static final int hl_location_error = 0x7f11023d;
    public static final int hl_location_error_message = 0x7f11023e;
    public static final int hl_location_invalid_settings_message = 0x7f11023f;
    public static final int hl_location_no_play_services_message = 0x7f110240;
    public static final int hl_location_permission_denied_message = 0x7f110241;
    public static final int hl_location_permission_instant_app_message = 0x7f110242;
    public static final int hl_location_permission_message = 0x7f110243;
    public static final int hl_location_updating_dialog_message = 0x7f110244;
    public static final int hl_map = 0x7f110245;
    public static final int hl_measurement_system_setting = 0x7f110246;
    public static final int hl_meters_format = 0x7f110247;
    public static final int hl_meters_symbol = 0x7f110248;
    public static final int hl_metro_stations = 0x7f110249;
    public static final int hl_miles = 0x7f11024a;
    public static final int hl_miles_symbol = 0x7f11024b;
    public static final int hl_modern_search_form_hotels_title = 0x7f11024c;
    public static final int hl_modern_search_form_hotels_title_without_city = 0x7f11024d;
    public static final int hl_my_location = 0x7f11024f;
    /**
     * hl_no is 0x7f110250, entry 0x250 = 512 + 80 = 592. hl_yes is 0x7f110343, entry 0x343 = 768 +
     * 64 + 3 = 835. A yes/no dialog needs both constants, because their positions depend only on
     * their names.
     */
    public static final int hl_no = 0x7f110250;
    public static final int hl_no_hotels = 0x7f110252;
    public static final int hl_no_results_card_subtitle = 0x7f110253;
    public static final int hl_no_results_card_title = 0x7f110254;
    public static final int hl_no_stars = 0x7f110255;
    /**
     * The hl_offer_hint_* ids give one label for each of eight hint kinds: breakfast, cleanliness,
     * comfort, popular, quiet, room, top and vibe. hl_filter_vibe at 0x188 is a separate id, so
     * the hint label and the filter label can diverge.
     */
    public static final int hl_offer_hint_breakfast = 0x7f110256;
    public static final int hl_offer_hint_cleanliness = 0x7f110257;
    public static final int hl_offer_hint_comfort = 0x7f110258;
    public static final int hl_offer_hint_popular = 0x7f110259;
    public static final int hl_offer_hint_quiet = 0x7f11025a;
    public static final int hl_offer_hint_room = 0x7f11025b;
    public static final int hl_offer_hint_top = 0x7f11025c;
    public static final int hl_offer_hint_vibe = 0x7f11025d;
    public static final int hl_offer_total_price_style = 0x7f11025e;
    public static final int hl_offers_disable_global_filter_checkbox = 0x7f11025f;
    public static final int hl_offers_disable_global_filters_hint = 0x7f110260;
    public static final int hl_offers_filters_group_title = 0x7f110261;
    public static final int hl_offers_filters_tab_agencies = 0x7f110262;
    public static final int hl_offers_filters_tab_prices = 0x7f110263;
    public static final int hl_offers_filters_tab_rooms = 0x7f110264;
    public static final int hl_offers_filters_title = 0x7f110265;
    public static final int hl_offers_tough_filters_body = 0x7f110266;
    public static final int hl_offers_tough_filters_title = 0x7f110267;
    public static final int hl_official_hotel_websites = 0x7f110268;
    public static final int hl_ok_understood = 0x7f110269;
    public static final int hl_on_custom_dates = 0x7f11026a;
    public static final int hl_on_these_dates = 0x7f11026b;
    public static final int hl_on_these_dates_wide = 0x7f11026c;
    public static final int hl_option_hotel_online_payment = 0x7f11026d;
    public static final int hl_out_of_date_dialog_cancel_btn = 0x7f11026e;
    public static final int hl_out_of_date_dialog_message = 0x7f11026f;
    public static final int hl_out_of_date_dialog_new_search_btn = 0x7f110270;
    public static final int hl_out_of_date_dialog_title = 0x7f110271;
    public static final int hl_overall_rating = 0x7f110272;
    public static final int hl_payment_options = 0x7f110273;
    public static final int hl_per_night = 0x7f110274;
    /**
     * The hl_percent_* ids are base, business, families, pairs and solo. Only the names suggest
     * any relation between them. Code that shows a breakdown by traveller type maps each type to
     * one constant and should not rely on the ids being consecutive across builds.
     */
    public static final int hl_percent_base = 0x7f110275;
    public static final int hl_percent_business = 0x7f110276;
    public static final int hl_percent_families = 0x7f110277;
    public static final int hl_percent_pairs = 0x7f110278;
    public static final int hl_percent_solo = 0x7f110279;
    public static final int hl_photos_hostel = 0x7f11027a;
    public static final int hl_photos_hotel = 0x7f11027b;
    public static final int hl_photos_motel = 0x7f11027c;
    public static final int hl_photos_property = 0x7f11027d;
    public static final int hl_pin_on_map = 0x7f11027e;
    public static final int hl_place_name = 0x7f11027f;
    public static final int hl_please_restart_search = 0x7f110280;
    public static final int hl_poi_airport = 0x7f110281;
    public static final int hl_poi_beach = 0x7f110282;
    public static final int hl_poi_city_center = 0x7f110283;
    public static final int hl_poi_current_location = 0x7f110284;
    public static final int hl_poi_metro_station = 0x7f110285;
    public static final int hl_poi_my_location = 0x7f110286;
    public static final int hl_poi_search_point = 0x7f110287;
    public static final int hl_poi_sight = 0x7f110288;
    public static final int hl_poi_ski_lift = 0x7f110289;
    public static final int hl_poi_stadium = 0x7f11028a;
    public static final int hl_poi_train_station = 0x7f11028b;
    public static final int hl_poi_zone_selector_header = 0x7f11028c;
    public static final int hl_poi_zone_selector_title = 0x7f11028d;
    public static final int hl_pois = 0x7f11028e;
    public static final int hl_pois_near = 0x7f11028f;
    public static final int hl_preview_photos_placeholder_hostel = 0x7f110290;
    public static final int hl_preview_photos_placeholder_hotel = 0x7f110291;
    public static final int hl_preview_photos_placeholder_motel = 0x7f110292;
    public static final int hl_preview_photos_placeholder_property = 0x7f110293;
    public static final int hl_price_outdated = 0x7f110294;
    public static final int hl_primary_points = 0x7f110295;
    /**
     * The hl_property_* ids are fourteen property-kind labels, including hl_property_unknown for
     * kinds that have no matching id. A mapper from a kind value to a label should send anything
     * without a match to hl_property_unknown, rather than passing a computed or missing id into
     * getString.
     */
    public static final int hl_property_apart_hotel = 0x7f110296;
    public static final int hl_property_apartment = 0x7f110297;
    public static final int hl_property_bed_breakfast = 0x7f110298;
    public static final int hl_property_farm = 0x7f110299;
    public static final int hl_property_guesthouse = 0x7f11029a;
    public static final int hl_property_hostel = 0x7f11029b;
    public static final int hl_property_hotel = 0x7f11029c;
    public static final int hl_property_lodge = 0x7f11029d;
    public static final int hl_property_motel = 0x7f11029e;
    public static final int hl_property_resort = 0x7f11029f;
    public static final int hl_property_room = 0x7f1102a0;
    public static final int hl_property_unknown = 0x7f1102a1;
    public static final int hl_property_vacation = 0x7f1102a2;
    public static final int hl_property_villa = 0x7f1102a3;
    /**
     * The hl_rate_dialog_* ids and hl_rate_us_dialog_* ids are two separate sets of dialog texts,
     * with buttons, tips and titles in each. hl_rate_tip and hl_thanks_for_rate are further
     * standalone ids, so a rating flow may draw on several of these families at once.
     */
    public static final int hl_rate_dialog_bad_boy_mode_tip = 0x7f1102ae;
    public static final int hl_rate_dialog_btn_not_now = 0x7f1102af;
    public static final int hl_rate_dialog_btn_send = 0x7f1102b0;
    public static final int hl_rate_dialog_feedback_tip = 0x7f1102b1;
    public static final int hl_rate_dialog_tip = 0x7f1102b2;
    public static final int hl_rate_dialog_title = 0x7f1102b3;
    public static final int hl_rate_dialog_to_google_play = 0x7f1102b4;
    public static final int hl_rate_tip = 0x7f1102b5;
    public static final int hl_rate_us_dialog_message = 0x7f1102b6;
    public static final int hl_rate_us_dialog_send_title = 0x7f1102b7;
    public static final int hl_rate_us_dialog_thanks_title = 0x7f1102b8;
    public static final int hl_rate_us_dialog_title = 0x7f1102b9;
    /**
     * The six hl_rating_description_* ids run in name order: excellent, exceptional, good, low,
     * very_good, wonderful. That is not a ranking. Code that maps a numeric score to a description
     * needs an explicit table of thresholds and constants, since the id order gives no usable
     * scale.
     */
    public static final int hl_rating_description_excellent = 0x7f1102ba;
    public static final int hl_rating_description_exceptional = 0x7f1102bb;
    public static final int hl_rating_description_good = 0x7f1102bc;
    public static final int hl_rating_description_low = 0x7f1102bd;
    public static final int hl_rating_description_very_good = 0x7f1102be;
    public static final int hl_rating_description_wonderful = 0x7f1102bf;
    public static final int hl_rating_highlights_more = 0x7f1102c0;
    public static final int hl_recent_search = 0x7f1102c1;
    public static final int hl_reset = 0x7f1102c2;
    public static final int hl_reset_filters = 0x7f1102c3;
    public static final int hl_restart = 0x7f1102c4;
    public static final int hl_restart_search = 0x7f1102c5;
    public static final int hl_restart_search_after_prefs_changes = 0x7f1102c6;
    public static final int hl_restore_filters = 0x7f1102c7;
    public static final int hl_restore_filters_hint = 0x7f1102c8;
    /**
     * hl_results_state_list and hl_results_state_map label two result views. The three
     * hl_results_title_hotel_search_* ids are the plain, _other and _suggestions titles. A results
     * header chooses among those three by which kind of list it shows.
     */
    public static final int hl_results_state_list = 0x7f1102c9;
    public static final int hl_results_state_map = 0x7f1102ca;
    public static final int hl_results_title_hotel_search = 0x7f1102cb;
    public static final int hl_results_title_hotel_search_other = 0x7f1102cc;
    public static final int hl_results_title_hotel_search_suggestions = 0x7f1102cd;
    public static final int hl_retry_currencies_loading = 0x7f1102ce;
    public static final int hl_return_to_search_results = 0x7f1102cf;
    public static final int hl_reviews_error_message = 0x7f1102d0;
    public static final int hl_reviews_highlights = 0x7f1102d1;
    public static final int hl_reviews_powered_by = 0x7f1102d2;
    public static final int hl_reviews_summary = 0x7f1102d3;
    public static final int hl_reviews_title = 0x7f1102d4;
    public static final int hl_reviews_verified_text = 0x7f1102d5;
    public static final int hl_reviews_verified_title = 0x7f1102d6;
    public static final int hl_room_options = 0x7f1102d7;
    public static final int hl_room_photos = 0x7f1102d8;
    public static final int hl_rooms_amenities = 0x7f1102d9;
    public static final int hl_rooms_group_not_defined = 0x7f1102da;
    public static final int hl_route = 0x7f1102db;
    /**
     * The hl_search_* ids hold search-screen labels. Among them, hl_search_hotels_near_* has one
     * id each for any beach, any ski lift, city center, a location, location search and the user's
     * location. A caller builds the search caption by picking the constant that matches the kind
     * of search point.
     */
    public static final int hl_screen_offers_title = 0x7f1102e1;
    public static final int hl_search_currency = 0x7f1102e2;
    public static final int hl_search_empty_results_title = 0x7f1102e3;
    public static final int hl_search_empty_results_with_dead_end = 0x7f1102e4;
    public static final int hl_search_form_app_bar_text_separator = 0x7f1102e5;
    public static final int hl_search_form_promo = 0x7f1102e6;
    public static final int hl_search_form_subtitle_for_coordinates_search = 0x7f1102e7;
    public static final int hl_search_hotels = 0x7f1102e8;
    public static final int hl_search_hotels_near_any_beach = 0x7f1102e9;
    public static final int hl_search_hotels_near_any_ski_lifts = 0x7f1102ea;
    public static final int hl_search_hotels_near_city_center = 0x7f1102eb;
    public static final int hl_search_hotels_near_location = 0x7f1102ec;
    public static final int hl_search_hotels_near_location_search = 0x7f1102ed;
    public static final int hl_search_hotels_near_your_location = 0x7f1102ee;
    public static final int hl_search_more = 0x7f1102ef;
    public static final int hl_search_point_distance_target = 0x7f1102f0;
    public static final int hl_search_prices = 0x7f1102f1;
    public static final int hl_search_result_swipe_images_hint = 0x7f1102f2;
    public static final int hl_search_results = 0x7f1102f3;
    public static final int hl_search_type_name_location = 0x7f1102f4;
    public static final int hl_select_all = 0x7f1102f5;
    public static final int hl_select_hotels_format = 0x7f1102f6;
    public static final int hl_select_poi_title = 0x7f1102f7;
    /**
     * The hl_sf_* ids are titles for adults, children and dates, default city and country texts,
     * and an error toast for location updates. They are distinct from hl_guests_adults_title and
     * hl_guests_kid_title, so the two screens can word the same field differently.
     */
    public static final int hl_sf_adults_title = 0x7f1102f8;
    public static final int hl_sf_children_title = 0x7f1102f9;
    public static final int hl_sf_dates_title = 0x7f1102fa;
    public static final int hl_sf_default_city = 0x7f1102fb;
    public static final int hl_sf_default_country = 0x7f1102fc;
    public static final int hl_sf_toast_error_updating_location = 0x7f1102fd;
    public static final int hl_sharing_timestamp = 0x7f1102fe;
    public static final int hl_short_dates = 0x7f1102ff;
    public static final int hl_shortcut_favorites = 0x7f110300;
    public static final int hl_shortcut_hotels_tonight = 0x7f110301;
    public static final int hl_shortcut_restart_search = 0x7f110302;
    public static final int hl_show_dormitory_rooms_and_shared_bathrooms_summary = 0x7f110303;
    public static final int hl_show_dormitory_rooms_and_shared_bathrooms_title = 0x7f110304;
    public static final int hl_show_en_gates = 0x7f110305;
    public static final int hl_show_hostels = 0x7f110306;
    public static final int hl_show_hotels_format = 0x7f110307;
    public static final int hl_show_hotels_without_rooms = 0x7f110308;
    public static final int hl_show_more = 0x7f110309;
    public static final int hl_show_street_view = 0x7f11030a;
    public static final int hl_ski_lifts = 0x7f11030b;
    /**
     * The hl_sort_* ids label seven sort orders: discount, distance_to, popularity, price, rank,
     * rating and trending_speed. hl_sorting is the section title. A sort menu must keep its own
     * mapping from sort kind to constant, because the ids carry no sort identity beyond their
     * names.
     */
    public static final int hl_sort_discount = 0x7f11030c;
    public static final int hl_sort_distance_to = 0x7f11030d;
    public static final int hl_sort_popularity = 0x7f11030e;
    public static final int hl_sort_price = 0x7f11030f;
    public static final int hl_sort_rank = 0x7f110310;
    public static final int hl_sort_rating = 0x7f110311;
    public static final int hl_sort_trending_speed = 0x7f110312;
    public static final int hl_sorting = 0x7f110313;
    public static final int hl_special_offer = 0x7f110314;
    public static final int hl_special_offer_description = 0x7f110315;
    public static final int hl_start_search_or_choose_city = 0x7f110316;
    public static final int hl_suggestion_card_invalid_filters = 0x7f110317;
    public static final int hl_thanks_for_rate = 0x7f11031d;
    public static final int hl_title_about_us = 0x7f11031e;
    /**
     * hl_title_check_in and hl_title_check_out label the two date fields, and hl_title_dates
     * labels the pair together. hl_short_dates at 0x2ff is a separate id for the condensed form. A
     * form can use the long and short versions side by side.
     */
    public static final int hl_title_check_in = 0x7f11031f;
    public static final int hl_title_check_out = 0x7f110320;
    public static final int hl_title_dates = 0x7f110321;
    public static final int hl_to = 0x7f110323;
    public static final int hl_to_dialogs = 0x7f110324;
    public static final int hl_to_toasts = 0x7f110325;
    /**
     * hl_total_price_per_night and hl_total_price_per_offer label the two price display modes.
     * hl_total_price_style_alert_message and hl_offer_total_price_style relate to choosing between
     * them. Showing the wrong constant for the active mode would mislabel a nightly price as a
     * full-stay price or the reverse.
     */
    public static final int hl_total_price_per_night = 0x7f110326;
    public static final int hl_total_price_per_offer = 0x7f110327;
    public static final int hl_total_price_style_alert_message = 0x7f110328;
    public static final int hl_train_stations = 0x7f110329;
    public static final int hl_try_again = 0x7f11032b;
    public static final int hl_up_to = 0x7f11032f;
    public static final int hl_up_to_num = 0x7f110330;
    public static final int hl_update_google_play_services = 0x7f110331;
    /**
     * The hl_upsale_* ids pair each meal plan (all inclusive, breakfast, full board, half board,
     * ultra all inclusive) with an _and_refundable variant. hl_upsale_refundable stands alone. A
     * caller that offers an upgrade picks the plain id, or the _and_refundable one when the offer
     * also adds refundability.
     */
    public static final int hl_upsale_all_inclusive = 0x7f110332;
    public static final int hl_upsale_all_inclusive_and_refundable = 0x7f110333;
    public static final int hl_upsale_breakfast = 0x7f110334;
    public static final int hl_upsale_breakfast_and_refundable = 0x7f110335;
    public static final int hl_upsale_full_board = 0x7f110336;
    public static final int hl_upsale_full_board_and_refundable = 0x7f110337;
    public static final int hl_upsale_half_board = 0x7f110338;
    public static final int hl_upsale_half_board_and_refundable = 0x7f110339;
    public static final int hl_upsale_refundable = 0x7f11033a;
    public static final int hl_upsale_ultra_all_inclusive = 0x7f11033b;
    public static final int hl_upsale_ultra_all_inclusive_and_refundable = 0x7f11033c;
    public static final int hl_user_location_unavailable = 0x7f11033d;
    /**
     * hl_wait_search_results_message and hl_wait_search_results_title form one title-and-message
     * pair. hl_waiting_message at 0x341 is a separate, shorter-path id. A waiting dialog that uses
     * the pair needs both lookups.
     */
    public static final int hl_wait_search_results_message = 0x7f11033f;
    public static final int hl_wait_search_results_title = 0x7f110340;
    public static final int hl_waiting_message = 0x7f110341;
    public static final int hl_write_to_us = 0x7f110342;
    public static final int hl_yes = 0x7f110343;
    public static final int hl_you_can_restore_hostels = 0x7f110344;
    public static final int hl_your_location = 0x7f110345;
    /**
     * mtrl_chip_close_icon_content_description and password_toggle_content_description are meant
     * as accessibility texts. They must be resolved to a CharSequence before being handed to
     * View.setContentDescription, which takes text and not an int id.
     */
    public static final int mtrl_chip_close_icon_content_description = 0x7f110360;
    public static final int password_toggle_content_description = 0x7f110364;
    /**
     * The four path_password_* ids, path_password_eye, its two mask variants and
     * path_password_strike_through, are ordinary string entries at 0x365 to 0x368. Reading them
     * through getString returns their stored text as a String, the same as for any other field in
     * this class.
     */
    public static final int path_password_eye = 0x7f110365;
    public static final int path_password_eye_mask_strike_through = 0x7f110366;
    public static final int path_password_eye_mask_visible = 0x7f110367;
    public static final int path_password_strike_through = 0x7f110368;
    public static final int search_menu_title = 0x7f11036c;
    /**
     * status_bar_notification_info_overflow is 0x7f11036d, the last and highest value here. Its
     * entry index is 0x36d = 768 + 96 + 13 = 877. Like every other field, it keeps the package
     * byte 0x7f and type byte 0x11.
     */
    public static final int status_bar_notification_info_overflow = 0x7f11036d;
}
