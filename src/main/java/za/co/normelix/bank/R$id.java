/*
 * Holds 692 named int constants in one final class that cannot be instantiated. Each value is
 * 0x7e080000 plus the entry's zero-based position in the list. Names appear in ascending
 * character-code order, the order String.compareTo gives, and values are handed out in that same
 * order, so they run without gaps from 0x7e080000 to 0x7e0802b3 and every value is distinct. The
 * class has no methods and no mutable state, so callers only read the fields. Since each field is
 * a static final int set from a literal, javac copies the number into every class that uses it
 * rather than reading it here at run time.
 */
package za.co.normelix.bank;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside; fields are reached through the class name alone. The dollar sign is
 * an ordinary legal identifier character in Java, so referring code must spell the name R$id in
 * full. Because all members are compile-time constants, they can also serve as case labels in a
 * switch, and the distinct values mean two of them in one switch never collide as duplicate
 * labels.
 */
public final class R$id {
  /**
   * Position zero, so the value is exactly the base 0x7e080000, which is 2114453504 in decimal,
   * with nothing added. Every later entry adds its position to this base. The upper 16 bits,
   * 0x7e08, are shared by all entries, and only the lower 16 bits change, from 0x0000 here to
   * 0x02b3 at the end. This name sorts first because 'E' (0x45) has a smaller character code than
   * any lowercase letter.
   */
  public static final int EnterBranchCodoeArrowRight = 0x7e080000;

  /**
   * Position 1, value 0x7e080001. It follows the previous name because 'L' (0x4C) is greater than
   * 'E' (0x45). These two are the only names that start with a capital letter, so everything after
   * this line starts with a lowercase letter. Lowercase letters begin at 0x61, which is above
   * every capital.
   */
  public static final int LinearLayoutStatements = 0x7e080001;

  /**
   * First lowercase name, position 2, value 0x7e080002. Adding a constant anywhere in the list
   * while keeping the position-to-value pattern raises every later value by one. Classes compiled
   * against the old numbers keep them, because javac inlines static final int fields set from
   * literals. A change here therefore needs every class that reads these fields to be recompiled
   * along with this one, or the two sides disagree on the numbers.
   */
  public static final int accountTypesLayout = 0x7e080002;

  public static final int action_close = 0x7e080003;

  public static final int activity_airtime_detail_container = 0x7e080004;

  public static final int activity_airtime_toolbar = 0x7e080005;

  public static final int activity_detail_container = 0x7e080006;

  public static final int activity_detail_toolbar = 0x7e080007;

  public static final int addRecipientDivider = 0x7e080008;

  public static final int addRecipientLayout = 0x7e080009;

  public static final int add_a_bill_icon = 0x7e08000a;

  public static final int add_a_bill_image = 0x7e08000b;

  public static final int add_a_bill_text = 0x7e08000c;

  public static final int add_bill_divider = 0x7e08000d;

  public static final int add_prepaid_container = 0x7e08000e;

  public static final int allRecipientRecycler = 0x7e08000f;

  /**
   * Position 16, so the value is 0x7e080000 + 0x10 = 0x7e080010. This is where the low nibble
   * first wraps from f back to 0 and the next hex digit steps up. The value still grows by exactly
   * one from the entry before, which ended in 0x0f.
   */
  public static final int amountDueLayout = 0x7e080010;

  public static final int amountSeparator = 0x7e080011;

  public static final int app_update_layout_bt = 0x7e080012;

  public static final int app_update_layout_iv_close = 0x7e080013;

  public static final int bankDetailsLayout = 0x7e080014;

  public static final int bankListLayout = 0x7e080015;

  public static final int bankVisaCard = 0x7e080016;

  public static final int billLayoutButton = 0x7e080017;

  public static final int billPaymentDivider = 0x7e080018;

  public static final int bill_divider = 0x7e080019;

  public static final int bnBuyAirtime = 0x7e08001a;

  public static final int bnDeleteRecipient = 0x7e08001b;

  public static final int bnEditRecipient = 0x7e08001c;

  public static final int bnPayRecipient = 0x7e08001d;

  public static final int bnPaymentDetails = 0x7e08001e;

  public static final int bnSendProofOfPayment = 0x7e08001f;

  public static final int bottomSeparator = 0x7e080020;

  public static final int branchCodesLayout = 0x7e080021;

  public static final int btnCancel = 0x7e080022;

  public static final int btnConfirm = 0x7e080023;

  public static final int btnContinue = 0x7e080024;

  public static final int btnDelete = 0x7e080025;

  public static final int btnDoneLayout = 0x7e080026;

  public static final int btnEdit = 0x7e080027;

  public static final int btnFindBillAccount = 0x7e080028;

  public static final int btnOk = 0x7e080029;

  public static final int btnPay = 0x7e08002a;

  public static final int btnRetry = 0x7e08002b;

  public static final int btnShareAccountDetails = 0x7e08002c;

  /**
   * Position 45 (0x2d), value 0x7e08002d. This name comes right after btnShareAccountDetails and
   * before btn_cancel. The underscore (0x5F) sorts above every capital letter, 'S' being 0x53, and
   * below every lowercase letter. So names with an underscore at a given spot fall after
   * camel-case names that have a capital there, and before ones that have a lowercase letter
   * there.
   */
  public static final int btn_add = 0x7e08002d;

  public static final int btn_cancel = 0x7e08002e;

  public static final int btn_edit = 0x7e08002f;

  public static final int btn_ok = 0x7e080030;

  public static final int btn_pay_this_bill = 0x7e080031;

  public static final int btn_update = 0x7e080032;

  public static final int btn_view_this_bill = 0x7e080033;

  public static final int buttonBlock = 0x7e080034;

  public static final int buttonBoth = 0x7e080035;

  public static final int buttonBuy = 0x7e080036;

  public static final int buttonBuyAirtime = 0x7e080037;

  public static final int buttonConfirm = 0x7e080038;

  public static final int buttonContinue = 0x7e080039;

  public static final int buttonDoNotSave = 0x7e08003a;

  public static final int buttonDone = 0x7e08003b;

  public static final int buttonEdit = 0x7e08003c;

  public static final int buttonEmail = 0x7e08003d;

  public static final int buttonMaybeLater = 0x7e08003e;

  public static final int buttonNext = 0x7e08003f;

  public static final int buttonNo = 0x7e080040;

  public static final int buttonOk = 0x7e080041;

  public static final int buttonPay = 0x7e080042;

  public static final int buttonRequest = 0x7e080043;

  public static final int buttonSMS = 0x7e080044;

