/*
 * Drives the payment details form: amount, payment description, statement reference and a
 * horizontal carousel of source accounts. `setupView` reads the `RecipientInformationContract`
 * from the arguments and chooses the header and maximum limit by operation type. It then prefills
 * the fields, builds the carousel from a cached balance response (or later from
 * `onBalanceLoaded`), asks the presenter to verify the customer's portfolio and attaches watchers
 * to the three inputs. The watchers and the account-selection callbacks share `amount`, `balance`,
 * `maxLimit` and `selectedAccount`. Whenever the account changes, the amount checks are re-run
 * against the new balance. Continue writes the entered values back into the recipient info and
 * opens either the confirmation or the notification fragment. `presenter` must be set by
 * `initPresenter` before `setupView` runs.
 */
package za.co.normelix.bank.payment.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;
import za.co.normelix.bank.utils.StringUtil;
import timber.log.Timber;

public class PaymentDetailsFragment extends BaseFragment implements PaymentView, BankAccountsAdapter.AccountClickListener {

    public static final String TAG = PaymentDetailsFragment.class.getName();
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
    MenuItem closeMenuItem;

    /**
     * These views are injected by AndroidAnnotations once the fragment's view exists and are null
     * before that.
     */
    @ViewById(R.id.recipientLayout)
    ConstraintLayout recipientLayout;

    @ViewById(R.id.recipientName)
    TextView recipientName;

    @ViewById(R.id.recipientReference)
    TextView recipientReference;

    @ViewById(R.id.headerLayout)
    ConstraintLayout headerLayout;

    @ViewById(R.id.editTextAmount)
    EditText amountEditText;

    @ViewById(R.id.errorText)
    TextView errorText;

    @ViewById(R.id.editTextRecipientDescription)
    EditText descriptionEditText;

    @ViewById(R.id.recipientIcon)
    ImageView recipientIcon;

    @ViewById(R.id.editTextStatementDescription)
    EditText statementEditText;

    @ViewById(R.id.buttonContinue)
    Button continueButton;

    @ViewById(R.id.textViewRecipientDescription)
    TextView statementLabel;

    @ViewById(R.id.accountsRecycler)
    RecyclerView accountsRecycler;


    /**
     * Set in setupView by operation type; it is checked after the balance, so when an amount
     * exceeds both, the insufficient-funds message wins.
     */
    private float maxLimit;

    private List<BankAccounts> accounts = new ArrayList<>();
    /**
     * Balance of the selected account; it stays 0 until accounts are loaded, so any positive
     * amount typed before then shows insufficient funds.
     */
    float balance;
    private String accountNumber;
    /**
     * Last amount parsed from the amount field; submitPayment formats and reparses it before
     * handing it on.
     */
    float amount;
    private VerifyCustomerPortfolioPresenter presenter;
    RecipientInformationContract recipientInfo;
    private BankAccounts selectedAccount;
    /**
     * Kept so that setupAccounts, when it runs again after a balance reload, scrolls the carousel
     * back to the second card.
     */
    private boolean isSecondAccountSnapped = false;

    public static PaymentDetailsFragment newInstance(String isFrom, RecipientInformationContract recipientInformationContract) {
        // The arguments set by the builder are replaced by the bundle below, which carries
        // "is_from" and the recipient info.
        PaymentDetailsFragment paymentDetailsFragment = new PaymentDetailsFragment_.FragmentBuilder_().build();

        Bundle args = new Bundle();
        args.putString("is_from", isFrom);
        args.putParcelable("info", recipientInformationContract);
        paymentDetailsFragment.setArguments(args);
       

        return paymentDetailsFragment;
    }

