/*
 * Collects an amount, a recipient cellphone number and two descriptions, for either paying or
 * requesting money; the flow is chosen by whether AnalyticsTracker's mode equals "Pay", ignoring
 * case. setupView reads the cached accounts from PreferenceHelper and shows either one account
 * summary (pay) or a horizontal snapping account carousel (request). It also prefills the fields
 * from the "info" RecipientInformationContract argument and asks the presenter to verify the
 * customer portfolio; onBalanceLoaded caches the new balances and redraws the account section.
 * FieldTextWatcher checks both inputs on every edit and enables the pay button only when both pass
 * and no error view is showing. onConfirmClicked copies the fields back into the contract and
 * opens ConfirmPayCellphoneFragment with the selected account, whose balance and number are the
 * state that the carousel, the watcher and confirmation share.
 */
package za.co.normelix.bank.P2P;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import za.co.normelix.bank.accounts.BankAccountsAdapter;
import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.format.AppUtils;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import za.co.normelix.bank.model.BankAccounts;
import za.co.normelix.bank.model.BankBalanceResponse;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.payment.interfaces.PaymentView;
import za.co.normelix.bank.payment.presenter.VerifyCustomerPortfolioPresenter;
import za.co.normelix.bank.utils.ConstantFile;
import za.co.normelix.bank.utils.PreferenceHelper;
import timber.log.Timber;

public class PayCellphoneNumberFragment extends BaseFragment implements PaymentView, BankAccountsAdapter.AccountClickListener {
    public static final String TAG = PayCellphoneNumberFragment.class.getName();
    Button payButton;
    MenuItem closeMenuItem;
    EditText amountField;
    EditText recipientDescriptionField;
    EditText statementDescriptionField;
    EditText recipientCellphoneField;
    TextView amountErrorView;
    TextView balanceView;
    TextView accountNumberView;
    TextView accountTitleView;
    TextView toPayLabel;
    TextView errorView;
    ConstraintLayout accountTypesLayout;
    TextView lastUpdatedView;
    RecyclerView accountTypesList;
    /**
     * Balance of the selected account; in pay mode the watcher compares the entered amount against
     * it to report insufficient funds.
     */
    float balance;
    /**
     * Last amount parsed from the amount field; the focus listeners in FieldTextWatcher format
     * this value back into the field.
     */
    float amount;
    /**
     * Set to ConstantFile.P2P_MAX_LIMIT only in pay mode; request mode leaves it at 0 and never
     * checks it.
     */
    private float maxAmount;
    String selectedAccountNumber;
    /**
     * Account handed to ConfirmPayCellphoneFragment; set by the account setup methods, by a
     * carousel snap, or by a tap.
     */
    private BankAccounts selectedAccount;
    String recipientName;
    String recipientStatement;
    String recipientCellphone;
    RecipientInformationContract recipientInfo;
    private VerifyCustomerPortfolioPresenter presenter;
    /**
     * Set true only in setupView's pay branch; onActivityResult uses it to decide whether a picked
     * contact also fills the description fields.
     */
    private boolean isPayMode = false;
    /**
     * Starts empty so the isEmpty checks in setupView skip account setup when no balance response
     * is cached.
     */
    private List<BankAccounts> accounts = new ArrayList<>();
    /**
     * True when carousel position 1 was last snapped to or tapped; setupAccountCarousel scrolls
     * back to it when the list is rebuilt, for example after onBalanceLoaded.
     */
    private boolean secondAccountSelected = false;

    /**
     * Formats with grouping and exactly two decimals, truncating rather than rounding.
     * Float.toString feeds BigDecimal the short decimal form, so 1234.567f becomes "1234.567" and
     * then "1,234.56". NullPointerExceptions are swallowed, so the field and contract are left
     * unchanged on that path.
     */
    private void setAmountText(float amountEntered) {
        try {
            BigDecimal bigDecimalAmount = new BigDecimal(Float.toString(amountEntered));
            DecimalFormat decimalFormat = new DecimalFormat("###,##0.00", new DecimalFormatSymbols(Locale.US));
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            String amountRange = decimalFormat.format(bigDecimalAmount);

            // A formatted value such as 1234567f gives "1,234,567.00", which is 12 characters; the
            // limit is raised to 16 first so the 10-character filter set while typing does not cut
            // off the setText below.
            if (amountRange.length() > 10) {
                setAmountMaxLength(16);
            }
            amountField.setText(amountRange);
            recipientInfo.setAmountText(amountRange);
        } catch (NullPointerException e) {
        }
    }

