/*
 * Maps each string resource name to the int id that Android lookups such as Resources.getString
 * and Context.getString take, as public static final int constants in a final class with no
 * methods and no instance state. Every value follows the platform's 0xPPTTEEEE id layout with
 * package byte 0x7F and type byte 0x11, so only the low 16-bit entry index varies, from 0x0000 up
 * to 0x036D. Fields sit in name order and their values strictly ascend down the class, so no two
 * fields share an id. Each field is a compile-time constant, so code in other classes that reads
 * one gets the number copied in when it is compiled, and this number must match the packaged
 * resource table for lookups to find the intended string.
 */
package com.calbelor.sdk;

/**
 * Being final, the class cannot be subclassed; it gets only the implicit public no-argument
 * constructor, and an instance would hold nothing because every field is static. Callers read the
 * fields through the class name, and since $ is a legal Java identifier character the type is
 * written as R$string in source.
 */
public final class R$string {
  /**
   * First and lowest id in the class: 2131820544 is 0x7F110000, entry index 0. Subtracting this
   * value from any other field gives that field's entry index; for example
   * appbar_scrolling_view_behavior is 2131820585, and 2131820585 minus 2131820544 is 41, which is
   * 0x29.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  /**
   * abc_capital_off and abc_capital_on hold 2131820550 and 2131820551, adjacent here, but ids can
   * shift whenever the resource set changes, so code that needs the other one should name its
   * field rather than add or subtract 1.
   */
  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  /**
   * The twelve abc_font_family_*_material fields run consecutively from 2131820552 to 2131820563,
   * entries 8 to 19 (0x7F110008 to 0x7F110013); since they are plain ints, nothing at compile time
   * stops one being passed where a font or style id is expected, and a mismatch surfaces only when
   * the lookup runs.
   */
  public static final int abc_font_family_body_1_material = 2131820552;

  public static final int abc_font_family_body_2_material = 2131820553;

  public static final int abc_font_family_button_material = 2131820554;

  public static final int abc_font_family_caption_material = 2131820555;

  public static final int abc_font_family_display_1_material = 2131820556;

  public static final int abc_font_family_display_2_material = 2131820557;

  public static final int abc_font_family_display_3_material = 2131820558;

  public static final int abc_font_family_display_4_material = 2131820559;

  public static final int abc_font_family_headline_material = 2131820560;

  public static final int abc_font_family_menu_material = 2131820561;

  public static final int abc_font_family_subhead_material = 2131820562;

  public static final int abc_font_family_title_material = 2131820563;

  /**
   * From abc_menu_alt_shortcut_label through abc_prepend_shortcut_label the ten ids run
   * consecutively from 2131820564 to 2131820573, entries 20 to 29, so 0x7F110014 through
   * 0x7F11001D.
   */
  public static final int abc_menu_alt_shortcut_label = 2131820564;

  public static final int abc_menu_ctrl_shortcut_label = 2131820565;

  public static final int abc_menu_delete_shortcut_label = 2131820566;

  public static final int abc_menu_enter_shortcut_label = 2131820567;

  public static final int abc_menu_function_shortcut_label = 2131820568;

  public static final int abc_menu_meta_shortcut_label = 2131820569;

  public static final int abc_menu_shift_shortcut_label = 2131820570;

  public static final int abc_menu_space_shortcut_label = 2131820571;

  public static final int abc_menu_sym_shortcut_label = 2131820572;

  public static final int abc_prepend_shortcut_label = 2131820573;

  /**
   * abc_search_hint is entry 30 (0x7F11001E); the five abc_searchview_description_* fields after
   * it take 2131820575 through 2131820579, each distinct, so a switch over a received id can use
   * them all as case labels without a duplicate-label error.
   */
  public static final int abc_search_hint = 2131820574;

  public static final int abc_searchview_description_clear = 2131820575;

  public static final int abc_searchview_description_query = 2131820576;

  public static final int abc_searchview_description_search = 2131820577;

  public static final int abc_searchview_description_submit = 2131820578;

  public static final int abc_searchview_description_voice = 2131820579;

  public static final int abc_shareactionprovider_share_with = 2131820580;

  public static final int abc_shareactionprovider_share_with_application = 2131820581;

  public static final int abc_toolbar_collapse_description = 2131820582;

  /**
   * 2131820585 is 0x7F110029, entry 41. Because the field is a constant, changing only this number
   * would not change a class compiled against the old value; both sides must be rebuilt together.
   */
  public static final int appbar_scrolling_view_behavior = 2131820585;

  /**
   * bottom_sheet_behavior is 2131820587, entry 43 (0x7F11002B); Resources.getString throws
   * Resources.NotFoundException if the packaged table holds no string under this id, so this value
   * and the table must stay in step.
   */
  public static final int bottom_sheet_behavior = 2131820587;

  /**
   * character_counter_content_description and character_counter_pattern are 2131820590 and
   * 2131820591, entries 46 and 47 (0x7F11002E and 0x7F11002F).
   */
  public static final int character_counter_content_description = 2131820590;

  public static final int character_counter_pattern = 2131820591;

  /**
   * The fifteen common_google_play_services_* fields run consecutively from 2131820616 to
   * 2131820630, entries 72 to 86 (0x7F110048 to 0x7F110056); they appear in name order, so enable,
   * install, notification, unknown, unsupported, update, updating and wear entries interleave by
   * spelling, not by use.
   */
  public static final int common_google_play_services_enable_button = 2131820616;

  public static final int common_google_play_services_enable_text = 2131820617;

  public static final int common_google_play_services_enable_title = 2131820618;

  public static final int common_google_play_services_install_button = 2131820619;

  public static final int common_google_play_services_install_text = 2131820620;

  public static final int common_google_play_services_install_title = 2131820621;

  public static final int common_google_play_services_notification_channel_name = 2131820622;

  public static final int common_google_play_services_notification_ticker = 2131820623;

  public static final int common_google_play_services_unknown_issue = 2131820624;

  public static final int common_google_play_services_unsupported_text = 2131820625;

  public static final int common_google_play_services_update_button = 2131820626;

  public static final int common_google_play_services_update_text = 2131820627;

  public static final int common_google_play_services_update_title = 2131820628;

  public static final int common_google_play_services_updating_text = 2131820629;

  public static final int common_google_play_services_wear_update_text = 2131820630;

  /**
   * common_open_on_phone is 2131820631, entry 87 (0x7F110057); common_signin_button_text and
   * common_signin_button_text_long follow as 2131820632 and 2131820633, two separate resources
   * rather than one id with a variant.
   */
  public static final int common_open_on_phone = 2131820631;

  public static final int common_signin_button_text = 2131820632;

  public static final int common_signin_button_text_long = 2131820633;

  /**
   * define_rxlocation is 2131820635, entry 91 (0x7F11005B).
   */
  public static final int define_rxlocation = 2131820635;

  /**
   * fab_transformation_scrim_behavior and fab_transformation_sheet_behavior are 2131820646 and
   * 2131820647, entries 102 and 103 (0x7F110066 and 0x7F110067).
   */
  public static final int fab_transformation_scrim_behavior = 2131820646;

  public static final int fab_transformation_sheet_behavior = 2131820647;

  /**
   * hide_bottom_view_on_scroll_behavior is 2131820656, entry 112 (0x7F110070), the last id before
   * the hl_ fields begin.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131820656;

  /**
   * First hl_ field: 2131820657 is 0x7F110071, entry 113. hl_about_hostel, hl_about_hotel,
   * hl_about_motel and hl_about_property are four separate ids (2131820657, 2131820658,
   * 2131820662, 2131820663) with the three hl_about_mail_* fields between them, so code choosing
   * by property kind needs one case per field.
   */
  public static final int hl_about_hostel = 2131820657;

  public static final int hl_about_hotel = 2131820658;

  public static final int hl_about_mail_info = 2131820659;

  public static final int hl_about_mail_subject = 2131820660;

  public static final int hl_about_mail_title = 2131820661;

  public static final int hl_about_motel = 2131820662;

  public static final int hl_about_property = 2131820663;

  /**
   * hl_add_hotels_from_results is 2131820664, entry 120 (0x7F110078).
   */
  public static final int hl_add_hotels_from_results = 2131820664;

