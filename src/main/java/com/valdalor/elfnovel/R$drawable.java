/*
 * Maps each drawable resource name to the int id that Android resource APIs take, as a flat set of
 * public static final constants with no behavior of its own. Callers pass a field such as splash
 * or cover_default to methods like Resources.getDrawable or View.setBackgroundResource. The
 * platform then looks the id up in the packaged resource table at run time and loads the matching
 * image or shape. Every value shares the top bytes 0x7f08, and the low 16 bits rise by one per
 * field in the order the names sort by character code. No state or call order is involved, since
 * reading a compile-time constant does not even trigger class initialization.
 */
package com.valdalor.elfnovel;

/**
 * The class is final with a private constructor, so it serves only as a namespace for constants.
 * Each field is a compile-time constant, so javac copies the literal into every class that reads
 * it. A changed value therefore reaches a caller only after that caller is recompiled.
 */
public final class R$drawable {
	/**
	 * Lowest id here is 0x7f080039: package byte 0x7f, type byte 0x08 and entry index 0x0039,
	 * which is 57. As a signed int it is 2131230777, and it is positive because 0x7f leaves the
	 * sign bit clear. Ordinary int comparisons therefore order these ids the same way as their hex
	 * form.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080039;
	public static final int abc_action_bar_item_background_material = 0x7f08003a;
	public static final int abc_btn_borderless_material = 0x7f08003b;
	public static final int abc_btn_check_material = 0x7f08003c;
	public static final int abc_btn_check_material_anim = 0x7f08003d;
	/**
	 * The _000 and _015 pair shows the ordering rule. The names first differ at '0' versus '1', so
	 * they take consecutive entries 0x3e and 0x3f.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003e;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08003f;
	public static final int abc_btn_colored_material = 0x7f080040;
	public static final int abc_btn_default_mtrl_shape = 0x7f080041;
	public static final int abc_btn_radio_material = 0x7f080042;
	public static final int abc_btn_radio_material_anim = 0x7f080043;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080044;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080045;
	/**
	 * The _00001 and _00012 suffixes also sort as text. Text order matches numeric order here only
	 * because both suffixes are zero-padded to the same width.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080046;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080047;
	public static final int abc_cab_background_internal_bg = 0x7f080048;
	public static final int abc_cab_background_top_material = 0x7f080049;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f08004a;
	public static final int abc_control_background_material = 0x7f08004b;
	public static final int abc_dialog_material_background = 0x7f08004c;
	public static final int abc_edit_text_material = 0x7f08004d;
	public static final int abc_ic_ab_back_material = 0x7f08004e;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08004f;
	public static final int abc_ic_clear_material = 0x7f080050;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080051;
	public static final int abc_ic_go_search_api_material = 0x7f080052;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080053;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080054;
	public static final int abc_ic_menu_overflow_material = 0x7f080055;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080056;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080057;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080058;
	public static final int abc_ic_search_api_material = 0x7f080059;
	public static final int abc_ic_voice_search_api_material = 0x7f08005a;
	public static final int abc_item_background_holo_dark = 0x7f08005b;
	public static final int abc_item_background_holo_light = 0x7f08005c;
	public static final int abc_list_divider_material = 0x7f08005d;
	public static final int abc_list_divider_mtrl_alpha = 0x7f08005e;
	public static final int abc_list_focused_holo = 0x7f08005f;
	public static final int abc_list_longpressed_holo = 0x7f080060;
	public static final int abc_list_pressed_holo_dark = 0x7f080061;
	public static final int abc_list_pressed_holo_light = 0x7f080062;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080063;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080064;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080065;
	public static final int abc_list_selector_disabled_holo_light = 0x7f080066;
	public static final int abc_list_selector_holo_dark = 0x7f080067;
	public static final int abc_list_selector_holo_light = 0x7f080068;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080069;
	public static final int abc_popup_background_mtrl_mult = 0x7f08006a;
	public static final int abc_ratingbar_indicator_material = 0x7f08006b;
	public static final int abc_ratingbar_material = 0x7f08006c;
	public static final int abc_ratingbar_small_material = 0x7f08006d;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006e;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006f;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080070;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080071;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080072;
	public static final int abc_seekbar_thumb_material = 0x7f080073;
	public static final int abc_seekbar_tick_mark_material = 0x7f080074;
	public static final int abc_seekbar_track_material = 0x7f080075;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f080076;
	public static final int abc_spinner_textfield_background_material = 0x7f080077;
	public static final int abc_star_black_48dp = 0x7f080078;
	public static final int abc_star_half_black_48dp = 0x7f080079;
	public static final int abc_switch_thumb_material = 0x7f08007a;
	public static final int abc_switch_track_mtrl_alpha = 0x7f08007b;
	public static final int abc_tab_indicator_material = 0x7f08007c;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08007d;
	public static final int abc_text_cursor_material = 0x7f08007e;
	public static final int abc_text_select_handle_left_mtrl = 0x7f08007f;
	public static final int abc_text_select_handle_middle_mtrl = 0x7f080080;
	public static final int abc_text_select_handle_right_mtrl = 0x7f080081;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080082;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080083;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080084;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080085;
	public static final int abc_textfield_search_material = 0x7f080086;
	public static final int abc_vector_test = 0x7f080087;
	/**
	 * ad is a prefix of ad_choice and of the ad_drawable names, and a name that is a prefix of
	 * another sorts first. So ad takes entry 0x88, right after abc_vector_test at 0x87, and
	 * ad_choice follows at 0x89.
	 */
	public static final int ad = 0x7f080088;
	public static final int ad_choice = 0x7f080089;
	public static final int ad_drawable_corner_bg_blue = 0x7f08008a;
	public static final int ad_drawable_corner_bg_gray = 0x7f08008b;
	public static final int ad_drawable_corner_bg_green = 0x7f08008c;
	public static final int ad_drawable_corner_bg_white = 0x7f08008d;
	public static final int ad_drawable_corner_bg_yellow = 0x7f08008e;
	public static final int admob_close_button_black_circle_white_cross = 0x7f08008f;
	public static final int admob_close_button_white_circle_black_cross = 0x7f080090;
	public static final int avd_hide_password = 0x7f080091;
	public static final int avd_show_password = 0x7f080092;
	public static final int background_login_btn = 0x7f080093;
	public static final int bg_applink_content = 0x7f080094;
	public static final int bg_check_in_dialog_white = 0x7f080095;
	public static final int bg_item_message = 0x7f080096;
	public static final int bg_last_login_tip = 0x7f080097;
	public static final int bg_library_top_banner_item_shadow = 0x7f080098;
	public static final int bg_picture_count = 0x7f080099;
	public static final int bookshelf_empty_dark_icon = 0x7f08009a;
	public static final int bookshelf_empty_icon = 0x7f08009b;
	public static final int bottom_mine_selector = 0x7f08009c;
	public static final int bottom_ranking_selector = 0x7f08009d;
	public static final int bottom_shelf_selector = 0x7f08009e;
	public static final int bottom_store_selector = 0x7f08009f;
	public static final int btn_checkbox_checked_mtrl = 0x7f0800a0;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a1;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a2;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a3;
	/**
	 * None of these fields equals 0, which the platform reserves as the null resource id
	 * (Resources.ID_NULL). Callers can therefore use 0 to mean no drawable without clashing with
	 * any entry here.
	 */
	public static final int btn_login_base = 0x7f0800a4;
	public static final int btn_login_disable = 0x7f0800a5;
	public static final int btn_login_press = 0x7f0800a6;
	public static final int btn_radio_off_mtrl = 0x7f0800a7;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a8;
	public static final int btn_radio_on_mtrl = 0x7f0800a9;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800aa;
	public static final int button_01_disabled = 0x7f0800ab;
	public static final int button_01_normal = 0x7f0800ac;
	public static final int button_01_pressed = 0x7f0800ad;
	public static final int chapter_lock = 0x7f0800ae;
	public static final int chapter_offline = 0x7f0800af;
	public static final int chapter_scroller = 0x7f0800b0;
	public static final int check_btn_bg = 0x7f0800b1;
	public static final int check_btn_bg_complete = 0x7f0800b2;
	public static final int check_btn_bg_gray = 0x7f0800b3;
	public static final int checkbox_style = 0x7f0800b4;
	public static final int checkbox_style_dark = 0x7f0800b5;
	public static final int com_facebook_auth_dialog_background = 0x7f0800b6;
	public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800b7;
	public static final int com_facebook_auth_dialog_header_background = 0x7f0800b8;
	public static final int com_facebook_button_background = 0x7f0800b9;
	public static final int com_facebook_button_icon = 0x7f0800ba;
	public static final int com_facebook_button_like_background = 0x7f0800bb;
	public static final int com_facebook_button_like_icon_selected = 0x7f0800bc;
	public static final int com_facebook_close = 0x7f0800bd;
	public static final int com_facebook_favicon_blue = 0x7f0800be;
	public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800bf;
	public static final int com_facebook_profile_picture_blank_square = 0x7f0800c0;
	public static final int com_facebook_tooltip_black_background = 0x7f0800c1;
	public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800c2;
	public static final int com_facebook_tooltip_black_topnub = 0x7f0800c3;
	public static final int com_facebook_tooltip_black_xout = 0x7f0800c4;
	public static final int com_facebook_tooltip_blue_background = 0x7f0800c5;
	public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800c6;
	public static final int com_facebook_tooltip_blue_topnub = 0x7f0800c7;
	public static final int com_facebook_tooltip_blue_xout = 0x7f0800c8;
	public static final int comment_boder = 0x7f0800c9;
	/**
	 * comment_rating_bar, comment_rating_bar2 and comment_rating_bar2_dark take 0xca, 0xcb and
	 * 0xcc, because each name extends the one before it. Under this ordering a base name precedes
	 * its longer variants.
	 */
	public static final int comment_rating_bar = 0x7f0800ca;
	public static final int comment_rating_bar2 = 0x7f0800cb;
	public static final int comment_rating_bar2_dark = 0x7f0800cc;
	public static final int common_btn_background = 0x7f0800cd;
	public static final int common_full_open_on_phone = 0x7f0800ce;
	public static final int common_google_signin_btn_icon_dark = 0x7f0800cf;
	public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800d0;
	public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800d1;
	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800d2;
	public static final int common_google_signin_btn_icon_disabled = 0x7f0800d3;
	public static final int common_google_signin_btn_icon_light = 0x7f0800d4;
	public static final int common_google_signin_btn_icon_light_focused = 0x7f0800d5;
	public static final int common_google_signin_btn_icon_light_normal = 0x7f0800d6;
	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800d7;
	public static final int common_google_signin_btn_text_dark = 0x7f0800d8;
	public static final int common_google_signin_btn_text_dark_focused = 0x7f0800d9;
	public static final int common_google_signin_btn_text_dark_normal = 0x7f0800da;
	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800db;
	public static final int common_google_signin_btn_text_disabled = 0x7f0800dc;
	public static final int common_google_signin_btn_text_light = 0x7f0800dd;
	public static final int common_google_signin_btn_text_light_focused = 0x7f0800de;
	public static final int common_google_signin_btn_text_light_normal = 0x7f0800df;
	public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800e0;
	/**
	 * Android does not keep these ids stable across builds, so an id saved to disk or in persisted
	 * state may name a different drawable after the app is rebuilt. The resource name, resolved
	 * again with Resources.getIdentifier, stays meaningful across builds.
	 */
	public static final int cover_default = 0x7f0800e1;
	public static final int cover_pay = 0x7f0800e2;
	public static final int delete_account_num_bg = 0x7f0800e3;
	public static final int design_fab_background = 0x7f0800e4;
	public static final int design_ic_visibility = 0x7f0800e5;
	public static final int design_ic_visibility_off = 0x7f0800e6;
	public static final int design_password_eye = 0x7f0800e7;
	public static final int design_snackbar_background = 0x7f0800e8;
	public static final int drawable_category_item_bg = 0x7f0800e9;
	public static final int edit_background = 0x7f0800ea;
	public static final int fast_scroll_thumb_selector = 0x7f0800eb;
	public static final int fast_scroll_track = 0x7f0800ec;
	public static final int fb_radio_selector = 0x7f0800ed;
	public static final int friend_thumbnail = 0x7f0800ee;
	public static final int fui_ic_anonymous_white_24dp = 0x7f0800ef;
	public static final int fui_ic_apple_white_24dp = 0x7f0800f0;
	public static final int fui_ic_check_circle_black_128dp = 0x7f0800f1;
	public static final int fui_ic_facebook_white_22dp = 0x7f0800f2;
	public static final int fui_ic_github_white_24dp = 0x7f0800f3;
	public static final int fui_ic_googleg_color_24dp = 0x7f0800f4;
	public static final int fui_ic_mail_white_24dp = 0x7f0800f5;
	public static final int fui_ic_microsoft_24dp = 0x7f0800f6;
	public static final int fui_ic_phone_white_24dp = 0x7f0800f7;
	public static final int fui_ic_twitter_bird_white_24dp = 0x7f0800f8;
	public static final int fui_ic_yahoo_24dp = 0x7f0800f9;
	public static final int fui_idp_button_background_line = 0x7f0800fa;
	public static final int gnt_rounded_corners_shape = 0x7f0800fb;
	/**
	 * Entry indices grow by exactly one per field, so a field's index follows from its position.
	 * googleg_disabled_color_18 is field 196 counting from the top, giving index 57 + 195 = 252,
	 * which is 0xfc and matches 0x7f0800fc.
	 */
	public static final int googleg_disabled_color_18 = 0x7f0800fc;
	public static final int googleg_standard_color_18 = 0x7f0800fd;
	public static final int group_thumbnail = 0x7f0800fe;
	public static final int ic_arrow_back_black_24 = 0x7f0800ff;
	public static final int ic_back_normal = 0x7f080100;
	public static final int ic_clear_black_24 = 0x7f080101;
	public static final int ic_clock_black_24dp = 0x7f080102;
	public static final int ic_keyboard_black_24dp = 0x7f080103;
	public static final int ic_m3_chip_check = 0x7f080104;
	public static final int ic_m3_chip_checked_circle = 0x7f080105;
	public static final int ic_m3_chip_close = 0x7f080106;
	public static final int ic_menu_settings_normal = 0x7f080107;
	public static final int ic_menu_toc_normal = 0x7f080108;
	public static final int ic_mtrl_checked_circle = 0x7f080109;
	public static final int ic_mtrl_chip_checked_black = 0x7f08010a;
	public static final int ic_mtrl_chip_checked_circle = 0x7f08010b;
	public static final int ic_mtrl_chip_close_circle = 0x7f08010c;
	public static final int ic_next = 0x7f08010d;
	public static final int ic_radio_normal = 0x7f08010e;
	public static final int ic_radio_pressed = 0x7f08010f;
	public static final int ic_read_menu_morning = 0x7f080110;
	public static final int ic_read_menu_night = 0x7f080111;
	public static final int ic_reader_comment = 0x7f080112;
	public static final int ic_search_black_24 = 0x7f080113;
	public static final int icon_arrow_right_small = 0x7f080114;
	public static final int icon_arrow_right_small_gray = 0x7f080115;
	public static final int icon_book_add = 0x7f080116;
	public static final int icon_book_added = 0x7f080117;
	public static final int icon_book_detail_report = 0x7f080118;
	public static final int icon_book_detail_star_empty = 0x7f080119;
	public static final int icon_book_detail_star_full = 0x7f08011a;
	public static final int icon_book_detail_star_half = 0x7f08011b;
	public static final int icon_book_summary_more = 0x7f08011c;
	/**
	 * Base and _dark names are separate entries with their own ids; for example,
	 * icon_category_inverted_sort is 0x11d and icon_category_inverted_sort_dark is 0x11e. Nothing
	 * here links the two, so choosing between them is left to the caller.
	 */
	public static final int icon_category_inverted_sort = 0x7f08011d;
	public static final int icon_category_inverted_sort_dark = 0x7f08011e;
	public static final int icon_category_positive_sort = 0x7f08011f;
	public static final int icon_category_positive_sort_dark = 0x7f080120;
	public static final int icon_chapter_scroller = 0x7f080121;
	public static final int icon_check_in_checked = 0x7f080122;
	public static final int icon_close_dark = 0x7f080123;
	public static final int icon_close_grey = 0x7f080124;
	public static final int icon_close_white = 0x7f080125;
	public static final int icon_close_white2 = 0x7f080126;
	public static final int icon_cms_report = 0x7f080127;
	public static final int icon_email_login = 0x7f080128;
	public static final int icon_fb_login = 0x7f080129;
	public static final int icon_google_login = 0x7f08012a;
	public static final int icon_history_arrow = 0x7f08012b;
	public static final int icon_home_search = 0x7f08012c;
	public static final int icon_hot_tag = 0x7f08012d;
	public static final int icon_like_normal = 0x7f08012e;
	public static final int icon_like_normal_dark = 0x7f08012f;
	public static final int icon_like_pressed = 0x7f080130;
	/**
	 * icon_line_login (0x131) and icon_login_line (0x132) are distinct entries. They share icon_l,
	 * and then 'i' sorts before 'o'.
	 */
	public static final int icon_line_login = 0x7f080131;
	public static final int icon_login_line = 0x7f080132;
	public static final int icon_me_coins = 0x7f080133;
	public static final int icon_me_coins_24dp = 0x7f080134;
	public static final int icon_me_gifts = 0x7f080135;
	public static final int icon_me_gifts_gray = 0x7f080136;
	public static final int icon_notification = 0x7f080137;
	public static final int icon_post_comment = 0x7f080138;
	public static final int icon_profile_setting = 0x7f080139;
	public static final int icon_ranking_first = 0x7f08013a;
	public static final int icon_ranking_second = 0x7f08013b;
	public static final int icon_ranking_third = 0x7f08013c;
	public static final int icon_read_detail_add_shelf = 0x7f08013d;
	public static final int icon_read_detail_report = 0x7f08013e;
	public static final int icon_reader_display_bg_select = 0x7f08013f;
	public static final int icon_reader_display_lightness = 0x7f080140;
	public static final int icon_reader_download = 0x7f080141;
	public static final int icon_recharge_coins_more = 0x7f080142;
	public static final int icon_search_clean = 0x7f080143;
	public static final int icon_search_purple = 0x7f080144;
	public static final int icon_selected_default = 0x7f080145;
	public static final int icon_selected_default_dark = 0x7f080146;
	public static final int icon_selected_pressed = 0x7f080147;
	public static final int icon_send_gift = 0x7f080148;
	public static final int icon_shelf_logo = 0x7f080149;
	public static final int icon_shelf_search = 0x7f08014a;
	public static final int icon_star_dark_normal2 = 0x7f08014b;
	public static final int icon_star_gray_normal = 0x7f08014c;
	public static final int icon_star_gray_normal2 = 0x7f08014d;
	public static final int icon_star_half_normal = 0x7f08014e;
	public static final int icon_star_half_normal2 = 0x7f08014f;
	public static final int icon_star_half_normal2_dark = 0x7f080150;
	public static final int icon_star_pink_normal = 0x7f080151;
	public static final int icon_star_pink_normal2 = 0x7f080152;
	/**
	 * Each id names one resource entry, not one file. At lookup the platform picks among any
	 * configuration-qualified versions of that entry, such as screen-density variants, so the same
	 * constant can yield different bitmaps on different devices.
	 */
	public static final int img_book_bg = 0x7f080153;
	public static final int img_genres_m_xh_default = 0x7f080154;
	public static final int img_logo_login = 0x7f080155;
	public static final int img_me_bg = 0x7f080156;
	public static final int img_reader_chapter_unlock = 0x7f080157;
	public static final int img_reader_guide = 0x7f080158;
	public static final int img_welfare_toast_bg = 0x7f080159;
	public static final int img_x = 0x7f08015a;
	public static final int indicator_tab_wallet = 0x7f08015b;
	public static final int list_checkbox_img = 0x7f08015c;
	public static final int list_checkbox_img_normal = 0x7f08015d;
	public static final int list_checkbox_img_normal_dark = 0x7f08015e;
	public static final int list_checkbox_img_selected = 0x7f08015f;
	/**
	 * m3_ names (0x160 to 0x16a) sort before material_ names (0x16b to 0x174) and mtrl_ names
	 * (0x175 onward). After the shared 'm', the next characters '3', 'a' and 't' rise in that
	 * order, so the prefix grouping here comes only from the ordering.
	 */
	public static final int m3_appbar_background = 0x7f080160;
	public static final int m3_avd_hide_password = 0x7f080161;
	public static final int m3_avd_show_password = 0x7f080162;
	public static final int m3_password_eye = 0x7f080163;
	public static final int m3_popupmenu_background_overlay = 0x7f080164;
	public static final int m3_radiobutton_ripple = 0x7f080165;
	public static final int m3_selection_control_ripple = 0x7f080166;
	public static final int m3_tabs_background = 0x7f080167;
	public static final int m3_tabs_line_indicator = 0x7f080168;
	public static final int m3_tabs_rounded_line_indicator = 0x7f080169;
	public static final int m3_tabs_transparent_background = 0x7f08016a;
	public static final int material_cursor_drawable = 0x7f08016b;
	public static final int material_ic_calendar_black_24dp = 0x7f08016c;
	public static final int material_ic_clear_black_24dp = 0x7f08016d;
	public static final int material_ic_edit_black_24dp = 0x7f08016e;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08016f;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080170;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080171;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080172;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080173;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080174;
	public static final int mtrl_bottomsheet_drag_handle = 0x7f080175;
	public static final int mtrl_checkbox_button = 0x7f080176;
	public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080177;
	public static final int mtrl_checkbox_button_icon = 0x7f080178;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080179;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08017a;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08017b;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08017c;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08017d;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08017e;
	public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08017f;
	public static final int mtrl_dialog_background = 0x7f080180;
	public static final int mtrl_dropdown_arrow = 0x7f080181;
	public static final int mtrl_ic_arrow_drop_down = 0x7f080182;
	public static final int mtrl_ic_arrow_drop_up = 0x7f080183;
	public static final int mtrl_ic_cancel = 0x7f080184;
	public static final int mtrl_ic_check_mark = 0x7f080185;
	public static final int mtrl_ic_checkbox_checked = 0x7f080186;
	public static final int mtrl_ic_checkbox_unchecked = 0x7f080187;
	public static final int mtrl_ic_error = 0x7f080188;
	public static final int mtrl_ic_indeterminate = 0x7f080189;
	public static final int mtrl_navigation_bar_item_background = 0x7f08018a;
	public static final int mtrl_popupmenu_background = 0x7f08018b;
	public static final int mtrl_popupmenu_background_overlay = 0x7f08018c;
	public static final int mtrl_switch_thumb = 0x7f08018d;
	public static final int mtrl_switch_thumb_checked = 0x7f08018e;
	public static final int mtrl_switch_thumb_checked_pressed = 0x7f08018f;
	public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080190;
	public static final int mtrl_switch_thumb_pressed = 0x7f080191;
	public static final int mtrl_switch_thumb_pressed_checked = 0x7f080192;
	public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080193;
	public static final int mtrl_switch_thumb_unchecked = 0x7f080194;
	public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080195;
	public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080196;
	public static final int mtrl_switch_track = 0x7f080197;
	public static final int mtrl_switch_track_decoration = 0x7f080198;
	public static final int mtrl_tabs_default_indicator = 0x7f080199;
	public static final int navigation_empty_icon = 0x7f08019a;
	/**
	 * Worked position check: notification_action_background is field 355 from the top. Its index
	 * is 57 + 354 = 411, which is 0x19b, matching 0x7f08019b.
	 */
	public static final int notification_action_background = 0x7f08019b;
	public static final int notification_bg = 0x7f08019c;
	public static final int notification_bg_low = 0x7f08019d;
	public static final int notification_bg_low_normal = 0x7f08019e;
	public static final int notification_bg_low_pressed = 0x7f08019f;
	public static final int notification_bg_normal = 0x7f0801a0;
	public static final int notification_bg_normal_pressed = 0x7f0801a1;
	public static final int notification_dot = 0x7f0801a2;
	public static final int notification_icon_background = 0x7f0801a3;
	public static final int notification_template_icon_bg = 0x7f0801a4;
	public static final int notification_template_icon_low_bg = 0x7f0801a5;
	public static final int notification_tile_bg = 0x7f0801a6;
	public static final int notify_panel_notification_icon_bg = 0x7f0801a7;
	/**
	 * The int type does not record which kind of resource it names. Passing one of these where a
	 * layout, string or color id is expected compiles, and the mismatch only shows up at run time.
	 */
	public static final int progress_bar_check_in = 0x7f0801a8;
	public static final int sale_text_border = 0x7f0801a9;
	public static final int seekbar_bg = 0x7f0801aa;
	public static final int selector_batch_chapter_bg = 0x7f0801ab;
	public static final int selector_bg_batch_chapter_dark = 0x7f0801ac;
	public static final int selector_bg_check_in_item = 0x7f0801ad;
	public static final int selector_book_add_shelf_status = 0x7f0801ae;
	public static final int selector_book_detail_score = 0x7f0801af;
	public static final int selector_catalog_sort_icon = 0x7f0801b0;
	public static final int selector_catalog_sort_icon_dark = 0x7f0801b1;
	public static final int selector_comment_tab = 0x7f0801b2;
	public static final int selector_icon_comment_like = 0x7f0801b3;
	public static final int selector_icon_comment_like_night = 0x7f0801b4;
	public static final int selector_pay_checkbox = 0x7f0801b5;
	public static final int selector_read_setting_page_mode_indicator = 0x7f0801b6;
	public static final int shape_account_bg = 0x7f0801b7;
	public static final int shape_agree_cancel_btn = 0x7f0801b8;
	public static final int shape_agree_dlg = 0x7f0801b9;
	public static final int shape_bg_last_read = 0x7f0801ba;
	public static final int shape_bg_login_img = 0x7f0801bb;
	public static final int shape_bg_purchase_best_offer_flag = 0x7f0801bc;
	public static final int shape_bg_purchase_discount = 0x7f0801bd;
	public static final int shape_bg_search_popular = 0x7f0801be;
	/**
	 * shape_black10_20r (0x1bf) comes before shape_black2_24r (0x1c2) even though 10 is larger
	 * than 2. The comparison is character by character and '1' is below '2', so numbers inside
	 * names do not set the id order.
	 */
	public static final int shape_black10_20r = 0x7f0801bf;
	public static final int shape_black11_48r = 0x7f0801c0;
	public static final int shape_black11_8r = 0x7f0801c1;
	public static final int shape_black2_24r = 0x7f0801c2;
	public static final int shape_black3_10r = 0x7f0801c3;
	public static final int shape_black4_8r = 0x7f0801c4;
	public static final int shape_black5_48r = 0x7f0801c5;
	public static final int shape_black6_20r = 0x7f0801c6;
	public static final int shape_black6_8r = 0x7f0801c7;
	public static final int shape_black6_top_20r = 0x7f0801c8;
	public static final int shape_black7_10r = 0x7f0801c9;
	/**
	 * shape_black7_10r (0x1c9) comes before shape_black_top_20r (0x1ca) because the digit '7'
	 * (code 0x37) is below the underscore (code 0x5f).
	 */
	public static final int shape_black_top_20r = 0x7f0801ca;
	public static final int shape_blue3_8r = 0x7f0801cb;
	public static final int shape_border_black12_8r = 0x7f0801cc;
	public static final int shape_border_border_text_color_8r = 0x7f0801cd;
	public static final int shape_border_gifts_color_8r = 0x7f0801ce;
	public static final int shape_border_gray1_20r = 0x7f0801cf;
	public static final int shape_border_item_cate_text_24r = 0x7f0801d0;
	public static final int shape_border_text_color_10r = 0x7f0801d1;
	public static final int shape_border_text_color_20r = 0x7f0801d2;
	public static final int shape_border_text_color_8r = 0x7f0801d3;
	public static final int shape_border_text_color_left_24r = 0x7f0801d4;
	public static final int shape_border_white_24r = 0x7f0801d5;
	public static final int shape_buy_product = 0x7f0801d6;
	public static final int shape_buy_product2 = 0x7f0801d7;
	public static final int shape_buy_product_mask = 0x7f0801d8;
	public static final int shape_check_in_cannot_check = 0x7f0801d9;
	public static final int shape_check_in_need_check = 0x7f0801da;
	public static final int shape_circle_check_item_bg = 0x7f0801db;
	public static final int shape_circle_yellow2 = 0x7f0801dc;
	public static final int shape_detail_read = 0x7f0801dd;
	public static final int shape_edittext_cursor = 0x7f0801de;
	public static final int shape_gender_normal = 0x7f0801df;
	public static final int shape_gender_select = 0x7f0801e0;
	public static final int shape_home_retry = 0x7f0801e1;
	public static final int shape_home_tags_button = 0x7f0801e2;
	public static final int shape_item_read_bg = 0x7f0801e3;
	public static final int shape_login_email_button_bg = 0x7f0801e4;
	public static final int shape_login_facebook_button_bg = 0x7f0801e5;
	public static final int shape_login_google_button_bg = 0x7f0801e6;
	public static final int shape_login_line_button_bg = 0x7f0801e7;
	public static final int shape_pay_button = 0x7f0801e8;
	public static final int shape_pink_top_20r = 0x7f0801e9;
	public static final int shape_progress_library_book_shelf = 0x7f0801ea;
	public static final int shape_purple2_4r = 0x7f0801eb;
	public static final int shape_purple2_8r = 0x7f0801ec;
	public static final int shape_purple3_8r = 0x7f0801ed;
	public static final int shape_read_task_get = 0x7f0801ee;
	public static final int shape_read_tip_ok = 0x7f0801ef;
	public static final int shape_rebook_bg = 0x7f0801f0;
	public static final int shape_rebook_selected = 0x7f0801f1;
	public static final int shape_report_bg = 0x7f0801f2;
	public static final int shape_report_done = 0x7f0801f3;
	public static final int shape_select_batch_item_8r = 0x7f0801f4;
	public static final int shape_task_go = 0x7f0801f5;
	public static final int shape_wallet_bg = 0x7f0801f6;
	public static final int shape_white_20r = 0x7f0801f7;
	public static final int shape_white_8r = 0x7f0801f8;
	public static final int shape_white_circle = 0x7f0801f9;
	public static final int shape_white_top_20r = 0x7f0801fa;
	/**
	 * These fields are constant variables, so they can serve as case labels in a switch on a
	 * resource id. Because the values rise strictly, two labels taken from this class never
	 * collide.
	 */
	public static final int splash = 0x7f0801fb;
	public static final int switch_setting_thumb = 0x7f0801fc;
	public static final int switch_setting_track_bg = 0x7f0801fd;
	/**
	 * t_bg_message_default (0x1fe) and t_notification_dot (0x1ff) come before tab_background
	 * (0x200) because '_' (0x5f) sorts below 'a' (0x61). This is the same character-code order
	 * used throughout the class.
	 */
	public static final int t_bg_message_default = 0x7f0801fe;
	public static final int t_notification_dot = 0x7f0801ff;
	public static final int tab_background = 0x7f080200;
	public static final int target_item_selector = 0x7f080201;
	public static final int test_level_drawable = 0x7f080202;
	public static final int tooltip_frame_dark = 0x7f080203;
	public static final int tooltip_frame_light = 0x7f080204;
	/**
	 * Highest id here is 0x7f080205, entry index 517, decimal 2131231237. Counting from entry 57
	 * at the top, the 461 fields cover each index from 57 to 517 exactly once, with no gap or
	 * duplicate. No two names here therefore resolve to the same resource.
	 */
	public static final int touch_bg = 0x7f080205;

	/**
	 * The constructor is private and empty, so no instance can be created and the class is used
	 * only through its static fields.
	 */
	private R$drawable() {
	}
}
