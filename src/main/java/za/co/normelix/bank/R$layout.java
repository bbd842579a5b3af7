/*
 * Integer IDs for layout resources: 129 entries, one apart, from 2114519040 to 2114519168, in
 * ASCII order of name. Activity.setContentView and LayoutInflater.inflate take such an ID to build
 * a view hierarchy, and the number says nothing about the layout's structure. Across these classes
 * the value ranges do not overlap, so a layout ID never equals a drawable, colour or style ID
 * here.
 */
package za.co.normelix.bank;

public final class R$layout {
    /**
     * accounts_item takes the first value, 2114519040, because acc sorts before act.
     */
    public static final int accounts_item = 2114519040;
    public static final int activity_airtime_details = 2114519041;
    public static final int activity_detail = 2114519042;
    /**
     * activity_main and activity_main_container are consecutive because nothing sorts between a
     * name and its suffixed form here.
     */
    public static final int activity_main = 2114519043;
    public static final int activity_main_container = 2114519044;
    /**
     * app_update_dialog_bank and app_update_layout_bank are separate layouts, 2114519045 and
     * 2114519046.
     */
    public static final int app_update_dialog_bank = 2114519045;
    public static final int app_update_layout_bank = 2114519046;
    public static final int balance_items = 2114519047;
    public static final int balance_items_single = 2114519048;
    public static final int balance_ui = 2114519049;
    public static final int custom_loading_dialog_layout_bank = 2114519050;
    public static final int dashboard_layout_items = 2114519051;
    /**
     * The dialog_ names run from 2114519052 to 2114519054, ordered already, date, delete by their
     * first differing letters.
     */
    public static final int dialog_already_paid = 2114519052;
    public static final int dialog_date_picker = 2114519053;
    public static final int dialog_delete_recipient = 2114519054;
    public static final int error_connection_layout = 2114519055;
    /**
     * exit_dialog_bank and exit_dialog_fragment share a prefix and are ordered by b against f.
     */
    public static final int exit_dialog_bank = 2114519056;
    public static final int exit_dialog_fragment = 2114519057;
    /**
     * The fragment_ names are the largest group in this class: 75 entries, 2114519058 to
     * 2114519132.
     */
    public static final int fragment_account_confirmation_letter = 2114519058;
    public static final int fragment_account_detail = 2114519059;
    public static final int fragment_add_prepaid_recipient = 2114519060;
    public static final int fragment_add_recipient_dashboard = 2114519061;
    public static final int fragment_airtime_dashboard = 2114519062;
    public static final int fragment_airtime_successful = 2114519063;
    public static final int fragment_bank_account_type = 2114519064;
    public static final int fragment_bill_payments_dashboard = 2114519065;
    public static final int fragment_branch_code = 2114519066;
    public static final int fragment_buy_airtime_confirmation = 2114519067;
    public static final int fragment_buy_local_prepaid = 2114519068;
    public static final int fragment_card_dashboard = 2114519069;
    public static final int fragment_card_location_pick_up = 2114519070;
    /**
     * fragment_change_card_pin is followed directly by its confirmation and sucess_layout forms,
     * 2114519071 to 2114519073.
     */
    public static final int fragment_change_card_pin = 2114519071;
    public static final int fragment_change_card_pin_confirmation = 2114519072;
    public static final int fragment_change_card_pin_sucess_layout = 2114519073;
    public static final int fragment_confirm_add_recipient = 2114519074;
    public static final int fragment_confirm_card_request = 2114519075;
    public static final int fragment_confirm_pay_cellphone = 2114519076;
    /**
     * fragment_confirm_pay_cellphone (2114519076) precedes fragment_confirm_payment (2114519077)
     * because the underscore after pay sorts before m.
     */
    public static final int fragment_confirm_payment = 2114519077;
    public static final int fragment_confirm_proof_of_payment = 2114519078;
    public static final int fragment_confirm_stop_card = 2114519079;
    public static final int fragment_confirm_third_party_recipient_information = 2114519080;
    /**
     * fragment_continue_to_payment follows all fragment_confirm_ names because f sorts before t at
     * the fourth letter of the word.
     */
    public static final int fragment_continue_to_payment = 2114519081;
    public static final int fragment_create_local_bill_success = 2114519082;
    public static final int fragment_dashboard_layout = 2114519083;
    public static final int fragment_delete_local_bill_success = 2114519084;
    public static final int fragment_delete_recipient = 2114519085;
    public static final int fragment_edit_airtime_recipient = 2114519086;
    public static final int fragment_edit_recipient = 2114519087;
    /**
     * The fragment_local_bill_ names run from 2114519088 to 2114519092, with payment before
     * payment_success and provider last.
     */
    public static final int fragment_local_bill_account_number = 2114519088;
    public static final int fragment_local_bill_confirmation = 2114519089;
    public static final int fragment_local_bill_payment = 2114519090;
    public static final int fragment_local_bill_payment_success = 2114519091;
    public static final int fragment_local_bill_provider = 2114519092;
    public static final int fragment_once_off_payment_dashboard = 2114519093;
    public static final int fragment_pay_cellphone_number = 2114519094;
    /**
     * fragment_pay_local_bill and its confirmation form precede fragment_payment_dashboard, again
     * because the underscore sorts before m.
     */
    public static final int fragment_pay_local_bill = 2114519095;
    public static final int fragment_pay_local_bill_confirmation = 2114519096;
    public static final int fragment_payment_dashboard = 2114519097;
    public static final int fragment_payment_details = 2114519098;
    public static final int fragment_payment_notification = 2114519099;
    public static final int fragment_pre_change_card_pin = 2114519100;
    public static final int fragment_pre_set_card_pin = 2114519101;
    public static final int fragment_proof_of_payment_email = 2114519102;
    public static final int fragment_proof_of_payment_success = 2114519103;
    public static final int fragment_recipient_contact_info = 2114519104;
    public static final int fragment_recipient_details = 2114519105;
    public static final int fragment_recipient_information = 2114519106;
    public static final int fragment_recipient_statement_description = 2114519107;
    public static final int fragment_request_card = 2114519108;
    public static final int fragment_request_card_province = 2114519109;
    public static final int fragment_save_recipient = 2114519110;
    /**
     * The fragment_select_ names run to 2114519118; fragment_selected_prepaid_detail follows them
     * at 2114519119 because the underscore in select_ sorts before e.
     */
    public static final int fragment_select_bank = 2114519111;
    public static final int fragment_select_card_reason = 2114519112;
    public static final int fragment_select_country = 2114519113;
    public static final int fragment_select_network = 2114519114;
    public static final int fragment_select_prepaid_amount = 2114519115;
    public static final int fragment_select_prepaid_type = 2114519116;
    public static final int fragment_select_recipient = 2114519117;
    public static final int fragment_select_third_party_recipient = 2114519118;
    public static final int fragment_selected_prepaid_detail = 2114519119;
    public static final int fragment_statement = 2114519120;
    /**
     * fragment_stop_card and its reason, success and unsuccessful forms take four consecutive IDs,
     * 2114519121 to 2114519124.
     */
    public static final int fragment_stop_card = 2114519121;
    public static final int fragment_stop_card_reason = 2114519122;
    public static final int fragment_stop_card_success = 2114519123;
    public static final int fragment_stop_card_unsuccessful = 2114519124;
    public static final int fragment_third_party_recipient_information = 2114519125;
    /**
     * The fragment_transaction_ names precede fragment_transfer because, after trans, a sorts
     * before f.
     */
    public static final int fragment_transaction_date_slection = 2114519126;
    public static final int fragment_transaction_histroy = 2114519127;
    public static final int fragment_transaction_information = 2114519128;
    public static final int fragment_transfer = 2114519129;
    public static final int fragment_transfer_confirm_screen = 2114519130;
    public static final int fragment_view_local_bill_details = 2114519131;
    public static final int fragment_view_recipient = 2114519132;
    /**
     * hp_bank_items_bank starts the names after the fragment_ group, since h follows f.
     */
    public static final int hp_bank_items_bank = 2114519133;
    public static final int hp_error_layout_bank = 2114519134;
    public static final int individual_account_multiple = 2114519135;
    public static final int layout_country_header = 2114519136;
    public static final int layout_country_list = 2114519137;
    /**
     * The three layout_drawer_ names are ordered content, group_header, headder by c, g and h.
     */
    public static final int layout_drawer_content = 2114519138;
    public static final int layout_drawer_group_header = 2114519139;
    public static final int layout_drawer_headder = 2114519140;
    public static final int layout_recent_recipients = 2114519141;
    public static final int layout_recp_history = 2114519142;
    public static final int local_bill_category_item = 2114519143;
    /**
     * logout_dialog_bank (2114519144) is the layout ID; the logout icons are in R$drawable under
     * other numbers.
     */
    public static final int logout_dialog_bank = 2114519144;
    public static final int manage_payment_layout = 2114519145;
    public static final int network_item = 2114519146;
    /**
     * no_transactions_found_layout precedes notification_method_layout because the underscore
     * sorts before t.
     */
    public static final int no_transactions_found_layout = 2114519147;
    public static final int notification_method_layout = 2114519148;
    public static final int payment_my_account = 2114519149;
    public static final int payment_types_layout = 2114519150;
    public static final int payment_work_account = 2114519151;
    public static final int phonebook_dialog = 2114519152;
    public static final int prepaid_amount_item = 2114519153;
    public static final int prepaid_type_item = 2114519154;
    /**
     * recent_recipient_list, recipient_header_layout and recycler_section_header are ordered rece,
     * reci, recy.
     */
    public static final int recent_recipient_list = 2114519155;
    public static final int recipient_header_layout = 2114519156;
    public static final int recycler_section_header = 2114519157;
    public static final int show_more_layout = 2114519158;
    public static final int single_balance_ui = 2114519159;
    /**
     * staff_account_balance here is 2114519160, while R$drawable.staff_account_balance is
     * 2114322580; a layout lookup needs this one.
     */
    public static final int staff_account_balance = 2114519160;
    public static final int staff_account_balance_multiple = 2114519161;
    /**
     * staff_account_multiple follows staff_account_balance_multiple because b sorts before m.
     */
    public static final int staff_account_multiple = 2114519162;
    public static final int statement_list_cell = 2114519163;
    public static final int stores_list_items = 2114519164;
    public static final int success_layout_bank = 2114519165;
    public static final int transaction_histroy_headder = 2114519166;
    public static final int transaction_list_cell = 2114519167;
    /**
     * unsuccessful_layout holds the highest value, 2114519168, which is 128 above the first.
     */
    public static final int unsuccessful_layout = 2114519168;

    private R$layout() {
    }
}