  public static final int hl_address_copied_to_clipboard = 2131820665;

  public static final int hl_advanced_filters = 2131820666;

  public static final int hl_agencies_all = 2131820667;

  public static final int hl_agencies_choice_button_title = 2131820668;

  public static final int hl_agencies_choice_dialog_title = 2131820669;

  public static final int hl_airports = 2131820670;

  public static final int hl_all_beaches = 2131820671;

  public static final int hl_all_offers_live_message = 2131820672;

  public static final int hl_all_reviews_btn = 2131820673;

  public static final int hl_all_reviews_gate_btn = 2131820674;

  public static final int hl_all_ski_lifts = 2131820675;

  public static final int hl_allow_english_agencies_summary = 2131820676;

  public static final int hl_allow_english_agencies_title = 2131820677;

  public static final int hl_allways_hide_hostels_and_guesthouses = 2131820678;

  /**
   * The four hl_amenities_* fields take 2131820679 to 2131820682, entries 135 to 138 (0x7F110087
   * to 0x7F11008A), in the same hostel, hotel, motel, property order as the hl_about_* and
   * hl_photos_* groups.
   */
  public static final int hl_amenities_hostel = 2131820679;

  public static final int hl_amenities_hotel = 2131820680;

  public static final int hl_amenities_motel = 2131820681;

  public static final int hl_amenities_property = 2131820682;

  public static final int hl_app_guide_finish = 2131820683;

  public static final int hl_apply = 2131820684;

  /**
   * The sixteen hl_auth_* fields run consecutively from 2131820685 to 2131820700, entries 141 to
   * 156 (0x7F11008D to 0x7F11009C); being compile-time constants they can serve directly as case
   * labels when code branches on a chosen sign-in label.
   */
  public static final int hl_auth_cancelled = 2131820685;

  public static final int hl_auth_description = 2131820686;

  public static final int hl_auth_error = 2131820687;

  public static final int hl_auth_facebook = 2131820688;

  public static final int hl_auth_google = 2131820689;

  public static final int hl_auth_line = 2131820690;

  public static final int hl_auth_mail_ru = 2131820691;

  public static final int hl_auth_ok = 2131820692;

  public static final int hl_auth_other = 2131820693;

  public static final int hl_auth_rules = 2131820694;

  public static final int hl_auth_rules_clickable = 2131820695;

  public static final int hl_auth_success = 2131820696;

  public static final int hl_auth_title = 2131820697;

  public static final int hl_auth_twitter = 2131820698;

  public static final int hl_auth_vk = 2131820699;

  public static final int hl_auth_wechat = 2131820700;

  /**
   * hl_be_be_city_name is 2131820701, entry 157 (0x7F11009D), followed by
   * hl_be_be_country_latin_name and hl_be_be_country_name at 2131820702 and 2131820703.
   */
  public static final int hl_be_be_city_name = 2131820701;

  public static final int hl_be_be_country_latin_name = 2131820702;

  public static final int hl_be_be_country_name = 2131820703;

  public static final int hl_beaches = 2131820704;

  /**
   * The nine hl_best_offer_* fields run consecutively from 2131820705 to 2131820713, entries 161
   * to 169 (0x7F1100A1 to 0x7F1100A9).
   */
  public static final int hl_best_offer_book = 2131820705;

  public static final int hl_best_offer_error_message = 2131820706;

  public static final int hl_best_offer_error_title = 2131820707;

  public static final int hl_best_offer_header = 2131820708;

  public static final int hl_best_offer_initial_title = 2131820709;

  public static final int hl_best_offer_new_search_message = 2131820710;

  public static final int hl_best_offer_no_rooms_title = 2131820711;

  public static final int hl_best_offer_outdated_title = 2131820712;

  public static final int hl_best_offer_sold_out_title = 2131820713;

  public static final int hl_best_price_per_night = 2131820714;

  /**
   * hl_bn_favorite, hl_bn_profile and hl_bn_search hold 2131820715 to 2131820717;
   * hl_best_price_per_night just before is 2131820714, a different resource from hl_per_night and
   * hl_total_price_per_night later in the class.
   */
  public static final int hl_bn_favorite = 2131820715;

  public static final int hl_bn_profile = 2131820716;

  public static final int hl_bn_search = 2131820717;

  public static final int hl_book_offer_initial_message = 2131820718;

  /**
   * The twelve hl_booking_confirm_* fields run consecutively from 2131820719 to 2131820730,
   * entries 175 to 186 (0x7F1100AF to 0x7F1100BA); names ending in _format are only names, and how
   * many arguments a lookup needs depends on the stored string, not on this int.
   */
  public static final int hl_booking_confirm_arrival_details_format = 2131820719;

  public static final int hl_booking_confirm_arrival_details_with_24_desk_format = 2131820720;

  public static final int hl_booking_confirm_arrival_title_format = 2131820721;

  public static final int hl_booking_confirm_change_currency_on = 2131820722;

  public static final int hl_booking_confirm_departure_details_format = 2131820723;

  public static final int hl_booking_confirm_departure_title_format = 2131820724;

  public static final int hl_booking_confirm_excluded_taxes_info_not_found = 2131820725;

  public static final int hl_booking_confirm_full_price_label = 2131820726;

  public static final int hl_booking_confirm_guests_format = 2131820727;

  public static final int hl_booking_confirm_life_details = 2131820728;

  public static final int hl_booking_confirm_price_by_nights_format = 2131820729;

  public static final int hl_booking_confirm_restart_search_description = 2131820730;

  /**
   * The five hl_booking_help_* fields take 2131820731 through 2131820735, entries 187 to 191.
   */
  public static final int hl_booking_help_external_browser_action = 2131820731;

  public static final int hl_booking_help_external_browser_message = 2131820732;

  public static final int hl_booking_help_external_browser_title = 2131820733;

  public static final int hl_booking_help_support_email_subject = 2131820734;

  public static final int hl_booking_help_thank_you = 2131820735;

  /**
   * The seventeen hl_browser_* fields run consecutively from 2131820736 to 2131820752, entries 192
   * to 208 (0x7F1100C0 to 0x7F1100D0).
   */
  public static final int hl_browser_backward = 2131820736;

  public static final int hl_browser_forward = 2131820737;

  public static final int hl_browser_help = 2131820738;

  public static final int hl_browser_help_booking_error = 2131820739;

  public static final int hl_browser_help_gate_complicated = 2131820740;

  public static final int hl_browser_help_loading_error = 2131820741;

  public static final int hl_browser_help_offer_outdated = 2131820742;

  public static final int hl_browser_help_support = 2131820743;

  public static final int hl_browser_help_title = 2131820744;

  public static final int hl_browser_help_wrong_price = 2131820745;

  public static final int hl_browser_loading_agency = 2131820746;

  public static final int hl_browser_place_holder_tip = 2131820747;

  public static final int hl_browser_refresh = 2131820748;

  public static final int hl_browser_tip_check_price = 2131820749;

  public static final int hl_browser_tip_jump_to_gate = 2131820750;

  public static final int hl_browser_tip_jump_to_gate_reviews = 2131820751;

  public static final int hl_browser_tip_with_taxes = 2131820752;

  /**
   * hl_btn_restart_search is 2131820753; similarly named hl_restart, hl_restart_search,
   * hl_please_restart_search and hl_shortcut_restart_search are separate ids (2131821252,
   * 2131821253, 2131821184, 2131821314), so swapping one for another compiles and silently shows a
   * different string.
   */
  public static final int hl_btn_restart_search = 2131820753;

  public static final int hl_btn_update = 2131820754;

  /**
   * The four hl_calendar_* fields take 2131820755 to 2131820758, entries 211 to 214 (0x7F1100D3 to
   * 0x7F1100D6).
   */
  public static final int hl_calendar_day_name_format = 2131820755;

  public static final int hl_calendar_invalid_range = 2131820756;

  public static final int hl_calendar_month_name_format = 2131820757;

  public static final int hl_calendar_month_name_without_year_format = 2131820758;

  public static final int hl_care_for_children = 2131820759;

  public static final int hl_chain_unknown = 2131820760;