  public static final int buttonSave = 0x7e080045;

  public static final int buttonUpdate = 0x7e080046;

  public static final int buttonYes = 0x7e080047;

  /**
   * Position 72 (0x48), value 0x7e080048. It follows buttonYes because 'Y' (0x59) is less than '_'
   * (0x5F). All camel-case button names therefore come before the underscore ones that share the
   * same prefix.
   */
  public static final int button_ok = 0x7e080048;

  public static final int button_pay_another_bill = 0x7e080049;

  public static final int buyForMyselfLayout = 0x7e08004a;

  public static final int confirmBillPaymentButtonLayout = 0x7e08004b;

  public static final int confirmInformationLayout = 0x7e08004c;

  public static final int constraintBalanceLayout = 0x7e08004d;

  public static final int constraintLayoutAccountContainer = 0x7e08004e;

  public static final int constraintLayoutAccountInformation = 0x7e08004f;

  public static final int constraintLayoutAccountTypes = 0x7e080050;

  public static final int constraintLayoutAddPublicRecipient = 0x7e080051;

  public static final int constraintLayoutAddRecipient = 0x7e080052;

  public static final int constraintLayoutBillPayment = 0x7e080053;

  public static final int constraintLayoutBottomItem = 0x7e080054;

  public static final int constraintLayoutBottomSeparator = 0x7e080055;

  public static final int constraintLayoutButton = 0x7e080056;

  public static final int constraintLayoutButtonContainer = 0x7e080057;

  public static final int constraintLayoutChangeCardPin = 0x7e080058;

  public static final int constraintLayoutConfirmContainer = 0x7e080059;

  public static final int constraintLayoutConfirmationHeader = 0x7e08005a;

  public static final int constraintLayoutContainerLeft = 0x7e08005b;

  public static final int constraintLayoutContinueButton = 0x7e08005c;

  public static final int constraintLayoutEnterBranchCode = 0x7e08005d;

  public static final int constraintLayoutFinalSeparator = 0x7e08005e;

  public static final int constraintLayoutFirstSeparator = 0x7e08005f;

  public static final int constraintLayoutFromAccountContainer = 0x7e080060;

  public static final int constraintLayoutHeader = 0x7e080061;

  public static final int constraintLayoutLine = 0x7e080062;

  public static final int constraintLayoutMainPaymentDetail = 0x7e080063;

  public static final int constraintLayoutMainPublicRecipient = 0x7e080064;

  public static final int constraintLayoutManage = 0x7e080065;

  public static final int constraintLayoutManageContainer = 0x7e080066;

  public static final int constraintLayoutMobilePayment = 0x7e080067;

  public static final int constraintLayoutMyRecipients = 0x7e080068;

  public static final int constraintLayoutNeedHelp = 0x7e080069;

  public static final int constraintLayoutNotificationContainer = 0x7e08006a;

  public static final int constraintLayoutNotificationInformation = 0x7e08006b;

  public static final int constraintLayoutNotificationMethodContainer = 0x7e08006c;

  public static final int constraintLayoutNotificationMethods = 0x7e08006d;

  public static final int constraintLayoutOnceOffPayment = 0x7e08006e;

  public static final int constraintLayoutOptionsHeader = 0x7e08006f;

  public static final int constraintLayoutOrSeparation = 0x7e080070;

  public static final int constraintLayoutPayRecipient = 0x7e080071;

  public static final int constraintLayoutPaymentContainer = 0x7e080072;

  public static final int constraintLayoutPaymentDetail = 0x7e080073;

  public static final int constraintLayoutPaymentHistory = 0x7e080074;

  public static final int constraintLayoutPaymentTypes = 0x7e080075;

  public static final int constraintLayoutPaymentTypesContainer = 0x7e080076;

  public static final int constraintLayoutPublicRecipient = 0x7e080077;

  public static final int constraintLayoutPublicRecipientDetails = 0x7e080078;

  public static final int constraintLayoutRecipientAccountType = 0x7e080079;

  public static final int constraintLayoutRecipientBank = 0x7e08007a;

  public static final int constraintLayoutRecipientBankAccount = 0x7e08007b;

  public static final int constraintLayoutRecipientDetail = 0x7e08007c;

  public static final int constraintLayoutRecipientEmail = 0x7e08007d;

  public static final int constraintLayoutRecipientNumber = 0x7e08007e;

  public static final int constraintLayoutRecipientPhoneNumber = 0x7e08007f;

  public static final int constraintLayoutRequestCardDetails = 0x7e080080;

  public static final int constraintLayoutRequestMoney = 0x7e080081;

  public static final int constraintLayoutSearchForBank = 0x7e080082;

  public static final int constraintLayoutSearchProvince = 0x7e080083;

  public static final int constraintLayoutSelectedRecipient = 0x7e080084;

  public static final int constraintLayoutSendNotification = 0x7e080085;

  public static final int constraintLayoutSeparatorLine = 0x7e080086;

  public static final int constraintLayoutStatementDescriptions = 0x7e080087;

  public static final int constraintLayoutStopCard = 0x7e080088;

  public static final int constraintLayoutStopCardContainer = 0x7e080089;

  public static final int constraintLayoutStopCardDetails = 0x7e08008a;

  public static final int constraintLayoutStopCardReason = 0x7e08008b;

  public static final int constraintLayoutToAccountContainer = 0x7e08008c;

  public static final int constraintLayoutToPayContainer = 0x7e08008d;

  public static final int constraintLayoutTopItem = 0x7e08008e;

  public static final int constraintLayoutTransactionHistoryAccount = 0x7e08008f;

  public static final int constraintLayoutTransferDetail = 0x7e080090;

  public static final int constraintLayoutTransferDetails = 0x7e080091;

  public static final int constraintLeft = 0x7e080092;

  public static final int constraintRight = 0x7e080093;

  /**
   * Position 148, which is 0x94, so the value is 0x7e080094. This name sorts before
   * container_no_network because, after the shared prefix container_n, 'e' (0x65) is smaller than
   * 'o' (0x6F). The two values differ by exactly one.
   */
  public static final int container_network = 0x7e080094;

  public static final int container_no_network = 0x7e080095;

  public static final int continueButtonLayout = 0x7e080096;

  public static final int country_separator = 0x7e080097;

  public static final int dashboardErrorBlock = 0x7e080098;

  public static final int dashboardLayout = 0x7e080099;

  public static final int dashboard_header_bg = 0x7e08009a;

  public static final int deleteBillLayout = 0x7e08009b;

  public static final int deleteIcon = 0x7e08009c;

