/*
 * Maps string names to fixed int identifiers, one public static final field per name. Android
 * resource lookups such as getString take int identifiers like these. Every value shares the upper
 * half 0x7e0b, while the lower 16 bits count up by one from 0x0000 to 0x01d6 with no gaps or
 * repeats. The numbering follows the field names sorted by character code, so where a name falls
 * in that sort decides its number. No state is shared beyond these constants and no call order
 * applies, because the class has only static fields and a private constructor.
 */
package za.co.normelix.bank;

/**
 * The class is declared top-level and final, so source refers to it as R$string (the dollar sign
 * is an ordinary identifier character in Java), and no subclass can add fields or hide these ones.
 */
public final class R$string {
  /**
   * Each value splits into three parts: value >>> 24 gives 0x7e, (value >>> 16) & 0xff gives 0x0b,
   * and value & 0xffff gives the entry index, here 0. That makes this the lowest identifier in the
   * class, 0x7e0b0000, which is 2114650112 in decimal.
   */
  public static final int CLEVERTAP_ACCOUNT_ID = 0x7e0b0000;
  public static final int CLEVERTAP_TOKEN = 0x7e0b0001;
  /**
   * Lowercase names start here because ordering is by character code. Uppercase letters (0x41 to
   * 0x5a) come before lowercase ones (0x61 to 0x7a), so the two all-uppercase names take entries 0
   * and 1, and this name takes entry 2.
   */
  public static final int account_confirmation_letter_header = 0x7e0b0002;
  public static final int account_confirmation_letter_header_request = 0x7e0b0003;
  public static final int account_confirmation_letter_request = 0x7e0b0004;
  public static final int account_confirmation_letter_title = 0x7e0b0005;
  public static final int account_confirmation_success = 0x7e0b0006;
  public static final int account_confirmation_support = 0x7e0b0007;
  public static final int account_detail_account_type = 0x7e0b0008;
  public static final int account_detail_title = 0x7e0b0009;
  /**
   * An underscore (0x5f) sorts below every lowercase letter, so a name that is a prefix of another
   * comes first. Here add_a_bill takes 0x0a and add_a_bill_payment_title takes 0x0b. Then
   * add_a_prepaid_recipient takes 0x0c because b sorts before p.
   */
  public static final int add_a_bill = 0x7e0b000a;
  public static final int add_a_bill_payment_title = 0x7e0b000b;
  public static final int add_a_prepaid_recipient = 0x7e0b000c;
  public static final int add_recipient_search_for_public_recipient = 0x7e0b000d;
  public static final int add_recipient_select_public_recipient_from_list = 0x7e0b000e;
  /**
   * Entry 0x0f is 15 in decimal. Adding it to the shared base 2114650112 gives 2114650127, the int
   * a debugger or log prints for airtime. To find which entry a decimal value seen at runtime
   * refers to, subtract the base first.
   */
  public static final int airtime = 0x7e0b000f;
  public static final int airtime_or_data = 0x7e0b0010;
  public static final int all = 0x7e0b0011;
  public static final int amount = 0x7e0b0012;
  public static final int amount_format = 0x7e0b0013;
  public static final int amount_less_than_min = 0x7e0b0014;
  public static final int amount_more_than_max = 0x7e0b0015;
  /**
   * an_error_occured follows amount_more_than_max because the second letter decides: m (0x6d) is
   * below n (0x6e). As a result, every am name is numbered before every an name.
   */
  public static final int an_error_occured = 0x7e0b0016;
  public static final int an_error_occured_while = 0x7e0b0017;
  /**
   * app_name is entry 0x18, or 24, and sits before app_update_available because n sorts before u.
   * apply_date at 0x1c follows all the app_ names, since the underscore after app is below the l
   * in apply.
   */
  public static final int app_name = 0x7e0b0018;
  public static final int app_update_available = 0x7e0b0019;
  public static final int app_update_new_update_available = 0x7e0b001a;
  public static final int app_update_would_you_like_to_update = 0x7e0b001b;
  public static final int apply_date = 0x7e0b001c;
  public static final int are_you_sure = 0x7e0b001d;
  public static final int are_you_sure_you_want_to_delete_this_recipient = 0x7e0b001e;
  /**
   * Each field is a compile-time constant (static, final, primitive, initialized with a literal),
   * so javac copies the number into every class that reads it. If a value here changes and those
   * classes are not recompiled, they keep the old number.
   */
  public static final int balance_last_updated_at = 0x7e0b001f;
  public static final int bank_broadcast_receiver = 0x7e0b0020;
  public static final int bank_statment_additional = 0x7e0b0021;
  public static final int banking_partner_error = 0x7e0b0022;
  public static final int bill_created = 0x7e0b0023;
  public static final int bill_payment_subtitle = 0x7e0b0024;
  public static final int bill_payment_title = 0x7e0b0025;
  /**
   * These are constant expressions, so they can serve as case labels in a switch over an int. A
   * field assigned in a static initializer block could not be used that way.
   */
  public static final int btn_txt_continue = 0x7e0b0026;
  public static final int buy = 0x7e0b0027;
  public static final int ca_number_label = 0x7e0b0028;
  public static final int call_me_back = 0x7e0b0029;
  public static final int cancel = 0x7e0b002a;
  /**
   * The card_ run starts at 0x2b, after ca_number_label (0x28), call_me_back and cancel. ca_ comes
   * before cal because the underscore is below l, and cal, can and car then order by their third
   * letters.
   */
  public static final int card_change_card_pin_title = 0x7e0b002b;
  public static final int card_pin_label = 0x7e0b002c;
  public static final int card_reason_for_stopping_card = 0x7e0b002d;
  public static final int card_request_agent_success_msg = 0x7e0b002e;
  public static final int card_request_and_will_be_deducted = 0x7e0b002f;
  public static final int card_request_delivery_method = 0x7e0b0030;
  public static final int card_request_hp_store = 0x7e0b0031;
  public static final int card_request_hp_success_msg = 0x7e0b0032;
  public static final int card_request_note_amount_deduction = 0x7e0b0033;
  public static final int card_request_pick_up_hp_store = 0x7e0b0034;
  public static final int card_request_please_note = 0x7e0b0035;
  public static final int card_request_request_a_new_card = 0x7e0b0036;
  public static final int card_request_request_agent_deliver = 0x7e0b0037;
  public static final int card_request_request_card_title = 0x7e0b0038;
  public static final int card_request_search_area = 0x7e0b0039;
  public static final int card_request_select_area = 0x7e0b003a;
  public static final int card_request_select_card_delivery = 0x7e0b003b;
  public static final int card_request_select_location_pick_up = 0x7e0b003c;
  /**
   * card_select_reason (0x3d) comes after every card_request_ name because r sorts before s. It
   * comes before card_set_a_pin (0x3e) and all the card_stop_ names because e sorts before t.
   */
  public static final int card_select_reason = 0x7e0b003d;
  public static final int card_set_a_pin = 0x7e0b003e;
  public static final int card_set_pin_does_not_match = 0x7e0b003f;
  public static final int card_stop_are_you_sure = 0x7e0b0040;
  public static final int card_stop_card_and_request = 0x7e0b0041;
  public static final int card_stop_card_confirm = 0x7e0b0042;
  public static final int card_stop_card_title = 0x7e0b0043;
  public static final int card_stop_card_you_are_about = 0x7e0b0044;
  public static final int card_stop_reason_for_stopping_card = 0x7e0b0045;
  public static final int card_stop_this_process = 0x7e0b0046;
  public static final int card_stop_your_card = 0x7e0b0047;
  /**
   * card_title at 0x48 ends the card_ group. change_card_pin_title takes 0x49 because the second
   * letters, a against h, decide between car and cha.
   */
  public static final int card_title = 0x7e0b0048;
  public static final int change_card_pin_title = 0x7e0b0049;
  public static final int change_pin = 0x7e0b004a;
  public static final int change_your_card_pin = 0x7e0b004b;
  public static final int choose_a_bill_category = 0x7e0b004c;
  public static final int clear_filter = 0x7e0b004d;
  public static final int confirm = 0x7e0b004e;
  public static final int contact_call_center_number = 0x7e0b004f;
  /**
   * A trailing underscore still counts in the sort. country_ (0x50) follows
   * contact_call_center_number because u is above t (coun against cont), and it precedes
   * create_card_pin because o is below r.
   */
  public static final int country_ = 0x7e0b0050;
  public static final int create_card_pin = 0x7e0b0051;
  public static final int create_your_unique_card = 0x7e0b0052;
  public static final int customer_account_number = 0x7e0b0053;
  public static final int customer_name = 0x7e0b0054;
  /**
   * The dashboard_label_ names occupy 0x55 through 0x62, fourteen consecutive entries.
   * dashboard_title_hp_banking follows at 0x63 because l sorts before t.
   */
  public static final int dashboard_label_account_letter = 0x7e0b0055;
  public static final int dashboard_label_available_to_spend = 0x7e0b0056;
  public static final int dashboard_label_card = 0x7e0b0057;
  public static final int dashboard_label_current_balance = 0x7e0b0058;
  public static final int dashboard_label_hp_home = 0x7e0b0059;
  public static final int dashboard_label_messages = 0x7e0b005a;
  public static final int dashboard_label_my_recipeints = 0x7e0b005b;
  public static final int dashboard_label_no_info = 0x7e0b005c;
  public static final int dashboard_label_pay_dstv = 0x7e0b005d;
  public static final int dashboard_label_statements = 0x7e0b005e;
  public static final int dashboard_label_transaction_history = 0x7e0b005f;
  public static final int dashboard_label_transfer = 0x7e0b0060;
  public static final int dashboard_label_what_would_you = 0x7e0b0061;
  public static final int dashboard_label_your_account = 0x7e0b0062;
  public static final int dashboard_title_hp_banking = 0x7e0b0063;
  /**
   * delete_recipient (0x64) precedes delete_recipient_as_recipient (0x65) because under code-point
   * ordering a name that is a full prefix of another sorts first. The as, delete and successful
   * forms then follow in letter order up to 0x67.
   */
  public static final int delete_recipient = 0x7e0b0064;
  public static final int delete_recipient_as_recipient = 0x7e0b0065;
  public static final int delete_recipient_delete_confirmation = 0x7e0b0066;
  public static final int delete_recipient_successful = 0x7e0b0067;
  public static final int delivery_agent_request = 0x7e0b0068;
  public static final int delivery_hello_paisa_store = 0x7e0b0069;
  public static final int delivery_request_in_area = 0x7e0b006a;
  public static final int do_you_want_to_download = 0x7e0b006b;
  public static final int download = 0x7e0b006c;
  public static final int edit_recipient = 0x7e0b006d;
  public static final int enter_amount_to_pay = 0x7e0b006e;
  public static final int enter_new_card_pin = 0x7e0b006f;
  public static final int enter_your_own_amt = 0x7e0b0070;
  /**
   * error_code_non_hp_customer (0x71) comes before error_connection_failure (0x72). Both start
   * with error_co, and then d (0x64) is below n (0x6e).
   */
  public static final int error_code_non_hp_customer = 0x7e0b0071;
  public static final int error_connection_failure = 0x7e0b0072;
  public static final int error_we_cant_find = 0x7e0b0073;
  public static final int exit_dialog_are_you_sure = 0x7e0b0074;
  public static final int exit_dialog_exiting_will = 0x7e0b0075;
  public static final int find_bill_account = 0x7e0b0076;
  public static final int for_your_recipient_at_home = 0x7e0b0077;
  public static final int free = 0x7e0b0078;
  public static final int from_date = 0x7e0b0079;
  /**
   * hint_enter_amount (0x7a, which is 122) is a prefix of hint_enter_amount_request (0x7b), so the
   * shorter name is numbered first.
   */
  public static final int hint_enter_amount = 0x7e0b007a;
  public static final int hint_enter_amount_request = 0x7e0b007b;
  public static final int hint_what_s_this_for = 0x7e0b007c;
  public static final int how_much_do_you_want = 0x7e0b007d;
  public static final int hp_current_account = 0x7e0b007e;
  public static final int hp_my_account = 0x7e0b007f;
  public static final int hp_work_account = 0x7e0b0080;
  public static final int insufficient_amount_selected = 0x7e0b0081;
  public static final int insufficient_funds = 0x7e0b0082;
  /**
   * The inter_account_transfer_ names (0x83 to 0x8b) sort before internal_server_error (0x8c)
   * because the underscore after inter is below n. internal then precedes international (0x8d)
   * because, after the shared intern, l is below t.
   */
  public static final int inter_account_transfer_amount_invalid = 0x7e0b0083;
  public static final int inter_account_transfer_hint_enter_amount = 0x7e0b0084;
  public static final int inter_account_transfer_individual_account_title = 0x7e0b0085;
  public static final int inter_account_transfer_insufficient_funds = 0x7e0b0086;
  public static final int inter_account_transfer_maximum_limit = 0x7e0b0087;
  public static final int inter_account_transfer_maximum_limit_exceeded = 0x7e0b0088;
  public static final int inter_account_transfer_reference = 0x7e0b0089;
  public static final int inter_account_transfer_staff_account_title = 0x7e0b008a;
  public static final int inter_account_transfer_success = 0x7e0b008b;
  public static final int internal_server_error = 0x7e0b008c;
  public static final int international_bill_payments_subtitle = 0x7e0b008d;
  public static final int international_bill_payments_title = 0x7e0b008e;
  public static final int local_bill_max_amount_error = 0x7e0b008f;
  public static final int local_bill_payments_subtitle = 0x7e0b0090;
  public static final int local_bill_payments_title = 0x7e0b0091;
  public static final int local_broadcast_receiver = 0x7e0b0092;
  /**
   * login_label_forgot_pin (0x93) precedes logout (0x94) on the fourth letter, i against o. logout
   * then precedes logout_are_you_sure because it is that name's prefix.
   */
  public static final int login_label_forgot_pin = 0x7e0b0093;
  public static final int logout = 0x7e0b0094;
  public static final int logout_are_you_sure = 0x7e0b0095;
  public static final int logout_do_you_want = 0x7e0b0096;
  public static final int make_sure_info_correct = 0x7e0b0097;
  /**
   * manage_public_recipient_edit_recipient takes 0x98, ahead of the twelve manage_recipient_ names
   * from 0x99 to 0xa4, because p sorts before r.
   */
  public static final int manage_public_recipient_edit_recipient = 0x7e0b0098;
  public static final int manage_recipient_account_information = 0x7e0b0099;
  public static final int manage_recipient_account_type = 0x7e0b009a;
  public static final int manage_recipient_bank = 0x7e0b009b;
  public static final int manage_recipient_cellphone_number = 0x7e0b009c;
  public static final int manage_recipient_detail = 0x7e0b009d;
  public static final int manage_recipient_edit_recipient = 0x7e0b009e;
  public static final int manage_recipient_edit_successfully = 0x7e0b009f;
  public static final int manage_recipient_email_address = 0x7e0b00a0;
  public static final int manage_recipient_notification_information = 0x7e0b00a1;
  public static final int manage_recipient_selected_public_recipient = 0x7e0b00a2;
  public static final int manage_recipient_statement_descriptions = 0x7e0b00a3;
  public static final int manage_recipient_statement_information = 0x7e0b00a4;
  /**
   * Keeping both the sort order and the gap-free numbering seen here means a new name shifts every
   * later value by one. For example, a name sorting just before mobile_number_ would take 0xa5 and
   * push mobile_number_ to 0xa6, and every field after it would move too.
   */
  public static final int mobile_number_ = 0x7e0b00a5;
  public static final int my_recipient_click_recipients_title = 0x7e0b00a6;
  public static final int my_recipient_label_search = 0x7e0b00a7;
  public static final int name_ = 0x7e0b00a8;
  public static final int network = 0x7e0b00a9;
  public static final int new_pin = 0x7e0b00aa;
  /**
   * no_counties_available_please_try_again_later (0xab) and no_countries_available_for_airtime
   * (0xac) first differ at the sixth letter of the second word, i against r, and that decides
   * their order.
   */
  public static final int no_counties_available_please_try_again_later = 0x7e0b00ab;
  public static final int no_countries_available_for_airtime = 0x7e0b00ac;
  public static final int no_network_operators = 0x7e0b00ad;
  public static final int no_network_operators_available_msg = 0x7e0b00ae;
  public static final int no_network_operators_match_this_number = 0x7e0b00af;
  public static final int no_prepaid_type_available = 0x7e0b00b0;
  public static final int no_resource = 0x7e0b00b1;
  public static final int no_statement_available = 0x7e0b00b2;
  public static final int not_valid_input = 0x7e0b00b3;
  /**
   * not_valid_input (0xb3) precedes notification_enter_email_address (0xb4) because the underscore
   * after not is below i. The no_ names come earlier still, for the same reason at the third
   * character.
   */
  public static final int notification_enter_email_address = 0x7e0b00b4;
  public static final int notification_enter_recipient_cellphone = 0x7e0b00b5;
  public static final int np_prepaid_value_available_for_prepaid_type = 0x7e0b00b6;
  public static final int ok_got_it = 0x7e0b00b7;
  public static final int okay_create_card_pin = 0x7e0b00b8;
  /**
   * ok_got_it (0xb7) and okay_create_card_pin (0xb8) follow the same underscore rule. The
   * once_off_payment_ block then runs 25 entries, from 0xb9 to 0xd1.
   */
  public static final int once_off_payment_account_number = 0x7e0b00b9;
  public static final int once_off_payment_amount_invalid = 0x7e0b00ba;
  public static final int once_off_payment_branch_code_button = 0x7e0b00bb;
  public static final int once_off_payment_branch_code_header = 0x7e0b00bc;
  public static final int once_off_payment_do_not_save = 0x7e0b00bd;
  public static final int once_off_payment_enter_branch_code = 0x7e0b00be;
  public static final int once_off_payment_enter_recipient_account_number = 0x7e0b00bf;
  public static final int once_off_payment_enter_recipient_name = 0x7e0b00c0;
  public static final int once_off_payment_insufficient_funds = 0x7e0b00c1;
  public static final int once_off_payment_maximum_limit = 0x7e0b00c2;
  public static final int once_off_payment_options_header = 0x7e0b00c3;
  /**
   * once_off_payment_or (0xc4) follows once_off_payment_options_header (0xc3) because, after the
   * shared o, p is below r.
   */
  public static final int once_off_payment_or = 0x7e0b00c4;
  public static final int once_off_payment_recipient_information = 0x7e0b00c5;
  public static final int once_off_payment_recipient_information_error_message = 0x7e0b00c6;
  public static final int once_off_payment_recipient_name = 0x7e0b00c7;
  public static final int once_off_payment_save = 0x7e0b00c8;
  public static final int once_off_payment_save_recipient = 0x7e0b00c9;
  public static final int once_off_payment_search_branch_code = 0x7e0b00ca;
  public static final int once_off_payment_search_for_bank = 0x7e0b00cb;
  public static final int once_off_payment_search_for_recipient_option = 0x7e0b00cc;
  public static final int once_off_payment_select_branch_code = 0x7e0b00cd;
  public static final int once_off_payment_select_recipient_bank = 0x7e0b00ce;
  public static final int once_off_payment_success_screen_message = 0x7e0b00cf;
  public static final int once_off_payment_title = 0x7e0b00d0;
  public static final int once_off_payment_would_you_save_recipient = 0x7e0b00d1;
  public static final int open_call_me_fragment = 0x7e0b00d2;
  public static final int own_amount = 0x7e0b00d3;
  /**
   * p2p_label_my_statement (0xd4) sorts ahead of all the pay names because the digit 2 (0x32) is
   * below every letter.
   */
  public static final int p2p_label_my_statement = 0x7e0b00d4;
  public static final int p2p_label_recipient_statement = 0x7e0b00d5;
  public static final int pay_another_bill = 0x7e0b00d6;
  /**
   * The pay_cellphone_ names fill 0xd7 to 0xe5, fifteen entries, after pay_another_bill (0xd6).
   * Within them, title, to_account and toolbar_title run in that order because i is below o, and
   * the underscore in to_ is below the second o in too.
   */
  public static final int pay_cellphone_continue_to_payments = 0x7e0b00d7;
  public static final int pay_cellphone_enter_recipient_cellphone = 0x7e0b00d8;
  public static final int pay_cellphone_from_to_account = 0x7e0b00d9;
  public static final int pay_cellphone_in_order = 0x7e0b00da;
  public static final int pay_cellphone_invalid_number = 0x7e0b00db;
  public static final int pay_cellphone_number = 0x7e0b00dc;
  public static final int pay_cellphone_pay = 0x7e0b00dd;
  public static final int pay_cellphone_pay_success = 0x7e0b00de;
  public static final int pay_cellphone_request = 0x7e0b00df;
  public static final int pay_cellphone_request_money_from = 0x7e0b00e0;
  public static final int pay_cellphone_send_money = 0x7e0b00e1;
  public static final int pay_cellphone_title = 0x7e0b00e2;
  public static final int pay_cellphone_to_account = 0x7e0b00e3;
  public static final int pay_cellphone_toolbar_title = 0x7e0b00e4;
  public static final int pay_cellphone_who_do_you_want_to_pay = 0x7e0b00e5;
  /**
   * payment_details (0xe6) comes after every pay_ name because the underscore in pay_ is below the
   * m in paym.
   */
  public static final int payment_details = 0x7e0b00e6;
  public static final int payment_history = 0x7e0b00e7;
  public static final int payment_history_search_hint = 0x7e0b00e8;
  /**
   * The payment_label_ names form the largest block in the class: 44 entries from 0xe9 to 0x114,
   * where 0x114 is entry 276.
   */
  public static final int payment_label_add_recipient = 0x7e0b00e9;
  public static final int payment_label_amount = 0x7e0b00ea;
  public static final int payment_label_both = 0x7e0b00eb;
  public static final int payment_label_edit = 0x7e0b00ec;
  public static final int payment_label_email = 0x7e0b00ed;
  public static final int payment_label_from_account = 0x7e0b00ee;
  public static final int payment_label_from_account_recipient = 0x7e0b00ef;
  public static final int payment_label_going_to_pay = 0x7e0b00f0;
  public static final int payment_label_how_to_section = 0x7e0b00f1;
  public static final int payment_label_make_sure = 0x7e0b00f2;
  public static final int payment_label_manage = 0x7e0b00f3;
  public static final int payment_label_my_public_recipients = 0x7e0b00f4;
  public static final int payment_label_my_recipients = 0x7e0b00f5;
  public static final int payment_label_my_statement_description = 0x7e0b00f6;
  public static final int payment_label_need_help = 0x7e0b00f7;
  public static final int payment_label_notification_options = 0x7e0b00f8;
  public static final int payment_label_notification_type = 0x7e0b00f9;
  public static final int payment_label_pay_one_recipient = 0x7e0b00fa;
  public static final int payment_label_pay_recipient = 0x7e0b00fb;
  public static final int payment_label_payment_details = 0x7e0b00fc;
  public static final int payment_label_payment_history = 0x7e0b00fd;
  public static final int payment_label_payment_unsuccessful = 0x7e0b00fe;
  public static final int payment_label_payment_unsuccessful_sub = 0x7e0b00ff;
  public static final int payment_label_please_confirm = 0x7e0b0100;
  /**
   * payment_label_rand is entry 0x101, or 257. This is where the entry number first needs more
   * than one byte; the low 16 bits of the value hold it, and they allow entries up to 0xffff.
   */
  public static final int payment_label_rand = 0x7e0b0101;
  public static final int payment_label_reason_for_payment = 0x7e0b0102;
  public static final int payment_label_recipient = 0x7e0b0103;
  public static final int payment_label_recipient_amount = 0x7e0b0104;
  public static final int payment_label_recipient_cellphone = 0x7e0b0105;
  public static final int payment_label_recipient_email = 0x7e0b0106;
  public static final int payment_label_recipient_email_address = 0x7e0b0107;
  public static final int payment_label_recipient_payment = 0x7e0b0108;
  public static final int payment_label_recipient_phone = 0x7e0b0109;
  public static final int payment_label_recipient_statement = 0x7e0b010a;
  public static final int payment_label_search = 0x7e0b010b;
  public static final int payment_label_select_notification = 0x7e0b010c;
  public static final int payment_label_select_person = 0x7e0b010d;
  public static final int payment_label_send_notification = 0x7e0b010e;
  public static final int payment_label_sms = 0x7e0b010f;
  public static final int payment_label_to_your_recipient = 0x7e0b0110;
  public static final int payment_label_types_of_payment = 0x7e0b0111;
  public static final int payment_label_was_successful = 0x7e0b0112;
  public static final int payment_label_you_will_be_charged = 0x7e0b0113;
  public static final int payment_label_your_payment_label = 0x7e0b0114;
  /**
   * payment_time_out_details (0x115) and payment_time_out_exception (0x116) are ordered by d
   * against e. Both precede payment_title_payments because tim is below tit.
   */
  public static final int payment_time_out_details = 0x7e0b0115;
  public static final int payment_time_out_exception = 0x7e0b0116;
  public static final int payment_title_payments = 0x7e0b0117;
  public static final int pin_error_message = 0x7e0b0118;
  public static final int plaese_try_tomorrow = 0x7e0b0119;
  public static final int please_chec = 0x7e0b011a;
  public static final int please_confirm = 0x7e0b011b;
  public static final int please_enter_bill_account_number = 0x7e0b011c;
  public static final int please_select_end_date = 0x7e0b011d;
  public static final int please_select_start_date = 0x7e0b011e;
  public static final int please_try_again_later = 0x7e0b011f;
  /**
   * prepaid_type (0x120), product (0x121) and the proof_of_payment_ names are ordered by their
   * third and fourth characters: pre comes before pro, then prod before proo.
   */
  public static final int prepaid_type = 0x7e0b0120;
  public static final int product = 0x7e0b0121;
  public static final int proof_of_payment_confirm = 0x7e0b0122;
  public static final int proof_of_payment_email_address = 0x7e0b0123;
  public static final int proof_of_payment_enter_email = 0x7e0b0124;
  public static final int proof_of_payment_error_email_address = 0x7e0b0125;
  public static final int proof_of_payment_free = 0x7e0b0126;
  public static final int proof_of_payment_hint_enter_email_address = 0x7e0b0127;
  public static final int proof_of_payment_label_email_address = 0x7e0b0128;
  public static final int proof_of_payment_label_fee = 0x7e0b0129;
  public static final int proof_of_payment_label_request = 0x7e0b012a;
  public static final int proof_of_payment_success = 0x7e0b012b;
  public static final int proof_of_payment_title = 0x7e0b012c;
  public static final int provide_bill_account = 0x7e0b012d;
  public static final int provider = 0x7e0b012e;
  /**
   * re_enter_new_card_pin (0x12f) is numbered before reason_for_payments (0x132), even though both
   * begin with re, because the underscore after re is below a.
   */
  public static final int re_enter_new_card_pin = 0x7e0b012f;
  public static final int re_enter_new_card_pin_you_want = 0x7e0b0130;
  public static final int re_enter_your_card_pin = 0x7e0b0131;
  public static final int reason_for_payments = 0x7e0b0132;
  public static final int recipient_details = 0x7e0b0133;
  /**
   * The recipients_txt_ names start at 0x134, after recipient_details (0x133), because the
   * underscore after recipient is below s. The block runs 36 entries, to 0x157.
   */
  public static final int recipients_txt_account_number = 0x7e0b0134;
  public static final int recipients_txt_add_a_public_recipient = 0x7e0b0135;
  public static final int recipients_txt_add_a_recipient = 0x7e0b0136;
  public static final int recipients_txt_as_a_recipient = 0x7e0b0137;
  public static final int recipients_txt_bank = 0x7e0b0138;
  public static final int recipients_txt_branch_code = 0x7e0b0139;
  public static final int recipients_txt_buy_airtime = 0x7e0b013a;
  public static final int recipients_txt_cellphone_optional = 0x7e0b013b;
  public static final int recipients_txt_delete_recipient = 0x7e0b013c;
  public static final int recipients_txt_edit_public_confirm_your = 0x7e0b013d;
  public static final int recipients_txt_edit_public_you_are_about = 0x7e0b013e;
  public static final int recipients_txt_edit_recipient = 0x7e0b013f;
  public static final int recipients_txt_email_address_optional = 0x7e0b0140;
  public static final int recipients_txt_enter_recipient_cellphone = 0x7e0b0141;
  public static final int recipients_txt_enter_recipient_email = 0x7e0b0142;
  public static final int recipients_txt_enter_statement_description = 0x7e0b0143;
  public static final int recipients_txt_make_sure_recipient_info = 0x7e0b0144;
  public static final int recipients_txt_my_statement_description = 0x7e0b0145;
  public static final int recipients_txt_no_recipients = 0x7e0b0146;
  public static final int recipients_txt_no_recipients_sub = 0x7e0b0147;
  public static final int recipients_txt_pay_recipient = 0x7e0b0148;
  public static final int recipients_txt_public_as_a_public_recipient = 0x7e0b0149;
  public static final int recipients_txt_public_confirm_information = 0x7e0b014a;
  public static final int recipients_txt_public_dummy_my_statement_description = 0x7e0b014b;
  public static final int recipients_txt_public_dummy_recipient_name = 0x7e0b014c;
  public static final int recipients_txt_public_dummy_recipient_reference = 0x7e0b014d;
  public static final int recipients_txt_public_label_my_statement_description = 0x7e0b014e;
  public static final int recipients_txt_public_label_recipient_name = 0x7e0b014f;
  public static final int recipients_txt_public_label_recipient_reference = 0x7e0b0150;
  public static final int recipients_txt_public_my_statement_description = 0x7e0b0151;
  public static final int recipients_txt_public_recipient_reference = 0x7e0b0152;
  public static final int recipients_txt_public_recipient_statement_description = 0x7e0b0153;
  public static final int recipients_txt_public_you_are_about = 0x7e0b0154;
  public static final int recipients_txt_public_you_have_successfully = 0x7e0b0155;
  public static final int recipients_txt_recipient_details = 0x7e0b0156;
  public static final int recipients_txt_recipient_notification_info = 0x7e0b0157;
  /**
   * request_call_me_back (0x158) precedes request_card_area_of_delivery (0x159) on the third
   * letter of the second word, l against r.
   */
  public static final int request_call_me_back = 0x7e0b0158;
  public static final int request_card_area_of_delivery = 0x7e0b0159;
  public static final int request_card_is_requesting = 0x7e0b015a;
  public static final int request_card_pickup_at = 0x7e0b015b;
  public static final int request_money_from_friend = 0x7e0b015c;
  public static final int request_money_using_cellphone = 0x7e0b015d;
  /**
   * search_dates_when_payment_took_place and search_dates_when_transaction_took_place first differ
   * at p against t, which gives them 0x15e and 0x15f.
   */
  public static final int search_dates_when_payment_took_place = 0x7e0b015e;
  public static final int search_dates_when_transaction_took_place = 0x7e0b015f;
  public static final int search_for_a_country = 0x7e0b0160;
  public static final int search_for_the_bank = 0x7e0b0161;
  public static final int search_for_transaction = 0x7e0b0162;
  public static final int select_month_of_your_stat = 0x7e0b0163;
  public static final int select_network_operator = 0x7e0b0164;
  public static final int select_the_prepaid_country = 0x7e0b0165;
  public static final int select_the_prepaid_value = 0x7e0b0166;
  public static final int select_third_party_recipient_title = 0x7e0b0167;
  public static final int select_your_prepaid_type = 0x7e0b0168;
  public static final int set_card_pin_keep_pin_private = 0x7e0b0169;
  public static final int set_card_pin_please_note = 0x7e0b016a;
  public static final int set_card_pin_success = 0x7e0b016b;
  public static final int set_your_card_pin = 0x7e0b016c;
  public static final int share_using = 0x7e0b016d;
  public static final int show_more = 0x7e0b016e;
  /**
   * slide_1_title to slide_4_title take 0x16f to 0x172. The digits sort in numeric order only
   * because each is one character; a name spelled slide_10_title would sort between slide_1_title
   * and slide_2_title.
   */
  public static final int slide_1_title = 0x7e0b016f;
  public static final int slide_2_title = 0x7e0b0170;
  public static final int slide_3_title = 0x7e0b0171;
  public static final int slide_4_title = 0x7e0b0172;
  public static final int something_went_wrong = 0x7e0b0173;
  public static final int something_went_wrong_and = 0x7e0b0174;
  public static final int statement_histroy = 0x7e0b0175;
  /**
   * The text_ names run from 0x176 to 0x193. text_buy (0x179) is the shared prefix of the nine
   * text_buy_ names after it, so it is numbered before all of them.
   */
  public static final int text_add_number = 0x7e0b0176;
  public static final int text_airtime_make_sure = 0x7e0b0177;
  public static final int text_airtime_sms = 0x7e0b0178;
  public static final int text_buy = 0x7e0b0179;
  public static final int text_buy_airtime = 0x7e0b017a;
  public static final int text_buy_for_myself = 0x7e0b017b;
  public static final int text_buy_for_recipient = 0x7e0b017c;
  /**
   * text_buy_international_prepaid (0x17d) sorts before text_buy_internationl (0x17e) because,
   * after the shared internation, a is below l.
   */
  public static final int text_buy_international_prepaid = 0x7e0b017d;
  public static final int text_buy_internationl = 0x7e0b017e;
  public static final int text_buy_local_airtime = 0x7e0b017f;
  public static final int text_buy_local_prepaid = 0x7e0b0180;
  public static final int text_buy_more_airtime = 0x7e0b0181;
  public static final int text_buy_prepaid = 0x7e0b0182;
  public static final int text_click_on_recipient = 0x7e0b0183;
  public static final int text_confirm_prepaid = 0x7e0b0184;
  public static final int text_enter_mobile_number = 0x7e0b0185;
  public static final int text_enter_recipient_mobile = 0x7e0b0186;
  public static final int text_label_mobile_number = 0x7e0b0187;
  public static final int text_label_recipient_mobile_number = 0x7e0b0188;
  public static final int text_my_prepaid_recipient = 0x7e0b0189;
  public static final int text_network = 0x7e0b018a;
  public static final int text_not_enough_funds = 0x7e0b018b;
  public static final int text_not_enough_funds_description = 0x7e0b018c;
  public static final int text_prepaid_type = 0x7e0b018d;
  public static final int text_select_a_prepaid_type = 0x7e0b018e;
  public static final int text_select_amount_recharge = 0x7e0b018f;
  public static final int text_select_contact = 0x7e0b0190;
  public static final int text_select_network = 0x7e0b0191;
  public static final int text_try_again = 0x7e0b0192;
  public static final int text_try_again_later = 0x7e0b0193;
  /**
   * the_service (0x194) precedes this_process_will (0x195) on the third letter, e against i.
   */
  public static final int the_service = 0x7e0b0194;
  public static final int this_process_will = 0x7e0b0195;
  public static final int time_out_exception = 0x7e0b0196;
  public static final int time_out_sub_title = 0x7e0b0197;
  public static final int to_date = 0x7e0b0198;
  /**
   * transaction_history (0x199) and its five longer forms fill 0x199 to 0x19e. transactions_error_
   * follows at 0x19f because the underscore is below s.
   */
  public static final int transaction_history = 0x7e0b0199;
  public static final int transaction_history_date = 0x7e0b019a;
  public static final int transaction_history_pay_again = 0x7e0b019b;
  public static final int transaction_history_payment_details = 0x7e0b019c;
  public static final int transaction_history_send_proof_of_payment = 0x7e0b019d;
  public static final int transaction_history_transaction_details = 0x7e0b019e;
  public static final int transactions_error_no_transactions_found = 0x7e0b019f;
  public static final int transactions_error_we_cant_find = 0x7e0b01a0;
  public static final int transfer_details = 0x7e0b01a1;
  public static final int transfer_to_account = 0x7e0b01a2;
  /**
   * The txt_ block spans 0x1a3 to 0x1c4, 34 entries. Since 0x1c4 is 452 in decimal, txt_yes
   * evaluates to 2114650112 + 452 = 2114650564.
   */
  public static final int txt_amount_zar = 0x7e0b01a3;
  public static final int txt_btn_add = 0x7e0b01a4;
  public static final int txt_coming_soon = 0x7e0b01a5;
  public static final int txt_delete = 0x7e0b01a6;
  public static final int txt_delete_bill = 0x7e0b01a7;
  public static final int txt_delete_bill_confirmation = 0x7e0b01a8;
  public static final int txt_done = 0x7e0b01a9;
  public static final int txt_error_connection = 0x7e0b01aa;
  public static final int txt_error_connection_sub = 0x7e0b01ab;
  public static final int txt_hp_banking = 0x7e0b01ac;
  public static final int txt_local_bill_account_number = 0x7e0b01ad;
  public static final int txt_local_bill_payment_bills = 0x7e0b01ae;
  public static final int txt_local_bill_payment_my_bill = 0x7e0b01af;
  /**
   * txt_maybe_later (0x1b0) comes before txt_my_statement_description (0x1b1) because a is below
   * y. txt_next, txt_no, txt_ok and txt_okay then follow in the same character order.
   */
  public static final int txt_maybe_later = 0x7e0b01b0;
  public static final int txt_my_statement_description = 0x7e0b01b1;
  public static final int txt_next = 0x7e0b01b2;
  public static final int txt_no = 0x7e0b01b3;
  public static final int txt_ok = 0x7e0b01b4;
  public static final int txt_okay = 0x7e0b01b5;
  public static final int txt_pay_bill = 0x7e0b01b6;
  public static final int txt_please_confirm = 0x7e0b01b7;
  public static final int txt_powered_by = 0x7e0b01b8;
  public static final int txt_recipient_ref = 0x7e0b01b9;
  public static final int txt_retry = 0x7e0b01ba;
  public static final int txt_sasfin_bank = 0x7e0b01bb;
  public static final int txt_sasfin_bank_branch_code = 0x7e0b01bc;
  public static final int txt_select_one_of_the_options = 0x7e0b01bd;
  public static final int txt_success = 0x7e0b01be;
  public static final int txt_support = 0x7e0b01bf;
  public static final int txt_unsuccessful = 0x7e0b01c0;
  public static final int txt_update = 0x7e0b01c1;
  public static final int txt_view = 0x7e0b01c2;
  public static final int txt_what_this_for = 0x7e0b01c3;
  public static final int txt_yes = 0x7e0b01c4;
  /**
   * unable_to_process_your_topup (0x1c5) precedes unsuccessfull (0x1c6) on the third letter, a
   * against s.
   */
  public static final int unable_to_process_your_topup = 0x7e0b01c5;
  public static final int unsuccessfull = 0x7e0b01c6;
  public static final int we_are_busy = 0x7e0b01c7;
  public static final int we_couldn_t = 0x7e0b01c8;
  public static final int we_generate_statement_every = 0x7e0b01c9;
  public static final int we_re_sorry_time_out = 0x7e0b01ca;
  public static final int we_won_t_ta = 0x7e0b01cb;
  public static final int would_you_like = 0x7e0b01cc;
  /**
   * you_are_about_set_card_pin (0x1cd) and you_are_about_to_change (0x1ce) are ordered by se
   * against to.
   */
  public static final int you_are_about_set_card_pin = 0x7e0b01cd;
  public static final int you_are_about_to_change = 0x7e0b01ce;
  public static final int you_dont_have_permission = 0x7e0b01cf;
  public static final int you_have_already_paid = 0x7e0b01d0;
  public static final int you_have_no_bill = 0x7e0b01d1;
  public static final int you_have_not_added = 0x7e0b01d2;
  public static final int you_have_successfully_added_this_bill_to_your_list_of_bills = 0x7e0b01d3;
  public static final int you_have_successfully_changed = 0x7e0b01d4;
  public static final int you_need_to = 0x7e0b01d5;
  /**
   * This is the last entry, 0x1d6 or 470, and it follows every you_ name because the underscore
   * after you is below r. Its decimal value is 2114650582, still below Integer.MAX_VALUE because
   * the top byte 0x7e leaves the sign bit clear, so every identifier here is a positive int.
   */
  public static final int your_sessio = 0x7e0b01d6;

  /**
   * The private, empty constructor blocks instantiation from outside the class, so access goes
   * through the static fields, and no code here reads or changes them.
   */
  private R$string() {
  }
}