  public static final int hl_chains_choice_dialog_title = 2131820761;

  public static final int hl_change_params = 2131820762;

  public static final int hl_check_connection = 2131820763;

  public static final int hl_choose_name = 2131820764;

  public static final int hl_city = 2131820765;

  public static final int hl_city_center = 2131820766;

  public static final int hl_clear = 2131820767;

  public static final int hl_close = 2131820768;

  public static final int hl_complete_booking_on = 2131820769;

  public static final int hl_confirmation = 2131820770;

  public static final int hl_coordinates = 2131820771;

  /**
   * hl_currency_alert_message and hl_currency_changed are 2131820772 and 2131820773;
   * hl_search_currency much later is a separate id, 2131821282.
   */
  public static final int hl_currency_alert_message = 2131820772;

  public static final int hl_currency_changed = 2131820773;

  public static final int hl_current_search = 2131820774;

  public static final int hl_days_today = 2131820775;

  public static final int hl_de_de_city_name = 2131820776;

  public static final int hl_de_de_country_latin_name = 2131820777;

  public static final int hl_de_de_country_name = 2131820778;

  /**
   * Position follows name order, not meaning: hl_decrement is 2131820781, entry 237 (0x7F1100ED),
   * while hl_increment is 2131821074, 293 entries later.
   */
  public static final int hl_decrement = 2131820781;

  public static final int hl_deeplink_resolve_error = 2131820782;

  public static final int hl_default_best_offer_title = 2131820783;

  public static final int hl_destination_by_location = 2131820784;

  public static final int hl_destination_loading_dialog_message = 2131820785;

  public static final int hl_detailed_rating = 2131820786;

  /**
   * The sixteen hl_dialog_* fields, from hl_dialog_cancel to hl_dialog_update, run consecutively
   * from 2131820787 to 2131820802, entries 243 to 258.
   */
  public static final int hl_dialog_cancel = 2131820787;

  public static final int hl_dialog_confirm = 2131820788;

  public static final int hl_dialog_dates_picker_previous_day_notice_btn_cancel = 2131820789;

  public static final int hl_dialog_dates_picker_previous_day_notice_btn_confirm = 2131820790;

  public static final int hl_dialog_dates_picker_previous_day_notice_message = 2131820791;

  public static final int hl_dialog_dates_picker_previous_day_notice_title = 2131820792;

  public static final int hl_dialog_location_changed_btn_restart = 2131820793;

  public static final int hl_dialog_location_changed_message = 2131820794;

  public static final int hl_dialog_location_changed_title = 2131820795;

  public static final int hl_dialog_offer_outdated_message = 2131820796;

  public static final int hl_dialog_offer_outdated_title = 2131820797;

  public static final int hl_dialog_ok = 2131820798;

  public static final int hl_dialog_remove = 2131820799;

  public static final int hl_dialog_repeat = 2131820800;

  public static final int hl_dialog_to_settings = 2131820801;

  public static final int hl_dialog_update = 2131820802;

  /**
   * hl_discount is 2131820803, entry 259 (0x7F110103), the first id past 0xFF in the entry index;
   * hl_discount_badge, hl_discount_for_hotel and hl_discount_for_price follow at 2131820804 to
   * 2131820806.
   */
  public static final int hl_discount = 2131820803;

  public static final int hl_discount_badge = 2131820804;

  public static final int hl_discount_for_hotel = 2131820805;

  public static final int hl_discount_for_price = 2131820806;

  /**
   * The four distance fields take 2131820807 to 2131820810 and the four district fields 2131820811
   * to 2131820814.
   */
  public static final int hl_distance_from_object = 2131820807;

  public static final int hl_distance_to = 2131820808;

  public static final int hl_distance_to_beach = 2131820809;

  public static final int hl_distance_to_ski_lift = 2131820810;

  public static final int hl_district_unknown = 2131820811;

  public static final int hl_districts_all = 2131820812;

  public static final int hl_districts_choice_button_title = 2131820813;

  public static final int hl_districts_choice_dialog_title = 2131820814;

  public static final int hl_dont_show_poi_zone = 2131820815;

  /**
   * The eight hl_dp_* fields run consecutively from 2131820816 to 2131820823, entries 272 to 279
   * (0x7F110110 to 0x7F110117).
   */
  public static final int hl_dp_group_title_airports = 2131820816;

  public static final int hl_dp_group_title_cities = 2131820817;

  public static final int hl_dp_group_title_history = 2131820818;

  public static final int hl_dp_group_title_hotels = 2131820819;

  public static final int hl_dp_group_title_local = 2131820820;

  public static final int hl_dp_group_title_pois = 2131820821;

  public static final int hl_dp_not_found = 2131820822;

  public static final int hl_dp_search_hint = 2131820823;

  public static final int hl_drawer_item_dev = 2131820824;

  /**
   * The thirty-three hl_en_* fields run consecutively from 2131820825 to 2131820857, entries 281
   * to 313 (0x7F110119 to 0x7F110139); hl_en_gates_pref_tip sits among the *_city_latin_name
   * fields only because of name order.
   */
  public static final int hl_en_au_city_latin_name = 2131820825;

  public static final int hl_en_au_city_name = 2131820826;

  public static final int hl_en_au_country_latin_name = 2131820827;

  public static final int hl_en_au_country_name = 2131820828;

  public static final int hl_en_be_city_latin_name = 2131820829;

  public static final int hl_en_br_city_latin_name = 2131820830;

  public static final int hl_en_ca_city_latin_name = 2131820831;

  public static final int hl_en_ca_city_name = 2131820832;

  public static final int hl_en_ca_country_latin_name = 2131820833;

  public static final int hl_en_ca_country_name = 2131820834;

  public static final int hl_en_cn_city_latin_name = 2131820835;

  public static final int hl_en_de_city_latin_name = 2131820836;

  public static final int hl_en_es_city_latin_name = 2131820837;

  public static final int hl_en_fr_city_latin_name = 2131820838;

  public static final int hl_en_gates_pref_tip = 2131820839;

  public static final int hl_en_gb_city_latin_name = 2131820840;

  public static final int hl_en_gb_city_name = 2131820841;

  public static final int hl_en_gb_country_latin_name = 2131820842;

  public static final int hl_en_gb_country_name = 2131820843;

  public static final int hl_en_hk_city_latin_name = 2131820844;

  public static final int hl_en_it_city_latin_name = 2131820845;

  public static final int hl_en_jp_city_latin_name = 2131820846;

  public static final int hl_en_kr_city_latin_name = 2131820847;

  public static final int hl_en_kz_city_latin_name = 2131820848;

  public static final int hl_en_pt_city_latin_name = 2131820849;

  public static final int hl_en_ru_city_latin_name = 2131820850;

  public static final int hl_en_th_city_latin_name = 2131820851;

  public static final int hl_en_tw_city_latin_name = 2131820852;

  public static final int hl_en_ua_city_latin_name = 2131820853;

  public static final int hl_en_us_city_latin_name = 2131820854;

  public static final int hl_en_us_city_name = 2131820855;

  public static final int hl_en_us_country_latin_name = 2131820856;

  public static final int hl_en_us_country_name = 2131820857;

  public static final int hl_enabled_filters_card_title = 2131820858;

  /**
   * The twelve hl_error_* fields run consecutively from 2131820859 to 2131820870, entries 315 to
   * 326 (0x7F11013B to 0x7F110146).
   */
  public static final int hl_error_btn_server = 2131820859;

  public static final int hl_error_currencies_loading = 2131820860;

  public static final int hl_error_deeplink_loading = 2131820861;

  public static final int hl_error_find_location = 2131820862;

  public static final int hl_error_message_network = 2131820863;

  public static final int hl_error_message_server = 2131820864;

  public static final int hl_error_title_network = 2131820865;

  public static final int hl_error_title_server = 2131820866;

  public static final int hl_error_toast_while_sharing = 2131820867;

  public static final int hl_error_uncompleted_search_filters = 2131820868;

  public static final int hl_error_uncompleted_search_map = 2131820869;

  public static final int hl_error_uncompleted_search_sorting = 2131820870;

  /**
   * hl_es_es_city_name, hl_es_es_country_latin_name and hl_es_es_country_name take 2131820871 to
   * 2131820873.
   */
  public static final int hl_es_es_city_name = 2131820871;