  public static final int deleteLayoutContainer = 0x7e08009d;

  public static final int dialog_already_paid_bt_ok = 0x7e08009e;

  public static final int dialog_already_paid_iv_icPhoneBook = 0x7e08009f;

  public static final int dialog_already_paid_iv_ic_close = 0x7e0800a0;

  public static final int dialog_already_paid_tv_main = 0x7e0800a1;

  public static final int dialog_already_paid_tv_tomorrow = 0x7e0800a2;

  public static final int dialog_change_card_pin_bt_cancel = 0x7e0800a3;

  public static final int dialog_change_card_pin_bt_change = 0x7e0800a4;

  public static final int dialog_change_card_pin_iv = 0x7e0800a5;

  public static final int dialog_change_card_pin_tv = 0x7e0800a6;

  public static final int dialog_date_picker_bt_ok = 0x7e0800a7;

  public static final int dialog_date_picker_dp = 0x7e0800a8;

  /**
   * Position 169 (0xa9), value 0x7e0800a9. A name that is a prefix of another sorts first. That is
   * why divider comes before dividerAccount, dividerBottom and the rest, and why imageView and
   * view follow the same pattern further down.
   */
  public static final int divider = 0x7e0800a9;

  public static final int dividerAccount = 0x7e0800aa;

  public static final int dividerBottom = 0x7e0800ab;

  public static final int dividerButton = 0x7e0800ac;

  public static final int dividerHeader = 0x7e0800ad;

  public static final int dividerTop = 0x7e0800ae;

  /**
   * Position 175 (0xaf), value 0x7e0800af. It comes after dividerTop because the underscore sorts
   * above the capital 'T' (0x54). So it closes the divider run rather than sitting next to
   * divider.
   */
  public static final int divider_hide = 0x7e0800af;

  public static final int drawer_layout = 0x7e0800b0;

  public static final int editTextAccountNumber = 0x7e0800b1;

  public static final int editTextAmount = 0x7e0800b2;

  public static final int editTextCellphoneNumber = 0x7e0800b3;

  public static final int editTextEmail = 0x7e0800b4;

  public static final int editTextEmailAddress = 0x7e0800b5;

  public static final int editTextMobileNumber = 0x7e0800b6;

  public static final int editTextMyStatementDescription = 0x7e0800b7;

  public static final int editTextRecipientCellphoneNumber = 0x7e0800b8;

  public static final int editTextRecipientDescription = 0x7e0800b9;

  public static final int editTextRecipientEmail = 0x7e0800ba;

  public static final int editTextRecipientName = 0x7e0800bb;

  public static final int editTextRecipientReference = 0x7e0800bc;

  public static final int editTextRecipientStatementDescription = 0x7e0800bd;

  public static final int editTextSearch = 0x7e0800be;

  public static final int editTextSearchBranchCode = 0x7e0800bf;

  public static final int editTextSearchProvince = 0x7e0800c0;

  public static final int editTextSearchRecipient = 0x7e0800c1;

  public static final int editTextSearchRecipientBank = 0x7e0800c2;

  public static final int editTextStatementDescription = 0x7e0800c3;

  /**
   * Position 196 (0xc4), value 0x7e0800c4. It follows editTextStatementDescription because, at the
   * third character, 'i' (0x69) is less than 't' (0x74). Only that one character decides the
   * order; everything after it is ignored.
   */
  public static final int edt_enter_amt = 0x7e0800c4;

  public static final int edt_mobile_no = 0x7e0800c5;

  public static final int edt_own_amt = 0x7e0800c6;

  public static final int edt_recp_name = 0x7e0800c7;

  public static final int edt_search_country = 0x7e0800c8;

  public static final int emailContainer = 0x7e0800c9;

  public static final int errorBlock = 0x7e0800ca;

  public static final int errorLayout = 0x7e0800cb;

  public static final int errorLayoutContainer = 0x7e0800cc;

  public static final int error_connection_layout_iv = 0x7e0800cd;

  public static final int footer = 0x7e0800ce;

  public static final int fragment_change_card_pin_bt_continue = 0x7e0800cf;

  public static final int fragment_change_card_pin_confirmation_dashboardErrorLayout = 0x7e0800d0;

  public static final int fragment_change_card_pin_confirmation_header = 0x7e0800d1;

  public static final int fragment_change_card_pin_confirmation_main = 0x7e0800d2;

  /**
   * Positions 211 to 214 hold the _tv_1 to _tv_4 names, values 0x7e0800d3 to 0x7e0800d6. Single
   * digits happen to sort in numeric order here. A two-digit suffix such as _tv_10 would sort
   * between _tv_1 and _tv_2, because comparison goes character by character and not by number.
   */
  public static final int fragment_change_card_pin_confirmation_tv_1 = 0x7e0800d3;

  public static final int fragment_change_card_pin_confirmation_tv_2 = 0x7e0800d4;

  public static final int fragment_change_card_pin_confirmation_tv_3 = 0x7e0800d5;

  public static final int fragment_change_card_pin_confirmation_tv_4 = 0x7e0800d6;

  /**
   * Position 215 (0xd7), value 0x7e0800d7. It sorts after the _tv_4 entry because 'h' (0x68) is
   * greater than the digit '4' (0x34). Every digit sorts below every letter.
   */
  public static final int fragment_change_card_pin_confirmation_tv_header = 0x7e0800d7;

  public static final int fragment_change_card_pin_error_message = 0x7e0800d8;

  public static final int fragment_change_card_pin_keep_pin_private = 0x7e0800d9;

  public static final int fragment_change_card_pin_please_note = 0x7e0800da;

  public static final int fragment_change_card_pin_tv_header = 0x7e0800db;

  public static final int fragment_change_card_pin_tv_header2 = 0x7e0800dc;

  public static final int fragment_change_pin_success_iv = 0x7e0800dd;

  public static final int fragment_change_pin_success_tv = 0x7e0800de;

  public static final int fragment_statement_ll_no_data = 0x7e0800df;

  public static final int fragment_statement_rv = 0x7e0800e0;

  public static final int fragment_transaction_date_selection_bt_apply_dates = 0x7e0800e1;

  public static final int fragment_transaction_date_selection_bt_clear_filter = 0x7e0800e2;

  public static final int fragment_transaction_date_selection_from_layout = 0x7e0800e3;

  public static final int fragment_transaction_date_selection_header = 0x7e0800e4;

  public static final int fragment_transaction_date_selection_to_layout = 0x7e0800e5;

  public static final int fragment_transaction_date_selection_tv_from_date = 0x7e0800e6;