    public void setupView() {
        continueButton.setEnabled(false);
        recipientInfo = getArguments().getParcelable("info");
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        accountsRecycler.setLayoutManager(layoutManager);
        accountsRecycler.setHasFixedSize(false);
        // The operation type is compared case-insensitively to "Pay recipient"; only that case
        // shows the recipient header and uses the pay-recipient limit.
        if (AnalyticsTracker.getInstance().getOperationType().equalsIgnoreCase("Pay recipient")) {
            // setUp contextual toolbar
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            actionBar.setTitle(R.string.payment_label_recipient_payment);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
            maxLimit = ConstantFile.PAY_RECIPIENT_MAX_LIMIT;
            recipientLayout.setVisibility(View.VISIBLE);
            String name = null;
            String refrence = null;
            // Recipient type 1 reads the saved-recipient fields; any other type reads the
            // public-recipient fields and switches the icon and statement label.
            if (recipientInfo.getRecipientType() == 1) {
                name = recipientInfo.getRecipientName();
                // The reference line is the label, a space and the reference, lowercased and then
                // passed through StringUtil.capitalizeWord.
                refrence = getString(R.string.txt_recipient_ref) + " " + recipientInfo.getRecipientReference();
            } else {
                // public recipient
                recipientIcon.setImageResource(R.drawable.ic_public_recipient);
                name = recipientInfo.getPublicRecipientName();
                refrence = getString(R.string.txt_recipient_ref) + " " + recipientInfo.getPublicRecipientReference();
                statementLabel.setText(getString(R.string.payment_label_recipient_statement));
            }
            if (!TextUtils.isEmpty(name)) {
                recipientName.setText(StringUtil.capitalizeWord(name.toLowerCase()));
            }
            if (!TextUtils.isEmpty(refrence)) {
                recipientReference.setText(StringUtil.capitalizeWord(refrence.toLowerCase()));
            }

        } else {
            recipientLayout.setVisibility(View.GONE);
            maxLimit = ConstantFile.ONCE_OFF_PAYMENT_MAX_LIMIT;
        }
        amount = recipientInfo.getAmount();
        // A zero or negative prefilled amount leaves the field empty, so the user must type one.
        if (amount > 0) {
            amountEditText.setText(AppUtils.formatAmount(amount));
        }

        String description = null;
        String statementDescription = null;
        // The same type split picks which stored description and reference prefill the two text
        // fields.
        if (recipientInfo.getRecipientType() == 1) {
            description = recipientInfo.getRecipientDescription();
            statementDescription = recipientInfo.getRecipientReference();
        } else {
            description = recipientInfo.getPublicRecipientDescription();
            statementDescription = recipientInfo.getPublicRecipientReference();
        }
        if (!TextUtils.isEmpty(description)) {
            descriptionEditText.setText(StringUtil.capitalizeWord(description.toLowerCase()));
        }
        if (!TextUtils.isEmpty(statementDescription)) {
            statementEditText.setText(StringUtil.capitalizeWord(statementDescription.toLowerCase()));
        }
        // Continue starts disabled and is enabled here only for a prefilled positive amount with
        // both texts present. The prefilled values are then validated, and after that the
        // watchers decide.
        if (amount > 0 && !TextUtils.isEmpty(description) && !TextUtils.isEmpty(statementDescription)) {
            continueButton.setEnabled(true);
        }
        // With no cached balance response the carousel stays empty until onBalanceLoaded supplies
        // accounts.
        if (PreferenceHelper.getInstance(getContext()).getBankBalanceResponse() != null) {
            accounts = PreferenceHelper.getInstance(getContext()).getBankBalanceResponse().getData().getAccounts();
            setupAccounts();
        }

        String cellphoneNumber = PreferenceHelper.getInstance(getActivity()).getCustomerId();
        // The same verification call is repeated by onRetry and after a no-network error dialog.
        presenter.verifyCustomerPortfolio(cellphoneNumber);

        // All three fields share one watcher class; each instance branches on the id of the view
        // it was given.
        amountEditText.addTextChangedListener(new PaymentDetailsFragment.AmountTextWatcher(amountEditText));
        descriptionEditText.addTextChangedListener(new PaymentDetailsFragment.AmountTextWatcher(descriptionEditText));
        statementEditText.addTextChangedListener(new PaymentDetailsFragment.AmountTextWatcher(statementEditText));
        // Listeners added after setText do not fire for the prefilled amount, so its checks are
        // run once here.
        revalidateInputs();
        setHasOptionsMenu(true);
    }

    /**
     * Re-runs the amount checks against the current balance and limit; an empty amount is skipped,
     * so Continue keeps whatever state it already has.
     */
    private void revalidateInputs() {
        if (!TextUtils.isEmpty(amountEditText.getText().toString().trim())) {
            new AmountTextWatcher(amountEditText).afterTextChanged(amountEditText.getText());
        }
    }