  public static final int hl_es_es_country_latin_name = 2131820872;

  public static final int hl_es_es_country_name = 2131820873;

  /**
   * hl_excluded_pays is 2131820876, entry 332 (0x7F11014C); hl_included_pays, its name
   * counterpart, is 2131821073, entry 529.
   */
  public static final int hl_excluded_pays = 2131820876;

  /**
   * hl_favorite_cities_title (2131820877) and hl_favorites_cities_title (2131820878) differ by one
   * letter but are separate ids; using the wrong one raises no error and simply fetches the other
   * string.
   */
  public static final int hl_favorite_cities_title = 2131820877;

  public static final int hl_favorites_cities_title = 2131820878;

  public static final int hl_favorites_placeholder_list_tip = 2131820879;

  /**
   * hl_favorites_remove_hotel_dialog_message and hl_favorites_remove_hotel_dialog_title are
   * 2131820880 and 2131820881.
   */
  public static final int hl_favorites_remove_hotel_dialog_message = 2131820880;

  public static final int hl_favorites_remove_hotel_dialog_title = 2131820881;

  /**
   * The fifty-six hl_filter_* fields run consecutively from 2131820883 to 2131820938, entries 339
   * to 394 (0x7F110153 to 0x7F11018A); they are ordered alphabetically, so no filter grouping can
   * be read from the numbers.
   */
  public static final int hl_filter_accessibility = 2131820883;

  public static final int hl_filter_accommodation_type = 2131820884;

  public static final int hl_filter_adjustment_no_hotels = 2131820885;

  public static final int hl_filter_adjustment_no_hotels_cheaper = 2131820886;

  public static final int hl_filter_adjustment_no_hotels_closer = 2131820887;

  public static final int hl_filter_adjustment_no_hotels_expensive = 2131820888;

  public static final int hl_filter_adjustment_no_hotels_with_higher_rating = 2131820889;

  public static final int hl_filter_agencies = 2131820890;

  public static final int hl_filter_agency_hotel_website = 2131820891;

  public static final int hl_filter_all_inclusive = 2131820892;

  public static final int hl_filter_apartments = 2131820893;

  public static final int hl_filter_badges = 2131820894;

  public static final int hl_filter_breakfast = 2131820895;

  public static final int hl_filter_by_name = 2131820896;

  public static final int hl_filter_card_not_required = 2131820897;

  public static final int hl_filter_chains = 2131820898;

  public static final int hl_filter_condition = 2131820899;

  public static final int hl_filter_distance = 2131820900;

  public static final int hl_filter_districts = 2131820901;

  public static final int hl_filter_dormitory = 2131820902;

  public static final int hl_filter_fitness = 2131820903;

  public static final int hl_filter_hairdyer = 2131820904;

  public static final int hl_filter_hostels = 2131820905;

  public static final int hl_filter_hostels_and_guesthouses = 2131820906;

  public static final int hl_filter_hotel_amenities = 2131820907;

  public static final int hl_filter_hotel_amenities_caption = 2131820908;

  public static final int hl_filter_hotel_name = 2131820909;

  public static final int hl_filter_hotels = 2131820910;

  public static final int hl_filter_laundry = 2131820911;

  public static final int hl_filter_noctidial_reception = 2131820912;

  public static final int hl_filter_options = 2131820913;

  public static final int hl_filter_parking = 2131820914;

  public static final int hl_filter_pay_later = 2131820915;

  public static final int hl_filter_pay_now = 2131820916;

  public static final int hl_filter_pets = 2131820917;

  public static final int hl_filter_pool = 2131820918;

  public static final int hl_filter_price = 2131820919;

  public static final int hl_filter_private_bathroom = 2131820920;

  public static final int hl_filter_private_beach = 2131820921;

  public static final int hl_filter_private_pool = 2131820922;

  public static final int hl_filter_refounding = 2131820923;

  public static final int hl_filter_restaurant = 2131820924;

  public static final int hl_filter_reviews_count = 2131820925;

  public static final int hl_filter_reviews_count_title = 2131820926;

  public static final int hl_filter_room_amenities = 2131820927;

  public static final int hl_filter_safe = 2131820928;

  public static final int hl_filter_smoking = 2131820929;

  public static final int hl_filter_spa = 2131820930;

  public static final int hl_filter_specific_hotel_or_chain = 2131820931;

  public static final int hl_filter_stars = 2131820932;

  public static final int hl_filter_tv = 2131820933;

  public static final int hl_filter_user_language_label_less = 2131820934;

  public static final int hl_filter_user_language_label_more = 2131820935;

  public static final int hl_filter_vibe = 2131820936;

  public static final int hl_filter_view = 2131820937;

  public static final int hl_filter_villas = 2131820938;

  /**
   * hl_filters is 2131820939, entry 395 (0x7F11018B); the nine hl_filters_* fields follow from
   * 2131820940 to 2131820948, with the four hl_filters_tab_* fields at 2131820944 to 2131820947.
   */
  public static final int hl_filters = 2131820939;

  public static final int hl_filters_apply_button = 2131820940;

  public static final int hl_filters_multi_choice_all = 2131820941;

  public static final int hl_filters_multi_choice_any = 2131820942;

  public static final int hl_filters_select_on_map = 2131820943;

  public static final int hl_filters_tab_agencies = 2131820944;

  public static final int hl_filters_tab_districts = 2131820945;

  public static final int hl_filters_tab_general = 2131820946;

  public static final int hl_filters_tab_options = 2131820947;

  public static final int hl_filters_unavailable_message = 2131820948;

  public static final int hl_find_best_deals_from_agencies = 2131820949;

  public static final int hl_foursquare = 2131820950;

  /**
   * hl_fr_fr_city_name, hl_fr_fr_country_latin_name and hl_fr_fr_country_name take 2131820951 to
   * 2131820953.
   */
  public static final int hl_fr_fr_city_name = 2131820951;

  public static final int hl_fr_fr_country_latin_name = 2131820952;

  public static final int hl_fr_fr_country_name = 2131820953;

  /**
   * hl_free is 2131820956, entry 412 (0x7F11019C); the five hl_free_cancellation* fields follow at
   * 2131820957 to 2131820961.
   */
  public static final int hl_free = 2131820956;

  public static final int hl_free_cancellation = 2131820957;

  public static final int hl_free_cancellation_date_format = 2131820958;

  public static final int hl_free_cancellation_date_unknown = 2131820959;

  public static final int hl_free_cancellation_day_before_arrival = 2131820960;

  public static final int hl_free_cancellation_formatted_date = 2131820961;

  /**
   * hl_from is 2131820962 while hl_to is 2131821347, so a pair used together in one view comes
   * from two widely separated ids.
   */
  public static final int hl_from = 2131820962;

  public static final int hl_gate_hotels_websites = 2131820963;

  public static final int hl_general = 2131820964;

  /**
   * The eight hl_guests_* fields run consecutively from 2131820965 to 2131820972, entries 421 to
   * 428 (0x7F1101A5 to 0x7F1101AC).
   */
  public static final int hl_guests_adults_sub_title = 2131820965;

  public static final int hl_guests_adults_title = 2131820966;

  public static final int hl_guests_age_zero = 2131820967;

  public static final int hl_guests_apply = 2131820968;

  public static final int hl_guests_kid_id = 2131820969;

  public static final int hl_guests_kid_sub_title = 2131820970;

  public static final int hl_guests_kid_title = 2131820971;

  public static final int hl_guests_title = 2131820972;

  /**
   * hl_hide and the four hl_hide_* fields take 2131820973 to 2131820977.
   */
  public static final int hl_hide = 2131820973;

  public static final int hl_hide_apartments = 2131820974;

  public static final int hl_hide_hostels = 2131820975;

  public static final int hl_hide_hostels_and_guesthouses = 2131820976;

  public static final int hl_hide_hotels_no_rooms = 2131820977;

  /**
   * From hl_hotel_action_favorite to hl_hotel_tab_ratings, ninety-one hl_hotel_* fields run
   * consecutively from 2131820978 to 2131821068, entries 434 to 524 (0x7F1101B2 to 0x7F11020C).
   */
  public static final int hl_hotel_action_favorite = 2131820978;