  public static final int fragment_transaction_date_selection_tv_from_date_desc = 0x7e0800e7;

  public static final int fragment_transaction_date_selection_tv_to_date = 0x7e0800e8;

  public static final int fragment_transaction_date_selection_tv_to_date_desc = 0x7e0800e9;

  public static final int fragment_transaction_date_selection_v_1 = 0x7e0800ea;

  public static final int fragment_transaction_et_search = 0x7e0800eb;

  public static final int fragment_transaction_history_bt_all = 0x7e0800ec;

  public static final int fragment_transaction_history_bt_between = 0x7e0800ed;

  /**
   * Position 238 (0xee), value 0x7e0800ee. It sorts after the _history_bt_between entry, since the
   * two words first differ at their sixth letter, where 'o' (0x6F) is less than 'r' (0x72). The
   * name is kept exactly as written. Renaming it would move it in the sorted list and, under the
   * position rule, shift the values around it.
   */
  public static final int fragment_transaction_histroy_layout_main = 0x7e0800ee;

  public static final int fragment_transaction_rv = 0x7e0800ef;

  /**
   * Position 240 (0xf0), value 0x7e0800f0. The ic names with a capital after the prefix come
   * first. ic_bank_card, ic_close and ic_error_msg follow icRecipient further on, since the
   * underscore sorts after every capital letter.
   */
  public static final int icAmount = 0x7e0800f0;

  public static final int icArrow = 0x7e0800f1;

  public static final int icArrow1 = 0x7e0800f2;

  public static final int icArrow2 = 0x7e0800f3;

  public static final int icArrowNetwork = 0x7e0800f4;

  public static final int icNetwork = 0x7e0800f5;

  public static final int icPhoneBook = 0x7e0800f6;

  public static final int icPrepaid = 0x7e0800f7;

  public static final int icRecipient = 0x7e0800f8;

  public static final int ic_bank_card = 0x7e0800f9;

  public static final int ic_close = 0x7e0800fa;

  public static final int ic_error_msg = 0x7e0800fb;

  /**
   * Position 252 (0xfc), value 0x7e0800fc. This bare name precedes imageView3 because a prefix
   * sorts first. imageView3 through imageView8 then precede imageViewDashboardIcon, because the
   * digits 0x33 to 0x38 are below 'D' (0x44).
   */
  public static final int imageView = 0x7e0800fc;

  public static final int imageView3 = 0x7e0800fd;

  public static final int imageView4 = 0x7e0800fe;

  /**
   * Position 255 (0xff), value 0x7e0800ff. This is the last entry whose low byte alone holds the
   * position.
   */
  public static final int imageView5 = 0x7e0800ff;

  /**
   * Position 256, value 0x7e080100. Here the low byte wraps from 0xff to 0x00 and carries into the
   * next byte. The sequence stays gapless: it is exactly one above imageView5. The suffixes jump
   * from 6 to 8 with no 7, but values follow list positions and not the digits in the names, so no
   * number is skipped.
   */
  public static final int imageView6 = 0x7e080100;

  public static final int imageView8 = 0x7e080101;

  public static final int imageViewDashboardIcon = 0x7e080102;

  public static final int imageViewHelp = 0x7e080103;

  public static final int imageViewIcon = 0x7e080104;

  public static final int imageViewNext = 0x7e080105;

  public static final int imageViewNextArrow = 0x7e080106;

  public static final int imageViewNextBillPayment = 0x7e080107;

  public static final int imageViewNextPayment = 0x7e080108;

  public static final int imageViewNextRequestMoney = 0x7e080109;

  public static final int imageViewProfilePic = 0x7e08010a;

  public static final int imageViewRecipient = 0x7e08010b;

  public static final int imageViewSearchForBankArrowRight = 0x7e08010c;

  public static final int imageViewSuccess = 0x7e08010d;

  public static final int imgAdd = 0x7e08010e;

  public static final int imgBuyMyself = 0x7e08010f;

  public static final int imgBuyNext = 0x7e080110;

  public static final int imgChevronRight = 0x7e080111;

  public static final int imgNetwork = 0x7e080112;

  public static final int imgNext = 0x7e080113;

  public static final int imgNextArrow = 0x7e080114;

  public static final int imgRecipientIcon = 0x7e080115;

  public static final int imgTvPayment = 0x7e080116;

  public static final int img_bill_category = 0x7e080117;

  public static final int img_buy_prepaid = 0x7e080118;

  public static final int img_country_flag = 0x7e080119;

  public static final int img_del_recp = 0x7e08011a;

  public static final int img_delete_bill = 0x7e08011b;

  public static final int img_dstv = 0x7e08011c;

  public static final int img_flag = 0x7e08011d;

  public static final int img_mobile = 0x7e08011e;

  public static final int img_myself = 0x7e08011f;

  public static final int img_pay_bill = 0x7e080120;

  public static final int img_right_arrow = 0x7e080121;

  public static final int img_user = 0x7e080122;

  public static final int indicator_dots = 0x7e080123;

  public static final int labelAccNumber = 0x7e080124;

  public static final int labelAccountType = 0x7e080125;

  public static final int labelAmount = 0x7e080126;

  public static final int labelBank = 0x7e080127;

  public static final int labelBranchCode = 0x7e080128;

  public static final int labelCellphoneNumber = 0x7e080129;

  public static final int labelCurrentBalance = 0x7e08012a;

  public static final int labelDate = 0x7e08012b;

  public static final int labelEmailAddress = 0x7e08012c;

  public static final int labelMyStatement = 0x7e08012d;

  public static final int labelStatement = 0x7e08012e;

  public static final int labelToDo = 0x7e08012f;

  public static final int layoutButton = 0x7e080130;

  public static final int layoutBuyForRecipient = 0x7e080131;

  public static final int layoutBuyInternationalAirtime = 0x7e080132;

  public static final int layoutBuyLocalAirtime = 0x7e080133;

  public static final int layoutInternationalBillPayments = 0x7e080134;

  public static final int layoutLocalBillPayment = 0x7e080135;

  public static final int layoutNoBills = 0x7e080136;

  public static final int layoutTotalToPay = 0x7e080137;

  public static final int layout_add_a_bill = 0x7e080138;

  public static final int layout_add_recp_container = 0x7e080139;

  public static final int layout_bill_info = 0x7e08013a;

  public static final int layout_calendar = 0x7e08013b;

  public static final int layout_confirm = 0x7e08013c;

  public static final int layout_country = 0x7e08013d;

  public static final int layout_country_holder = 0x7e08013e;

