/*
 * Holds the id resource numbers of an Android app as named int constants, one per id name, so that
 * other code can refer to an id by name instead of by raw number. The 1588 constants are listed in
 * the order of their names compared character by character by code value, and their values climb
 * by exactly one per entry, from 2131361792 for the first to 2131363379 for the last. Every member
 * is static, so there is no instance state and no call order to respect. Because sorting uses raw
 * character codes, related names often land far apart and numbered or ordinal suffixes do not map
 * to evenly spaced values.
 */
package com.normelix.HelloFinSurv;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * and acts purely as a namespace for its static fields. Each field is a static final int set from
 * a literal, which makes it a compile-time constant: the Java compiler copies the number into
 * every class that reads it, so a changed value reaches another class only when that class is
 * recompiled. Being constant expressions, the fields may also serve as case labels in a switch
 * over an id.
 */
public final class R$id {
    /**
     * ALT opens the table with the lowest value, 2131361792. Names beginning with a capital come
     * first because capital letters (codes 65 to 90) sort ahead of lowercase ones (97 to 122).
     * This capitalised run ends at TextView08 with 2131361815, the 24th value, and the lowercase
     * names start right after it at 2131361816.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    public static final int FUNCTION = 2131361796;
    /**
     * ImageView01 lands between FUNCTION and LinearLayout2 rather than after the all-capital
     * names, because ordering looks only at the first character that differs: 'F' (70) < 'I' (73)
     * < 'L' (76). Mixed-case and all-capital names therefore interleave, and 2131361797 is simply
     * the sixth value in the sequence.
     */
    public static final int ImageView01 = 2131361797;
    public static final int LinearLayout2 = 2131361798;
    public static final int META = 2131361799;
    /**
     * MainContainer comes after META, not before it: both start with 'M', and at the second
     * character capital 'E' (69) precedes lowercase 'a' (97). A case-insensitive sort would
     * reverse them, so the order here is by raw character codes; the two values are 2131361799 and
     * 2131361800.
     */
    public static final int MainContainer = 2131361800;
    public static final int NO_DEBUG = 2131361801;
    public static final int SHIFT = 2131361802;
    public static final int SHOW_ALL = 2131361803;
    public static final int SHOW_PATH = 2131361804;
    public static final int SHOW_PROGRESS = 2131361805;
    public static final int SYM = 2131361806;
    /**
     * ScrollView1 sorts after SYM because capital 'Y' (89) precedes lowercase 'c' (99). The same
     * letters in lowercase form scrollview1, much further down at 2131362890; the two are
     * unrelated constants, 1083 apart, since Java names are case-sensitive and each spelling gets
     * its own number.
     */
    public static final int ScrollView1 = 2131361807;
    public static final int TOP_END = 2131361808;
    public static final int TOP_START = 2131361809;
    /**
     * The TextView0n names skip the suffixes 03 and 07, yet their values stay contiguous:
     * TextView02 is 2131361811 and TextView04 is 2131361812. Digits inside a name reserve no
     * numbers, so the suffix cannot be used to work out a value.
     */
    public static final int TextView01 = 2131361810;
    public static final int TextView02 = 2131361811;
    public static final int TextView04 = 2131361812;
    public static final int TextView05 = 2131361813;
    public static final int TextView06 = 2131361814;
    public static final int TextView08 = 2131361815;
    /**
     * First name starting with a lowercase letter, at 2131361816, one above TextView08. The three
     * _index_n names and the three _point_n_detail names that follow are one apart each, with the
     * index run sorting first because 'i' (105) precedes 'p' (112).
     */
    public static final int aad_remittance_confirm_screen_index_1 = 2131361816;
    public static final int aad_remittance_confirm_screen_index_2 = 2131361817;
    public static final int aad_remittance_confirm_screen_index_3 = 2131361818;
    public static final int aad_remittance_confirm_screen_point_1_detail = 2131361819;
    public static final int aad_remittance_confirm_screen_point_2_detail = 2131361820;
    public static final int aad_remittance_confirm_screen_point_3_detail = 2131361821;
    public static final int accelerate = 2131361822;
    public static final int accessibility_action_clickable_span = 2131361823;
    /**
     * The numbered accessibility_custom_action_ names sort as text, so _10 through _19 fall
     * between _1 and _2. Adding an index to _0 therefore gives the matching constant only for 0
     * and 1: _0 is 2131361824 and _0 + 2 is 2131361826, which is _10, while _2 is 2131361836.
     * Turning an index into one of these ids needs an explicit table of the names rather than
     * arithmetic.
     */
    public static final int accessibility_custom_action_0 = 2131361824;
    public static final int accessibility_custom_action_1 = 2131361825;
    public static final int accessibility_custom_action_10 = 2131361826;
    public static final int accessibility_custom_action_11 = 2131361827;
    public static final int accessibility_custom_action_12 = 2131361828;
    public static final int accessibility_custom_action_13 = 2131361829;
    public static final int accessibility_custom_action_14 = 2131361830;
    public static final int accessibility_custom_action_15 = 2131361831;
    public static final int accessibility_custom_action_16 = 2131361832;
    public static final int accessibility_custom_action_17 = 2131361833;
    public static final int accessibility_custom_action_18 = 2131361834;
    public static final int accessibility_custom_action_19 = 2131361835;
    /**
     * _2 follows the ten two-digit names _10 to _19, so its value 2131361836 sits 12 above _0
     * instead of 2. The same pattern repeats for _20 to _29 before _3.
     */
    public static final int accessibility_custom_action_2 = 2131361836;
    public static final int accessibility_custom_action_20 = 2131361837;
    public static final int accessibility_custom_action_21 = 2131361838;
    public static final int accessibility_custom_action_22 = 2131361839;
    public static final int accessibility_custom_action_23 = 2131361840;
    public static final int accessibility_custom_action_24 = 2131361841;
    public static final int accessibility_custom_action_25 = 2131361842;
    public static final int accessibility_custom_action_26 = 2131361843;
    public static final int accessibility_custom_action_27 = 2131361844;
    public static final int accessibility_custom_action_28 = 2131361845;
    public static final int accessibility_custom_action_29 = 2131361846;
    public static final int accessibility_custom_action_3 = 2131361847;
    public static final int accessibility_custom_action_30 = 2131361848;
    public static final int accessibility_custom_action_31 = 2131361849;
    /**
     * _30 and _31 sort between _3 and _4, which pushes _4 to 2131361850, 26 above _0. Only from _4
     * through _9 does the one-per-index step hold again, because no other name in this family
     * starts with those digits.
     */
    public static final int accessibility_custom_action_4 = 2131361850;
    public static final int accessibility_custom_action_5 = 2131361851;
    public static final int accessibility_custom_action_6 = 2131361852;
    public static final int accessibility_custom_action_7 = 2131361853;
    public static final int accessibility_custom_action_8 = 2131361854;
    /**
     * _9 closes the family at 2131361855; from _0 at 2131361824 the span is 31, which covers
     * exactly the 32 names _0 to _31 with no gaps, just not in numeric order.
     */
    public static final int accessibility_custom_action_9 = 2131361855;
    /**
     * acitivity_remittance_il is placed by its letters as they stand: after "ac", 'i' (105)
     * precedes 't' (116), so it comes before every name starting action or activity. Its value
     * 2131361856 is 47 below activity_add_remittance_tv_show at 2131361903.
     */
    public static final int acitivity_remittance_il = 2131361856;
    public static final int action0 = 2131361857;
    /**
     * action_add_recipient and action_add_recipient_ differ only by the trailing underscore and
     * hold separate values, 2131361858 and 2131361859. The shorter name sorts first because a name
     * that is a prefix of another precedes it; referring to the wrong one selects a different id.
     */
    public static final int action_add_recipient = 2131361858;
    public static final int action_add_recipient_ = 2131361859;
    public static final int action_bar = 2131361860;
    public static final int action_bar_activity_content = 2131361861;
    public static final int action_bar_container = 2131361862;
    public static final int action_bar_root = 2131361863;
    public static final int action_bar_spinner = 2131361864;
    public static final int action_bar_subtitle = 2131361865;
    public static final int action_bar_title = 2131361866;
    public static final int action_call_me = 2131361867;
    public static final int action_capture_image_inner = 2131361868;
    public static final int action_changepin = 2131361869;
    public static final int action_chat_icon = 2131361870;
    public static final int action_close = 2131361871;
    public static final int action_close_kyc = 2131361872;
    public static final int action_container = 2131361873;
    public static final int action_context_bar = 2131361874;
    /**
     * The ten action_createCustomer names sort by the text after that shared start: Address,
     * IdFragment, OtpFragment, Photo twice, ProfileCreate_, ProfileCreated_, ProfileFragment,
     * Signature, TermsNCondition. Their values run from 2131361875 to 2131361884 in that order,
     * and each is a different number from the createCustomer names further down, which lack the
     * action_ start.
     */
    public static final int action_createCustomerAddress_to_createCustomerTermsNCondition = 2131361875;
    public static final int action_createCustomerIdFragment_to_createCustomerOtpFragment = 2131361876;
    public static final int action_createCustomerOtpFragment_to_createCustomerAddress = 2131361877;
    /**
     * Both Photo names share everything up to _to_ and then split on 'c' (99) before 'p' (112),
     * giving 2131361878 to the one ending createCustomerSignature and 2131361879 to the one ending
     * phot_confirmation_fragment.
     */
    public static final int action_createCustomerPhoto_to_createCustomerSignature = 2131361878;
    public static final int action_createCustomerPhoto_to_phot_confirmation_fragment = 2131361879;
    /**
     * ProfileCreate_to_ sorts ahead of ProfileCreated_to_ because where they diverge '_' (95)
     * precedes 'd' (100); their values are 2131361880 and 2131361881. Underscore sits between the
     * capital and the lowercase letters in code order, which explains many placements further
     * down.
     */
    public static final int action_createCustomerProfileCreate_to_createCustomeKycSuccess = 2131361880;
    public static final int action_createCustomerProfileCreated_to_createCustomerPhoto = 2131361881;
    public static final int action_createCustomerProfileFragment_to_createCustomerIdFragment = 2131361882;
    public static final int action_createCustomerSignature_to_createCustomeKycSuccess = 2131361883;
    public static final int action_createCustomerTermsNCondition_to_createCustomerProfileCreated = 2131361884;
    public static final int action_divider = 2131361885;
    public static final int action_email = 2131361886;
    public static final int action_gcm = 2131361887;
    public static final int action_home = 2131361888;
    public static final int action_image = 2131361889;
    public static final int action_increase_sending_limit = 2131361890;
    public static final int action_info = 2131361891;
    public static final int action_logout = 2131361892;
    public static final int action_menu_divider = 2131361893;
    public static final int action_menu_presenter = 2131361894;
    public static final int action_mode_bar = 2131361895;
    public static final int action_mode_bar_stub = 2131361896;
    public static final int action_mode_close_button = 2131361897;
    public static final int action_more = 2131361898;
    public static final int action_search = 2131361899;
    public static final int action_text = 2131361900;
    public static final int action_vouchers = 2131361901;
    public static final int actions = 2131361902;
    public static final int activity_add_remittance_tv_show = 2131361903;
    public static final int activity_chooser_view_content = 2131361904;
    public static final int activity_create_customer_view = 2131361905;
    /**
     * The unsuffixed activity_create_customer_view comes before _2, _3 and _4, and there is no _1,
     * so the four values 2131361905 to 2131361908 belong to the bare name and suffixes 2 to 4 in
     * that order.
     */
    public static final int activity_create_customer_view_2 = 2131361906;
    public static final int activity_create_customer_view_3 = 2131361907;
    public static final int activity_create_customer_view_4 = 2131361908;
    public static final int activity_deposit_container = 2131361909;
    public static final int activity_deposit_toolbar = 2131361910;
    public static final int activity_home_page_container = 2131361911;
    public static final int activity_new_login_fl_container = 2131361912;
    public static final int activity_new_login_fl_padding = 2131361913;
    public static final int activity_new_login_toolbar = 2131361914;
    public static final int activity_picker_layout_fragment_container = 2131361915;
    public static final int activity_remittance_divider = 2131361916;
    public static final int activity_remittance_lv_bank_account_balance = 2131361917;
    public static final int activity_remittance_lv_sending_limit = 2131361918;
    public static final int activity_remittance_tv_bank_balance = 2131361919;
    public static final int activity_remittance_tv_last_trans = 2131361920;
    public static final int activity_remittance_tv_previous_recipient = 2131361921;
    public static final int activity_remittance_tv_sending_limit = 2131361922;
    public static final int activity_send_cash_country_container = 2131361923;
    public static final int activity_signup_container = 2131361924;
    public static final int activity_signup_toolbar = 2131361925;
    public static final int activity_trans_outstanding_cell = 2131361926;
    public static final int activity_trans_row_pending_tv_header = 2131361927;
    public static final int add = 2131361928;
    public static final int add_a_bill_icon = 2131361929;
    public static final int add_a_bill_image = 2131361930;
    public static final int add_a_bill_text = 2131361931;
    public static final int add_benificiary_new_v_sp_relation = 2131361932;
    public static final int add_benificiary_new_v_tv_heading = 2131361933;
    public static final int add_confirm_screen_tv_exchange_rate_title = 2131361934;
    /**
     * The add_remittance_confirm_screen_ names here and the addremittance_confirm_screen_ names
     * just below are separate groups: after "add", '_' (95) sorts before 'r' (114). The four
     * underscored names take 2131361935 to 2131361938 and the eight joined names take 2131361939
     * to 2131361946.
     */
    public static final int add_remittance_confirm_screen_bt_cancel = 2131361935;
    public static final int add_remittance_confirm_screen_bt_confirm = 2131361936;
    public static final int add_remittance_confitmation_screent_layout = 2131361937;
    public static final int add_remittance_transaction_success_bt = 2131361938;
    public static final int addremittance_confirm_screen_rate = 2131361939;
    public static final int addremittance_confirm_screen_tv_amount_bdt = 2131361940;
    public static final int addremittance_confirm_screen_tv_amount_rand = 2131361941;
    public static final int addremittance_confirm_screen_tv_name = 2131361942;
    public static final int addremittance_confirm_screen_tv_remit_balance = 2131361943;
    public static final int addremittance_confirm_screen_tv_title = 2131361944;
    public static final int addremittance_confirm_screen_tv_total_pay = 2131361945;
    public static final int addremittance_confirm_screen_tv_trans_charges = 2131361946;
    public static final int adjust_height = 2131361947;
    public static final int adjust_width = 2131361948;
    public static final int airtime_iv_close = 2131361949;
    public static final int alertTitle = 2131361950;
    public static final int alignBounds = 2131361951;
    public static final int alignMargins = 2131361952;
    public static final int aligned = 2131361953;
    public static final int all = 2131361954;
    public static final int always = 2131361955;
    public static final int animateToEnd = 2131361956;
    public static final int animateToStart = 2131361957;
    public static final int app_update_layout_bt = 2131361958;
    public static final int app_update_layout_iv_close = 2131361959;
    public static final int appbar = 2131361960;
    public static final int arrow = 2131361961;
    public static final int arrow_1 = 2131361962;
    public static final int arrow_2 = 2131361963;
    public static final int asConfigured = 2131361964;
    public static final int async = 2131361965;
    public static final int auto = 2131361966;
    /**
     * autoComplete and its ToEnd and ToStart extensions come before automatic because capital 'C'
     * (67) precedes 'm' (109); the three take 2131361967 to 2131361969 and automatic follows at
     * 2131361970.
     */
    public static final int autoComplete = 2131361967;
    public static final int autoCompleteToEnd = 2131361968;
    public static final int autoCompleteToStart = 2131361969;
    public static final int automatic = 2131361970;
    public static final int back = 2131361971;
    public static final int backgroundImage = 2131361972;
    public static final int badge = 2131361973;
    public static final int badgeCotainer = 2131361974;
    public static final int balance_indicator = 2131361975;
    public static final int barrier = 2131361976;
    public static final int baseline = 2131361977;
    public static final int beginOnFirstDraw = 2131361978;
    public static final int beginning = 2131361979;
    public static final int bill_container = 2131361980;
    public static final int bill_details_and_error_container = 2131361981;
    public static final int blocking = 2131361982;
    public static final int bnt_fxrates = 2131361983;
    public static final int body_linear_layout = 2131361984;
    public static final int bottom = 2131361985;
    public static final int bottom_padding = 2131361986;
    public static final int bottom_tab = 2131361987;
    public static final int bottom_tab_layout_ll_callme = 2131361988;
    public static final int bottom_tab_layout_ll_currencyrate = 2131361989;
    public static final int bottom_tab_layout_ll_sendcash = 2131361990;
    public static final int bottom_tab_layout_ll_transfer = 2131361991;
    /**
     * bottom_tab_layout_main follows the four bottom_tab_layout_ll_ names because 'l' (108)
     * precedes 'm' (109), so it gets the higher value 2131361992 even though the ll_ names run
     * 2131361988 to 2131361991.
     */
    public static final int bottom_tab_layout_main = 2131361992;
    public static final int bottom_to_top = 2131361993;
    public static final int bounce = 2131361994;
    public static final int box_count = 2131361995;
    public static final int browseDocDivider = 2131361996;
    public static final int browser_actions_header_text = 2131361997;
    public static final int browser_actions_menu_item_icon = 2131361998;
    public static final int browser_actions_menu_item_text = 2131361999;
    public static final int browser_actions_menu_items = 2131362000;
    public static final int browser_actions_menu_view = 2131362001;
    /**
     * btReSubmitImage heads the bt names because capital 'R' (82) precedes lowercase 'n' (110),
     * placing it one below btnAddRecipient at 2131362003.
     */
    public static final int btReSubmitImage = 2131362002;
    public static final int btnAddRecipient = 2131362003;
    public static final int btnAddressPhotograph = 2131362004;
    public static final int btnBackToDashboard = 2131362005;
    public static final int btnCallMeBack = 2131362006;
    public static final int btnCallSupport = 2131362007;
    /**
     * Several close names hold distinct values: btnCancel 2131362008, btn_cancel 2131362040 and
     * btncancell 2131362071. After "btn", capital 'C' precedes '_', which precedes lowercase 'c',
     * so the three land in three separate runs. The same split keeps btnClose apart from btn_close
     * and btnNext apart from btn_next.
     */
    public static final int btnCancel = 2131362008;
    public static final int btnClose = 2131362009;
    public static final int btnCurrency = 2131362010;
    public static final int btnDelete = 2131362011;
    /**
     * Ordinal words sort alphabetically, so the photo buttons run First, Fourth, Second, Third:
     * btnFirstIdPhoto 2131362012, btnFourthIdPhoto 2131362013, btnSecondIdPhoto 2131362025 and
     * btnThirdIdPhoto 2131362029. Stepping from the first by a fixed stride does not reach the
     * others.
     */
    public static final int btnFirstIdPhoto = 2131362012;
    public static final int btnFourthIdPhoto = 2131362013;
    public static final int btnIncreaseLimit = 2131362014;
    public static final int btnNegative = 2131362015;
    public static final int btnNext = 2131362016;
    /**
     * Four spellings of an ok control each get their own number: btnOk 2131362017, btn_Ok
     * 2131362033, buttonOk 2131362086 and button_ok 2131362090. Code has to name the exact
     * spelling used for the id it wants.
     */
    public static final int btnOk = 2131362017;
    public static final int btnPositive = 2131362018;
    public static final int btnRequestCallBack = 2131362019;
    /**
     * btnResetPIN and btnResetPin differ only in letter case at their last two letters; capital
     * 'I' (73) precedes 'i' (105), giving 2131362020 and 2131362021. A third form, btn_reset_pin,
     * is separate again at 2131362065.
     */
    public static final int btnResetPIN = 2131362020;
    public static final int btnResetPin = 2131362021;
    public static final int btnRetry = 2131362022;
    public static final int btnRetryAgain = 2131362023;
    /**
     * btnSave is 2131362024 while btnsave is 2131362075, 51 higher, because every btn_ name and
     * the lowercase btn names from btncancell to btnfaq sort between them.
     */
    public static final int btnSave = 2131362024;
    public static final int btnSecondIdPhoto = 2131362025;
    public static final int btnSelfiePhotograph = 2131362026;
    public static final int btnSendCash = 2131362027;
    public static final int btnTakePhoto = 2131362028;
    public static final int btnThirdIdPhoto = 2131362029;
    public static final int btnTryAgainLater = 2131362030;
    public static final int btnUploadDoc = 2131362031;
    public static final int btnVerifyCellphoneNumber = 2131362032;
    /**
     * btn_Ok sorts before btn_add because capital 'O' (79) precedes lowercase 'a' (97), so it
     * opens the btn_ run at 2131362033.
     */
    public static final int btn_Ok = 2131362033;
    public static final int btn_add = 2131362034;
    public static final int btn_apply = 2131362035;
    public static final int btn_back_lin = 2131362036;
    public static final int btn_calculate = 2131362037;
    public static final int btn_call_me_back = 2131362038;
    public static final int btn_call_now = 2131362039;
    public static final int btn_cancel = 2131362040;
    public static final int btn_clear = 2131362041;
    /**
     * btn_clipboard_copy_ ends with an underscore and has no bare form here; it sorts after
     * btn_clear because at the fourth letter after btn_, 'e' (101) precedes 'i' (105).
     */
    public static final int btn_clipboard_copy_ = 2131362042;
    public static final int btn_close = 2131362043;
    public static final int btn_confirm = 2131362044;
    public static final int btn_continue = 2131362045;
    public static final int btn_create_account = 2131362046;
    public static final int btn_done = 2131362047;
    public static final int btn_edit = 2131362048;
    public static final int btn_email = 2131362049;
    public static final int btn_faq = 2131362050;
    public static final int btn_home = 2131362051;
    public static final int btn_logout = 2131362052;
    public static final int btn_max_amount = 2131362053;
    public static final int btn_min_amount = 2131362054;
    public static final int btn_next = 2131362055;
    public static final int btn_pay_by_cash = 2131362056;
    public static final int btn_pay_this_bill = 2131362057;
    public static final int btn_pay_via_eft = 2131362058;
    public static final int btn_payment_cancel = 2131362059;
    public static final int btn_payment_confirm = 2131362060;
    public static final int btn_please_call_me = 2131362061;
    public static final int btn_remit = 2131362062;
    public static final int btn_remit_teaser = 2131362063;
    public static final int btn_resend_otp = 2131362064;
    public static final int btn_reset_pin = 2131362065;
    public static final int btn_retake = 2131362066;
    public static final int btn_sendmoney = 2131362067;
    public static final int btn_submit = 2131362068;
    public static final int btn_verify = 2131362069;
    public static final int btn_view_this_bill = 2131362070;
    /**
     * btncancell follows btn_view_this_bill because '_' (95) precedes 'c' (99); every btn_ name
     * therefore sits below every name where btn is followed straight by a lowercase letter.
     */
    public static final int btncancell = 2131362071;
    public static final int btncontactus = 2131362072;
    public static final int btndelete = 2131362073;
    public static final int btnfaq = 2131362074;
    public static final int btnsave = 2131362075;
    public static final int btnsendEmail = 2131362076;
    /**
     * The bare name button at 2131362077 heads the button names because a prefix sorts first, and
     * button_ok ends them after buttonYes because 'Y' (89) precedes '_' (95).
     */
    public static final int button = 2131362077;
    public static final int buttonCheckForUpdate = 2131362078;
    public static final int buttonConfirm = 2131362079;
    public static final int buttonEdit = 2131362080;
    public static final int buttonFlexibleUpdate = 2131362081;
    public static final int buttonImage = 2131362082;
    public static final int buttonMandatoryUpdate = 2131362083;
    public static final int buttonMaybeLater = 2131362084;
    public static final int buttonNo = 2131362085;
    public static final int buttonOk = 2131362086;
    public static final int buttonPanel = 2131362087;
    public static final int buttonUpdate = 2131362088;
    public static final int buttonYes = 2131362089;
    public static final int button_ok = 2131362090;
    /**
     * callMeBackRequestFragment at 2131362091 and toCallMeBackRequestFragment at 2131363130 are
     * separate constants; a leading "to" moves a name into the t range. The same holds for
     * createAccountActivity and toCreateAccountActivity, and for thanksForRequestingFragment and
     * toThanksForRequestingFragment.
     */
    public static final int callMeBackRequestFragment = 2131362091;
    public static final int camera = 2131362092;
    public static final int cancel_action = 2131362093;
    public static final int cancel_button = 2131362094;
    public static final int card_view = 2131362095;
    public static final int carousel_linear_layout = 2131362096;
    public static final int carousel_message_relative_layout = 2131362097;
    public static final int carousel_read_circle = 2131362098;
    public static final int carousel_timestamp = 2131362099;
    public static final int center = 2131362100;
    public static final int center_horizontal = 2131362101;
    public static final int center_image = 2131362102;
    public static final int center_vertical = 2131362103;
    public static final int chain = 2131362104;
    public static final int chains = 2131362105;
    public static final int chat_container_layout = 2131362106;
    /**
     * checkBoxPass, check_box_accept and checkbox take 2131362107, 2131362108 and 2131362109
     * because after "check", capital 'B' (66) < '_' (95) < lowercase 'b' (98).
     */
    public static final int checkBoxPass = 2131362107;
    public static final int check_box_accept = 2131362108;
    public static final int checkbox = 2131362109;
    public static final int checked = 2131362110;
    public static final int childLinearLayout = 2131362111;
    public static final int chip = 2131362112;
    public static final int chip1 = 2131362113;
    public static final int chip2 = 2131362114;
    public static final int chip3 = 2131362115;
    public static final int chip_group = 2131362116;
    public static final int chkAsylum = 2131362117;
    public static final int chkAsylumLite = 2131362118;
    public static final int chkOtherIdLite = 2131362119;
    /**
     * chkPassPort comes before chkPassportLite because at the eighth character capital 'P' (80)
     * precedes lowercase 'p' (112); the values are 2131362120 and 2131362121.
     */
    public static final int chkPassPort = 2131362120;
    public static final int chkPassportLite = 2131362121;
    public static final int chkRSAID = 2131362122;
    public static final int chkRSALite = 2131362123;
    public static final int chronometer = 2131362124;
    public static final int clear_text = 2131362125;
    public static final int clickCountry = 2131362126;
    public static final int clickForRefScan = 2131362127;
    public static final int click_relative_layout = 2131362128;
    public static final int clip_horizontal = 2131362129;
    public static final int clip_vertical = 2131362130;
    public static final int collapseActionView = 2131362131;
    /**
     * The com_ names follow collapseActionView because after "co", 'l' (108) precedes 'm' (109);
     * the ten of them fill 2131362132 to 2131362141.
     */
    public static final int com_facebook_body_frame = 2131362132;
    public static final int com_facebook_button_xout = 2131362133;
    public static final int com_facebook_device_auth_instructions = 2131362134;
    public static final int com_facebook_fragment_container = 2131362135;
    public static final int com_facebook_login_fragment_progress_bar = 2131362136;
    public static final int com_facebook_smart_instructions_0 = 2131362137;
    public static final int com_facebook_smart_instructions_or = 2131362138;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362139;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362140;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362141;
    public static final int confirm_button = 2131362142;
    public static final int confirmation_code = 2131362143;
    public static final int constraintLayout = 2131362144;
    public static final int constraintLayoutButton = 2131362145;
    public static final int constraintLayoutContainer = 2131362146;
    public static final int constraintLayoutMainPaymentDetail = 2131362147;
    public static final int container = 2131362148;
    public static final int container_ref_no = 2131362149;
    public static final int container_test = 2131362150;
    public static final int content = 2131362151;
    public static final int contentPanel = 2131362152;
    public static final int content_identification_number = 2131362153;
    public static final int content_identification_type = 2131362154;
    public static final int content_relative_layout = 2131362155;
    public static final int coordinator = 2131362156;
    /**
     * copyClipboardHeaderRef precedes copy_clipboard since capital 'C' (67) sorts before '_' (95),
     * giving 2131362157 and 2131362158.
     */
    public static final int copyClipboardHeaderRef = 2131362157;
    public static final int copy_clipboard = 2131362158;
    public static final int copy_clipboard_account = 2131362159;
    /**
     * Digits (48 to 57) sort before '_' (95), so copy_clipboard_row6 and copy_clipboard_row7 at
     * 2131362161 and 2131362162 come before copy_clipboard_row_5 at 2131362163.
     * copy_clipboard_adapter_row_5 leads at 2131362160 because 'a' precedes 'r'.
     */
    public static final int copy_clipboard_adapter_row_5 = 2131362160;
    public static final int copy_clipboard_row6 = 2131362161;
    public static final int copy_clipboard_row7 = 2131362162;
    public static final int copy_clipboard_row_5 = 2131362163;
    public static final int cos = 2131362164;
    public static final int cover_button1 = 2131362165;
    public static final int cover_button2 = 2131362166;
    public static final int cover_image = 2131362167;
    public static final int cover_image_relative_layout = 2131362168;
    public static final int cover_linear_layout = 2131362169;
    public static final int cover_message = 2131362170;
    public static final int cover_relative_layout = 2131362171;
    public static final int cover_title = 2131362172;
    /**
     * createAccountActivity and the eight createCustomer names occupy 2131362173 to 2131362181.
     * None shares a value with the action_createCustomer names above, which start with a different
     * letter.
     */
    public static final int createAccountActivity = 2131362173;
    public static final int createCustomerAddress = 2131362174;
    public static final int createCustomerIdFragment = 2131362175;
    public static final int createCustomerOtpFragment = 2131362176;
    public static final int createCustomerPhoto = 2131362177;
    public static final int createCustomerProfileCreated = 2131362178;
    public static final int createCustomerProfileFragment = 2131362179;
    public static final int createCustomerSignature = 2131362180;
    public static final int createCustomerTermsNCondition = 2131362181;
    /**
     * create_customer_activity_ names follow createCustomerTermsNCondition because capital 'C'
     * (67) precedes '_' (95). Inside the group, tv_1 to tv_4 come first, then tv_container_1 to
     * _4, then tv_hd_1 to _4, since digits < 'c' < 'h'; so tv_1 is 2131362182 and tv_hd_1 is
     * 2131362190, eight higher.
     */
    public static final int create_customer_activity_tv_1 = 2131362182;
    public static final int create_customer_activity_tv_2 = 2131362183;
    public static final int create_customer_activity_tv_3 = 2131362184;
    public static final int create_customer_activity_tv_4 = 2131362185;
    public static final int create_customer_activity_tv_container_1 = 2131362186;
    public static final int create_customer_activity_tv_container_2 = 2131362187;
    public static final int create_customer_activity_tv_container_3 = 2131362188;
    public static final int create_customer_activity_tv_container_4 = 2131362189;
    public static final int create_customer_activity_tv_hd_1 = 2131362190;
    public static final int create_customer_activity_tv_hd_2 = 2131362191;
    public static final int create_customer_activity_tv_hd_3 = 2131362192;
    public static final int create_customer_activity_tv_hd_4 = 2131362193;
    public static final int create_customer_kyc_success = 2131362194;
    public static final int cta_button_1 = 2131362195;
    public static final int cta_button_2 = 2131362196;
    public static final int cta_button_3 = 2131362197;
    public static final int cta_linear_layout = 2131362198;
    public static final int custom = 2131362199;
    public static final int customPanel = 2131362200;
    public static final int cut = 2131362201;
    public static final int dark = 2131362202;
    public static final int dataBinding = 2131362203;
    public static final int date_picker_actions = 2131362204;
    public static final int dayPicker = 2131362205;
    public static final int decelerate = 2131362206;
    public static final int decelerateAndComplete = 2131362207;
    public static final int decor_content_parent = 2131362208;
    public static final int default_activity_button = 2131362209;
    public static final int deleteAll = 2131362210;
    public static final int deltaRelative = 2131362211;
    public static final int deposit_toolbar = 2131362212;
    public static final int design_bottom_sheet = 2131362213;
    public static final int design_menu_item_action_area = 2131362214;
    public static final int design_menu_item_action_area_stub = 2131362215;
    public static final int design_menu_item_text = 2131362216;
    public static final int design_navigation_view = 2131362217;
    public static final int dialog_app_errorLayoutContainer = 2131362218;
    public static final int dialog_app_install_button_instal_now = 2131362219;
    public static final int dialog_app_install_button_next_login = 2131362220;
    public static final int dialog_app_install_ic_error_msg = 2131362221;
    public static final int dialog_app_install_layout_iv_close = 2131362222;
    public static final int dialog_app_install_textViewErrorSubtitle = 2131362223;
    public static final int dialog_app_install_textViewErrorTitle = 2131362224;
    public static final int dialog_button = 2131362225;
    public static final int dimensions = 2131362226;
    public static final int direct = 2131362227;
    public static final int disableHome = 2131362228;
    public static final int disablePostScroll = 2131362229;
    public static final int disableScroll = 2131362230;
    public static final int discountRate = 2131362231;
    public static final int display_always = 2131362232;
    public static final int div_view = 2131362233;
    public static final int divider = 2131362234;
    public static final int dividerButton = 2131362235;
    public static final int dragDown = 2131362236;
    public static final int dragEnd = 2131362237;
    public static final int dragLeft = 2131362238;
    public static final int dragRight = 2131362239;
    public static final int dragStart = 2131362240;
    public static final int dragUp = 2131362241;
    public static final int dropdown_menu = 2131362242;
    public static final int dummy_view = 2131362243;
    public static final int easeIn = 2131362244;
    public static final int easeInOut = 2131362245;
    public static final int easeOut = 2131362246;
    /**
     * editTextCellphoneNumber at 2131362247 and edit_text_cellphone_number at 2131362250 are
     * different constants; edit_query sits between the camel-case and underscored runs because 'T'
     * (84) < '_' (95) < 'q' (113).
     */
    public static final int editTextCellphoneNumber = 2131362247;
    public static final int editTextUsername = 2131362248;
    public static final int edit_query = 2131362249;
    public static final int edit_text_cellphone_number = 2131362250;
    public static final int edit_text_cellphone_number_alternate = 2131362251;
    public static final int edit_text_first_name = 2131362252;
    public static final int edit_text_id = 2131362253;
    public static final int edit_text_identification_number = 2131362254;
    public static final int edit_text_last_name = 2131362255;
    public static final int edit_text_verification_code = 2131362256;
    public static final int edittxt_search_country = 2131362257;
    public static final int edt_dynamic_field = 2131362258;
    public static final int edt_msisdn = 2131362259;
    public static final int edt_nationality = 2131362260;
    public static final int edt_search_provider = 2131362261;
    public static final int edttxt_monthly_income = 2131362262;
    public static final int edttxt_name = 2131362263;
    public static final int edttxt_occupation_name = 2131362264;
    public static final int edttxt_surname = 2131362265;
    public static final int end = 2131362266;
    public static final int end_padder = 2131362267;
    public static final int enquirySpinner = 2131362268;
    public static final int enterAlways = 2131362269;
    public static final int enterAlwaysCollapsed = 2131362270;
    public static final int errorLayoutContainer = 2131362271;
    public static final int error_connection_layout_iv = 2131362272;
    public static final int exchange_rate_ll = 2131362273;
    public static final int exitUntilCollapsed = 2131362274;
    public static final int expand_activities_button = 2131362275;
    public static final int expanded_menu = 2131362276;
    public static final int fade = 2131362277;
    public static final int fill = 2131362278;
    public static final int fillRipple = 2131362279;
    public static final int fillWithAnimation = 2131362280;
    public static final int fill_horizontal = 2131362281;
    public static final int fill_vertical = 2131362282;
    public static final int filled = 2131362283;
    /**
     * The four IdLabel names are scattered by their first letters: firstIdLabel 2131362284,
     * fouthIdLabel 2131362302, secondIdLabel 2131362903 and thirdIdLabel 2131363121. Their numeric
     * order is first, fouth, second, third, so nothing about their values tracks the step they are
     * named for.
     */
    public static final int firstIdLabel = 2131362284;
    public static final int fitToContents = 2131362285;
    public static final int fixed = 2131362286;
    public static final int flContainer = 2131362287;
    public static final int flip = 2131362288;
    public static final int floating = 2131362289;
    public static final int footer_button_1 = 2131362290;
    public static final int footer_button_2 = 2131362291;
    public static final int footer_frame_layout = 2131362292;
    public static final int footer_icon = 2131362293;
    public static final int footer_linear_layout_1 = 2131362294;
    public static final int footer_linear_layout_2 = 2131362295;
    public static final int footer_linear_layout_3 = 2131362296;
    public static final int footer_message = 2131362297;
    public static final int footer_relative_layout = 2131362298;
    public static final int footer_title = 2131362299;
    public static final int foreign_et_background = 2131362300;
    public static final int forever = 2131362301;
    public static final int fouthIdLabel = 2131362302;
    public static final int fragment_camera_preview_iv_cancel = 2131362303;
    public static final int fragment_camera_preview_iv_delete = 2131362304;
    public static final int fragment_camera_preview_iv_upload = 2131362305;
    public static final int fragment_camera_preview_ll = 2131362306;
    public static final int fragment_camera_preview_ll_buttons = 2131362307;
    public static final int fragment_camera_preview_rv = 2131362308;
    public static final int fragment_cc_address_bt_cancel = 2131362309;
    public static final int fragment_cc_address_bt_next = 2131362310;
    public static final int fragment_cc_address_tv_city = 2131362311;
    public static final int fragment_cc_address_tv_city_error = 2131362312;
    public static final int fragment_cc_address_tv_province_title = 2131362313;
    public static final int fragment_cc_address_tv_province_title_error = 2131362314;
    public static final int fragment_cc_address_tv_street_name = 2131362315;
    public static final int fragment_cc_address_tv_street_name_error = 2131362316;
    public static final int fragment_cc_address_tv_street_number = 2131362317;
    public static final int fragment_cc_address_tv_street_number_error = 2131362318;
    public static final int fragment_cc_address_tv_suburb = 2131362319;
    public static final int fragment_cc_address_tv_suburb_error = 2131362320;
    public static final int fragment_cc_profile_created_bt_done = 2131362321;
    public static final int fragment_cc_profile_created_bt_get_full = 2131362322;
    public static final int fragment_confirm_user_name_tv_1 = 2131362323;
    public static final int fragment_confirm_user_name_tv_please_confirm = 2131362324;
    public static final int fragment_confirm_user_name_tv_please_note = 2131362325;
    public static final int fragment_confirm_user_name_tv_please_note_text = 2131362326;
    public static final int fragment_confirm_user_name_tv_user_name = 2131362327;
    public static final int fragment_confirm_user_name_tv_user_name_header = 2131362328;
    /**
     * fragment_container at 2131362329 is followed by fragment_container_view_tag at 2131362330,
     * because a name that is a prefix of another sorts first; the two remain distinct ids.
     */
    public static final int fragment_container = 2131362329;
    public static final int fragment_container_view_tag = 2131362330;
    public static final int fragment_create_customer_id_bt_next = 2131362331;
    public static final int fragment_create_customer_kyc_success_bt = 2131362332;
    public static final int fragment_create_customer_photo_bt_cancel = 2131362333;
    public static final int fragment_create_customer_photo_bt_next = 2131362334;
    public static final int fragment_create_customer_photo_cl_photo_container = 2131362335;
    public static final int fragment_create_customer_photo_cl_selfie_container = 2131362336;
    public static final int fragment_create_customer_photo_photo_id_iv_ph = 2131362337;
    public static final int fragment_create_customer_photo_photo_id_iv_ph_selfie = 2131362338;
    public static final int fragment_create_customer_profil_ll_container = 2131362339;
    public static final int fragment_create_customer_ter_n_con_bt_cancel = 2131362340;
    public static final int fragment_create_customer_ter_n_con_bt_verify = 2131362341;
    public static final int fragment_create_user_name_bt = 2131362342;
    public static final int fragment_create_user_name_et_user_name = 2131362343;
    public static final int fragment_create_user_name_tv_heading = 2131362344;
    public static final int fragment_create_user_name_tv_hint = 2131362345;
    public static final int fragment_create_user_name_tv_sub_heading = 2131362346;
    public static final int fragment_custom_camera_tv = 2131362347;
    public static final int fragment_customm_camera_iv_flash = 2131362348;
    public static final int fragment_customm_camera_iv_flip_camera = 2131362349;
    public static final int fragment_customm_camewra_iv_capture_camera = 2131362350;
    public static final int fragment_document_preview_bt_upload = 2131362351;
    public static final int fragment_document_preview_rv = 2131362352;
    public static final int fragment_pay_in_points_rv = 2131362353;
    public static final int fragment_pay_now_pay_later_layout_bt_pl = 2131362354;
    public static final int fragment_pay_now_pay_later_layout_bt_pn = 2131362355;
    public static final int fragment_pay_now_pay_later_main = 2131362356;
    public static final int fragment_photo_confirmation_layout_bt_close = 2131362357;
    public static final int fragment_pre_login_bt = 2131362358;
    public static final int fragment_pre_login_bt_change_language = 2131362359;
    public static final int fragment_pre_login_signup = 2131362360;
    public static final int fragment_sof_address = 2131362361;
    public static final int fragment_sof_business_detail = 2131362362;
    public static final int fragment_sof_do_you_have_bussiness = 2131362363;
    public static final int fragment_sof_edttvw_employer_contact_number = 2131362364;
    public static final int fragment_sof_edttvw_employer_name = 2131362365;
    public static final int fragment_sof_edttvw_employer_other_funds_descreption = 2131362366;
    public static final int fragment_sof_ll_employer_field = 2131362367;
    public static final int fragment_sof_ll_employer_other_sof_fields = 2131362368;
    public static final int fragment_sof_ll_monthly_income_field = 2131362369;
    public static final int fragment_sof_ll_occupation_field = 2131362370;
    public static final int fragment_sof_ll_rec_view_fields = 2131362371;
    public static final int fragment_sof_rv = 2131362372;
    public static final int fragment_sof_spnr_sof_type = 2131362373;
    public static final int fragment_sof_tv_descreption = 2131362374;
    public static final int fragment_sofcapture_image_bt_save = 2131362375;
    public static final int fragment_sofcapture_image_descreption = 2131362376;
    public static final int fragment_sofcapture_image_rv = 2131362377;
    public static final int fragment_sofcapture_image_tv_descreption = 2131362378;
    public static final int front = 2131362379;
    public static final int galleryDivider = 2131362380;
    public static final int ghost_view = 2131362381;
    public static final int ghost_view_holder = 2131362382;
    public static final int gifImage = 2131362383;
    public static final int glide_custom_view_target_tag = 2131362384;
    public static final int gone = 2131362385;
    public static final int graph = 2131362386;
    public static final int graph_wrap = 2131362387;
    public static final int group_divider = 2131362388;
    public static final int groups = 2131362389;
    public static final int guideline = 2131362390;
    public static final int guideline2 = 2131362391;
    public static final int half_interstitial_button1 = 2131362392;
    public static final int half_interstitial_button2 = 2131362393;
    public static final int half_interstitial_image = 2131362394;
    public static final int half_interstitial_image_relative_layout = 2131362395;
    public static final int half_interstitial_linear_layout = 2131362396;
    public static final int half_interstitial_message = 2131362397;
    public static final int half_interstitial_relative_layout = 2131362398;
    public static final int half_interstitial_title = 2131362399;
    public static final int headerReferenceNumber = 2131362400;
    public static final int header_button_1 = 2131362401;
    public static final int header_button_2 = 2131362402;
    public static final int header_frame_layout = 2131362403;
    public static final int header_icon = 2131362404;
    public static final int header_linear_layout_1 = 2131362405;
    public static final int header_linear_layout_2 = 2131362406;
    public static final int header_linear_layout_3 = 2131362407;
    public static final int header_message = 2131362408;
    public static final int header_recipient_details = 2131362409;
    public static final int header_relative_layout = 2131362410;
    public static final int header_title = 2131362411;
    public static final int hideable = 2131362412;
    public static final int histroy_fragment_layout_rv = 2131362413;
    public static final int histroy_fragment_layout_tv_headder = 2131362414;
    public static final int histroy_fragment_layout_tv_no_data_found = 2131362415;
    public static final int histroy_fragment_layout_tv_rewards_balance = 2131362416;
    public static final int home = 2131362417;
    public static final int homeAsUp = 2131362418;
    public static final int homepage_main_cl_call_me = 2131362419;
    public static final int homepage_main_cl_chat = 2131362420;
    public static final int honorRequest = 2131362421;
    public static final int horizontal = 2131362422;
    public static final int hp_sign_up_img = 2131362423;
    public static final int hp_success = 2131362424;
    public static final int hp_toolbar_iv_toolbar = 2131362425;
    public static final int hr_line_cal = 2131362426;
    public static final int icBrowseDoc = 2131362427;
    public static final int icOpenGallery = 2131362428;
    public static final int icTakePhoto = 2131362429;
    public static final int ic_arrow_right = 2131362430;
    public static final int ic_close = 2131362431;
    public static final int ic_error_msg = 2131362432;
    public static final int ic_guide = 2131362433;
    public static final int icon = 2131362434;
    public static final int icon_group = 2131362435;
    public static final int icon_message_frame_layout = 2131362436;
    public static final int icon_message_relative_layout = 2131362437;
    public static final int icon_only = 2131362438;
    public static final int icon_progress_frame_layout = 2131362439;
    public static final int ifRoom = 2131362440;
    public static final int ignore = 2131362441;
    public static final int ignoreRequest = 2131362442;
    public static final int image = 2131362443;
    public static final int imageButtonBack = 2131362444;
    public static final int imageView = 2131362445;
    /**
     * imageView numbers sort as text: imageView1 2131362446, imageView10, imageView11,
     * imageView19, then imageView2 at 2131362450. Further on, imageView24566 sits between
     * imageView24 and imageView27 because its third digit '5' precedes '7'.
     */
    public static final int imageView1 = 2131362446;
    public static final int imageView10 = 2131362447;
    public static final int imageView11 = 2131362448;
    public static final int imageView19 = 2131362449;
    public static final int imageView2 = 2131362450;
    public static final int imageView24 = 2131362451;
    public static final int imageView24566 = 2131362452;
    public static final int imageView27 = 2131362453;
    public static final int imageView29 = 2131362454;
    public static final int imageView3 = 2131362455;
    public static final int imageView4 = 2131362456;
    public static final int imageView5 = 2131362457;
    public static final int imageView6 = 2131362458;
    public static final int imageViewHelloPaisa = 2131362459;
    public static final int imageViewNext = 2131362460;
    public static final int imageViewPickNPay = 2131362461;
    public static final int imageViewRegister = 2131362462;
    public static final int imageViewSuccess = 2131362463;
    /**
     * image_carousel_viewpager follows imageViewSuccess because capital 'V' (86) precedes '_'
     * (95); the underscored image_ names start at 2131362464.
     */
    public static final int image_carousel_viewpager = 2131362464;
    public static final int image_icon = 2131362465;
    public static final int image_upload_progress_dialog = 2131362466;
    public static final int image_view = 2131362467;
    public static final int image_view_back = 2131362468;
    public static final int image_view_close = 2131362469;
    public static final int image_view_logo = 2131362470;
    public static final int image_view_more = 2131362471;
    public static final int image_view_nationality = 2131362472;
    public static final int image_view_photo = 2131362473;
    public static final int image_view_photo_preview = 2131362474;
    public static final int image_view_progress = 2131362475;
    public static final int image_view_warning = 2131362476;
    public static final int imagearrow = 2131362477;
    /**
     * The bare name img at 2131362478 opens the img names and imgvwtick closes them at 2131362502,
     * 24 higher, with the capitalised ones first, the img_ ones next and the lowercase one last.
     */
    public static final int img = 2131362478;
    public static final int imgBankLogo = 2131362479;
    public static final int imgBarcode = 2131362480;
    public static final int imgBtnNotifications = 2131362481;
    public static final int imgDocPreview = 2131362482;
    public static final int imgLeft = 2131362483;
    public static final int imgMaximumOTP = 2131362484;
    public static final int imgRight = 2131362485;
    public static final int img_airtime = 2131362486;
    public static final int img_bank_icon = 2131362487;
    public static final int img_category = 2131362488;
    public static final int img_copy_to_clip = 2131362489;
    public static final int img_delete_bill = 2131362490;
    public static final int img_exclamation = 2131362491;
    public static final int img_flag = 2131362492;
    public static final int img_forward = 2131362493;
    public static final int img_go_to_acc_confirm = 2131362494;
    public static final int img_icon = 2131362495;
    public static final int img_no_bills = 2131362496;
    public static final int img_offer = 2131362497;
    public static final int img_pay_bill = 2131362498;
    public static final int img_right_arrow = 2131362499;
    public static final int img_share = 2131362500;
    public static final int img_user = 2131362501;
    public static final int imgvwtick = 2131362502;
    public static final int inapp_activity_content_container = 2131362503;
    public static final int inapp_activity_relative_layout = 2131362504;
    public static final int inapp_cover_frame_layout = 2131362505;
    public static final int inapp_cover_image_frame_layout = 2131362506;
    public static final int inapp_half_interstitial_frame_layout = 2131362507;
    public static final int inapp_half_interstitial_image_frame_layout = 2131362508;
    public static final int inapp_html_footer_frame_layout = 2131362509;
    public static final int inapp_html_full_relative_layout = 2131362510;
    public static final int inapp_html_header_frame_layout = 2131362511;
    public static final int inapp_interstitial_frame_layout = 2131362512;
    public static final int inapp_interstitial_image_frame_layout = 2131362513;
    public static final int inbox_linear_layout = 2131362514;
    public static final int include1 = 2131362515;
    public static final int includeLayout = 2131362516;
    public static final int include_calculator_amount_info = 2131362517;
    public static final int indicator_dots = 2131362518;
    public static final int info = 2131362519;
    public static final int inline = 2131362520;
    public static final int input = 2131362521;
    public static final int inputSearch = 2131362522;
    public static final int insufficient_funds_fragment_layout_bt_make_deposit = 2131362523;
    public static final int interstitial_button1 = 2131362524;
    public static final int interstitial_button2 = 2131362525;
    public static final int interstitial_image = 2131362526;
    public static final int interstitial_image_relative_layout = 2131362527;
    public static final int interstitial_linear_layout = 2131362528;
    public static final int interstitial_message = 2131362529;
    public static final int interstitial_relative_layout = 2131362530;
    public static final int interstitial_title = 2131362531;
    public static final int invisible = 2131362532;
    public static final int italic = 2131362533;
    public static final int item_touch_helper_previous_elevation = 2131362534;
    public static final int ivCross = 2131362535;
    public static final int ivNotification = 2131362536;
    public static final int jumpToEnd = 2131362537;
    public static final int jumpToStart = 2131362538;
    public static final int kyc_navigation_graph = 2131362539;
    public static final int labeled = 2131362540;
    public static final int large = 2131362541;
    public static final int largeLabel = 2131362542;
    public static final int latout01 = 2131362543;
    public static final int layout = 2131362544;
    public static final int layout2 = 2131362545;
    public static final int layout3 = 2131362546;
    public static final int layoutBrowseDocument = 2131362547;
    public static final int layoutButton = 2131362548;
    public static final int layoutContainerNoNetwork = 2131362549;
    public static final int layoutOpenGallery = 2131362550;
    public static final int layoutParentContainer = 2131362551;
    public static final int layoutSeparator = 2131362552;
    public static final int layoutTakePhoto = 2131362553;
    public static final int layout_add_a_bill = 2131362554;
    public static final int layout_add_edt_txt = 2131362555;
    public static final int layout_atm = 2131362556;
    public static final int layout_autolink_dialog = 2131362557;
    public static final int layout_back = 2131362558;
    public static final int layout_bill_due_container = 2131362559;
    public static final int layout_bill_info = 2131362560;
    public static final int layout_bill_notification = 2131362561;
    public static final int layout_bill_payment_notification = 2131362562;
    public static final int layout_bills_due_info = 2131362563;
    public static final int layout_btn_bottom = 2131362564;
    public static final int layout_btn_okay = 2131362565;
    public static final int layout_buttons = 2131362566;
    public static final int layout_check_photo = 2131362567;
    public static final int layout_confirm = 2131362568;
    public static final int layout_content = 2131362569;
    public static final int layout_continue_shopping = 2131362570;
    public static final int layout_country = 2131362571;
    public static final int layout_country_info = 2131362572;
    public static final int layout_customer_signature = 2131362573;
    public static final int layout_dashboard = 2131362574;
    public static final int layout_document = 2131362575;
    public static final int layout_dot = 2131362576;
    public static final int layout_dynamic_fields = 2131362577;
    public static final int layout_error_view = 2131362578;
    public static final int layout_first_dot = 2131362579;
    /**
     * Each layout_ row name is immediately followed by its _dot form, because the shorter name is
     * a prefix: layout_first_row 2131362580 then layout_first_row_dot 2131362581. The rows
     * themselves sort first, forth, second, third.
     */
    public static final int layout_first_row = 2131362580;
    public static final int layout_first_row_dot = 2131362581;
    public static final int layout_footer = 2131362582;
    public static final int layout_forth_row = 2131362583;
    public static final int layout_forth_row_dot = 2131362584;
    public static final int layout_header = 2131362585;
    public static final int layout_hold = 2131362586;
    public static final int layout_identity = 2131362587;
    public static final int layout_image_upload = 2131362588;
    public static final int layout_image_view_close = 2131362589;
    public static final int layout_information = 2131362590;
    public static final int layout_more = 2131362591;
    public static final int layout_nationality = 2131362592;
    public static final int layout_no_amt_msg = 2131362593;
    public static final int layout_no_bills_view = 2131362594;
    public static final int layout_no_category = 2131362595;
    public static final int layout_number = 2131362596;
    public static final int layout_other_bank = 2131362597;
    public static final int layout_pay_at = 2131362598;
    public static final int layout_photos = 2131362599;
    public static final int layout_provider = 2131362600;
    public static final int layout_recipient_name = 2131362601;
    /**
     * layout_recyclerView and layout_recycler_view hold 2131362602 and 2131362603; capital 'V'
     * (86) precedes '_' (95), so the camel-case form comes first.
     */
    public static final int layout_recyclerView = 2131362602;
    public static final int layout_recycler_view = 2131362603;
    public static final int layout_resend_button = 2131362604;
    public static final int layout_reset_pin = 2131362605;
    public static final int layout_row_item = 2131362606;
    public static final int layout_salary_into_acc = 2131362607;
    public static final int layout_scroll_view = 2131362608;
    public static final int layout_second_dot = 2131362609;
    public static final int layout_second_row = 2131362610;
    public static final int layout_second_row_dot = 2131362611;
    public static final int layout_selected = 2131362612;
    public static final int layout_signature_container = 2131362613;
    public static final int layout_sof = 2131362614;
    public static final int layout_take_photo = 2131362615;
    public static final int layout_take_photo_preview = 2131362616;
    public static final int layout_terms_and_conditions = 2131362617;
    public static final int layout_terms_and_cs = 2131362618;
    public static final int layout_third_row = 2131362619;
    public static final int layout_third_row_dot = 2131362620;
    public static final int layout_toolbar = 2131362621;
    public static final int layout_type = 2131362622;
    public static final int layout_type_selected = 2131362623;
    public static final int layout_types = 2131362624;
    public static final int layout_unselected = 2131362625;
    public static final int layout_warning = 2131362626;
    public static final int lblBankdetails = 2131362627;
    public static final int lblCharges = 2131362628;
    public static final int lblCharsCount = 2131362629;
    public static final int lblCurInfo = 2131362630;
    public static final int lblCustomerName = 2131362631;
    public static final int lblExchangeRate = 2131362632;
    public static final int lblHeaderText = 2131362633;
    public static final int lblName = 2131362634;
    public static final int lblPayoutMethod = 2131362635;
    public static final int lblPayoutPartner = 2131362636;
    public static final int lblScanBarcode = 2131362637;
    public static final int lblSubTitle = 2131362638;
    public static final int lblTitle = 2131362639;
    public static final int lblTotalRemaining = 2131362640;
    /**
     * lblVat at 2131362641 and lblvat at 2131362659 are 18 apart because all lbl names with a
     * capital or underscore after lbl sort before lowercase ones.
     */
    public static final int lblVat = 2131362641;
    public static final int lbl_ll_discountrate = 2131362642;
    public static final int lbl_tv_discount_rate = 2131362643;
    public static final int lblcountry = 2131362644;
    public static final int lbldate = 2131362645;
    public static final int lblerror = 2131362646;
    public static final int lblforeigncur = 2131362647;
    public static final int lblheader = 2131362648;
    public static final int lbllesscredit = 2131362649;
    public static final int lbllocalcur = 2131362650;
    public static final int lblnocoutries = 2131362651;
    public static final int lblpayinfo = 2131362652;
    public static final int lblpayouttype = 2131362653;
    public static final int lblpaypartner = 2131362654;
    public static final int lblref = 2131362655;
    public static final int lblstatus = 2131362656;
    public static final int lbltotaltransactionamt = 2131362657;
    public static final int lbltransactionandvat = 2131362658;
    public static final int lblvat = 2131362659;
    public static final int left = 2131362660;
    public static final int left_to_right = 2131362661;
    public static final int light = 2131362662;
    public static final int linLayoutBarCode = 2131362663;
    public static final int linLayoutHeader = 2131362664;
    public static final int linLayoutHeader1 = 2131362665;
    /**
     * linLayoutSelfKYCStatus and linLayoutSelfKycStatus differ only in case; capital 'Y' (89)
     * precedes 'y' (121), giving 2131362666 and 2131362667. llSelfKYCStatus is yet another
     * constant at 2131362707.
     */
    public static final int linLayoutSelfKYCStatus = 2131362666;
    public static final int linLayoutSelfKycStatus = 2131362667;
    public static final int linLayoutSendCash = 2131362668;
    public static final int linLayoutToday = 2131362669;
    public static final int linLayoutView = 2131362670;
    public static final int linLayoutWelcome = 2131362671;
    /**
     * linLayout_Search comes after linLayoutWelcome because capital 'W' (87) precedes '_' (95), so
     * it ends the linLayout names at 2131362672.
     */
    public static final int linLayout_Search = 2131362672;
    public static final int line1 = 2131362673;
    public static final int line3 = 2131362674;
    public static final int linear = 2131362675;
    public static final int linear3 = 2131362676;
    public static final int linear33 = 2131362677;
    public static final int linear34 = 2131362678;
    public static final int linear35 = 2131362679;
    public static final int linear38 = 2131362680;
    public static final int linearLayout = 2131362681;
    public static final int linearLayout1 = 2131362682;
    public static final int linearLayout2 = 2131362683;
    public static final int linearLayout28 = 2131362684;
    public static final int linearLayout3 = 2131362685;
    public static final int linearLayoutLatestTransaction = 2131362686;
    public static final int linearLayoutVerifyverificationCode = 2131362687;
    public static final int linearlauout02 = 2131362688;
    public static final int linearlayout_addbeneficiary = 2131362689;
    public static final int linlayOpenGallery = 2131362690;
    public static final int linlayTakePhoto = 2131362691;
    public static final int linlayUploadDocument = 2131362692;
    public static final int linlay_change_language = 2131362693;
    public static final int linlayout_button = 2131362694;
    public static final int listMode = 2131362695;
    public static final int listView1 = 2131362696;
    public static final int listViewNotifications = 2131362697;
    public static final int list_item = 2131362698;
    public static final int list_view_fragment = 2131362699;
    public static final int list_view_linear_layout = 2131362700;
    public static final int list_view_no_message_view = 2131362701;
    public static final int list_view_recycler_view = 2131362702;
    public static final int llAddressImage = 2131362703;
    public static final int llGet = 2131362704;
    public static final int llIdImage = 2131362705;
    public static final int llNotification = 2131362706;
    public static final int llSelfKYCStatus = 2131362707;
    public static final int llSelfieImage = 2131362708;
    public static final int local_et_background = 2131362709;
    public static final int loginErrorBlock = 2131362710;
    public static final int loginErrorLayout = 2131362711;
    public static final int logo = 2131362712;
    public static final int mainProgressBar = 2131362713;
    public static final int main_indicator = 2131362714;
    public static final int main_parent = 2131362715;
    public static final int mandatory_layout = 2131362716;
    public static final int masked = 2131362717;
    public static final int maximumOTPLayout = 2131362718;
    public static final int maximumOTPresendLayout = 2131362719;
    public static final int media_actions = 2131362720;
    public static final int media_image = 2131362721;
    public static final int media_layout = 2131362722;
    public static final int menu_live_chat = 2131362723;
    public static final int message = 2131362724;
    public static final int messageText = 2131362725;
    public static final int messageTitle = 2131362726;
    public static final int messenger_send_button = 2131362727;
    public static final int middle = 2131362728;
    public static final int min_max_error = 2131362729;
    public static final int mini = 2131362730;
    public static final int monthPicker = 2131362731;
    public static final int month_grid = 2131362732;
    public static final int month_navigation_bar = 2131362733;
    public static final int month_navigation_fragment_toggle = 2131362734;
    public static final int month_navigation_next = 2131362735;
    public static final int month_navigation_previous = 2131362736;
    public static final int month_title = 2131362737;
    public static final int motion_base = 2131362738;
    public static final int mtrl_calendar_day_selector_frame = 2131362739;
    public static final int mtrl_calendar_days_of_week = 2131362740;
    public static final int mtrl_calendar_frame = 2131362741;
    public static final int mtrl_calendar_main_pane = 2131362742;
    public static final int mtrl_calendar_months = 2131362743;
    public static final int mtrl_calendar_selection_frame = 2131362744;
    public static final int mtrl_calendar_text_input_frame = 2131362745;
    public static final int mtrl_calendar_year_selector_frame = 2131362746;
    public static final int mtrl_card_checked_layer_id = 2131362747;
    public static final int mtrl_child_content_container = 2131362748;
    public static final int mtrl_internal_children_alpha_tag = 2131362749;
    public static final int mtrl_motion_snapshot_view = 2131362750;
    public static final int mtrl_picker_fullscreen = 2131362751;
    public static final int mtrl_picker_header = 2131362752;
    public static final int mtrl_picker_header_selection_text = 2131362753;
    public static final int mtrl_picker_header_title_and_selection = 2131362754;
    public static final int mtrl_picker_header_toggle = 2131362755;
    public static final int mtrl_picker_text_input_date = 2131362756;
    public static final int mtrl_picker_text_input_range_end = 2131362757;
    public static final int mtrl_picker_text_input_range_start = 2131362758;
    public static final int mtrl_picker_title_text = 2131362759;
    public static final int multiply = 2131362760;
    public static final int my_view = 2131362761;
    public static final int nav_controller_view_tag = 2131362762;
    public static final int nav_host_fragment_container = 2131362763;
    public static final int navigation_graph_requestcallmeback = 2131362764;
    public static final int navigation_header_container = 2131362765;
    public static final int nestedScrollView = 2131362766;
    public static final int never = 2131362767;
    public static final int never_display = 2131362768;
    public static final int noScroll = 2131362769;
    public static final int no_bills_view = 2131362770;
    public static final int no_message_view = 2131362771;
    public static final int none = 2131362772;
    public static final int normal = 2131362773;
    public static final int notification_background = 2131362774;
    public static final int notification_main_column = 2131362775;
    public static final int notification_main_column_container = 2131362776;
    public static final int oderMessage = 2131362777;
    public static final int off = 2131362778;
    public static final int on = 2131362779;
    public static final int onAttachStateChangeListener = 2131362780;
    public static final int onDateChanged = 2131362781;
    public static final int open_graph = 2131362782;
    public static final int otpErrorLayout = 2131362783;
    public static final int otpLayout = 2131362784;
    public static final int outline = 2131362785;
    public static final int packed = 2131362786;
    public static final int page = 2131362787;
    public static final int parallax = 2131362788;
    public static final int parent = 2131362789;
    public static final int parentPanel = 2131362790;
    public static final int parentRelative = 2131362791;
    public static final int parent_layout = 2131362792;
    public static final int parent_matrix = 2131362793;
    public static final int password_toggle = 2131362794;
    public static final int path = 2131362795;
    public static final int pathRelative = 2131362796;
    public static final int pay_in_points = 2131362797;
    public static final int peekHeight = 2131362798;
    public static final int percent = 2131362799;
    /**
     * phot_confirmation_fragment at 2131362800 precedes its _iv_ names, which sort by the number
     * words as text: four 2131362801, one 2131362802, three 2131362803, two 2131362804. The _to_
     * name follows at 2131362805 because 'i' precedes 't'.
     */
    public static final int phot_confirmation_fragment = 2131362800;
    public static final int phot_confirmation_fragment_iv_four = 2131362801;
    public static final int phot_confirmation_fragment_iv_one = 2131362802;
    public static final int phot_confirmation_fragment_iv_three = 2131362803;
    public static final int phot_confirmation_fragment_iv_two = 2131362804;
    public static final int phot_confirmation_fragment_to_createCustomerPhoto = 2131362805;
    public static final int photoDivider = 2131362806;
    public static final int photo_conf_arrow = 2131362807;
    public static final int photo_list_container = 2131362808;
    public static final int pin = 2131362809;
    public static final int pinIndicatorView = 2131362810;
    /**
     * pinLockView at 2131362811 and pin_lock_view at 2131362812 are distinct; after "pin", capital
     * 'L' (76) sorts ahead of '_' (95).
     */
    public static final int pinLockView = 2131362811;
    public static final int pin_lock_view = 2131362812;
    public static final int position = 2131362813;
    public static final int postLayout = 2131362814;
    public static final int pre_create_container = 2131362815;
    public static final int pre_create_fragment_id = 2131362816;
    public static final int privacyPolicy = 2131362817;
    /**
     * progressBar at 2131362818 precedes progress_bar at 2131362819, then progress_circular and
     * progress_horizontal, since 'B' (66) < '_' (95) and, after the underscore, 'b' < 'c' < 'h'.
     */
    public static final int progressBar = 2131362818;
    public static final int progress_bar = 2131362819;
    public static final int progress_circular = 2131362820;
    public static final int progress_horizontal = 2131362821;
    public static final int radial = 2131362822;
    public static final int radio = 2131362823;
    public static final int radioYes = 2131362824;
    public static final int rate_differ_bt_continue = 2131362825;
    public static final int rate_differ_errorLayoutContainer = 2131362826;
    public static final int rate_differ_ic_error_msg = 2131362827;
    public static final int rate_differ_layout_iv_close = 2131362828;
    public static final int ratio = 2131362829;
    public static final int read_circle = 2131362830;
    public static final int rectangles = 2131362831;
    public static final int recyclerDocTypes = 2131362832;
    public static final int recyclerSubDocTypes = 2131362833;
    public static final int recyclerUploadDocReason = 2131362834;
    public static final int recyclerViewBankList = 2131362835;
    public static final int recyclerViewBillCategory = 2131362836;
    /**
     * recyclerView_list follows recyclerViewBillCategory because capital 'B' (66) precedes '_'
     * (95), and recycler_view follows it because at the ninth character 'V' (86) precedes '_'
     * (95).
     */
    public static final int recyclerView_list = 2131362837;
    public static final int recycler_view = 2131362838;
    public static final int redEye = 2131362839;
    public static final int relativeLayout = 2131362840;
    public static final int remit_pending_transaction_iv_imageView3 = 2131362841;
    public static final int remit_pending_transaction_iv_linLayoutView = 2131362842;
    public static final int remit_pending_transaction_iv_linlayout_button = 2131362843;
    public static final int remit_pending_transaction_iv_row_bank_info = 2131362844;
    public static final int remit_pending_transaction_iv_row_country_name = 2131362845;
    public static final int remit_pending_transaction_iv_row_cur_info = 2131362846;
    public static final int remit_pending_transaction_iv_row_image = 2131362847;
    public static final int remit_pending_transaction_ll_main = 2131362848;
    public static final int remit_txtname = 2131362849;
    public static final int restart = 2131362850;
    public static final int reverse = 2131362851;
    public static final int reverseSawtooth = 2131362852;
    public static final int rewards_histroy_fragment_list_cell_tv_acepted_rejected = 2131362853;
    public static final int rewards_histroy_fragment_list_cell_tv_date_time = 2131362854;
    public static final int rewards_histroy_fragment_list_cell_tv_price = 2131362855;
    public static final int rewards_histroy_fragment_list_cell_tv_referal_reward = 2131362856;
    public static final int rewards_histroy_fragment_list_cell_tv_send_to = 2131362857;
    public static final int rewards_histroy_list_cell_main = 2131362858;
    public static final int right = 2131362859;
    public static final int right_arrow = 2131362860;
    public static final int right_icon = 2131362861;
    public static final int right_side = 2131362862;
    public static final int right_to_left = 2131362863;
    public static final int rlHeader = 2131362864;
    public static final int rounded = 2131362865;
    public static final int row_bank_info = 2131362866;
    public static final int row_country_name = 2131362867;
    public static final int row_cur_info = 2131362868;
    public static final int row_image = 2131362869;
    public static final int row_index_key = 2131362870;
    /**
     * row_txtName and row_txtName_ differ only by the trailing underscore, at 2131362871 and
     * 2131362872; code naming either gets a different id from the other.
     */
    public static final int row_txtName = 2131362871;
    public static final int row_txtName_ = 2131362872;
    public static final int rv_bills = 2131362873;
    public static final int rv_bills_confirmation = 2131362874;
    public static final int rv_bills_provider = 2131362875;
    public static final int rv_country = 2131362876;
    public static final int rv_dashboard_layout = 2131362877;
    public static final int rv_show_dynamic_fields = 2131362878;
    public static final int save_non_transition_alpha = 2131362879;
    public static final int save_overlay_view = 2131362880;
    public static final int sawtooth = 2131362881;
    public static final int scale = 2131362882;
    public static final int screen = 2131362883;
    public static final int scroll = 2131362884;
    /**
     * scroll03 directly follows scroll because digits sort before letters; then come
     * scrollIndicatorDown, scrollIndicatorUp, scrollView 2131362888, scrollable 2131362889 and
     * scrollview1 2131362890, in the order '0' < 'I' < 'V' < 'a' < 'v'.
     */
    public static final int scroll03 = 2131362885;
    public static final int scrollIndicatorDown = 2131362886;
    public static final int scrollIndicatorUp = 2131362887;
    public static final int scrollView = 2131362888;
    public static final int scrollable = 2131362889;
    public static final int scrollview1 = 2131362890;
    public static final int searchViewId = 2131362891;
    public static final int search_badge = 2131362892;
    public static final int search_bar = 2131362893;
    public static final int search_button = 2131362894;
    public static final int search_close_btn = 2131362895;
    public static final int search_edit_frame = 2131362896;
    public static final int search_go_btn = 2131362897;
    public static final int search_mag_icon = 2131362898;
    public static final int search_plate = 2131362899;
    public static final int search_src_text = 2131362900;
    public static final int search_voice_btn = 2131362901;
    public static final int secondConstraintLayout = 2131362902;
    public static final int secondIdLabel = 2131362903;
    public static final int select_dialog_listview = 2131362904;
    public static final int selected = 2131362905;
    public static final int separator = 2131362906;
    public static final int shadow = 2131362907;
    public static final int shadowView = 2131362908;
    public static final int shop = 2131362909;
    public static final int shortcut = 2131362910;
    public static final int showCustom = 2131362911;
    public static final int showHome = 2131362912;
    public static final int showTitle = 2131362913;
    public static final int simple_message_frame_layout = 2131362914;
    public static final int simple_message_relative_layout = 2131362915;
    public static final int simple_progress_frame_layout = 2131362916;
    public static final int sin = 2131362917;
    public static final int skipCollapsed = 2131362918;
    public static final int slide = 2131362919;
    public static final int sliderDots = 2131362920;
    public static final int small = 2131362921;
    public static final int smallLabel = 2131362922;
    public static final int snackbar_action = 2131362923;
    public static final int snackbar_text = 2131362924;
    public static final int snap = 2131362925;
    public static final int snapMargins = 2131362926;
    public static final int sof_edt_business_contact = 2131362927;
    public static final int sof_edt_business_name = 2131362928;
    public static final int sof_edt_city = 2131362929;
    public static final int sof_edt_postal_code = 2131362930;
    public static final int sof_edt_street_name = 2131362931;
    public static final int sof_edt_street_no = 2131362932;
    public static final int sof_edt_suburb = 2131362933;
    public static final int sof_toggle_btn = 2131362934;
    public static final int spacer = 2131362935;
    public static final int spinnerBank = 2131362936;
    public static final int spinnerCountry = 2131362937;
    public static final int spinnerProvince = 2131362938;
    public static final int spinnerType = 2131362939;
    public static final int spline = 2131362940;
    public static final int split_action_bar = 2131362941;
    public static final int spnr_declaration_type = 2131362942;
    public static final int spnr_employment_type = 2131362943;
    public static final int spread = 2131362944;
    public static final int spread_inside = 2131362945;
    public static final int square = 2131362946;
    public static final int squareImageView = 2131362947;
    public static final int square_media_image = 2131362948;
    public static final int src_atop = 2131362949;
    public static final int src_in = 2131362950;
    public static final int src_over = 2131362951;
    public static final int standard = 2131362952;
    public static final int start = 2131362953;
    public static final int startHorizontal = 2131362954;
    public static final int startVertical = 2131362955;
    public static final int staticLayout = 2131362956;
    public static final int staticPostLayout = 2131362957;
    public static final int status_bar_latest_event_content = 2131362958;
    public static final int stop = 2131362959;
    public static final int stretch = 2131362960;
    public static final int strokeRipple = 2131362961;
    public static final int submenuarrow = 2131362962;
    public static final int submit_area = 2131362963;
    public static final int surface_view = 2131362964;
    public static final int tabImage = 2131362965;
    public static final int tabMode = 2131362966;
    public static final int tabText = 2131362967;
    public static final int tab_layout = 2131362968;
    public static final int tabs = 2131362969;
    /**
     * When one of these ids is used as the key of View.setTag(int, Object), the platform rejects
     * keys whose value shifted right by 24 bits is below 2; for tag_accessibility_actions,
     * 2131362970 shifted right by 24 gives 127, so such a key passes that check.
     */
    public static final int tag_accessibility_actions = 2131362970;
    public static final int tag_accessibility_clickable_spans = 2131362971;
    public static final int tag_accessibility_heading = 2131362972;
    public static final int tag_accessibility_pane_title = 2131362973;
    public static final int tag_screen_reader_focusable = 2131362974;
    public static final int tag_transition_group = 2131362975;
    public static final int tag_unhandled_key_event_manager = 2131362976;
    public static final int tag_unhandled_key_listeners = 2131362977;
    public static final int template_layout = 2131362978;
    public static final int test_checkbox_android_button_tint = 2131362979;
    public static final int test_checkbox_app_button_tint = 2131362980;
    public static final int test_radiobutton_android_button_tint = 2131362981;
    public static final int test_radiobutton_app_button_tint = 2131362982;
    public static final int text = 2131362983;
    public static final int text2 = 2131362984;
    public static final int textEnd = 2131362985;
    public static final int textMessage = 2131362986;
    public static final int textSpacerNoButtons = 2131362987;
    public static final int textSpacerNoTitle = 2131362988;
    public static final int textStart = 2131362989;
    public static final int textTitle = 2131362990;
    public static final int textView = 2131362991;
    public static final int textView10 = 2131362992;
    public static final int textView11 = 2131362993;
    public static final int textView12 = 2131362994;
    public static final int textView125 = 2131362995;
    public static final int textView126 = 2131362996;
    public static final int textView127 = 2131362997;
    public static final int textView13 = 2131362998;
    public static final int textView130 = 2131362999;
    public static final int textView132 = 2131363000;
    public static final int textView135 = 2131363001;
    public static final int textView136 = 2131363002;
    public static final int textView137 = 2131363003;
    public static final int textView14 = 2131363004;
    public static final int textView17 = 2131363005;
    public static final int textView171 = 2131363006;
    /**
     * textView2 at 2131363007 comes only after every textView name starting with 1, including
     * textView125 through textView171; textView3 follows at 2131363011 after textView234,
     * textView235 and textView2378.
     */
    public static final int textView2 = 2131363007;
    public static final int textView234 = 2131363008;
    public static final int textView235 = 2131363009;
    public static final int textView2378 = 2131363010;
    public static final int textView3 = 2131363011;
    public static final int textView4 = 2131363012;
    public static final int textView5 = 2131363013;
    public static final int textView6 = 2131363014;
    public static final int textView7 = 2131363015;
    public static final int textView8 = 2131363016;
    public static final int textView9 = 2131363017;
    public static final int textViewAccountNumber = 2131363018;
    public static final int textViewAccountNumberLabel = 2131363019;
    public static final int textViewAttemptsLeft = 2131363020;
    public static final int textViewBankDetails = 2131363021;
    public static final int textViewBankDetailsLabel = 2131363022;
    public static final int textViewBranchCode = 2131363023;
    public static final int textViewBranchCodeLabel = 2131363024;
    public static final int textViewCallMe = 2131363025;
    public static final int textViewCashierTitle = 2131363026;
    public static final int textViewCellphoneError = 2131363027;
    public static final int textViewCenterDoc = 2131363028;
    public static final int textViewChat = 2131363029;
    public static final int textViewChatToUs = 2131363030;
    public static final int textViewContactCallCenter = 2131363031;
    public static final int textViewDialogMessage = 2131363032;
    public static final int textViewDocSpecs = 2131363033;
    public static final int textViewEnterCellphoneNumber = 2131363034;
    public static final int textViewEnterOTP = 2131363035;
    public static final int textViewErrorMessage = 2131363036;
    public static final int textViewErrorSubtitle = 2131363037;
    public static final int textViewErrorTitle = 2131363038;
    public static final int textViewMakeSure = 2131363039;
    public static final int textViewMaximumOTP = 2131363040;
    public static final int textViewOTPsub = 2131363041;
    public static final int textViewPartners = 2131363042;
    public static final int textViewPayRecipient = 2131363043;
    public static final int textViewPayRecipientTitle = 2131363044;
    public static final int textViewPaymentSubHeader = 2131363045;
    public static final int textViewPaymentText = 2131363046;
    public static final int textViewRegisterForAccount = 2131363047;
    public static final int textViewRequestCallBack = 2131363048;
    public static final int textViewResendOTP = 2131363049;
    public static final int textViewSignUpWithHP = 2131363050;
    public static final int textViewSuccess = 2131363051;
    public static final int textViewSuccessMessage = 2131363052;
    public static final int textViewSuccessMsg = 2131363053;
    public static final int textViewSuccessSubtitle = 2131363054;
    public static final int textViewSuccessfullyAddedBill = 2131363055;
    public static final int textViewTakePhoto = 2131363056;
    public static final int textViewUniversalRefLabel = 2131363057;
    public static final int textViewUniversalReferenceNumber = 2131363058;
    public static final int textViewUpload = 2131363059;
    public static final int textViewUseUniversalRef1 = 2131363060;
    public static final int textViewUsernameError = 2131363061;
    public static final int textViewWouldLikeToRegister = 2131363062;
    public static final int textWatcher = 2131363063;
    /**
     * text_View_sub_title and text_View_title, with a capital V, sort before the text_input_ names
     * since 'V' (86) < 'i' (105); text_view_title with a lowercase v is a separate constant at
     * 2131363105, 40 above text_View_title at 2131363065.
     */
    public static final int text_View_sub_title = 2131363064;
    public static final int text_View_title = 2131363065;
    public static final int text_input_end_icon = 2131363066;
    public static final int text_input_start_icon = 2131363067;
    public static final int text_view = 2131363068;
    /**
     * text_view_ForgotPin is first among the text_view_ extensions because capital 'F' (70)
     * precedes every lowercase letter, so it takes 2131363069 right after the bare text_view.
     */
    public static final int text_view_ForgotPin = 2131363069;
    public static final int text_view_alternate_cellphone = 2131363070;
    public static final int text_view_app_pin = 2131363071;
    public static final int text_view_attempts = 2131363072;
    public static final int text_view_cellphone = 2131363073;
    public static final int text_view_cellphone_error = 2131363074;
    public static final int text_view_cellphone_error_optional = 2131363075;
    public static final int text_view_check_photo = 2131363076;
    public static final int text_view_check_photo_sub = 2131363077;
    public static final int text_view_choose_types = 2131363078;
    public static final int text_view_choose_types_selected = 2131363079;
    public static final int text_view_confirm = 2131363080;
    public static final int text_view_customer_info = 2131363081;
    public static final int text_view_description = 2131363082;
    public static final int text_view_error = 2131363083;
    public static final int text_view_first_name = 2131363084;
    public static final int text_view_first_name_error = 2131363085;
    public static final int text_view_id = 2131363086;
    public static final int text_view_id_error = 2131363087;
    public static final int text_view_identification_type = 2131363088;
    public static final int text_view_images = 2131363089;
    public static final int text_view_last_name = 2131363090;
    public static final int text_view_last_name_error = 2131363091;
    public static final int text_view_message = 2131363092;
    public static final int text_view_nationality = 2131363093;
    public static final int text_view_nationality_error = 2131363094;
    public static final int text_view_note = 2131363095;
    public static final int text_view_numbers = 2131363096;
    public static final int text_view_pin = 2131363097;
    public static final int text_view_progress = 2131363098;
    public static final int text_view_signature_message = 2131363099;
    public static final int text_view_success = 2131363100;
    public static final int text_view_terms = 2131363101;
    public static final int text_view_terms_and_condition = 2131363102;
    public static final int text_view_terms_and_condition_heading = 2131363103;
    public static final int text_view_thanks = 2131363104;
    public static final int text_view_title = 2131363105;
    public static final int text_view_type = 2131363106;
    public static final int text_view_types = 2131363107;
    public static final int text_view_types_selected = 2131363108;
    public static final int text_view_upload = 2131363109;
    public static final int text_view_verification_code = 2131363110;
    public static final int text_view_verification_code_error = 2131363111;
    public static final int text_view_verification_code_msg = 2131363112;
    public static final int textinput_counter = 2131363113;
    public static final int textinput_error = 2131363114;
    public static final int textinput_helper_text = 2131363115;
    public static final int textinput_placeholder = 2131363116;
    public static final int textinput_prefix_text = 2131363117;
    public static final int textinput_suffix_text = 2131363118;
    public static final int texture_view = 2131363119;
    public static final int thanksForRequestingFragment = 2131363120;
    public static final int thirdIdLabel = 2131363121;
    public static final int time = 2131363122;
    public static final int timestamp = 2131363123;
    public static final int timestamp_linear_layout = 2131363124;
    public static final int timestamp_relative_layout = 2131363125;
    public static final int title = 2131363126;
    public static final int titleDivider = 2131363127;
    public static final int titleDividerNoCustom = 2131363128;
    public static final int title_template = 2131363129;
    public static final int toCallMeBackRequestFragment = 2131363130;
    public static final int toCreateAccountActivity = 2131363131;
    public static final int toThanksForRequestingFragment = 2131363132;
    public static final int toggle = 2131363133;
    public static final int toolbar = 2131363134;
    public static final int top = 2131363135;
    public static final int topPanel = 2131363136;
    public static final int top_padding = 2131363137;
    public static final int top_to_bottom = 2131363138;
    public static final int torch = 2131363139;
    public static final int touch_outside = 2131363140;
    public static final int transaction_adapter_cell_iv_country_image = 2131363141;
    public static final int transaction_adapter_cell_ll_outstanding_cell = 2131363142;
    public static final int transaction_adapter_cell_tv_bank_details = 2131363143;
    public static final int transaction_adapter_cell_tv_country_name = 2131363144;
    public static final int transaction_adapter_cell_tv_exchange_rate = 2131363145;
    public static final int transaction_adapter_cell_tv_outstanding_amount = 2131363146;
    public static final int transaction_adapter_cell_tv_pay_in_amount = 2131363147;
    public static final int transaction_adapter_cell_tv_recipient_gets = 2131363148;
    /**
     * The _main names exist for rows 2 to 9 and give 2131363149 + (n − 2), so row 9 is 2131363156.
     * Digits sort before the letters of bt_, screen_ and tv_, which is why these come first in the
     * transaction_adapter_row_ names.
     */
    public static final int transaction_adapter_row_2_main = 2131363149;
    public static final int transaction_adapter_row_3_main = 2131363150;
    public static final int transaction_adapter_row_4_main = 2131363151;
    public static final int transaction_adapter_row_5_main = 2131363152;
    public static final int transaction_adapter_row_6_main = 2131363153;
    public static final int transaction_adapter_row_7_main = 2131363154;
    public static final int transaction_adapter_row_8_main = 2131363155;
    public static final int transaction_adapter_row_9_main = 2131363156;
    public static final int transaction_adapter_row_bt_delete = 2131363157;
    public static final int transaction_adapter_row_bt_pay_now = 2131363158;
    public static final int transaction_adapter_row_screen_iv_imgBarcode = 2131363159;
    /**
     * Rows 1 to 9 each have a _cell and a _title name, adjacent because 'c' precedes 't': row n's
     * cell is 2131363160 + 2(n − 1) and its title is one more, so row 5's cell is 2131363168. This
     * holds only for single-digit rows; a tenth row would sort between rows 1 and 2.
     */
    public static final int transaction_adapter_row_tv_row_1_cell = 2131363160;
    public static final int transaction_adapter_row_tv_row_1_title = 2131363161;
    public static final int transaction_adapter_row_tv_row_2_cell = 2131363162;
    public static final int transaction_adapter_row_tv_row_2_title = 2131363163;
    public static final int transaction_adapter_row_tv_row_3_cell = 2131363164;
    public static final int transaction_adapter_row_tv_row_3_title = 2131363165;
    public static final int transaction_adapter_row_tv_row_4_cell = 2131363166;
    public static final int transaction_adapter_row_tv_row_4_title = 2131363167;
    public static final int transaction_adapter_row_tv_row_5_cell = 2131363168;
    public static final int transaction_adapter_row_tv_row_5_title = 2131363169;
    public static final int transaction_adapter_row_tv_row_6_cell = 2131363170;
    public static final int transaction_adapter_row_tv_row_6_title = 2131363171;
    public static final int transaction_adapter_row_tv_row_7_cell = 2131363172;
    public static final int transaction_adapter_row_tv_row_7_title = 2131363173;
    public static final int transaction_adapter_row_tv_row_8_cell = 2131363174;
    public static final int transaction_adapter_row_tv_row_8_title = 2131363175;
    public static final int transaction_adapter_row_tv_row_9_cell = 2131363176;
    public static final int transaction_adapter_row_tv_row_9_title = 2131363177;
    /**
     * The transaction_recipt_ names repeat the suffixes of the transaction_adapter_cell_ names,
     * but not at one fixed distance: iv_country_image is 37 above its counterpart (2131363178
     * versus 2131363141), while tv_bank_details is 39 above (2131363182 versus 2131363143) because
     * two screen_ names sort in between.
     */
    public static final int transaction_recipt_iv_country_image = 2131363178;
    public static final int transaction_recipt_ll_outstanding_cell = 2131363179;
    public static final int transaction_recipt_screen_iv_imgBarcode = 2131363180;
    public static final int transaction_recipt_screen_main = 2131363181;
    public static final int transaction_recipt_tv_bank_details = 2131363182;
    public static final int transaction_recipt_tv_country_name = 2131363183;
    public static final int transaction_recipt_tv_exchange_rate = 2131363184;
    public static final int transaction_recipt_tv_outstanding_amount = 2131363185;
    public static final int transaction_recipt_tv_pay_in_amount = 2131363186;
    public static final int transaction_recipt_tv_recipient_gets = 2131363187;
    public static final int transitionToEnd = 2131363188;
    public static final int transitionToStart = 2131363189;
    public static final int transition_current_scene = 2131363190;
    public static final int transition_layout_save = 2131363191;
    public static final int transition_position = 2131363192;
    public static final int transition_scene_layoutid_cache = 2131363193;
    public static final int transition_transform = 2131363194;
    public static final int triangle = 2131363195;
    public static final int tv = 2131363196;
    public static final int tvBlackPickNPayRefNumber = 2131363197;
    public static final int tvBlackRefNumber = 2131363198;
    public static final int tvDate = 2131363199;
    public static final int tvGet = 2131363200;
    public static final int tvMessage = 2131363201;
    public static final int tvReferFriend = 2131363202;
    public static final int tvReferFriendMessage = 2131363203;
    public static final int tvReferenceNumber = 2131363204;
    public static final int tvTitle = 2131363205;
    public static final int tv_category = 2131363206;
    public static final int tv_cpass = 2131363207;
    public static final int tv_curpass = 2131363208;
    public static final int tv_error = 2131363209;
    public static final int tv_error_msg = 2131363210;
    public static final int tv_id_type = 2131363211;
    public static final int tv_label = 2131363212;
    public static final int tv_label_data = 2131363213;
    public static final int tv_msisdn = 2131363214;
    public static final int tv_msisdn_error = 2131363215;
    public static final int tv_msisdn_label = 2131363216;
    public static final int tv_name_error = 2131363217;
    public static final int tv_pass = 2131363218;
    public static final int tv_sub_title = 2131363219;
    public static final int tv_surname_error = 2131363220;
    public static final int tv_title = 2131363221;
    public static final int tv_trans_rate = 2131363222;
    public static final int tvotp = 2131363223;
    public static final int txt = 2131363224;
    public static final int txtBrowseDoc = 2131363225;
    public static final int txtCellNumber = 2131363226;
    public static final int txtCharges = 2131363227;
    public static final int txtCreateUsername = 2131363228;
    public static final int txtDocType = 2131363229;
    public static final int txtForgotUsername = 2131363230;
    public static final int txtHowToUpload = 2131363231;
    public static final int txtIdNumber = 2131363232;
    public static final int txtMsg = 2131363233;
    public static final int txtOfferExpires = 2131363234;
    public static final int txtOpenGallery = 2131363235;
    public static final int txtOrderRef = 2131363236;
    /**
     * txtRef and txtRef_ are separate constants at 2131363237 and 2131363238; the shorter name
     * sorts first as a prefix.
     */
    public static final int txtRef = 2131363237;
    public static final int txtRef_ = 2131363238;
    public static final int txtRemittanceLastUpdatedTime = 2131363239;
    public static final int txtSelectDocType = 2131363240;
    public static final int txtSelectSubDocType = 2131363241;
    public static final int txtTakePhoto = 2131363242;
    public static final int txtTotalRemaining = 2131363243;
    public static final int txtUploadDocumentReason = 2131363244;
    public static final int txtUsername = 2131363245;
    /**
     * txt_acc_confirmation_desc starts the txt_ run after txtUsername because capital 'U' (85)
     * precedes '_' (95); the txt names with a lowercase letter after txt come after every txt_
     * name.
     */
    public static final int txt_acc_confirmation_desc = 2131363246;
    public static final int txt_acc_holder = 2131363247;
    public static final int txt_acc_holder_label = 2131363248;
    public static final int txt_acc_num_label = 2131363249;
    public static final int txt_acc_number = 2131363250;
    public static final int txt_acc_type = 2131363251;
    public static final int txt_acc_type_label = 2131363252;
    public static final int txt_address_label = 2131363253;
    public static final int txt_amount_due = 2131363254;
    public static final int txt_amt_due_label = 2131363255;
    public static final int txt_atm_cash_deposit = 2131363256;
    public static final int txt_atm_cash_desc = 2131363257;
    public static final int txt_atm_decs = 2131363258;
    public static final int txt_atm_title = 2131363259;
    public static final int txt_bank_balance = 2131363260;
    public static final int txt_bank_label = 2131363261;
    public static final int txt_bank_name = 2131363262;
    public static final int txt_bill_info = 2131363263;
    public static final int txt_bill_name = 2131363264;
    public static final int txt_bill_number = 2131363265;
    public static final int txt_bill_provider = 2131363266;
    public static final int txt_bill_provider_value = 2131363267;
    public static final int txt_bill_recp_name = 2131363268;
    public static final int txt_bill_type = 2131363269;
    public static final int txt_bill_type_value = 2131363270;
    public static final int txt_bills_due_info = 2131363271;
    public static final int txt_branch_code = 2131363272;
    public static final int txt_branch_code_label = 2131363273;
    public static final int txt_confirm_header = 2131363274;
    public static final int txt_contact_call_center = 2131363275;
    public static final int txt_country_name = 2131363276;
    public static final int txt_customer_label = 2131363277;
    public static final int txt_customer_name = 2131363278;
    public static final int txt_delete_bill = 2131363279;
    public static final int txt_dialog_title = 2131363280;
    public static final int txt_error_msg = 2131363281;
    public static final int txt_info_msg = 2131363282;
    public static final int txt_label = 2131363283;
    public static final int txt_mobile_no = 2131363284;
    public static final int txt_mobile_no_label = 2131363285;
    public static final int txt_my_bills = 2131363286;
    public static final int txt_name = 2131363287;
    public static final int txt_name_label = 2131363288;
    public static final int txt_notification_msg = 2131363289;
    public static final int txt_other_bank = 2131363290;
    public static final int txt_other_dec = 2131363291;
    public static final int txt_pay_bill = 2131363292;
    public static final int txt_payment_from_other_bnk = 2131363293;
    public static final int txt_please_confirm = 2131363294;
    public static final int txt_provider = 2131363295;
    public static final int txt_recipient = 2131363296;
    public static final int txt_recipient_label = 2131363297;
    public static final int txt_remit_voucher = 2131363298;
    public static final int txt_salary_in_acc = 2131363299;
    public static final int txt_salary_in_acc_decs = 2131363300;
    public static final int txt_salary_in_acc_title = 2131363301;
    public static final int txt_search_header = 2131363302;
    public static final int txt_small_header = 2131363303;
    public static final int txt_surname_label = 2131363304;
    public static final int txt_total_amt = 2131363305;
    public static final int txt_total_amt_label = 2131363306;
    public static final int txt_total_to_pay = 2131363307;
    public static final int txt_total_to_pay_label = 2131363308;
    public static final int txtcellno = 2131363309;
    public static final int txtcommissionamt = 2131363310;
    public static final int txtcreditvailable = 2131363311;
    public static final int txtexchangerate = 2131363312;
    /**
     * txtforeignamount at 2131363313 comes before txtforeignamt at 2131363314 because 'o' (111)
     * precedes 't' (116); txttotaltransactionamount and txttotaltransactionamt below follow the
     * same rule.
     */
    public static final int txtforeignamount = 2131363313;
    public static final int txtforeignamt = 2131363314;
    public static final int txtlocalnamount = 2131363315;
    public static final int txtname = 2131363316;
    public static final int txtprefix = 2131363317;
    public static final int txtrandamt = 2131363318;
    public static final int txtsname = 2131363319;
    public static final int txttotaltransactionamount = 2131363320;
    public static final int txttotaltransactionamt = 2131363321;
    public static final int txtvat = 2131363322;
    public static final int txtvw_monthly_income = 2131363323;
    public static final int txtvw_primary_language = 2131363324;
    public static final int txtvw_secondary_language = 2131363325;
    public static final int txtvw_tnc = 2131363326;
    public static final int txtvw_upload_docs = 2131363327;
    public static final int unchecked = 2131363328;
    public static final int uniform = 2131363329;
    public static final int unknown = 2131363330;
    public static final int unlabeled = 2131363331;
    public static final int up = 2131363332;
    /**
     * The upload_doc_list_cell_ names precede the upload_document_ names because after
     * "upload_doc", '_' (95) sorts before 'u' (117).
     */
    public static final int upload_doc_list_cell_iv_close = 2131363333;
    public static final int upload_doc_list_cell_iv_type = 2131363334;
    public static final int upload_doc_list_cell_tv_click_here = 2131363335;
    public static final int upload_doc_list_cell_tv_document_name = 2131363336;
    public static final int upload_doc_list_cell_tv_upload_status = 2131363337;
    public static final int upload_document_iv = 2131363338;
    public static final int upload_document_rv_foreground_cl_main = 2131363339;
    public static final int upload_document_rv_foreground_tv_document_name = 2131363340;
    public static final int upload_document_rv_foreground_tv_document_size = 2131363341;
    public static final int useLogo = 2131363342;
    public static final int usernameLayout = 2131363343;
    public static final int vertical = 2131363344;
    public static final int video_frame = 2131363345;
    public static final int view = 2131363346;
    public static final int view2 = 2131363347;
    public static final int view3 = 2131363348;
    public static final int view4 = 2131363349;
    public static final int view5 = 2131363350;
    public static final int viewImage = 2131363351;
    public static final int viewLineSeparator = 2131363352;
    public static final int viewLineSeparator_1 = 2131363353;
    public static final int viewLineSeparator_2 = 2131363354;
    /**
     * view_1 at 2131363355 is not next to view2 at 2131363347: between them come view3 to view5
     * and the viewImage and viewLineSeparator names, since digits and capitals precede '_'.
     */
    public static final int view_1 = 2131363355;
    public static final int view_blank = 2131363356;
    public static final int view_divider = 2131363357;
    public static final int view_offset_helper = 2131363358;
    public static final int view_pager = 2131363359;
    public static final int view_separator = 2131363360;
    /**
     * viewpager at 2131363361 and view_pager at 2131363359 are distinct; view_separator sits
     * between them because '_' (95) precedes 'p' (112).
     */
    public static final int viewpager = 2131363361;
    public static final int visible = 2131363362;
    public static final int visible_removing_fragment_view_tag = 2131363363;
    public static final int warning_layout = 2131363364;
    public static final int webview = 2131363365;
    public static final int wide = 2131363366;
    public static final int withText = 2131363367;
    public static final int withinBounds = 2131363368;
    public static final int wrap = 2131363369;
    public static final int wrap_content = 2131363370;
    public static final int www = 2131363371;
    public static final int yearPicker = 2131363372;
    public static final int zero_corner_chip = 2131363373;
    /**
     * The zoomImage names sort Address, Four, One, Selfie, Three, Two, taking 2131363374 to
     * 2131363379; their numeric order follows the letters, not the counts the words name.
     */
    public static final int zoomImageAddress = 2131363374;
    public static final int zoomImageFour = 2131363375;
    public static final int zoomImageOne = 2131363376;
    public static final int zoomImageSelfie = 2131363377;
    public static final int zoomImageThree = 2131363378;
    /**
     * Last and highest value, 2131363379, which is 2131361792 + 1587 for the 1588th name. It stays
     * well inside int range: 2147483647 − 2131363379 leaves 16120268.
     */
    public static final int zoomImageTwo = 2131363379;

    /**
     * The only constructor, private and empty, so no code outside can create an instance; every
     * use goes through the static fields.
     */
    private R$id() {
    }
}