  public static final int hl_hotel_action_share = 2131820979;

  public static final int hl_hotel_added_to_favorites_toast = 2131820980;

  public static final int hl_hotel_book_btn = 2131820981;

  public static final int hl_hotel_change_search_params_btn = 2131820982;

  /**
   * hl_hotel_details_prices_searching (2131820983) and hl_hotel_prices_searching (2131821018) are
   * distinct, as are their _live forms (2131820984 and 2131821019), so each call site must name
   * the exact field it needs.
   */
  public static final int hl_hotel_details_prices_searching = 2131820983;

  public static final int hl_hotel_details_prices_searching_live = 2131820984;

  public static final int hl_hotel_distances_view_on_map = 2131820985;

  public static final int hl_hotel_error_btn = 2131820986;

  public static final int hl_hotel_error_text = 2131820987;

  public static final int hl_hotel_for_today_no_gps_error = 2131820988;

  public static final int hl_hotel_gallery_grid = 2131820989;

  public static final int hl_hotel_general_attractions = 2131820990;

  public static final int hl_hotel_general_description = 2131820991;

  public static final int hl_hotel_general_in_hotel = 2131820992;

  public static final int hl_hotel_general_in_room = 2131820993;

  public static final int hl_hotel_general_location = 2131820994;

  public static final int hl_hotel_hint_city = 2131820995;

  public static final int hl_hotel_hint_metro = 2131820996;

  public static final int hl_hotel_hint_rating = 2131820997;

  public static final int hl_hotel_hint_transport = 2131820998;

  public static final int hl_hotel_info_details_access_time_format = 2131820999;

  public static final int hl_hotel_is_ofter_visited = 2131821000;

  public static final int hl_hotel_item_progress_title = 2131821001;

  public static final int hl_hotel_link_copied_to_clipboard = 2131821002;

  public static final int hl_hotel_name = 2131821003;

  public static final int hl_hotel_no_rooms_tip = 2131821004;

  public static final int hl_hotel_offers_btn = 2131821005;

  public static final int hl_hotel_offers_invalid_filters = 2131821006;

  public static final int hl_hotel_opening_year = 2131821007;

  public static final int hl_hotel_photos = 2131821008;

  public static final int hl_hotel_photos_btn = 2131821009;

  public static final int hl_hotel_poi_distances = 2131821010;

  public static final int hl_hotel_poi_scores_title = 2131821011;

  public static final int hl_hotel_pois_more = 2131821012;

  public static final int hl_hotel_price_group = 2131821013;

  /**
   * hl_hotel_price_no_rooms, hl_hotel_price_sold_out, hl_hotel_price_sold_out_description and its
   * _wide form hold 2131821014 to 2131821017, four separate strings.
   */
  public static final int hl_hotel_price_no_rooms = 2131821014;

  public static final int hl_hotel_price_sold_out = 2131821015;

  public static final int hl_hotel_price_sold_out_description = 2131821016;

  public static final int hl_hotel_price_sold_out_description_wide = 2131821017;

  public static final int hl_hotel_prices_searching = 2131821018;

  public static final int hl_hotel_prices_searching_live = 2131821019;

  public static final int hl_hotel_removed_from_favorites_toast = 2131821020;

  public static final int hl_hotel_renovation_year = 2131821021;

  /**
   * The twelve hl_hotel_reviews_* fields run consecutively from 2131821022 to 2131821033.
   */
  public static final int hl_hotel_reviews_block = 2131821022;

  public static final int hl_hotel_reviews_detailed = 2131821023;

  public static final int hl_hotel_reviews_detailed_filtering = 2131821024;

  public static final int hl_hotel_reviews_detailed_gate_selector_label = 2131821025;

  public static final int hl_hotel_reviews_detailed_gate_selector_title = 2131821026;

  public static final int hl_hotel_reviews_detailed_header_subtitle_secondary = 2131821027;

  public static final int hl_hotel_reviews_detailed_header_title = 2131821028;

  public static final int hl_hotel_reviews_error = 2131821029;

  public static final int hl_hotel_reviews_error_btn = 2131821030;

  public static final int hl_hotel_reviews_summarized = 2131821031;

  public static final int hl_hotel_reviews_summarized_header_subtitle = 2131821032;

  public static final int hl_hotel_reviews_summarized_header_title = 2131821033;

  /**
   * The nineteen hl_hotel_room_option_* fields run consecutively from 2131821034 to 2131821052,
   * entries 490 to 508 (0x7F1101EA to 0x7F1101FC); as distinct constants they fit a switch or map
   * keyed by id with no collisions.
   */
  public static final int hl_hotel_room_option_all_inclusive = 2131821034;

  public static final int hl_hotel_room_option_breakfast = 2131821035;

  public static final int hl_hotel_room_option_breakfast_included = 2131821036;

  public static final int hl_hotel_room_option_card_not_required = 2131821037;

  public static final int hl_hotel_room_option_frame_bathroom = 2131821038;

  public static final int hl_hotel_room_option_full_board = 2131821039;

  public static final int hl_hotel_room_option_half_board = 2131821040;

  public static final int hl_hotel_room_option_meal_available = 2131821041;

  public static final int hl_hotel_room_option_no_breakfast = 2131821042;

  public static final int hl_hotel_room_option_no_meal = 2131821043;

  public static final int hl_hotel_room_option_non_refundable_low_price = 2131821044;

  public static final int hl_hotel_room_option_pay_in_hotel = 2131821045;

  public static final int hl_hotel_room_option_pay_now = 2131821046;

  public static final int hl_hotel_room_option_private_pool = 2131821047;

  public static final int hl_hotel_room_option_private_price = 2131821048;

  public static final int hl_hotel_room_option_refund = 2131821049;

  public static final int hl_hotel_room_option_smoking = 2131821050;

  public static final int hl_hotel_room_option_ultra_all_inclusive = 2131821051;

  public static final int hl_hotel_room_option_wifi = 2131821052;

  /**
   * The three hl_hotel_screen_internet_error_* fields take 2131821053 to 2131821055.
   */
  public static final int hl_hotel_screen_internet_error_description = 2131821053;

  public static final int hl_hotel_screen_internet_error_title = 2131821054;

  public static final int hl_hotel_screen_internet_error_try_again = 2131821055;

  public static final int hl_hotel_search_failed_toast = 2131821056;

  public static final int hl_hotel_search_timestamp = 2131821057;

  public static final int hl_hotel_segment_title_location = 2131821058;

  public static final int hl_hotel_sharing_chooser_title = 2131821059;

  public static final int hl_hotel_sharing_more_apps = 2131821060;

  public static final int hl_hotel_sharing_url_to_clipboard = 2131821061;

  public static final int hl_hotel_sold_out_tip = 2131821062;

  public static final int hl_hotel_staff_languages = 2131821063;

  public static final int hl_hotel_suggestions_block = 2131821064;

  public static final int hl_hotel_suggestions_error = 2131821065;

  /**
   * hl_hotel_tab_general, hl_hotel_tab_prices and hl_hotel_tab_ratings hold 2131821066 to
   * 2131821068, ending the hl_hotel_ run.
   */
  public static final int hl_hotel_tab_general = 2131821066;

  public static final int hl_hotel_tab_prices = 2131821067;

  public static final int hl_hotel_tab_ratings = 2131821068;

  public static final int hl_hotels_gallery_tip = 2131821069;

  public static final int hl_hotels_rating = 2131821070;

  /**
   * hl_included_pays is 2131821073, entry 529 (0x7F110211), and hl_increment follows at
   * 2131821074.
   */
  public static final int hl_included_pays = 2131821073;

  public static final int hl_increment = 2131821074;

  /**
   * The eight hl_info_* fields run consecutively from 2131821075 to 2131821082.
   */
  public static final int hl_info_about = 2131821075;

  public static final int hl_info_item_allow_en_gates = 2131821076;

  public static final int hl_info_item_currency_select = 2131821077;

  public static final int hl_info_item_feedback = 2131821078;

  public static final int hl_info_item_license = 2131821079;

  public static final int hl_info_item_rate = 2131821080;