  public static final int layout_drawer_content_cl_main = 0x7e08013f;

  public static final int layout_drawer_group_tv = 0x7e080140;

  public static final int layout_drawer_headder_iv = 0x7e080141;

  public static final int layout_drawer_headder_iv_close = 0x7e080142;

  public static final int layout_recipient_name = 0x7e080143;

  /**
   * Position 324 (0x144), value 0x7e080144. It precedes linearLayout because, at the second
   * character, 'e' (0x65) is less than 'i' (0x69).
   */
  public static final int left_drawer = 0x7e080144;

  public static final int linearLayout = 0x7e080145;

  public static final int linearLayout2 = 0x7e080146;

  public static final int linearLayout3 = 0x7e080147;

  public static final int linearLayoutAccountContainer = 0x7e080148;

  /**
   * Position 329 (0x149), value 0x7e080149. It comes after linearLayoutAccountContainer because
   * the fourth characters differ, 'e' against 'l', and 'e' is smaller. Everything the two names
   * share after that point plays no part in the order.
   */
  public static final int linlayShare = 0x7e080149;

  public static final int list_item_section_text = 0x7e08014a;

  public static final int main_container = 0x7e08014b;

  public static final int main_indicator = 0x7e08014c;

  public static final int myBillsLayout = 0x7e08014d;

  public static final int nestedScrollView = 0x7e08014e;

  public static final int networkInfoLayout = 0x7e08014f;

  public static final int networkRecycler = 0x7e080150;

  public static final int networkSeparator = 0x7e080151;

  public static final int noRecipientsLayout = 0x7e080152;

  public static final int noTransactionsLayout = 0x7e080153;

  public static final int notificationDetailsLayout = 0x7e080154;

  public static final int notificationInformationHeader = 0x7e080155;

  public static final int onceOffPaymentBlock = 0x7e080156;

  public static final int own_amt_divider_view = 0x7e080157;

  public static final int parentSeparator = 0x7e080158;

  public static final int payBillLayout = 0x7e080159;

  public static final int payBillLayoutButton = 0x7e08015a;

  public static final int payButtonBlock = 0x7e08015b;

  public static final int payRecipientBlock = 0x7e08015c;

  public static final int paymentWrapper = 0x7e08015d;

  public static final int phoneBookContainer = 0x7e08015e;

  /**
   * Position 351 (0x15f), value 0x7e08015f. The low 16 bits have room up to 0xffff, so 65536
   * entries fit under the 0x7e08 prefix. The pattern would reach 0x7e090000 only after that many,
   * far beyond the 692 here.
   */
  public static final int pinLockView = 0x7e08015f;

  public static final int powered_by = 0x7e080160;

  public static final int prepaidAmountLayout = 0x7e080161;

  public static final int prepaidAmountRecycler = 0x7e080162;

  public static final int prepaidInfoBlock = 0x7e080163;

  public static final int prepaidSeparator = 0x7e080164;

  public static final int prepaidTypeLayout = 0x7e080165;

  public static final int prepaidTypeRecycler = 0x7e080166;

  public static final int profilePicContainer = 0x7e080167;

  public static final int progressBar1 = 0x7e080168;

  public static final int provinceListLayout = 0x7e080169;

  public static final int radioAccountSelection = 0x7e08016a;

  public static final int radioAmount = 0x7e08016b;

  public static final int recentRecipientList = 0x7e08016c;

  public static final int recipientAmountLayout = 0x7e08016d;

  public static final int recipientInfoLayout = 0x7e08016e;

  public static final int recipientSeparator = 0x7e08016f;

  public static final int recyclerLocalBills = 0x7e080170;

  public static final int recyclerViewAccountType = 0x7e080171;

  public static final int recyclerViewAccounts = 0x7e080172;

  public static final int recyclerViewBalance = 0x7e080173;

  public static final int recyclerViewBankList = 0x7e080174;

  public static final int recyclerViewBillProvider = 0x7e080175;

  public static final int recyclerViewBranchCode = 0x7e080176;

  public static final int recyclerViewFromAccountType = 0x7e080177;

  public static final int recyclerViewLayout = 0x7e080178;

  public static final int recyclerViewLocationPickUp = 0x7e080179;

  public static final int recyclerViewProvinceList = 0x7e08017a;

  public static final int recyclerViewPublicBeneficiaryList = 0x7e08017b;

  public static final int recyclerViewRecipientBankAccountType = 0x7e08017c;

  public static final int recyclerViewStopCardReason = 0x7e08017d;

  public static final int recyclerViewToAccountType = 0x7e08017e;

  /**
   * Position 383 (0x17f), value 0x7e08017f. It sorts after recyclerViewToAccountType because 'v'
   * (0x76) is greater than 'e' (0x65) at the second character.
   */
  public static final int rv_country = 0x7e08017f;

  public static final int rv_history = 0x7e080180;

  public static final int rv_recent_recp = 0x7e080181;

  public static final int saveRecipientLayout = 0x7e080182;

  public static final int searchBlock = 0x7e080183;

  public static final int selectAmountDivider = 0x7e080184;

  public static final int selectCardLocationPickUp = 0x7e080185;

  public static final int selectReasonLabel = 0x7e080186;

  public static final int separator = 0x7e080187;

  public static final int separator2 = 0x7e080188;

  public static final int separatorLine = 0x7e080189;

  public static final int separatorLine1 = 0x7e08018a;

  public static final int separatorLine2 = 0x7e08018b;

  public static final int separatorLine3 = 0x7e08018c;

  public static final int show_more_layout_bt = 0x7e08018d;

  public static final int statementDetailsLayout = 0x7e08018e;

  public static final int statementInformationHeader = 0x7e08018f;

  public static final int statement_list_cell_iv = 0x7e080190;

  public static final int statement_list_cell_text_layout = 0x7e080191;

  public static final int statement_list_cell_tv_download = 0x7e080192;

  public static final int statement_list_cell_tv_month = 0x7e080193;

  public static final int statement_list_cell_tv_type = 0x7e080194;

  public static final int stopCardContainer = 0x7e080195;

  public static final int switchNotification = 0x7e080196;

  public static final int textBillCategory = 0x7e080197;

  public static final int textChooseBillProvider = 0x7e080198;

  public static final int textMakeSure = 0x7e080199;

  public static final int textProvideBillAccount = 0x7e08019a;

  /**
   * Position 411 (0x19b), value 0x7e08019b. It precedes textViewAccountNumber: after the shared
   * textViewAcc, the capital 'N' (0x4E) is below the lowercase 'o' (0x6F). A capital letter always
   * wins over a lowercase one at the same spot.
   */
  public static final int textViewAccNumber = 0x7e08019b;

