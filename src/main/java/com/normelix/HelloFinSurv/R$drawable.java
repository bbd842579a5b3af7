/*
 * Holds one public static final int for each drawable resource name, and that int is the ID
 * Android resource calls take at run time, such as Context.getDrawable, ContextCompat.getDrawable
 * or ImageView.setImageResource. No code runs here and no state is kept, since the class has only
 * compile-time constants and cannot be instantiated. Every value shares the high bytes 0x7f08, and
 * the low 16 bits rise by one per line, from 0x0030 at the first constant to 0x020e at the last,
 * which is 479 IDs. Callers inline these constants, so a changed value reaches them only when they
 * are compiled again.
 */
package com.normelix.HelloFinSurv;

/**
 * Works purely as a namespace of constants, because it is final and has only a private
 * constructor. Each field is a static final int with a literal initializer, so it is a constant
 * expression. It can therefore serve as a switch case label or an annotation argument, and reading
 * it touches no field at run time. Two constants here never share a value, so a switch over them
 * cannot have clashing labels. Renaming a field breaks every caller that uses the old name.
 * Changing a value silently leaves already-compiled callers holding the old number.
 */
public final class R$drawable {
  /**
   * Shows how each ID splits into parts. For 0x7f080030, the top byte 0x7f is the package ID
   * Android gives an app's own resources. The next byte, 0x08, is the same in every constant here
   * and marks them as one resource type. The low 16 bits, 0x0030 or 48, are the entry index. This
   * name sorts ahead of the abc_ names because '_' (0x5F) is below 'c' (0x63) in character order,
   * and the IDs follow the same order.
   */
  public static final int ab_transparent_example = 0x7f080030;
  /**
   * Starts a run of abc_ names that ends with abc_vector_test. It covers 86 consecutive IDs,
   * 0x7f080031 through 0x7f080086. As an example of the arithmetic, 0x86 minus 0x31 is 85, and
   * adding one for the first entry gives 86, which matches the 86 lines from here to that last
   * abc_ constant.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080031;
  public static final int abc_action_bar_item_background_material = 0x7f080032;
  public static final int abc_btn_borderless_material = 0x7f080033;
  public static final int abc_btn_check_material = 0x7f080034;
  public static final int abc_btn_check_material_anim = 0x7f080035;
  /**
   * The digits at the end of a name belong to the name and sort as text, not as numbers. So _000
   * comes before _015 here and takes the lower ID, 0x7f080036 against 0x7f080037. The same applies
   * to _00001 and _00012 a few lines down. A caller that builds a name from a number and looks it
   * up with Resources.getIdentifier must pad the digits exactly as they appear here, or the lookup
   * returns 0.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080036;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080037;
  public static final int abc_btn_colored_material = 0x7f080038;
  public static final int abc_btn_default_mtrl_shape = 0x7f080039;
  public static final int abc_btn_radio_material = 0x7f08003a;
  public static final int abc_btn_radio_material_anim = 0x7f08003b;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003c;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003d;
  /**
   * The two switch_to_on constants get neighbouring IDs, 0x7f08003e and 0x7f08003f. No other name
   * sorts between them. The widths of their digit suffixes differ from those of the check and
   * radio pairs above, so code that walks these names by pattern has to treat each family on its
   * own.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003e;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003f;
  public static final int abc_cab_background_internal_bg = 0x7f080040;
  public static final int abc_cab_background_top_material = 0x7f080041;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080042;
  public static final int abc_control_background_material = 0x7f080043;
  public static final int abc_dialog_material_background = 0x7f080044;
  public static final int abc_edit_text_material = 0x7f080045;
  public static final int abc_ic_ab_back_material = 0x7f080046;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080047;
  public static final int abc_ic_clear_material = 0x7f080048;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080049;
  public static final int abc_ic_go_search_api_material = 0x7f08004a;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004b;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004c;
  public static final int abc_ic_menu_overflow_material = 0x7f08004d;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004e;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004f;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080050;
  public static final int abc_ic_search_api_material = 0x7f080051;
  public static final int abc_ic_star_black_16dp = 0x7f080052;
  public static final int abc_ic_star_black_36dp = 0x7f080053;
  public static final int abc_ic_star_black_48dp = 0x7f080054;
  public static final int abc_ic_star_half_black_16dp = 0x7f080055;
  public static final int abc_ic_star_half_black_36dp = 0x7f080056;
  public static final int abc_ic_star_half_black_48dp = 0x7f080057;
  public static final int abc_ic_voice_search_api_material = 0x7f080058;
  public static final int abc_item_background_holo_dark = 0x7f080059;
  public static final int abc_item_background_holo_light = 0x7f08005a;
  public static final int abc_list_divider_material = 0x7f08005b;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08005c;
  public static final int abc_list_focused_holo = 0x7f08005d;
  public static final int abc_list_longpressed_holo = 0x7f08005e;
  public static final int abc_list_pressed_holo_dark = 0x7f08005f;
  public static final int abc_list_pressed_holo_light = 0x7f080060;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080061;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080062;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080063;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080064;
  public static final int abc_list_selector_holo_dark = 0x7f080065;
  public static final int abc_list_selector_holo_light = 0x7f080066;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080067;
  public static final int abc_popup_background_mtrl_mult = 0x7f080068;
  public static final int abc_ratingbar_indicator_material = 0x7f080069;
  public static final int abc_ratingbar_material = 0x7f08006a;
  public static final int abc_ratingbar_small_material = 0x7f08006b;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006c;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006d;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006e;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006f;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080070;
  public static final int abc_seekbar_thumb_material = 0x7f080071;
  public static final int abc_seekbar_tick_mark_material = 0x7f080072;
  public static final int abc_seekbar_track_material = 0x7f080073;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080074;
  public static final int abc_spinner_textfield_background_material = 0x7f080075;
  public static final int abc_switch_thumb_material = 0x7f080076;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080077;
  public static final int abc_tab_indicator_material = 0x7f080078;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080079;
  public static final int abc_text_cursor_material = 0x7f08007a;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08007b;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08007c;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08007d;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08007e;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08007f;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080080;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080081;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080082;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080083;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080084;
  public static final int abc_textfield_search_material = 0x7f080085;
  /**
   * Ends the abc_ run at entry 0x0086. The next constant, add_red_small, takes 0x0087, so the
   * index simply continues across prefixes. Nothing in the numbering marks where one name family
   * ends, and only the names show that.
   */
  public static final int abc_vector_test = 0x7f080086;
  public static final int add_red_small = 0x7f080087;
  public static final int alert_outline = 0x7f080088;
  public static final int arrow_right = 0x7f080089;
  /**
   * Holding an ID proves nothing about whether the resource can be loaded. Resources.getDrawable
   * and Context.getDrawable throw Resources.NotFoundException if the package they read from has no
   * entry for the value. Passing 0 is never valid, and no constant here is 0.
   */
  public static final int avd_hide_password = 0x7f08008a;
  public static final int avd_show_password = 0x7f08008b;
  public static final int backedittext = 0x7f08008c;
  public static final int badge_circle = 0x7f08008d;
  public static final int bg_dark_red_circle = 0x7f08008e;
  public static final int bg_error_no_due = 0x7f08008f;
  public static final int bg_light_red_circle = 0x7f080090;
  public static final int blue_square_border = 0x7f080091;
  public static final int bottom_border = 0x7f080092;
  public static final int bottom_border_alert_red = 0x7f080093;
  public static final int bottom_left = 0x7f080094;
  public static final int bottom_right = 0x7f080095;
  public static final int bottom_tab_selector = 0x7f080096;
  public static final int btn_checkbox_checked_mtrl = 0x7f080097;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080098;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080099;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08009a;
  public static final int btn_green = 0x7f08009b;
  public static final int btn_grey = 0x7f08009c;
  public static final int btn_login_next = 0x7f08009d;
  public static final int btn_radio_off_mtrl = 0x7f08009e;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08009f;
  public static final int btn_radio_on_mtrl = 0x7f0800a0;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a1;
  public static final int btn_success = 0x7f0800a2;
  public static final int btn_white = 0x7f0800a3;
  public static final int button_back_selector = 0x7f0800a4;
  public static final int button_black_border = 0x7f0800a5;
  public static final int button_blue_border_selector = 0x7f0800a6;
  public static final int button_bordeless = 0x7f0800a7;
  public static final int button_logout = 0x7f0800a8;
  public static final int button_main = 0x7f0800a9;
  public static final int button_main_black = 0x7f0800aa;
  public static final int button_main_black_2 = 0x7f0800ab;
  public static final int button_main_darkgray = 0x7f0800ac;
  public static final int button_main_rect = 0x7f0800ad;
  public static final int camera_background = 0x7f0800ae;
  public static final int camera_flip = 0x7f0800af;
  public static final int camera_ic_red = 0x7f0800b0;
  public static final int check_all = 0x7f0800b1;
  public static final int circle_red = 0x7f0800b2;
  public static final int cirrcle_ash_color = 0x7f0800b3;
  public static final int close_circle_outline = 0x7f0800b4;
  /**
   * Starts a run of com_facebook_ names from 0x7f0800b5 to 0x7f0800cb. That is 0xcb minus 0xb5
   * plus one, or 23 entries, one per line through com_facebook_tooltip_blue_xout. They share the
   * same 0x7f08 high bytes as the rest, so the number alone cannot tell a caller which name family
   * an ID came from. Resources.getResourceEntryName(id) gives the name back, for example
   * com_facebook_close for 0x7f0800bf.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f0800b5;
  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800b6;
  public static final int com_facebook_auth_dialog_header_background = 0x7f0800b7;
  public static final int com_facebook_button_background = 0x7f0800b8;
  public static final int com_facebook_button_icon = 0x7f0800b9;
  public static final int com_facebook_button_like_background = 0x7f0800ba;
  public static final int com_facebook_button_like_icon_selected = 0x7f0800bb;
  public static final int com_facebook_button_send_background = 0x7f0800bc;
  public static final int com_facebook_button_send_icon_blue = 0x7f0800bd;
  public static final int com_facebook_button_send_icon_white = 0x7f0800be;
  public static final int com_facebook_close = 0x7f0800bf;
  public static final int com_facebook_favicon_blue = 0x7f0800c0;
  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800c1;
  public static final int com_facebook_profile_picture_blank_square = 0x7f0800c2;
  public static final int com_facebook_send_button_icon = 0x7f0800c3;
  public static final int com_facebook_tooltip_black_background = 0x7f0800c4;
  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800c5;
  public static final int com_facebook_tooltip_black_topnub = 0x7f0800c6;
  public static final int com_facebook_tooltip_black_xout = 0x7f0800c7;
  public static final int com_facebook_tooltip_blue_background = 0x7f0800c8;
  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800c9;
  public static final int com_facebook_tooltip_blue_topnub = 0x7f0800ca;
  public static final int com_facebook_tooltip_blue_xout = 0x7f0800cb;
  public static final int common_full_open_on_phone = 0x7f0800cc;
  /**
   * Starts 18 common_google_signin_btn_ names, 0x7f0800cd through 0x7f0800de. Sorting puts every
   * icon name before every text name, and within each group dark before disabled before light. So
   * a dark variant and its light counterpart are not adjacent. For example, icon_dark is 0xcd and
   * icon_light is 0xd2, so code must never derive one from the other by adding an offset.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0800cd;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800ce;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800cf;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800d0;
  public static final int common_google_signin_btn_icon_disabled = 0x7f0800d1;
  public static final int common_google_signin_btn_icon_light = 0x7f0800d2;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800d3;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800d4;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800d5;
  public static final int common_google_signin_btn_text_dark = 0x7f0800d6;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800d7;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800d8;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800d9;
  public static final int common_google_signin_btn_text_disabled = 0x7f0800da;
  public static final int common_google_signin_btn_text_light = 0x7f0800db;
  public static final int common_google_signin_btn_text_light_focused = 0x7f0800dc;
  public static final int common_google_signin_btn_text_light_normal = 0x7f0800dd;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800de;
  /**
   * Starts 11 ct_ names, 0x7f0800df through 0x7f0800e9. ct_ic_arrow_back_white_24dp sorts between
   * ct_close and ct_ic_fullscreen_expand because 'l' is below 'i' is false while '_' then 'a'
   * decide the order. Here "ct_c" < "ct_i" and "ct_ic_a" < "ct_ic_f", which gives IDs 0xe0, 0xe1
   * and 0xe2 in that order.
   */
  public static final int ct_audio = 0x7f0800df;
  public static final int ct_close = 0x7f0800e0;
  public static final int ct_ic_arrow_back_white_24dp = 0x7f0800e1;
  public static final int ct_ic_fullscreen_expand = 0x7f0800e2;
  public static final int ct_image = 0x7f0800e3;
  public static final int ct_read_circle = 0x7f0800e4;
  public static final int ct_selected_dot = 0x7f0800e5;
  public static final int ct_unselected_dot = 0x7f0800e6;
  public static final int ct_video_1 = 0x7f0800e7;
  public static final int ct_volume_off = 0x7f0800e8;
  public static final int ct_volume_on = 0x7f0800e9;
  public static final int delete = 0x7f0800ea;
  public static final int delete_red = 0x7f0800eb;
  public static final int deposit_bg = 0x7f0800ec;
  public static final int deposite_cash_menu_bg = 0x7f0800ed;
  public static final int design_bottom_navigation_item_background = 0x7f0800ee;
  public static final int design_fab_background = 0x7f0800ef;
  public static final int design_ic_visibility = 0x7f0800f0;
  public static final int design_ic_visibility_off = 0x7f0800f1;
  public static final int design_password_eye = 0x7f0800f2;
  public static final int design_snackbar_background = 0x7f0800f3;
  public static final int document_general = 0x7f0800f4;
  public static final int dot_empty = 0x7f0800f5;
  public static final int dot_filled = 0x7f0800f6;
  public static final int edit_text_bg = 0x7f0800f7;
  public static final int edit_text_bg_red = 0x7f0800f8;
  public static final int edit_text_empty_border = 0x7f0800f9;
  public static final int edit_text_username = 0x7f0800fa;
  public static final int edit_text_username_error = 0x7f0800fb;
  public static final int edittext_disable = 0x7f0800fc;
  public static final int edittext_focus = 0x7f0800fd;
  public static final int edittext_inactive = 0x7f0800fe;
  public static final int edittext_search_bg = 0x7f0800ff;
  public static final int ellipse_black_solid = 0x7f080100;
  public static final int ellipse_grey_solid = 0x7f080101;
  public static final int ellipse_pin = 0x7f080102;
  public static final int error = 0x7f080103;
  public static final int exclamation_circle = 0x7f080104;
  public static final int ghost_button = 0x7f080105;
  public static final int ghost_normal = 0x7f080106;
  public static final int ghost_pressed = 0x7f080107;
  public static final int glue_grey_round_selector_bg = 0x7f080108;
  public static final int googleg_disabled_color_18 = 0x7f080109;
  public static final int googleg_standard_color_18 = 0x7f08010a;
  public static final int gradient_button_default = 0x7f08010b;
  public static final int gradient_button_disable = 0x7f08010c;
  public static final int gradient_button_normal = 0x7f08010d;
  public static final int green_circle = 0x7f08010e;
  public static final int grey_border_box = 0x7f08010f;
  public static final int grey_layout_border = 0x7f080110;
  public static final int grey_layout_border_focus = 0x7f080111;
  /**
   * The numbers in these four names jump from 1954 to 1958, but their IDs do not: 0x7f080112,
   * 0x7f080113, 0x7f080114 and 0x7f080115 run on without a break. A gap in a name's digits
   * therefore never shows up as a gap in the entry index.
   */
  public static final int group_1954 = 0x7f080112;
  public static final int group_1958 = 0x7f080113;
  public static final int group_1959 = 0x7f080114;
  public static final int group_1960 = 0x7f080115;
  public static final int hellopaisa_logo_new = 0x7f080116;
  public static final int hellopaisa_logo_text = 0x7f080117;
  public static final int hp_background_new = 0x7f080118;
  /**
   * Starts the largest run here, 127 ic_ names from 0x7f080119 through 0x7f080197. In decimal that
   * is 281 to 407, and 407 minus 281 plus one gives 127, matching the lines up to ic_wifi. Because
   * '_' sorts below 'n', every ic_ name comes before the icn_ names that follow.
   */
  public static final int ic_acc_confirmation = 0x7f080119;
  public static final int ic_action_back = 0x7f08011a;
  public static final int ic_action_back_s = 0x7f08011b;
  public static final int ic_active = 0x7f08011c;
  public static final int ic_add_blue = 0x7f08011d;
  public static final int ic_add_red = 0x7f08011e;
  public static final int ic_airtime_blue = 0x7f08011f;
  public static final int ic_airtime_white = 0x7f080120;
  public static final int ic_alaram = 0x7f080121;
  public static final int ic_arrow_back = 0x7f080122;
  public static final int ic_arrow_down = 0x7f080123;
  public static final int ic_arrow_down_blue = 0x7f080124;
  public static final int ic_arrow_forward_blue = 0x7f080125;
  public static final int ic_arrow_up_blue = 0x7f080126;
  public static final int ic_backspace = 0x7f080127;
  public static final int ic_backspace_btn = 0x7f080128;
  public static final int ic_bill = 0x7f080129;
  public static final int ic_bill_white = 0x7f08012a;
  public static final int ic_blue_tick = 0x7f08012b;
  public static final int ic_browse_doc = 0x7f08012c;
  public static final int ic_busy_setting = 0x7f08012d;
  public static final int ic_camera = 0x7f08012e;
  public static final int ic_camera_alt_black_24dp = 0x7f08012f;
  public static final int ic_camera_blue = 0x7f080130;
  public static final int ic_cellphone_red = 0x7f080131;
  public static final int ic_chat_white = 0x7f080132;
  public static final int ic_checked_circle = 0x7f080133;
  public static final int ic_chevron_right = 0x7f080134;
  public static final int ic_close_blue_copy = 0x7f080135;
  public static final int ic_close_red = 0x7f080136;
  public static final int ic_close_white = 0x7f080137;
  public static final int ic_cloud_upload_black_24dp = 0x7f080138;
  public static final int ic_copy_black = 0x7f080139;
  public static final int ic_copy_blue = 0x7f08013a;
  public static final int ic_delete_bill = 0x7f08013b;
  public static final int ic_deposit_money = 0x7f08013c;
  public static final int ic_doc_one = 0x7f08013d;
  public static final int ic_doc_two = 0x7f08013e;
  public static final int ic_doc_upload_guide = 0x7f08013f;
  public static final int ic_dstv_drawer = 0x7f080140;
  public static final int ic_edit_text_dropdown = 0x7f080141;
  public static final int ic_email_white_24dp = 0x7f080142;
  public static final int ic_error_message = 0x7f080143;
  public static final int ic_exclamation_circle = 0x7f080144;
  public static final int ic_exit = 0x7f080145;
  public static final int ic_file_upload_black_24px = 0x7f080146;
  public static final int ic_fnb = 0x7f080147;
  public static final int ic_force_update = 0x7f080148;
  public static final int ic_forward_blue = 0x7f080149;
  public static final int ic_forward_gray = 0x7f08014a;
  public static final int ic_frame = 0x7f08014b;
  public static final int ic_home_call_me = 0x7f08014c;
  public static final int ic_home_chat = 0x7f08014d;
  public static final int ic_hp_logo_background = 0x7f08014e;
  public static final int ic_hp_notification = 0x7f08014f;
  public static final int ic_image_upload = 0x7f080150;
  public static final int ic_inactive = 0x7f080151;
  public static final int ic_insufficient_fund = 0x7f080152;
  /**
   * Worked index example: 0x7f080153 masked with 0xFFFF is 0x153, or 339. Subtracting the first
   * index, 48, shows it sits 291 entries after ab_transparent_example. The package byte, read as
   * (id >>> 24), is 0x7f. The middle byte, read as ((id >> 16) & 0xFF), is 0x08.
   */
  public static final int ic_launcher = 0x7f080153;
  public static final int ic_launcher_background = 0x7f080154;
  public static final int ic_launcher_foreground = 0x7f080155;
  public static final int ic_login_background = 0x7f080156;
  public static final int ic_logout = 0x7f080157;
  public static final int ic_looking_for = 0x7f080158;
  public static final int ic_malaicha_bg = 0x7f080159;
  public static final int ic_menu_backarrow = 0x7f08015a;
  public static final int ic_menu_beneficiary = 0x7f08015b;
  public static final int ic_menu_calculate = 0x7f08015c;
  public static final int ic_menu_callme = 0x7f08015d;
  public static final int ic_menu_cancel = 0x7f08015e;
  public static final int ic_menu_currencyarrows = 0x7f08015f;
  public static final int ic_menu_fxrates = 0x7f080160;
  public static final int ic_menu_home = 0x7f080161;
  public static final int ic_menu_newrecipient = 0x7f080162;
  public static final int ic_menu_reset = 0x7f080163;
  public static final int ic_menu_search = 0x7f080164;
  public static final int ic_menu_searchxicon = 0x7f080165;
  public static final int ic_menu_sendcash = 0x7f080166;
  public static final int ic_menu_transaction = 0x7f080167;
  public static final int ic_mtrl_checked_circle = 0x7f080168;
  public static final int ic_mtrl_chip_checked_black = 0x7f080169;
  public static final int ic_mtrl_chip_checked_circle = 0x7f08016a;
  public static final int ic_mtrl_chip_close_circle = 0x7f08016b;
  public static final int ic_nedbank_owler = 0x7f08016c;
  public static final int ic_open_gallery = 0x7f08016d;
  public static final int ic_otp_error = 0x7f08016e;
  public static final int ic_pay_bill = 0x7f08016f;
  public static final int ic_pay_bill_disabled = 0x7f080170;
  public static final int ic_payment = 0x7f080171;
  public static final int ic_phone_blue = 0x7f080172;
  public static final int ic_phone_red = 0x7f080173;
  public static final int ic_phonebook_vector = 0x7f080174;
  public static final int ic_photo_black_24dp = 0x7f080175;
  public static final int ic_pick_up_points = 0x7f080176;
  public static final int ic_pin_blocked = 0x7f080177;
  public static final int ic_register_with_hp = 0x7f080178;
  public static final int ic_sasfin_card = 0x7f080179;
  public static final int ic_sd_bank = 0x7f08017a;
  public static final int ic_search_icon = 0x7f08017b;
  public static final int ic_search_white_24dp = 0x7f08017c;
  public static final int ic_selfie_one = 0x7f08017d;
  public static final int ic_selfie_two = 0x7f08017e;
  public static final int ic_send_money = 0x7f08017f;
  public static final int ic_service_unavialable = 0x7f080180;
  public static final int ic_share_acc_detail = 0x7f080181;
  public static final int ic_shopping_cart = 0x7f080182;
  public static final int ic_small_add = 0x7f080183;
  public static final int ic_success = 0x7f080184;
  public static final int ic_switch_no = 0x7f080185;
  public static final int ic_switch_yes = 0x7f080186;
  public static final int ic_tab_beneficiary = 0x7f080187;
  public static final int ic_tab_callme = 0x7f080188;
  public static final int ic_tab_fxrates = 0x7f080189;
  public static final int ic_tab_transaction = 0x7f08018a;
  public static final int ic_tabbar_callme = 0x7f08018b;
  public static final int ic_tabbar_currencyrates = 0x7f08018c;
  public static final int ic_tabbar_sendcash = 0x7f08018d;
  public static final int ic_tabbar_transactions = 0x7f08018e;
  public static final int ic_take_photo = 0x7f08018f;
  public static final int ic_tick_green = 0x7f080190;
  public static final int ic_tower = 0x7f080191;
  /**
   * ic_unsuccessful and ic_unsuccessfull on the next line are separate constants with IDs
   * 0x7f080192 and 0x7f080193. The shorter name sorts first because it is a prefix of the longer
   * one. Picking either compiles without complaint, so a caller has to use exactly the name it
   * means.
   */
  public static final int ic_unsuccessful = 0x7f080192;
  public static final int ic_unsuccessfull = 0x7f080193;
  public static final int ic_update_small = 0x7f080194;
  public static final int ic_user_frame = 0x7f080195;
  public static final int ic_user_name = 0x7f080196;
  public static final int ic_wifi = 0x7f080197;
  public static final int icn_fnb = 0x7f080198;
  public static final int icn_nedbank = 0x7f080199;
  public static final int icn_standard_bank = 0x7f08019a;
  public static final int icon_pay_now_later = 0x7f08019b;
  public static final int img_asylum_preview = 0x7f08019c;
  public static final int img_doc_preview = 0x7f08019d;
  public static final int img_doc_upload_confirm = 0x7f08019e;
  public static final int img_passport_preview = 0x7f08019f;
  public static final int item_default_state = 0x7f0801a0;
  public static final int item_selected = 0x7f0801a1;
  public static final int light_grey_border_box = 0x7f0801a2;
  public static final int line_ash_color = 0x7f0801a3;
  public static final int line_light_gray = 0x7f0801a4;
  public static final int list_items_state = 0x7f0801a5;
  public static final int localisation_icon = 0x7f0801a6;
  /**
   * Starts 7 material_ic_ names, 0x7f0801a7 through 0x7f0801ad. These names are longer than the
   * plain ic_ ones above, but they sort under 'm' and not 'i', so they land far from the ic_ run
   * in both position and ID.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f0801a7;
  public static final int material_ic_clear_black_24dp = 0x7f0801a8;
  public static final int material_ic_edit_black_24dp = 0x7f0801a9;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801aa;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801ab;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801ac;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801ad;
  public static final int menu_dots = 0x7f0801ae;
  /**
   * Starts 9 messenger_ names, 0x7f0801af through 0x7f0801b7, and 9 mtrl_ names follow from
   * 0x7f0801b8 to 0x7f0801c0. The large and small bubble constants sort by size word first and
   * colour second, so the two blue bubbles are not neighbours: large_blue is 0x1af and small_blue
   * is 0x1b1.
   */
  public static final int messenger_bubble_large_blue = 0x7f0801af;
  public static final int messenger_bubble_large_white = 0x7f0801b0;
  public static final int messenger_bubble_small_blue = 0x7f0801b1;
  public static final int messenger_bubble_small_white = 0x7f0801b2;
  public static final int messenger_button_blue_bg_round = 0x7f0801b3;
  public static final int messenger_button_blue_bg_selector = 0x7f0801b4;
  public static final int messenger_button_send_round_shadow = 0x7f0801b5;
  public static final int messenger_button_white_bg_round = 0x7f0801b6;
  public static final int messenger_button_white_bg_selector = 0x7f0801b7;
  public static final int mtrl_dialog_background = 0x7f0801b8;
  public static final int mtrl_dropdown_arrow = 0x7f0801b9;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0801ba;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0801bb;
  public static final int mtrl_ic_cancel = 0x7f0801bc;
  public static final int mtrl_ic_error = 0x7f0801bd;
  public static final int mtrl_popupmenu_background = 0x7f0801be;
  public static final int mtrl_popupmenu_background_dark = 0x7f0801bf;
  public static final int mtrl_tabs_default_indicator = 0x7f0801c0;
  /**
   * Takes index 0x01c1, right after mtrl_tabs_default_indicator, because 'z' sorts above 't' in
   * the second character. Its ID is a normal drawable ID like every other here.
   */
  public static final int mz = 0x7f0801c1;
  public static final int navigation_empty_icon = 0x7f0801c2;
  public static final int network_tower_layer = 0x7f0801c3;
  /**
   * Starts 13 notification-related names, 0x7f0801c4 through 0x7f0801d0. notifications_background
   * follows every notification_ name because '_' sorts below 's'.
   * notify_panel_notification_icon_bg comes last because 'i' in notifi sorts below 'y' in notify.
   */
  public static final int notification_action_background = 0x7f0801c4;
  public static final int notification_bg = 0x7f0801c5;
  public static final int notification_bg_low = 0x7f0801c6;
  public static final int notification_bg_low_normal = 0x7f0801c7;
  public static final int notification_bg_low_pressed = 0x7f0801c8;
  public static final int notification_bg_normal = 0x7f0801c9;
  public static final int notification_bg_normal_pressed = 0x7f0801ca;
  public static final int notification_icon_background = 0x7f0801cb;
  public static final int notification_template_icon_bg = 0x7f0801cc;
  public static final int notification_template_icon_low_bg = 0x7f0801cd;
  public static final int notification_tile_bg = 0x7f0801ce;
  public static final int notifications_background = 0x7f0801cf;
  public static final int notify_panel_notification_icon_bg = 0x7f0801d0;
  public static final int onboard_screen_one = 0x7f0801d1;
  public static final int one_border = 0x7f0801d2;
  public static final int orange_solid_round_button = 0x7f0801d3;
  public static final int ornage_grey_round_selector = 0x7f0801d4;
  public static final int outline_flash_off = 0x7f0801d5;
  public static final int outline_flash_on = 0x7f0801d6;
  public static final int pay_bill_selector = 0x7f0801d7;
  public static final int picknpay = 0x7f0801d8;
  public static final int pin_fail = 0x7f0801d9;
  public static final int pin_input_blue = 0x7f0801da;
  public static final int pin_success = 0x7f0801db;
  public static final int rect_white_round_shadow = 0x7f0801dc;
  public static final int rectangle_app_red_solid = 0x7f0801dd;
  public static final int rectangle_white_solid_black_border = 0x7f0801de;
  public static final int refer_a_friend_image = 0x7f0801df;
  public static final int right_border = 0x7f0801e0;
  public static final int right_border_lightgray = 0x7f0801e1;
  /**
   * rouded_corner_blue_fill_white_border sorts ahead of round_blue because the fourth letters
   * compare as 'd' below 'n'. It therefore gets 0x7f0801e2 and round_blue gets 0x7f0801e3.
   * Searching for round names by prefix will not find it.
   */
  public static final int rouded_corner_blue_fill_white_border = 0x7f0801e2;
  public static final int round_blue = 0x7f0801e3;
  public static final int round_blue_text_view = 0x7f0801e4;
  public static final int round_corner_deposit_money = 0x7f0801e5;
  public static final int round_corner_deposit_money_transition_finish = 0x7f0801e6;
  public static final int round_done_black_36 = 0x7f0801e7;
  public static final int round_grey = 0x7f0801e8;
  public static final int round_grey_text_view = 0x7f0801e9;
  /**
   * round_red_button, at 0x7f0801ea, precedes rounded_bg_white_box at 0x7f0801eb because '_' sorts
   * below 'e'. As a result, every round_ name comes before every rounded_ name.
   */
  public static final int round_red_button = 0x7f0801ea;
  public static final int rounded_bg_white_box = 0x7f0801eb;
  public static final int rounded_button_bg_black = 0x7f0801ec;
  public static final int rounded_button_bg_green = 0x7f0801ed;
  public static final int rounded_button_bg_grey = 0x7f0801ee;
  public static final int rounded_button_bg_red = 0x7f0801ef;
  public static final int rounded_button_transparent_bg = 0x7f0801f0;
  public static final int rounded_corner_airtime = 0x7f0801f1;
  public static final int rounded_corner_banking = 0x7f0801f2;
  public static final int rounded_corner_bill_payment = 0x7f0801f3;
  public static final int rounded_corner_black_solid = 0x7f0801f4;
  public static final int rounded_corner_blue_solid = 0x7f0801f5;
  public static final int rounded_corner_deposit_cash = 0x7f0801f6;
  public static final int rounded_corner_empty = 0x7f0801f7;
  public static final int rounded_corner_four_side_blue_bg = 0x7f0801f8;
  public static final int rounded_corner_send_money = 0x7f0801f9;
  public static final int rounded_corner_two_side_white_bg = 0x7f0801fa;
  public static final int selector_space_gray_to_black = 0x7f0801fb;
  public static final int seperator_transparent = 0x7f0801fc;
  public static final int shadow = 0x7f0801fd;
  public static final int shadow_layout = 0x7f0801fe;
  public static final int signature_border = 0x7f0801ff;
  public static final int spinner_background = 0x7f080200;
  public static final int successmark = 0x7f080201;
  public static final int tab_indicator_selector = 0x7f080202;
  public static final int test_custom_background = 0x7f080203;
  public static final int textview_red_bg = 0x7f080204;
  public static final int toggle_button_bg = 0x7f080205;
  public static final int tooltip_frame_dark = 0x7f080206;
  public static final int tooltip_frame_light = 0x7f080207;
  public static final int top_left = 0x7f080208;
  public static final int top_right = 0x7f080209;
  /**
   * Index 0x020a, or 522, is four below the last entry. This name is a plain drawable constant
   * like the others, and nothing special is set on it.
   */
  public static final int transition = 0x7f08020a;
  public static final int transparent_rounded_corner_rect = 0x7f08020b;
  public static final int two_side_corner_white_bg = 0x7f08020c;
  public static final int white_background_round_corner = 0x7f08020d;
  /**
   * Last and highest constant, 0x7f08020e, with index 0x020e, or 526. The 479 IDs from 48 to 526
   * have no gaps, so (id & 0xFFFF) minus 48 gives a zero-based position in this listing from 0 to
   * 478. That holds only while the set of names stays exactly as it is here.
   */
  public static final int ws = 0x7f08020e;
  
  /**
   * Keeps code outside the class from calling new R$drawable(). Together with final, no instance
   * or subclass can exist. Nothing needs one, because every member is a static constant read
   * through the class name.
   */
  private R$drawable() {}
}