  public static final int hl_info_item_social = 2131821081;

  public static final int hl_info_title = 2131821082;

  public static final int hl_information_title = 2131821083;

  public static final int hl_interesting_places = 2131821084;

  /**
   * hl_it_it_* take 2131821086 to 2131821088 and hl_ja_jp_* take 2131821091 to 2131821093.
   */
  public static final int hl_it_it_city_name = 2131821086;

  public static final int hl_it_it_country_latin_name = 2131821087;

  public static final int hl_it_it_country_name = 2131821088;

  public static final int hl_ja_jp_city_name = 2131821091;

  public static final int hl_ja_jp_country_latin_name = 2131821092;

  public static final int hl_ja_jp_country_name = 2131821093;

  public static final int hl_kids_picker_close = 2131821095;

  /**
   * hl_kilometers is 2131821096, entry 552 (0x7F110228); hl_kilometers_symbol and
   * hl_km_miles_format follow, while hl_meters_* (2131821127, 2131821128) and hl_miles*
   * (2131821130, 2131821131) sit later by name.
   */
  public static final int hl_kilometers = 2131821096;

  public static final int hl_kilometers_symbol = 2131821097;

  public static final int hl_km_miles_format = 2131821098;

  public static final int hl_ko_kr_city_name = 2131821100;

  public static final int hl_ko_kr_country_latin_name = 2131821101;

  public static final int hl_ko_kr_country_name = 2131821102;

  /**
   * The five hl_kp_* fields run consecutively from 2131821104 to 2131821108, entries 560 to 564
   * (0x7F110230 to 0x7F110234).
   */
  public static final int hl_kp_add = 2131821104;

  public static final int hl_kp_add_kid = 2131821105;

  public static final int hl_kp_cancel = 2131821106;

  public static final int hl_kp_item_empty = 2131821107;

  public static final int hl_kp_zero_age = 2131821108;

  public static final int hl_kz_kz_city_name = 2131821109;

  public static final int hl_kz_kz_country_latin_name = 2131821110;

  public static final int hl_kz_kz_country_name = 2131821111;

  public static final int hl_later = 2131821112;

  public static final int hl_license = 2131821113;

  public static final int hl_license_title = 2131821114;

  /**
   * The ten hl_location_* fields run consecutively from 2131821115 to 2131821124.
   */
  public static final int hl_location_chooser_apply_btn = 2131821115;

  public static final int hl_location_chooser_title = 2131821116;

  public static final int hl_location_error = 2131821117;

  public static final int hl_location_error_message = 2131821118;

  public static final int hl_location_invalid_settings_message = 2131821119;

  public static final int hl_location_no_play_services_message = 2131821120;

  public static final int hl_location_permission_denied_message = 2131821121;

  public static final int hl_location_permission_instant_app_message = 2131821122;

  public static final int hl_location_permission_message = 2131821123;

  public static final int hl_location_updating_dialog_message = 2131821124;

  /**
   * hl_map is 2131821125, entry 581 (0x7F110245).
   */
  public static final int hl_map = 2131821125;

  public static final int hl_measurement_system_setting = 2131821126;

  public static final int hl_meters_format = 2131821127;

  public static final int hl_meters_symbol = 2131821128;

  public static final int hl_metro_stations = 2131821129;

  public static final int hl_miles = 2131821130;

  public static final int hl_miles_symbol = 2131821131;

  public static final int hl_modern_search_form_hotels_title = 2131821132;

  public static final int hl_modern_search_form_hotels_title_without_city = 2131821133;

  /**
   * hl_my_location (2131821135), hl_poi_my_location (2131821190), hl_poi_current_location
   * (2131821188) and hl_your_location (2131821381) are four distinct ids despite their close
   * names.
   */
  public static final int hl_my_location = 2131821135;

  /**
   * hl_no is 2131821136 and hl_yes is 2131821379, far apart because placement follows name order.
   */
  public static final int hl_no = 2131821136;

  public static final int hl_no_hotels = 2131821138;

  public static final int hl_no_results_card_subtitle = 2131821139;

  public static final int hl_no_results_card_title = 2131821140;

  public static final int hl_no_stars = 2131821141;

  /**
   * The eight hl_offer_hint_* fields run consecutively from 2131821142 to 2131821149, entries 598
   * to 605 (0x7F110256 to 0x7F11025D).
   */
  public static final int hl_offer_hint_breakfast = 2131821142;

  public static final int hl_offer_hint_cleanliness = 2131821143;

  public static final int hl_offer_hint_comfort = 2131821144;

  public static final int hl_offer_hint_popular = 2131821145;

  public static final int hl_offer_hint_quiet = 2131821146;

  public static final int hl_offer_hint_room = 2131821147;

  public static final int hl_offer_hint_top = 2131821148;

  public static final int hl_offer_hint_vibe = 2131821149;

  public static final int hl_offer_total_price_style = 2131821150;

  /**
   * The nine hl_offers_* fields run consecutively from 2131821151 to 2131821159.
   */
  public static final int hl_offers_disable_global_filter_checkbox = 2131821151;

  public static final int hl_offers_disable_global_filters_hint = 2131821152;

  public static final int hl_offers_filters_group_title = 2131821153;

  public static final int hl_offers_filters_tab_agencies = 2131821154;

  public static final int hl_offers_filters_tab_prices = 2131821155;

  public static final int hl_offers_filters_tab_rooms = 2131821156;

  public static final int hl_offers_filters_title = 2131821157;

  public static final int hl_offers_tough_filters_body = 2131821158;

  public static final int hl_offers_tough_filters_title = 2131821159;

  public static final int hl_official_hotel_websites = 2131821160;

  public static final int hl_ok_understood = 2131821161;

  public static final int hl_on_custom_dates = 2131821162;

  public static final int hl_on_these_dates = 2131821163;

  public static final int hl_on_these_dates_wide = 2131821164;

  public static final int hl_option_hotel_online_payment = 2131821165;

  /**
   * The four hl_out_of_date_dialog_* fields take 2131821166 to 2131821169.
   */
  public static final int hl_out_of_date_dialog_cancel_btn = 2131821166;

  public static final int hl_out_of_date_dialog_message = 2131821167;

  public static final int hl_out_of_date_dialog_new_search_btn = 2131821168;

  public static final int hl_out_of_date_dialog_title = 2131821169;

  public static final int hl_overall_rating = 2131821170;

  public static final int hl_payment_options = 2131821171;

  /**
   * hl_per_night is 2131821172, entry 628 (0x7F110274), separate from hl_best_price_per_night
   * (2131820714) and hl_total_price_per_night (2131821350).
   */
  public static final int hl_per_night = 2131821172;

  /**
   * The five hl_percent_* fields run consecutively from 2131821173 to 2131821177, entries 629 to
   * 633 (0x7F110275 to 0x7F110279).
   */
  public static final int hl_percent_base = 2131821173;

  public static final int hl_percent_business = 2131821174;

  public static final int hl_percent_families = 2131821175;

  public static final int hl_percent_pairs = 2131821176;

  public static final int hl_percent_solo = 2131821177;

  /**
   * The four hl_photos_* fields take 2131821178 to 2131821181; the matching
   * hl_preview_photos_placeholder_* fields are 2131821200 to 2131821203.
   */
  public static final int hl_photos_hostel = 2131821178;

  public static final int hl_photos_hotel = 2131821179;

  public static final int hl_photos_motel = 2131821180;

  public static final int hl_photos_property = 2131821181;

  public static final int hl_pin_on_map = 2131821182;

  public static final int hl_place_name = 2131821183;

  public static final int hl_please_restart_search = 2131821184;

  /**
   * The thirteen hl_poi_* fields run consecutively from 2131821185 to 2131821197, entries 641 to
   * 653 (0x7F110281 to 0x7F11028D).
   */
  public static final int hl_poi_airport = 2131821185;

  public static final int hl_poi_beach = 2131821186;

  public static final int hl_poi_city_center = 2131821187;

  public static final int hl_poi_current_location = 2131821188;

  public static final int hl_poi_metro_station = 2131821189;

  public static final int hl_poi_my_location = 2131821190;

  public static final int hl_poi_search_point = 2131821191;