  public static final int textViewAccountNumber = 0x7e08019c;

  public static final int textViewAccountNumberLabel = 0x7e08019d;

  public static final int textViewAccountTitle = 0x7e08019e;

  public static final int textViewAccountType = 0x7e08019f;

  public static final int textViewAccountTypeDetail = 0x7e0801a0;

  public static final int textViewAccountValue = 0x7e0801a1;

  public static final int textViewAddRecipient = 0x7e0801a2;

  public static final int textViewAirtimeSms = 0x7e0801a3;

  public static final int textViewAmount = 0x7e0801a4;

  public static final int textViewAmountDetail = 0x7e0801a5;

  public static final int textViewAmountDetails = 0x7e0801a6;

  public static final int textViewAmountErrorMessage = 0x7e0801a7;

  public static final int textViewAmountLabel = 0x7e0801a8;

  public static final int textViewAmountTitle = 0x7e0801a9;

  public static final int textViewAmtErrorMessage = 0x7e0801aa;

  public static final int textViewBalance = 0x7e0801ab;

  public static final int textViewBank = 0x7e0801ac;

  public static final int textViewBankAccountTypeHeader = 0x7e0801ad;

  public static final int textViewBankName = 0x7e0801ae;

  public static final int textViewBillPaymentSub = 0x7e0801af;

  public static final int textViewBillPaymentTitle = 0x7e0801b0;

  public static final int textViewBranchCode = 0x7e0801b1;

  public static final int textViewBranchCodeHeader = 0x7e0801b2;

  public static final int textViewBuyAirtime = 0x7e0801b3;

  public static final int textViewBuyForMyself = 0x7e0801b4;

  public static final int textViewBuyForRecipient = 0x7e0801b5;

  public static final int textViewBuyInternationalPrepaid = 0x7e0801b6;

  public static final int textViewBuyLocalPrepaid = 0x7e0801b7;

  public static final int textViewCardReason = 0x7e0801b8;

  public static final int textViewCategoryName = 0x7e0801b9;

  public static final int textViewCellPhoneNumber = 0x7e0801ba;

  public static final int textViewCellPhoneNumberErrorMessage = 0x7e0801bb;

  public static final int textViewCellphoneErrorMessage = 0x7e0801bc;

  public static final int textViewCellphoneNumber = 0x7e0801bd;

  public static final int textViewChangeCardPinTitle = 0x7e0801be;

  public static final int textViewCharged = 0x7e0801bf;

  public static final int textViewConfirm = 0x7e0801c0;

  public static final int textViewConfirmDelete = 0x7e0801c1;

  public static final int textViewConfirmSubHeader = 0x7e0801c2;

  public static final int textViewCurrency = 0x7e0801c3;

  public static final int textViewCurrentBalance = 0x7e0801c4;

  public static final int textViewDate = 0x7e0801c5;

  public static final int textViewDeleteLabel = 0x7e0801c6;

  public static final int textViewDeleteRecipient = 0x7e0801c7;

  public static final int textViewDeliveryMethod = 0x7e0801c8;

  public static final int textViewEditRecipient = 0x7e0801c9;

  public static final int textViewEmail = 0x7e0801ca;

  public static final int textViewEmailAddress = 0x7e0801cb;

  public static final int textViewEmailErrorMessage = 0x7e0801cc;

  public static final int textViewEnterRecipient = 0x7e0801cd;

  public static final int textViewEnterYourEmail = 0x7e0801ce;

  public static final int textViewErrorDescription = 0x7e0801cf;

  public static final int textViewErrorMessage = 0x7e0801d0;

  public static final int textViewErrorSubtitle = 0x7e0801d1;

  public static final int textViewErrorTitle = 0x7e0801d2;

  public static final int textViewFee = 0x7e0801d3;

  public static final int textViewForPayments = 0x7e0801d4;

  public static final int textViewForRecipient = 0x7e0801d5;

  public static final int textViewFromAccount = 0x7e0801d6;

  public static final int textViewFromAccountDetails = 0x7e0801d7;

  public static final int textViewFromAccountTitle = 0x7e0801d8;

  public static final int textViewGetConfirmationLetter = 0x7e0801d9;

  public static final int textViewGoTo = 0x7e0801da;

  public static final int textViewIconText = 0x7e0801db;

  public static final int textViewIndividualAccountNumber = 0x7e0801dc;

  public static final int textViewIndividualAccountTitle = 0x7e0801dd;

  public static final int textViewInternationalBillPayments = 0x7e0801de;

  public static final int textViewInternationalSms = 0x7e0801df;

  public static final int textViewLabelAccountNumber = 0x7e0801e0;

  public static final int textViewLabelAccountType = 0x7e0801e1;

  public static final int textViewLabelAddPublicRecipient = 0x7e0801e2;

  public static final int textViewLabelAmount = 0x7e0801e3;

  public static final int textViewLabelCardDelivery = 0x7e0801e4;

  public static final int textViewLabelCellphoneNumber = 0x7e0801e5;

  public static final int textViewLabelEmail = 0x7e0801e6;

  public static final int textViewLabelFee = 0x7e0801e7;

  public static final int textViewLabelHelloPaisaStore = 0x7e0801e8;

  public static final int textViewLabelMyStatementDescription = 0x7e0801e9;

  public static final int textViewLabelName = 0x7e0801ea;

  public static final int textViewLabelNoteAmountDeduction = 0x7e0801eb;

  public static final int textViewLabelPleaseConfirm = 0x7e0801ec;

  public static final int textViewLabelPublicRecipientName = 0x7e0801ed;

  public static final int textViewLabelPublicRecipientReference = 0x7e0801ee;

  public static final int textViewLabelRecipientEmail = 0x7e0801ef;

  public static final int textViewLabelRecipientName = 0x7e0801f0;

  public static final int textViewLabelRecipientStatementDescription = 0x7e0801f1;

  public static final int textViewLabelRequest = 0x7e0801f2;

  public static final int textViewLabelSelect = 0x7e0801f3;

  public static final int textViewLabelType = 0x7e0801f4;

  public static final int textViewLastUpdatedTime = 0x7e0801f5;

  public static final int textViewLocalBillPayment = 0x7e0801f6;

  public static final int textViewManageTitle = 0x7e0801f7;

  public static final int textViewMobileNumber = 0x7e0801f8;

  public static final int textViewMobileNumberErrorMessage = 0x7e0801f9;

  public static final int textViewMobileNumberLabel = 0x7e0801fa;