    /**
     * Marks accounts with the fixed sub-product code as view type 0 and all others as type 1, and
     * picks a default account. With exactly one account it is type 1 and the padding flag is
     * passed as true.
     */
    private void setupAccounts() {
        final boolean[] addPaddingTwo = {false};
        if (accounts.size() > 1) {
            for (BankAccounts account : accounts) {
                // With several matching accounts, balance and accountNumber come from the last
                // match, while selectedAccount is set only if it is still null. If none match,
                // both keep their previous values, which are 0 and null on first load.
                if (account.getSubProductCode().equals("PT99173")) {
                    account.setViewType(0);
                    accountNumber = account.getAccountNumber();
                    balance = account.getBalance();
                    PreferenceHelper.getInstance(getActivity()).setAccountNumber(accountNumber);
                    //updating default
                    if (selectedAccount == null) {
                        selectedAccount = account;
                    }


                } else {
                    account.setViewType(1);
                }
            }
        } else {
            accountNumber = accounts.get(0).getAccountNumber();
            balance = accounts.get(0).getBalance();
            PreferenceHelper.getInstance(getActivity()).setAccountNumber(accountNumber);
            accounts.get(0).setViewType(1);
            //updating default
            if (selectedAccount == null) {
                selectedAccount = accounts.get(0);
            } addPaddingTwo[0] = true;
        }

        // Moves each type-0 account to index 0. For example, types [1,1,0] become [0,1,1]. If
        // several type-0 accounts exist, the last one found ends up first.
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getViewType() == 0) {
                // primary account that needs to be swapped to first index
                Collections.swap(accounts, i, 0);
            }
        }
        BankAccountsAdapter accountsAdapter
                = new BankAccountsAdapter(getActivity(), accounts, this, addPaddingTwo[0]);
        accountsRecycler.setAdapter(accountsAdapter);

        final GravitySnapHelper snapHelper
                = new GravitySnapHelper(Gravity.START, true, position -> {
            accountNumber = accounts.get(position).getAccountNumber();
            balance = accounts.get(position).getBalance();
            selectedAccount = accounts.get(position);
            isSecondAccountSnapped = position == 1;
            revalidateInputs();
        });
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set, and
        // setupAccounts can run twice (cached data, then fresh data), so the old listener is
        // cleared first.
        accountsRecycler.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(accountsRecycler);
        if (isSecondAccountSnapped) {
            accountsRecycler.smoothScrollToPosition(1);
        }
        // Re-checks any entered amount against the balance of the account now selected.
        revalidateInputs();
    }

    @Override
    public void initPresenter() {
        presenter = new VerifyCustomerPortfolioPresenter(this);
    }

    @Override
    public void onDataLoaded(Object object) {
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String apiName) {
    }

    @Override
    public void onOkClickErrorProccedDialog(String apiName) {
    }

    @Override
    public void handleBackPress() {
    }

    @Override
    public void onAccountSelected(BankAccounts bankAccounts, int position) {
        // Tapping a card scrolls it into view and updates the same selection state as the snap
        // callback.
        accountsRecycler.smoothScrollToPosition(position);
        accountNumber = bankAccounts.getAccountNumber();
        balance = bankAccounts.getBalance();
        selectedAccount = bankAccounts;
        isSecondAccountSnapped = position == 1;
        revalidateInputs();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.payment_toolbar_menu, menu);

        closeMenuItem = menu.findItem(R.id.action_close);

    }

    @Override
    public void onHpErrorDialogButtonClick(NetworkErrorType networkErrorType) {
        super.onHpErrorDialogButtonClick(networkErrorType);

        // Only a no-network error triggers another verification attempt.
        if (networkErrorType == NetworkErrorType.NO_NETWORK) {
            String cellphoneNumber = PreferenceHelper.getInstance(getActivity()).getCustomerId();
            presenter.verifyCustomerPortfolio(cellphoneNumber);
        }
    }

    @Override
    public void onRetry() {
        presenter.verifyCustomerPortfolio(PreferenceHelper.getInstance(getActivity()).getCustomerId());
    }

    @Click({R.id.buttonContinue})
    public void submitPayment() {
        // The field is rewritten from amount with AppUtils.formatAmount and parsed back with
        // commas removed, so the amount passed on matches what is displayed.
        amountEditText.setText(AppUtils.formatAmount(amount));
        amount = Float.parseFloat(amountEditText.getText().toString().replace(",", ""));
        String description = descriptionEditText.getText().toString().trim();
        String statementDescription = statementEditText.getText().toString().trim();
        recipientInfo.setAmount(amount);

        // The account number is stored again so it matches the card selected at submit time rather
        // than the default chosen in setupAccounts.
        PreferenceHelper.getInstance(getActivity()).setAccountNumber(accountNumber);
        // Type 2 stores the texts in the public-recipient fields and goes to confirmation; any
        // other type stores them in the recipient fields and goes to the notification screen.
        if (recipientInfo.getRecipientType() == 2) {
            recipientInfo.setPublicRecipientDescription(description);
            recipientInfo.setPublicRecipientReference(statementDescription);
            ((BaseActivity) getActivity()).openFragment(ConfirmPaymentFragment.newInstance(getArguments().getString("is_from"), recipientInfo, selectedAccount), ConfirmPaymentFragment.TAG);
        } else {
            recipientInfo.setRecipientDescription(description);
            recipientInfo.setRecipientReference(statementDescription);
            ((BaseActivity) getActivity()).openFragment(PaymentNotificationFragment.newInstance(getArguments().getString("is_from"), recipientInfo, selectedAccount), PaymentNotificationFragment.TAG);
        }

    }

    @Override
    public void onBalanceLoaded(BankBalanceResponse bankBalanceResponse) {
        // The fresh response is cached before the carousel is rebuilt from it.
        PreferenceHelper.getInstance(getContext()).setBankBalanceResponse(bankBalanceResponse);
        accounts = bankBalanceResponse.getData().getAccounts();
        setupAccounts();
    }

    /**
     * Each instance watches one field but reads all three on every change, so one edit can enable
     * or disable Continue based on the whole form.
     */
    public class AmountTextWatcher implements TextWatcher {
        private View view;

        AmountTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // Grouping commas are removed before the amount is matched and parsed.
            String amountValue = amountEditText.getText().toString().trim().replace(",", "");
            String descriptionValue = descriptionEditText.getText().toString().trim();
            String statementValue = statementEditText.getText().toString().trim();
            switch (view.getId()) {
                case R.id.editTextAmount:
                    if (!TextUtils.isEmpty(amountValue)) {
                        // The pattern matches an empty string, zeros with an optional trailing dot
                        // ("0", "00."), and any value written as optional zeros, a dot and digits.
                        // Values such as "0.50" or ".75" are therefore rejected before parsing.
                        if (amountValue.equalsIgnoreCase(".") // special character
                                || Pattern.compile("^(0+\\.?|0*\\.\\d+|)$").matcher(amountValue).matches()) // for 0.0
                        {
                            showError(getString(R.string.once_off_payment_amount_invalid));
                            break;
                        } else {
                            amount = Float.parseFloat(amountValue);
                            if (amount == 0) {
                                showError(getString(R.string.once_off_payment_amount_invalid));
                            } else if (amount > balance) {
                                showError(getString(R.string.once_off_payment_insufficient_funds));
                            } else if (amount > maxLimit) {
                                // Has the same effect as showError, but the message ends with " R
                                // " and the formatted limit.
                                String maximumLimitError = getString(R.string.once_off_payment_maximum_limit);
                                errorText.setVisibility(View.VISIBLE);
                                errorText.setText(maximumLimitError + " R " + AppUtils.formatAmount(maxLimit));
                                amountEditText.setBackgroundResource(R.drawable.edit_text_username_error_bank);
                                continueButton.setEnabled(false);
                            } else {
                                // Hiding the error is what lets validateInputs enable Continue,
                                // since it requires the error text to be gone.
                                errorText.setVisibility(View.GONE);
                                amountEditText.setBackgroundResource(R.drawable.edittext_states);
                            }
                        }

                        // The listener is replaced on every amount change. On focus loss with no
                        // error, it rewrites the field in formatted form, and that setText
                        // triggers this watcher again.
                        amountEditText.setOnFocusChangeListener((v, hasFocus) -> {
                            try {
                                if (!hasFocus && errorText.getVisibility() == View.GONE) {
                                    String value = AppUtils.formatAmount(amount);
                                    amountEditText.setText(value);
                                }
                            } catch (NullPointerException nullPointerException) {
                                Timber.e(nullPointerException.getMessage());
                            }
                        });
                        // This runs after the amount checks, so an error shown above keeps
                        // Continue disabled.
                        validateInputs(amountValue, descriptionValue, statementValue);
                    } else {
                        // An empty amount disables Continue but leaves any earlier error text
                        // visible.
                        continueButton.setEnabled(false);
                    }
                    break;

                case R.id.editTextRecipientDescription:
                    // Text changes do not re-check the amount; they rely on the error visibility
                    // left by the last amount check.
                    validateInputs(amountValue, descriptionValue, statementValue);
                    break;

                case R.id.editTextStatementDescription:
                    validateInputs(amountValue, descriptionValue, statementValue);
                    break;
            }

        }

        private void showError(String errorTextString) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(errorTextString);
            amountEditText.setBackgroundResource(R.drawable.edit_text_username_error_bank);
            continueButton.setEnabled(false);
        }

        /**
         * Enables Continue only when all three values are non-empty, both texts are 1 to 20
         * letters, digits, underscores, dots or whitespace, and no error is visible. For example,
         * "Rent March" passes, while "Rent-March" or a 21-character text keeps Continue disabled.
         */
        private void validateInputs(String amountValue, String descriptionValue, String statementValue) {
            if (TextUtils.isEmpty(amountValue) || TextUtils.isEmpty(descriptionValue) || TextUtils.isEmpty(statementValue)) {
                continueButton.setEnabled(false);
                return;
            }
            if (!Pattern.compile("^[a-zA-Z0-9_.\\s]{1,20}$").matcher(descriptionValue).matches() || !Pattern.compile("^[a-zA-Z0-9_.\\s]{1,20}$").matcher(statementValue).matches() || errorText.getVisibility() != View.GONE) {
                continueButton.setEnabled(false);
                return;
            }
            continueButton.setEnabled(true);
        }
    }
}