  public static final int hl_poi_sight = 2131821192;

  public static final int hl_poi_ski_lift = 2131821193;

  public static final int hl_poi_stadium = 2131821194;

  public static final int hl_poi_train_station = 2131821195;

  public static final int hl_poi_zone_selector_header = 2131821196;

  public static final int hl_poi_zone_selector_title = 2131821197;

  public static final int hl_pois = 2131821198;

  public static final int hl_pois_near = 2131821199;

  public static final int hl_preview_photos_placeholder_hostel = 2131821200;

  public static final int hl_preview_photos_placeholder_hotel = 2131821201;

  public static final int hl_preview_photos_placeholder_motel = 2131821202;

  public static final int hl_preview_photos_placeholder_property = 2131821203;

  public static final int hl_price_outdated = 2131821204;

  public static final int hl_primary_points = 2131821205;

  /**
   * The fourteen hl_property_* fields run consecutively from 2131821206 to 2131821219, entries 662
   * to 675 (0x7F110296 to 0x7F1102A3); hl_property_unknown sits among them by name order.
   */
  public static final int hl_property_apart_hotel = 2131821206;

  public static final int hl_property_apartment = 2131821207;

  public static final int hl_property_bed_breakfast = 2131821208;

  public static final int hl_property_farm = 2131821209;

  public static final int hl_property_guesthouse = 2131821210;

  public static final int hl_property_hostel = 2131821211;

  public static final int hl_property_hotel = 2131821212;

  public static final int hl_property_lodge = 2131821213;

  public static final int hl_property_motel = 2131821214;

  public static final int hl_property_resort = 2131821215;

  public static final int hl_property_room = 2131821216;

  public static final int hl_property_unknown = 2131821217;

  public static final int hl_property_vacation = 2131821218;

  public static final int hl_property_villa = 2131821219;

  /**
   * hl_pt_br_* take 2131821220 to 2131821222 and hl_pt_pt_* take 2131821226 to 2131821228.
   */
  public static final int hl_pt_br_city_name = 2131821220;

  public static final int hl_pt_br_country_latin_name = 2131821221;

  public static final int hl_pt_br_country_name = 2131821222;

  public static final int hl_pt_pt_city_name = 2131821226;

  public static final int hl_pt_pt_country_latin_name = 2131821227;

  public static final int hl_pt_pt_country_name = 2131821228;

  /**
   * The seven hl_rate_dialog_* fields run consecutively from 2131821230 to 2131821236, entries 686
   * to 692 (0x7F1102AE to 0x7F1102B4); hl_rate_us_dialog_* are separate ids at 2131821238 to
   * 2131821241.
   */
  public static final int hl_rate_dialog_bad_boy_mode_tip = 2131821230;

  public static final int hl_rate_dialog_btn_not_now = 2131821231;

  public static final int hl_rate_dialog_btn_send = 2131821232;

  public static final int hl_rate_dialog_feedback_tip = 2131821233;

  public static final int hl_rate_dialog_tip = 2131821234;

  public static final int hl_rate_dialog_title = 2131821235;

  public static final int hl_rate_dialog_to_google_play = 2131821236;

  public static final int hl_rate_tip = 2131821237;

  public static final int hl_rate_us_dialog_message = 2131821238;

  public static final int hl_rate_us_dialog_send_title = 2131821239;

  public static final int hl_rate_us_dialog_thanks_title = 2131821240;

  public static final int hl_rate_us_dialog_title = 2131821241;

  /**
   * The six hl_rating_description_* fields run consecutively from 2131821242 to 2131821247,
   * entries 698 to 703 (0x7F1102BA to 0x7F1102BF), ordered excellent, exceptional, good, low,
   * very_good, wonderful by spelling, so mapping a score to one cannot use id order.
   */
  public static final int hl_rating_description_excellent = 2131821242;

  public static final int hl_rating_description_exceptional = 2131821243;

  public static final int hl_rating_description_good = 2131821244;

  public static final int hl_rating_description_low = 2131821245;

  public static final int hl_rating_description_very_good = 2131821246;

  public static final int hl_rating_description_wonderful = 2131821247;

  public static final int hl_rating_highlights_more = 2131821248;

  public static final int hl_recent_search = 2131821249;

  /**
   * hl_reset through hl_restore_filters_hint take 2131821250 to 2131821256.
   */
  public static final int hl_reset = 2131821250;

  public static final int hl_reset_filters = 2131821251;

  public static final int hl_restart = 2131821252;

  public static final int hl_restart_search = 2131821253;

  public static final int hl_restart_search_after_prefs_changes = 2131821254;

  public static final int hl_restore_filters = 2131821255;

  public static final int hl_restore_filters_hint = 2131821256;

  /**
   * The two hl_results_state_* and three hl_results_title_* fields take 2131821257 to 2131821261.
   */
  public static final int hl_results_state_list = 2131821257;

  public static final int hl_results_state_map = 2131821258;

  public static final int hl_results_title_hotel_search = 2131821259;

  public static final int hl_results_title_hotel_search_other = 2131821260;

  public static final int hl_results_title_hotel_search_suggestions = 2131821261;

  public static final int hl_retry_currencies_loading = 2131821262;

  public static final int hl_return_to_search_results = 2131821263;

  /**
   * The seven hl_reviews_* fields run from 2131821264 to 2131821270.
   */
  public static final int hl_reviews_error_message = 2131821264;

  public static final int hl_reviews_highlights = 2131821265;

  public static final int hl_reviews_powered_by = 2131821266;

  public static final int hl_reviews_summary = 2131821267;

  public static final int hl_reviews_title = 2131821268;

  public static final int hl_reviews_verified_text = 2131821269;

  public static final int hl_reviews_verified_title = 2131821270;

  public static final int hl_room_options = 2131821271;

  public static final int hl_room_photos = 2131821272;

  public static final int hl_rooms_amenities = 2131821273;

  public static final int hl_rooms_group_not_defined = 2131821274;

  public static final int hl_route = 2131821275;

  /**
   * hl_ru_ru_city_name, hl_ru_ru_country_latin_name and hl_ru_ru_country_name take 2131821277 to
   * 2131821279.
   */
  public static final int hl_ru_ru_city_name = 2131821277;

  public static final int hl_ru_ru_country_latin_name = 2131821278;

  public static final int hl_ru_ru_country_name = 2131821279;

  public static final int hl_screen_offers_title = 2131821281;

  /**
   * From hl_search_currency to hl_search_type_name_location, nineteen fields run consecutively
   * from 2131821282 to 2131821300, entries 738 to 756 (0x7F1102E2 to 0x7F1102F4).
   */
  public static final int hl_search_currency = 2131821282;

  public static final int hl_search_empty_results_title = 2131821283;

  public static final int hl_search_empty_results_with_dead_end = 2131821284;

  public static final int hl_search_form_app_bar_text_separator = 2131821285;

  public static final int hl_search_form_promo = 2131821286;

  public static final int hl_search_form_subtitle_for_coordinates_search = 2131821287;

  public static final int hl_search_hotels = 2131821288;

  public static final int hl_search_hotels_near_any_beach = 2131821289;

  public static final int hl_search_hotels_near_any_ski_lifts = 2131821290;

  public static final int hl_search_hotels_near_city_center = 2131821291;

  public static final int hl_search_hotels_near_location = 2131821292;

  public static final int hl_search_hotels_near_location_search = 2131821293;

  public static final int hl_search_hotels_near_your_location = 2131821294;

  public static final int hl_search_more = 2131821295;

  public static final int hl_search_point_distance_target = 2131821296;

  public static final int hl_search_prices = 2131821297;

  public static final int hl_search_result_swipe_images_hint = 2131821298;

  public static final int hl_search_results = 2131821299;

  public static final int hl_search_type_name_location = 2131821300;

  public static final int hl_select_all = 2131821301;

  public static final int hl_select_hotels_format = 2131821302;

  public static final int hl_select_poi_title = 2131821303;

  /**
   * The six hl_sf_* fields run consecutively from 2131821304 to 2131821309.
   */
  public static final int hl_sf_adults_title = 2131821304;

  public static final int hl_sf_children_title = 2131821305;