  public static final int textViewMobilePayment = 0x7e0801fb;

  public static final int textViewMobilePaymentTitle = 0x7e0801fc;

  public static final int textViewMyRecipients = 0x7e0801fd;

  public static final int textViewMyStatement = 0x7e0801fe;

  public static final int textViewMyStatementDescription = 0x7e0801ff;

  public static final int textViewMyStatementDetail = 0x7e080200;

  /**
   * Position 600 counted from zero is beyond this point; this entry is position 513 (0x201), value
   * 0x7e080201. It sorts before textViewNameLabel by the prefix rule, and both come after
   * textViewMyStatementDetail because 'N' (0x4E) is greater than 'M' (0x4D).
   */
  public static final int textViewName = 0x7e080201;

  public static final int textViewNameLabel = 0x7e080202;

  public static final int textViewNeedHelp = 0x7e080203;

  public static final int textViewNetwork = 0x7e080204;

  public static final int textViewNetworkLabel = 0x7e080205;

  public static final int textViewNoticeInformationHeader = 0x7e080206;

  public static final int textViewNotificationOptions = 0x7e080207;

  public static final int textViewNotificationType = 0x7e080208;

  public static final int textViewNotificationTypeLabel = 0x7e080209;

  public static final int textViewOnceOffPayment = 0x7e08020a;

  public static final int textViewOnceOffPaymentTitle = 0x7e08020b;

  public static final int textViewOptionsHeader = 0x7e08020c;

  public static final int textViewOr = 0x7e08020d;

  public static final int textViewPayRecipient = 0x7e08020e;

  public static final int textViewPayRecipientTitle = 0x7e08020f;

  public static final int textViewPaymentAmount = 0x7e080210;

  public static final int textViewPaymentDetails = 0x7e080211;

  public static final int textViewPaymentHistory = 0x7e080212;

  public static final int textViewPaymentName = 0x7e080213;

  public static final int textViewPaymentNameDetail = 0x7e080214;

  public static final int textViewPaymentSubHeader = 0x7e080215;

  public static final int textViewPaymentType = 0x7e080216;

  public static final int textViewPaymentTypesTitle = 0x7e080217;

  public static final int textViewPickUpHelloStore = 0x7e080218;

  public static final int textViewPinSuccess = 0x7e080219;

  public static final int textViewPleaseNote = 0x7e08021a;

  public static final int textViewPoPHeader = 0x7e08021b;

  public static final int textViewPrepaid = 0x7e08021c;

  public static final int textViewPrepaidAmount = 0x7e08021d;

  public static final int textViewPrepaidLabel = 0x7e08021e;

  public static final int textViewPrepaidType = 0x7e08021f;

  public static final int textViewPublicName = 0x7e080220;

  public static final int textViewPublicRecipientHeader = 0x7e080221;

  public static final int textViewPublicRecipientName = 0x7e080222;

  public static final int textViewPublicRecipientReference = 0x7e080223;

  public static final int textViewPublicRef = 0x7e080224;

  public static final int textViewReason = 0x7e080225;

  public static final int textViewReasonForStoppingCard = 0x7e080226;

  public static final int textViewRecipientBankHeader = 0x7e080227;

  public static final int textViewRecipientBankName = 0x7e080228;

  public static final int textViewRecipientDetails = 0x7e080229;

  public static final int textViewRecipientEmailAddress = 0x7e08022a;

  public static final int textViewRecipientEmailLabel = 0x7e08022b;

  public static final int textViewRecipientHeader = 0x7e08022c;

  public static final int textViewRecipientInformationHeader = 0x7e08022d;

  public static final int textViewRecipientName = 0x7e08022e;

  public static final int textViewRecipientNameDetail = 0x7e08022f;

  public static final int textViewRecipientPaymentDetails = 0x7e080230;

  public static final int textViewRecipientPhone = 0x7e080231;

  public static final int textViewRecipientPhoneDetail = 0x7e080232;

  public static final int textViewRecipientReference = 0x7e080233;

  public static final int textViewRecipientStatement = 0x7e080234;

  public static final int textViewRecipientStatementDescription = 0x7e080235;

  public static final int textViewRecipientStatementDetail = 0x7e080236;

  public static final int textViewRequest = 0x7e080237;

  public static final int textViewRequestAnAgent = 0x7e080238;

  public static final int textViewRequestMoneySub = 0x7e080239;

  public static final int textViewRequestMoneyTitle = 0x7e08023a;

  public static final int textViewSelectArea = 0x7e08023b;

  public static final int textViewSelectBankFromList = 0x7e08023c;

  public static final int textViewSelectContact = 0x7e08023d;

  public static final int textViewSelectNotificationMethod = 0x7e08023e;

  public static final int textViewSelectReasonHeader = 0x7e08023f;

  public static final int textViewSendNotification = 0x7e080240;

  public static final int textViewSendProofOfPayment = 0x7e080241;

  public static final int textViewSetAPin = 0x7e080242;

  public static final int textViewStatementDescription = 0x7e080243;

  public static final int textViewStatementDescriptionsHeader = 0x7e080244;

  public static final int textViewStatementErrorMessage = 0x7e080245;

  public static final int textViewStopCard = 0x7e080246;

  public static final int textViewStopCardSub = 0x7e080247;

  public static final int textViewStopCardSubHeader = 0x7e080248;

  public static final int textViewStopCardSubtitle = 0x7e080249;

  public static final int textViewStopCardTitle = 0x7e08024a;

  public static final int textViewStoreAddress = 0x7e08024b;

  public static final int textViewStoreLocation = 0x7e08024c;

  public static final int textViewStoreName = 0x7e08024d;

  public static final int textViewSuccess = 0x7e08024e;

  public static final int textViewSuccessMessage = 0x7e08024f;

  public static final int textViewTime = 0x7e080250;

  public static final int textViewToAccount = 0x7e080251;

  public static final int textViewToAccountDetails = 0x7e080252;

  public static final int textViewToAccountTitle = 0x7e080253;

  public static final int textViewToPay = 0x7e080254;

  public static final int textViewTransactionDetails = 0x7e080255;

  public static final int textViewTransferDetails = 0x7e080256;

  public static final int textViewType = 0x7e080257;

  public static final int textViewYourRecipient = 0x7e080258;

  /**
   * Position 601 (0x259), value 0x7e080259. It closes the textView run rather than preceding it,
   * because the underscore after text sorts above the capital 'V' (0x56).
   */
  public static final int text_confirm = 0x7e080259;

  public static final int text_view_error = 0x7e08025a;