    /**
     * With several accounts, an account whose sub-product code is "PT99173" gets view type 0 and
     * supplies the selected number and balance; every other account gets type 1 and showPager
     * stays false. With one account, that account is selected and showPager is true.
     * selectedAccount is only filled when still null, so a choice made earlier survives a rebuild.
     */
    private void setupAccountCarousel() {
        boolean showPager;
        if (accounts.size() > 1) {
            for (BankAccounts account : accounts) {
                if (account.getSubProductCode().equals("PT99173")) {
                    account.setViewType(0);
                    selectedAccountNumber = account.getAccountNumber();
                    balance = account.getBalance();
                    if (selectedAccount == null) {
                        selectedAccount = account;
                    }
                } else {
                    account.setViewType(1);
                }
            }
            showPager = false;
        } else {
            selectedAccountNumber = accounts.get(0).getAccountNumber();
            balance = accounts.get(0).getBalance();
            accounts.get(0).setViewType(1);
            if (selectedAccount == null) {
                selectedAccount = accounts.get(0);
            }
            showPager = true;
        }
        // Each view-type-0 account is swapped to index 0, so the matching account is the
        // carousel's first page.
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getViewType() == 0) {
                Collections.swap(accounts, i, 0);
            }
        }
        BankAccountsAdapter accountAdapter = new BankAccountsAdapter(getActivity(), accounts, this, showPager);
        accountTypesList.setAdapter(accountAdapter);
        // Each snap to a page makes that account the selection, updates the balance and records
        // whether page 1 is the current one.
        GravitySnapHelper helper = new GravitySnapHelper(Gravity.START, true, accountPosition -> {
            selectedAccountNumber = accounts.get(accountPosition).getAccountNumber();
            balance = accounts.get(accountPosition).getBalance();
            selectedAccount = accounts.get(accountPosition);
            secondAccountSelected = accountPosition == 1;
        });
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling listener;
        // clearing it first lets this method run again when onBalanceLoaded rebuilds the carousel.
        accountTypesList.setOnFlingListener(null);
        helper.attachToRecyclerView(accountTypesList);
        if (secondAccountSelected) {
            accountTypesList.smoothScrollToPosition(1);
        }
    }

    /**
     * Fills the single-account summary used in pay mode. With several accounts the loop stops at
     * the first "PT99173" account and labels it hp_my_account. Accounts checked before it set the
     * label to hp_work_account, which the match then overwrites. With one account, that account is
     * selected and labelled hp_my_account.
     */
    private void setupPayAccountInfo() {
        String accountType = "";

        if (accounts.size() > 1) {
            for (BankAccounts account : accounts) {
                if (account.getSubProductCode().equals("PT99173")) {
                    accountType = getResources().getString(R.string.hp_my_account);
                    selectedAccount = account;
                    break;
                } else {
                    accountType = getResources().getString(R.string.hp_work_account);
                }
            }
        } else {
            accountType = getResources().getString(R.string.hp_my_account);
            selectedAccount = accounts.get(0);
        }
        balance = selectedAccount.getBalance();
        selectedAccountNumber = selectedAccount.getAccountNumber();
        if (accountNumberView != null) {
            accountNumberView.setText(String.format("%s %s", accountType, selectedAccountNumber != null ? selectedAccountNumber : ""));
        }
        balanceView.setText(AppUtils.formatAmount(balance));
        // The last-updated line is shown only when a time is stored; otherwise the view's
        // visibility is left as the layout set it.
        String lastTime = PreferenceHelper.getInstance(getContext()).getBalanceLastUpdatedTime();
        if (!TextUtils.isEmpty(lastTime)) {
            lastUpdatedView.setVisibility(View.VISIBLE);
            lastUpdatedView.setText(getString(R.string.balance_last_updated_at) + " " + lastTime);
        }
    }

    public void setupView() {

        // A cached response replaces the account list; without one, accounts keeps its current
        // contents and the isEmpty checks below decide whether any account setup runs.
        if (PreferenceHelper.getInstance(getContext()).getBankBalanceResponse() != null) {
            accounts = PreferenceHelper.getInstance(getContext()).getBankBalanceResponse().getData().getAccounts();
        }
        if (AnalyticsTracker.getInstance().getMode().equalsIgnoreCase("Pay")) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.pay_cellphone_toolbar_title);
            maxAmount = ConstantFile.P2P_MAX_LIMIT;
            isPayMode = true;
            if (!accounts.isEmpty()) {
                setupPayAccountInfo();
            }
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.request_money_from_friend);
            // Request mode hides the single-account summary and shows the carousel instead, laid
            // out horizontally with a LinearLayoutManager.
            accountTypesLayout.setVisibility(View.GONE);
            accountTypesList.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            accountTypesList.setLayoutManager(layoutManager);
            accountTypesList.setHasFixedSize(false);
            if (!accounts.isEmpty()) {
                setupAccountCarousel();
            }
            amountField.setHint(R.string.hint_enter_amount_request);
            accountTitleView.setText(getResources().getString(R.string.pay_cellphone_to_account));
            toPayLabel.setText(getResources().getString(R.string.pay_cellphone_request_money_from));
            payButton.setText(getResources().getString(R.string.pay_cellphone_request));
        }
        String customerId = PreferenceHelper.getInstance(getActivity()).getCustomerId();
        // The result comes back through this fragment's PaymentView methods, such as
        // onBalanceLoaded.
        presenter.verifyCustomerPortfolio(customerId);

        // Must be read before the prefill below, which dereferences recipientInfo; the key matches
        // the one newInstance stores.
        recipientInfo = getArguments().getParcelable("info");

        // The button stays disabled until FieldTextWatcher.updateSubmitState finds a non-empty
        // amount and a valid number.
        payButton.setEnabled(false);
        // The watchers are attached before the prefill, so each setText below runs the same
        // validation as typing and can enable the button.
        amountField.addTextChangedListener(new FieldTextWatcher(amountField));
        recipientCellphoneField.addTextChangedListener(new FieldTextWatcher(recipientCellphoneField));

        recipientCellphone = recipientInfo.getRecipientCellphone();
        if (recipientCellphone != null) {
            recipientCellphoneField.setText(recipientCellphone);
        }
        if (AnalyticsTracker.getInstance().getMode().equalsIgnoreCase("Pay")) {
            // Pay mode restores the numeric amount, written only when it is positive. Request mode
            // restores the already formatted text, raising the length limit for strings longer
            // than 10 characters.
            amount = recipientInfo.getAmount();
            if (amount > 0) {
                amountField.setText(String.valueOf(amount));
            }
        } else {
            String amountRange = recipientInfo.getAmountText();
            if (!TextUtils.isEmpty(amountRange)) {
                if (amountRange.length() > 10) {
                    setAmountMaxLength(16);
                }
                amountField.setText(amountRange);
            }
        }
        recipientName = recipientInfo.getRecipientName();
        if (recipientName != null) {
            recipientDescriptionField.setText(recipientName);
        }
        recipientStatement = recipientInfo.getStatementDescription();
        if (recipientStatement != null) {
            statementDescriptionField.setText(recipientStatement);
        }
        // Tapping the right-hand drawable opens the contact picker
        recipientCellphoneField.setOnTouchListener((v, event) -> {
            // Index 2 of getCompoundDrawables is the right drawable in left, top, right, bottom
            // order.
            final int DRAWABLE_RIGHT = 2;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A release counts as a tap on the icon when its x lies within the drawable's
                // width of the field's right edge; for example, with right at 1000 and a 60-pixel
                // icon, x must be at least 940.
                if (event.getRawX() >= (recipientCellphoneField.getRight() - recipientCellphoneField.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    Uri uri = Uri.parse("content://contacts");
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, uri);
                    contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    // Request code 1 is the only one onActivityResult handles.
                    startActivityForResult(contactPickerIntent, 1);
                    return true;
                }
            }
            return false;
        });
        // Turns on onCreateOptionsMenu, which inflates the close action.
        setHasOptionsMenu(true);
    }

    private void setAmountMaxLength(int len) {
        // Replaces all of the amount field's filters with this single length filter.
        InputFilter[] maxLen = new InputFilter[]{new InputFilter.LengthFilter(len)};
        amountField.setFilters(maxLen);
    }

    @Override
    public void initPresenter() {
        presenter = new VerifyCustomerPortfolioPresenter(this);
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        if (resCode == Activity.RESULT_OK) {
            if (reqCode == 1) {
                Uri contactData = data.getData();
                String[] projection = {
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.Contacts.DISPLAY_NAME
                };
                Cursor c = getActivity().getContentResolver().query(contactData, projection, null, null, null);
                if (c != null) {
                    c.moveToFirst();
                    int numberColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int nameColumn = c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                    String number = c.getString(numberColumn);
                    String name = c.getString(nameColumn);
                    c.close();
                    // In pay mode the recipient description becomes the customer's own first name.
                    // The contact name is stripped of whitespace, hyphens, parentheses and plus
                    // signs. If what remains is only digits, such as "+27 (82) 555" giving
                    // "2782555", or is empty, the statement is cleared; otherwise it fills the
                    // statement and the display cellphone.
                    if (isPayMode) {
                        String first_name = PreferenceHelper.getInstance(getActivity()).getCustomerFirstName("");
                        recipientDescriptionField.setText(first_name);
                        String statement = name.replaceAll("[\\s\\-()+]", "");
                        if (TextUtils.isDigitsOnly(statement)) {
                            statementDescriptionField.setText("");
                        } else {
                            statementDescriptionField.setText(statement);
                            recipientInfo.setDisplayCellphone(statement);
                        }
                    }
                    if (!TextUtils.isEmpty(number)) {
                        try {
                            // Strips formatting and turns the +27 prefix into 0: "+27 82-123 4567"
                            // becomes "+27821234567" and then "0821234567".
                            String cellphone = number.replaceAll("[\\s\\-()]", "");
                            if (cellphone.startsWith("+27")) {
                                cellphone = cellphone.replace("+27", "0");
                            }
                            recipientCellphoneField.setText(cellphone);
                            // setText above has already run the watcher, which flags a number only
                            // at exactly 10 characters; this check also flags shorter numbers and
                            // numbers not starting with 0.
                            if ((cellphone.length() < 10) || !cellphone.startsWith("0")) {
                                errorView.setVisibility(View.VISIBLE);
                                errorView.setText(getResources().getString(R.string.pay_cellphone_invalid_number));
                            }
                        } catch (Exception e) {
                            Timber.e("error: " + e.getMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * One instance watches each field, and its id picks the switch branch. Each change reads both
     * fields, so the button state always reflects the amount and the number together.
     */
    public class FieldTextWatcher implements TextWatcher {
        private View watchedView;

        FieldTextWatcher(View view) {
            watchedView = view;
        }

        private void showAmountError(String msg) {
            amountErrorView.setVisibility(View.VISIBLE);
            amountErrorView.setText(msg);
            amountField.setBackgroundResource(R.drawable.edit_text_username_error_bank);
            payButton.setEnabled(false);
        }

        /**
         * A number is valid only when it starts with "0" and has exactly 10 characters, for
         * example "0821234567".
         */
        boolean isValidCellphone(String number) {
            if (number.startsWith("0") == false) {
                return false;
            }
            if (number.startsWith("0") && number.length() == 10) {
                return true;
            }
            return false;
        }

        /**
         * Disables for an empty amount or an invalid number, and enables only when both error
         * views are GONE; in any other case the button keeps its current state.
         */
        private void updateSubmitState(String amountVal, String cellphoneVal) {
            if (TextUtils.isEmpty(amountVal) || isValidCellphone(cellphoneVal) == false) {
                payButton.setEnabled(false);
            } else if (amountErrorView.getVisibility() == View.GONE && errorView.getVisibility() == View.GONE) {
                payButton.setEnabled(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // While the user types, the limit drops back to 10 characters from the 16 allowed for
            // long formatted text.
            if (amountField.hasFocus()) {
                final int MAX_TEXT_LENGTH = 10;
                setAmountMaxLength(MAX_TEXT_LENGTH);
            }

            // Grouping commas are removed, so "1,234.56" parses as 1234.56.
            String amountEntered = amountField.getText().toString().trim().replace(",", "");
            String cellphoneEntered = recipientCellphoneField.getText().toString().trim();

            switch (watchedView.getId()) {

                case R.id.editTextAmount:
                    if (TextUtils.isEmpty(amountEntered)) {
                        amountErrorView.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(amountEntered)) {
                        // The pattern matches zeros, zeros with a trailing dot and any value with
                        // no integer digits other than 0. So "0", "00." and "0.99" are rejected as
                        // invalid, while "1.5" passes.
                        if (!amountEntered.equalsIgnoreCase(".") && !(Pattern.compile("^(0+\\.?|0*\\.\\d+|)$").matcher(amountEntered).matches())) {

                            if (AnalyticsTracker.getInstance().getMode().equalsIgnoreCase("Pay")) {
                                amount = Float.parseFloat(amountEntered);
                                if (amount == 0) {
                                    showAmountError(getString(R.string.once_off_payment_amount_invalid));
                                } else if (AnalyticsTracker.getInstance().getMode().equalsIgnoreCase("Pay")) {
                                    // Insufficient funds is checked before the maximum limit; with
                                    // a balance of 500, an entry of 600 reports insufficient funds
                                    // whatever the limit is.
                                    if (amount > balance) {
                                        showAmountError(getString(R.string.once_off_payment_insufficient_funds));
                                    } else if (amount > maxAmount) {
                                        String max = getString(R.string.once_off_payment_maximum_limit);
                                        amountErrorView.setVisibility(View.VISIBLE);
                                        amountErrorView.setText(max + " R " + AppUtils.formatAmount(maxAmount));
                                        amountField.setBackgroundResource(R.drawable.edit_text_username_error_bank);
                                        payButton.setEnabled(false);
                                    } else {
                                        amountErrorView.setVisibility(View.GONE);
                                        amountField.setBackgroundResource(R.drawable.edittext_states);
                                    }
                                } else {
                                    amountErrorView.setVisibility(View.GONE);
                                    amountField.setBackgroundResource(R.drawable.edittext_states);
                                }
                                // The listener is replaced on every accepted edit. When focus
                                // leaves and no amount error shows, the field is rewritten with
                                // AppUtils.formatAmount of the last parsed amount.
                                amountField.setOnFocusChangeListener((view, focused) -> {
                                    try {
                                        if (!focused) {
                                            if (amountErrorView.getVisibility() == View.GONE) {
                                                String amountText = AppUtils.formatAmount(amount);
                                                amountField.setText(amountText);
                                            }
                                        }
                                    } catch (NullPointerException e) {
                                        Timber.e(e.getMessage());
                                    }
                                });
                            } else {
                                amount = Float.parseFloat(amountEntered);
                                if (amount == 0) {
                                    amountErrorView.setVisibility(View.VISIBLE);
                                    amountErrorView.setText(R.string.once_off_payment_amount_invalid);
                                    amountField.setBackgroundResource(R.drawable.edit_text_username_error_bank);
                                } else {
                                    amountErrorView.setVisibility(View.GONE);
                                    amountField.setBackgroundResource(R.drawable.edittext_states);
                                    // The amount is copied into a local so the focus listener
                                    // formats the value from this edit through setAmountText.
                                    float numericAmount = amount;
                                    amountField.setOnFocusChangeListener((view, focused) -> {
                                        if (!focused) {
                                            setAmountText(numericAmount);
                                        }
                                    });
                                }
                            }
                        } else {
                            // Reached for "." and for the zero or sub-one values the pattern
                            // matches.
                            showAmountError(getString(R.string.once_off_payment_amount_invalid));
                        }
                    }
                    updateSubmitState(amountEntered, cellphoneEntered);
                    break;
                case R.id.editTextRecipientCellphoneNumber:
                    if (TextUtils.isEmpty(cellphoneEntered)) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(cellphoneEntered)) {
                        // The number is judged only at exactly 10 characters. At other non-empty
                        // lengths the error view keeps its previous state, and only an empty field
                        // clears it.
                        final int NUM_DIGITS = 10;
                        if (cellphoneEntered.length() == NUM_DIGITS) {
                            if (isValidCellphone(cellphoneEntered) == false) {
                                errorView.setVisibility(View.VISIBLE);
                                errorView.setText(getResources().getString(R.string.pay_cellphone_invalid_number));
                            } else {
                                errorView.setVisibility(View.GONE);
                            }
                        }
                    }
                    updateSubmitState(amountEntered, cellphoneEntered);
                    break;
            }
        }
    }

    public void onConfirmClicked() {
        // Commas from formatted text are removed before parsing. Pay mode stores the float;
        // request mode stores formatted text through setAmountText, which also rewrites the field.
        String a = amountField.getText().toString().replace(",", "");
        float amt = Float.parseFloat(a);
        recipientName = recipientDescriptionField.getText().toString().trim();
        recipientStatement = statementDescriptionField.getText().toString().trim();
        recipientCellphone = recipientCellphoneField.getText().toString().trim();
        if (AnalyticsTracker.getInstance().getMode().equalsIgnoreCase("Pay")) {
            recipientInfo.setAmount(amt);
        } else {
            setAmountText(amt);
        }
        recipientInfo.setRecipientName(recipientName);
        recipientInfo.setStatementDescription(recipientStatement);
        recipientInfo.setRecipientCellphone(recipientCellphone);
        // Both branches pass the same "is_from" argument, contract and selected account, and
        // differ only in the final argument: 2 for pay, 1 for request.
        if (AnalyticsTracker.getInstance().getMode().equalsIgnoreCase("Pay")) {
            ((BaseActivity) getActivity()).showFragment(
                    ConfirmPayCellphoneFragment.newInstance(getArguments().getString("is_from"), recipientInfo, selectedAccount, 2), ConfirmPayCellphoneFragment.TAG);
        } else {
            ((BaseActivity) getActivity()).showFragment(
                    ConfirmPayCellphoneFragment.newInstance(getArguments().getString("is_from"), recipientInfo, selectedAccount, 1), ConfirmPayCellphoneFragment.TAG);
        }
    }

    @Override
    public void handleBackPress() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
        closeMenuItem = menu.findItem(R.id.action_close);
    }

    /**
     * The subclass instance comes from FragmentBuilder_, so view binding and setupView run in its
     * lifecycle. The bundle set here replaces the builder's arguments and holds the "is_from" and
     * "info" keys read in setupView and onConfirmClicked.
     */
    public static PayCellphoneNumberFragment newInstance(String from, RecipientInformationContract recipientInformationContract) {
        PayCellphoneNumberFragment fragment = new PayCellphoneNumberFragment_.FragmentBuilder_().build();
        Bundle args = new Bundle();
        args.putString("is_from", from);
        args.putParcelable("info", recipientInformationContract);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBalanceLoaded(BankBalanceResponse bankBalanceResponse) {
        // The response is cached so the next setupView starts from these balances; the account
        // section is then redrawn for the current mode.
        PreferenceHelper.getInstance(getContext()).setBankBalanceResponse(bankBalanceResponse);
        accounts = bankBalanceResponse.getData().getAccounts();
        if (AnalyticsTracker.getInstance().getMode().equalsIgnoreCase("Pay")) {
            setupPayAccountInfo();
        } else {
            setupAccountCarousel();
        }
    }

    @Override
    public void onDataLoaded(Object data) {
    }

    public void onLoadingStarted() {
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String message) {
    }

    @Override
    public void onOkClickErrorProccedDialog(String message) {
    }

    @Override
    public void onAccountSelected(BankAccounts account, int position) {
        // Tapping an account scrolls the carousel to it and selects it, recording whether position
        // 1 is now the choice.
        accountTypesList.smoothScrollToPosition(position);
        selectedAccountNumber = account.getAccountNumber();
        selectedAccount = account;
        secondAccountSelected = position == 1;
    }
}