  public static final int hl_sf_dates_title = 2131821306;

  public static final int hl_sf_default_city = 2131821307;

  public static final int hl_sf_default_country = 2131821308;

  public static final int hl_sf_toast_error_updating_location = 2131821309;

  public static final int hl_sharing_timestamp = 2131821310;

  public static final int hl_short_dates = 2131821311;

  public static final int hl_shortcut_favorites = 2131821312;

  public static final int hl_shortcut_hotels_tonight = 2131821313;

  public static final int hl_shortcut_restart_search = 2131821314;

  /**
   * The eight hl_show_* fields run consecutively from 2131821315 to 2131821322.
   */
  public static final int hl_show_dormitory_rooms_and_shared_bathrooms_summary = 2131821315;

  public static final int hl_show_dormitory_rooms_and_shared_bathrooms_title = 2131821316;

  public static final int hl_show_en_gates = 2131821317;

  public static final int hl_show_hostels = 2131821318;

  public static final int hl_show_hotels_format = 2131821319;

  public static final int hl_show_hotels_without_rooms = 2131821320;

  public static final int hl_show_more = 2131821321;

  public static final int hl_show_street_view = 2131821322;

  public static final int hl_ski_lifts = 2131821323;

  /**
   * The seven hl_sort_* fields run consecutively from 2131821324 to 2131821330, entries 780 to 786
   * (0x7F11030C to 0x7F110312).
   */
  public static final int hl_sort_discount = 2131821324;

  public static final int hl_sort_distance_to = 2131821325;

  public static final int hl_sort_popularity = 2131821326;

  public static final int hl_sort_price = 2131821327;

  public static final int hl_sort_rank = 2131821328;

  public static final int hl_sort_rating = 2131821329;

  public static final int hl_sort_trending_speed = 2131821330;

  public static final int hl_sorting = 2131821331;

  public static final int hl_special_offer = 2131821332;

  public static final int hl_special_offer_description = 2131821333;

  public static final int hl_start_search_or_choose_city = 2131821334;

  public static final int hl_suggestion_card_invalid_filters = 2131821335;

  /**
   * hl_th_th_city_name, hl_th_th_country_latin_name and hl_th_th_country_name take 2131821338 to
   * 2131821340.
   */
  public static final int hl_th_th_city_name = 2131821338;

  public static final int hl_th_th_country_latin_name = 2131821339;

  public static final int hl_th_th_country_name = 2131821340;

  public static final int hl_thanks_for_rate = 2131821341;

  public static final int hl_title_about_us = 2131821342;

  public static final int hl_title_check_in = 2131821343;

  public static final int hl_title_check_out = 2131821344;

  public static final int hl_title_dates = 2131821345;

  /**
   * hl_to is 2131821347, entry 803 (0x7F110323); hl_to_dialogs and hl_to_toasts follow at
   * 2131821348 and 2131821349.
   */
  public static final int hl_to = 2131821347;

  public static final int hl_to_dialogs = 2131821348;

  public static final int hl_to_toasts = 2131821349;

  /**
   * hl_total_price_per_night, hl_total_price_per_offer and hl_total_price_style_alert_message take
   * 2131821350 to 2131821352.
   */
  public static final int hl_total_price_per_night = 2131821350;

  public static final int hl_total_price_per_offer = 2131821351;

  public static final int hl_total_price_style_alert_message = 2131821352;

  public static final int hl_train_stations = 2131821353;

  public static final int hl_try_again = 2131821355;

  /**
   * hl_uk_ua_* take 2131821356 to 2131821358; hl_up_to and hl_up_to_num after them are separate
   * ids, 2131821359 and 2131821360.
   */
  public static final int hl_uk_ua_city_name = 2131821356;

  public static final int hl_uk_ua_country_latin_name = 2131821357;

  public static final int hl_uk_ua_country_name = 2131821358;

  public static final int hl_up_to = 2131821359;

  public static final int hl_up_to_num = 2131821360;

  public static final int hl_update_google_play_services = 2131821361;

  /**
   * The eleven hl_upsale_* fields run consecutively from 2131821362 to 2131821372, entries 818 to
   * 828 (0x7F110332 to 0x7F11033C); each plain and _and_refundable pair is two ids, not one id
   * with a flag.
   */
  public static final int hl_upsale_all_inclusive = 2131821362;

  public static final int hl_upsale_all_inclusive_and_refundable = 2131821363;

  public static final int hl_upsale_breakfast = 2131821364;

  public static final int hl_upsale_breakfast_and_refundable = 2131821365;

  public static final int hl_upsale_full_board = 2131821366;

  public static final int hl_upsale_full_board_and_refundable = 2131821367;

  public static final int hl_upsale_half_board = 2131821368;

  public static final int hl_upsale_half_board_and_refundable = 2131821369;

  public static final int hl_upsale_refundable = 2131821370;

  public static final int hl_upsale_ultra_all_inclusive = 2131821371;

  public static final int hl_upsale_ultra_all_inclusive_and_refundable = 2131821372;

  public static final int hl_user_location_unavailable = 2131821373;

  public static final int hl_wait_search_results_message = 2131821375;

  public static final int hl_wait_search_results_title = 2131821376;

  public static final int hl_waiting_message = 2131821377;

  public static final int hl_write_to_us = 2131821378;

  /**
   * hl_yes is 2131821379, entry 835 (0x7F110343).
   */
  public static final int hl_yes = 2131821379;

  public static final int hl_you_can_restore_hostels = 2131821380;

  public static final int hl_your_location = 2131821381;

  /**
   * hl_zh_cn_* take 2131821382 to 2131821384, hl_zh_hk_* take 2131821386 to 2131821388, and
   * hl_zh_tw_* take 2131821392 to 2131821394.
   */
  public static final int hl_zh_cn_city_name = 2131821382;

  public static final int hl_zh_cn_country_latin_name = 2131821383;

  public static final int hl_zh_cn_country_name = 2131821384;

  public static final int hl_zh_hk_city_name = 2131821386;

  public static final int hl_zh_hk_country_latin_name = 2131821387;

  public static final int hl_zh_hk_country_name = 2131821388;

  public static final int hl_zh_tw_city_name = 2131821392;

  public static final int hl_zh_tw_country_latin_name = 2131821393;

  public static final int hl_zh_tw_country_name = 2131821394;

  /**
   * The ten library_rxlocation_* fields run consecutively from 2131821398 to 2131821407, entries
   * 854 to 863 (0x7F110356 to 0x7F11035F).
   */
  public static final int library_rxlocation_author = 2131821398;

  public static final int library_rxlocation_authorWebsite = 2131821399;

  public static final int library_rxlocation_classPath = 2131821400;

  public static final int library_rxlocation_isOpenSource = 2131821401;

  public static final int library_rxlocation_libraryDescription = 2131821402;

  public static final int library_rxlocation_libraryName = 2131821403;

  public static final int library_rxlocation_libraryVersion = 2131821404;

  public static final int library_rxlocation_libraryWebsite = 2131821405;

  public static final int library_rxlocation_licenseId = 2131821406;

  public static final int library_rxlocation_repositoryLink = 2131821407;

  /**
   * mtrl_chip_close_icon_content_description is 2131821408, entry 864 (0x7F110360).
   */
  public static final int mtrl_chip_close_icon_content_description = 2131821408;

  /**
   * password_toggle_content_description is 2131821412, entry 868 (0x7F110364).
   */
  public static final int password_toggle_content_description = 2131821412;

  /**
   * The four path_password_* fields run consecutively from 2131821413 to 2131821416, entries 869
   * to 872 (0x7F110365 to 0x7F110368).
   */
  public static final int path_password_eye = 2131821413;

  public static final int path_password_eye_mask_strike_through = 2131821414;

  public static final int path_password_eye_mask_visible = 2131821415;

  public static final int path_password_strike_through = 2131821416;

  /**
   * search_menu_title is 2131821420, entry 876 (0x7F11036C).
   */
  public static final int search_menu_title = 2131821420;

  /**
   * Highest id in the class: 2131821421 is 0x7F11036D, entry 877, so every field's entry index
   * lies between 0 and 877.
   */
  public static final int status_bar_notification_info_overflow = 2131821421;
}