  /**
   * Position 603 (0x25b), value 0x7e08025b. Decimal check: 2114453504 + 603 = 2114454107. This
   * matches 0x7e08025b, since 0x25b is 603.
   */
  public static final int title = 0x7e08025b;

  public static final int toolbar = 0x7e08025c;

  public static final int transaction_list_cell_iv = 0x7e08025d;

  public static final int transaction_list_cell_tv_amount = 0x7e08025e;

  public static final int transaction_list_cell_tv_date = 0x7e08025f;

  public static final int transaction_list_cell_tv_name = 0x7e080260;

  public static final int transition_histroy_tv = 0x7e080261;

  /**
   * Position 610 (0x262), value 0x7e080262. The tv_ names follow transition_histroy_tv because 'v'
   * (0x76) is greater than 'r' (0x72) at the second character. They precede every txt name because
   * 'v' is less than 'x' (0x78).
   */
  public static final int tv_amount_due_label = 0x7e080262;

  public static final int tv_bill_created = 0x7e080263;

  public static final int tv_bill_created_message = 0x7e080264;

  public static final int tv_bill_deleted = 0x7e080265;

  public static final int tv_bill_deleted_message = 0x7e080266;

  public static final int tv_bill_provider_label = 0x7e080267;

  public static final int tv_bill_type_label = 0x7e080268;

  public static final int tv_customer_name_label = 0x7e080269;

  public static final int tv_customer_no_label = 0x7e08026a;

  public static final int tv_mobile_no_label = 0x7e08026b;

  public static final int tv_product_label = 0x7e08026c;

  public static final int tv_product_value = 0x7e08026d;

  /**
   * Position 622 (0x26e), value 0x7e08026e. The camel-case txt names come first. The txt_ names
   * start at position 640 with txt_amount_due, right after txtYourAccount, again because capitals
   * sort below the underscore.
   */
  public static final int txtAmount = 0x7e08026e;

  public static final int txtAmountError = 0x7e08026f;

  public static final int txtAmountLabel = 0x7e080270;

  public static final int txtAmountToPay = 0x7e080271;

  public static final int txtAmountToPayLabel = 0x7e080272;

  public static final int txtLabelRecipientName = 0x7e080273;

  public static final int txtMakeSure = 0x7e080274;

  public static final int txtMyBills = 0x7e080275;

  public static final int txtNetwork = 0x7e080276;

  public static final int txtNetworkHeader = 0x7e080277;

  public static final int txtNetworkName = 0x7e080278;

  public static final int txtPrepaidType = 0x7e080279;

  public static final int txtPrepaidTypeName = 0x7e08027a;

  public static final int txtRecipientAccount = 0x7e08027b;

  public static final int txtRecipientName = 0x7e08027c;

  public static final int txtSelectPrepaidAmountHeader = 0x7e08027d;

  public static final int txtSelectPrepaidHeader = 0x7e08027e;

  public static final int txtYourAccount = 0x7e08027f;

  public static final int txt_amount_due = 0x7e080280;

  public static final int txt_amount_label = 0x7e080281;

  public static final int txt_amt = 0x7e080282;

  public static final int txt_bill_info = 0x7e080283;

  public static final int txt_bill_provider = 0x7e080284;

  public static final int txt_bill_provider_value = 0x7e080285;

  public static final int txt_bill_tv = 0x7e080286;

  public static final int txt_bill_type = 0x7e080287;

  public static final int txt_bill_type_value = 0x7e080288;

  public static final int txt_buy = 0x7e080289;

  public static final int txt_buy_prepaid = 0x7e08028a;

  public static final int txt_ca_no = 0x7e08028b;

  public static final int txt_ca_no_label = 0x7e08028c;

  public static final int txt_ca_number = 0x7e08028d;

  public static final int txt_ca_number_label = 0x7e08028e;

  public static final int txt_country = 0x7e08028f;

  public static final int txt_country_label = 0x7e080290;

  public static final int txt_country_name = 0x7e080291;

  public static final int txt_customer_label = 0x7e080292;

  public static final int txt_customer_name = 0x7e080293;

  public static final int txt_customer_number = 0x7e080294;

  public static final int txt_customer_number_label = 0x7e080295;

  public static final int txt_customer_number_value = 0x7e080296;

  public static final int txt_del_recp = 0x7e080297;

  public static final int txt_delete_bill = 0x7e080298;

  public static final int txt_history = 0x7e080299;

  public static final int txt_label_own_amt = 0x7e08029a;

  public static final int txt_mobile_no = 0x7e08029b;

  public static final int txt_mobile_no_label = 0x7e08029c;

  public static final int txt_mobile_number = 0x7e08029d;

  public static final int txt_name = 0x7e08029e;

  public static final int txt_network = 0x7e08029f;

  public static final int txt_network_label = 0x7e0802a0;

  public static final int txt_network_name = 0x7e0802a1;

  public static final int txt_no_countries = 0x7e0802a2;

  public static final int txt_pay_bill = 0x7e0802a3;

  public static final int txt_please_confirm = 0x7e0802a4;

  public static final int txt_provider = 0x7e0802a5;

  public static final int txt_provider_name = 0x7e0802a6;

  public static final int txt_recp_details = 0x7e0802a7;

  public static final int txt_recp_name = 0x7e0802a8;

  public static final int txt_recp_name_value = 0x7e0802a9;

  public static final int txt_recp_no = 0x7e0802aa;

  public static final int txt_recp_no_value = 0x7e0802ab;

  public static final int txt_recp_number = 0x7e0802ac;

  public static final int txt_search_header = 0x7e0802ad;

  public static final int user_icon = 0x7e0802ae;

  /**
   * Position 687 (0x2af), value 0x7e0802af. It precedes view2, viewAccountDivider, viewGreySpace
   * and view_divider by the prefix, digit and underscore rules in that order.
   */
  public static final int view = 0x7e0802af;

  public static final int view2 = 0x7e0802b0;

  public static final int viewAccountDivider = 0x7e0802b1;

  public static final int viewGreySpace = 0x7e0802b2;

  /**
   * Last entry, position 691 (0x2b3), value 0x7e0802b3, which is 2114454195 in decimal. That makes
   * 692 constants in all. The largest value is below Integer.MAX_VALUE (0x7fffffff), so every
   * constant is a positive int and no sign handling is ever needed when comparing them.
   */
  public static final int view_divider = 0x7e0802b3;

  /**
   * The empty private constructor replaces the default public one, so no code outside this class
   * can create an instance. Nothing inside the class calls it either.
   */
  private R$id() {}
}
