/*
 * Screen for moving money between the customer's own accounts. Two horizontal lists share one
 * adapter over the same accounts. When one list snaps to an account, updateSelectedAccounts
 * scrolls the other list to a different account and refreshes the available balance, so source and
 * destination never match. A text watcher checks the typed amount against zero, that balance and a
 * fixed maximum, and enables Continue only for a valid amount. Call order matters: initPresenter
 * runs before setupScreen, and onBalanceLoaded fills the lists before any snapping;
 * proceedToConfirm then builds the transfer request and opens the confirmation screen.
 */
package za.co.normelix.bank.transfer.fragments;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.co.normelix.bank.accounts.BankAccountsAdapter;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.format.AppUtils;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import za.co.normelix.bank.gravitysnaphelper.SnapPositionListener;
import za.co.normelix.bank.model.AccountTransferRequest;
import za.co.normelix.bank.model.BankAccounts;
import za.co.normelix.bank.model.BankBalanceResponse;
import za.co.normelix.bank.payment.interfaces.PaymentView;
import za.co.normelix.bank.payment.presenter.VerifyCustomerPortfolioPresenter;
import za.co.normelix.bank.transfer.TransferAccountsHolder;
import za.co.normelix.bank.utils.ConstantFile;
import za.co.normelix.bank.utils.PreferenceHelper;

public class TransferFragment extends BaseFragment implements BankAccountsAdapter.AccountClickListener, PaymentView {
    /**
     * Index of the default source account; the default destination is the next index.
     */
    public static final int DEFAULT_INDEX = 0;
    RecyclerView fromAccountsList;
    RecyclerView toAccountsList;
    Button continueButton;
    EditText amountEditText;
    TextView amountErrorView;

    /**
     * Replaced by the loaded accounts in onBalanceLoaded; updateSelectedAccounts reads indexes 0
     * and 1, so at least two accounts are needed.
     */
    private List<BankAccounts> accounts = new ArrayList<BankAccounts>();
    private BankAccounts toAccount, fromAccount;
    private GravitySnapHelper fromSnapHelper, toSnapHelper;
    /**
     * Position last reported by whichever list snapped.
     */
    private int selectedIndex = DEFAULT_INDEX;

    /**
     * maxLimit comes from ConstantFile in setupScreen, availableBalance tracks the current source
     * account's balance, and enteredAmount is the last amount parsed from the field.
     */
    private float maxLimit, enteredAmount, availableBalance;
    private String fromAccountNumber, toAccountNumber, amountInvalidMessage, insufficientFundsMessage,
            maxLimitMessage, onceOffAmountInvalidMessage;

    /**
     * userSwiped is true when the source list snapped last and false when the destination list
     * did; isSecondAccountSelected records whether position 1 was chosen.
     */
    private boolean userSwiped = false, isSecondAccountSelected = false;

    private VerifyCustomerPortfolioPresenter portfolioPresenter;
    private AccountTransferRequest transferRequest;
    private TransferAccountsHolder accountsSelection;

    private void formatEnteredAmount() {

        // Reformats only a non-empty amount that passed validation, using the last parsed value.
        // Setting the text fires the text watcher again, which re-parses the new value after
        // stripping commas.
        if (!TextUtils.isEmpty(amountEditText.getText())) {
            if (amountErrorView.getVisibility() == View.GONE) {
                amountEditText.setText(AppUtils.formatAmount(enteredAmount));
            }
        }
    }

    private class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Commas are stripped before parsing, so "1,250.50" becomes 1250.5.
            String enteredText = amountEditText.getText()
                    .toString()
                    .trim()
                    .replace(",", "");

            // An empty field clears the error here and disables Continue in the final else branch.
            if (TextUtils.isEmpty(enteredText)) {
                amountErrorView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(enteredText)) {
                if (!enteredText.equalsIgnoreCase(".")) {
                    enteredAmount = Float.parseFloat(enteredText);
                    // The checks run in order and the first one that fails wins: with a balance of
                    // 500, entering 700 shows the insufficient-funds message whatever the maximum
                    // limit.
                    if (enteredAmount == 0) {
                        showError(amountInvalidMessage);
                    } else if (enteredAmount > availableBalance) {
                        showError(insufficientFundsMessage);
                    } else if (enteredAmount > maxLimit) {
                        showError(maxLimitMessage);
                    } else {
                        amountErrorView.setVisibility(View.GONE);
                        amountEditText.setBackgroundResource(R.drawable.edittext_states);
                        continueButton.setEnabled(true);
                    }

                } else {
                    // A lone dot gets its own message instead of reaching parseFloat.
                    showError(onceOffAmountInvalidMessage);
                }

            } else {
                continueButton.setEnabled(false);
            }
        }

        /**
         * Every error path disables Continue and switches the field to the error background.
         */
        private void showError(final String message) {
            amountErrorView.setVisibility(View.VISIBLE);
            amountEditText.setBackgroundResource(R.drawable.edit_text_username_error_bank);
            continueButton.setEnabled(false);
            amountErrorView.setText(message);
        }

    }

    private class TransferEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Either a hardware Enter key or the IME Done action triggers formatting.
            if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                    i == EditorInfo.IME_ACTION_DONE) {

                formatEnteredAmount();
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        }
    }

    public void setupScreen() {
        // Set before the activity check, so the limit is in place even when the rest of setup is
        // skipped.
        maxLimit = ConstantFile.INTERNAL_PAYMENT_MAX_LIMIT;
        if (getActivity() == null) return;
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.show();
        actionBar.setTitle(R.string.dashboard_label_transfer);

        amountInvalidMessage = getResources().getString(R.string.inter_account_transfer_amount_invalid);
        insufficientFundsMessage = getResources().getString(R.string.inter_account_transfer_insufficient_funds);

        // Builds "<limit text> R <formatted limit>. <exceeded text>" from the string resources and
        // the formatted limit.
        maxLimitMessage = String.format("%s %s %s%s %s",
                getResources().getString(R.string.inter_account_transfer_maximum_limit),
                "R",
                AppUtils.formatAmount(maxLimit),
                ".",
                getResources().getString(R.string.inter_account_transfer_maximum_limit_exceeded));

        onceOffAmountInvalidMessage = getResources().getString(R.string.once_off_payment_amount_invalid);

        String customerID = PreferenceHelper.getInstance(getActivity()).getCustomerId();

        // portfolioPresenter must already exist, so initPresenter has to run before setupScreen.
        // The account lists are filled separately in onBalanceLoaded.
        portfolioPresenter.verifyCustomerPortfolio(customerID);

        // Listeners are attached after the messages are loaded, because the watcher shows them.
        amountEditText.addTextChangedListener(new AmountTextWatcher());
        amountEditText.setOnEditorActionListener(new TransferEditorActionListener());

        // Continue stays off until the watcher accepts an amount.
        continueButton.setEnabled(false);
    }

    /**
     * Called by the source list's snap helper with the snapped position.
     */
    public void onSnapToFromAccount(int index) {

        selectedIndex = index;
        userSwiped = true;
        isSecondAccountSelected = (index == 1);
        updateSelectedAccounts();
    }

    public void proceedToConfirm() {
        // Formats the field first; the request then uses enteredAmount as last parsed.
        formatEnteredAmount();
        transferRequest = new AccountTransferRequest();
        accountsSelection = new TransferAccountsHolder();

        transferRequest.setAmountTransferred(enteredAmount);

        accountsSelection.setFromAccounts(fromAccount);
        accountsSelection.setToAccounts(toAccount);
        // Account numbers are parsed as longs, so they must be numeric strings.
        transferRequest.setFromAccountNumber(Long.valueOf(fromAccountNumber));
        transferRequest.setToAccountNumber(Long.valueOf(toAccountNumber));
        transferRequest.setFromReference(getResources().getString(R.string.inter_account_transfer_reference));
        transferRequest.setToReference(getResources().getString(R.string.inter_account_transfer_reference));
        transferRequest.setNonce(AppUtils.generateNonce());

        FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();

        // Added to the back stack so that the confirm screen's Edit button can pop back to this
        // fragment.
        fragmentManager.addToBackStack("TransferConfirmFragment");
        // Passes on the "is_from" argument, so this fragment must have been created with
        // arguments.
        fragmentManager.replace(R.id.activity_detail_container, TransferConfirmFragment.newInstance(getArguments().getString("is_from"),
                this.transferRequest, this.accountsSelection), null);
        fragmentManager.commit();
    }

    public void updateSelectedAccounts() {
        if (userSwiped) { // the from list snapped: move the to list to the other account
            // The available balance follows the from account, whichever list snapped.
            availableBalance = accounts.get(selectedIndex).getBalance();
            fromAccount = accounts.get(selectedIndex);
            // Pairs the snapped account with another one: index 0 pairs with 1, and any other
            // index pairs with 0. For example, snapping the source list to index 2 sets the
            // destination to index 0.
            if (selectedIndex == 0) {
                toSnapHelper.scrollToPosition(1);
                toAccount = accounts.get(1);
            } else {
                toSnapHelper.scrollToPosition(0);
                toAccount = accounts.get(0);
            }
        } else { // the to list snapped: move the from list to the other account
            // Same pairing for the destination list: a destination at 0 moves the source to 1,
            // otherwise the source moves to 0.
            toAccount = accounts.get(selectedIndex);
            if (selectedIndex == 0) {
                fromSnapHelper.scrollToPosition(1);
                fromAccount = accounts.get(1);
            } else {
                fromSnapHelper.scrollToPosition(0);
                fromAccount = accounts.get(0);
            }
        }

        // Account numbers are refreshed for whichever list moved, ready for proceedToConfirm.
        fromAccountNumber = fromAccount.getAccountNumber();
        toAccountNumber = toAccount.getAccountNumber();
        availableBalance = fromAccount.getBalance();
        // The entered amount is checked again against the current from account.
        new AmountTextWatcher().afterTextChanged(amountEditText.getText());
    }

    @Override
    public void initPresenter() {
        // Must run before setupScreen, which uses this presenter.
        portfolioPresenter = new VerifyCustomerPortfolioPresenter(this);
    }

    @Override
    public void onAccountSelected(BankAccounts account, int position) {
        // Both lists scroll to the tapped position; the snap listeners set up in onBalanceLoaded
        // then decide which account the other list moves to.
        isSecondAccountSelected = (position == 1);
        fromAccountsList.smoothScrollToPosition(position);
        toAccountsList.smoothScrollToPosition(position);
    }

    @Override
    public void onDataLoaded(Object object) {

    }

    @Override
    public void onBalanceLoaded(BankBalanceResponse bankBalanceResponse) {
        // Stores the whole balance response in preferences before the lists are built.
        PreferenceHelper.getInstance(getContext()).setBankBalanceResponse(bankBalanceResponse);

        accounts = bankBalanceResponse.getData().getAccounts();

        //move the PT99173 account to the first index
        for (int i = 0; i < accounts.size(); i++) {
            BankAccounts accountSelected = accounts.get(i);
            if (TextUtils.equals(accountSelected.getSubProductCode(), "PT99173")) {
                accountSelected.setViewType(0);
            } else {
                accountSelected.setViewType(1);
            }
        }

        // Each account flagged with view type 0 is swapped to index 0. If several match, the last
        // one ends up first: matches at 1 and 2 turn [A,B,C] into [B,A,C] and then [C,A,B].
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getViewType() == 0) {
                Collections.swap(accounts, i, 0);
            }
        }

        // The initial balance is taken from the first account, matching the default source chosen
        // below.
        availableBalance = accounts.get(0).getBalance();

        fromAccountsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        toAccountsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        toAccountsList.setHasFixedSize(false);
        fromAccountsList.setHasFixedSize(false);

        // One adapter serves both lists, so both show the same accounts in the same order.
        BankAccountsAdapter adapter = new BankAccountsAdapter(getContext(), accounts, this, false);

        toAccountsList.setAdapter(adapter);
        fromAccountsList.setAdapter(adapter);


        SnapPositionListener positionListenerFrom = this::onSnapToFromAccount;

        fromSnapHelper = new GravitySnapHelper(Gravity.START, true, positionListenerFrom);

        // The destination list sets userSwiped to false, so updateSelectedAccounts moves the
        // source list instead.
        SnapPositionListener positionListenerTo = position -> {
            selectedIndex = position;
            userSwiped = false;
            updateSelectedAccounts();
        };

        toSnapHelper = new GravitySnapHelper(Gravity.START, true, positionListenerTo);

        fromSnapHelper.attachToRecyclerView(fromAccountsList);
        toSnapHelper.attachToRecyclerView(toAccountsList);

        // Default pairing: source at index 0 and destination at index 1; only the destination list
        // is scrolled.
        if (!isSecondAccountSelected) {
            toAccountsList.smoothScrollToPosition(DEFAULT_INDEX + 1);
            fromAccount = accounts.get(DEFAULT_INDEX);
            fromAccountNumber = accounts.get(DEFAULT_INDEX).getAccountNumber();

            toAccount = accounts.get(DEFAULT_INDEX + 1);
            toAccountNumber = accounts.get(DEFAULT_INDEX + 1).getAccountNumber();

        } else {
            // Otherwise the stored selectedIndex and userSwiped are applied again.
            updateSelectedAccounts();
        }

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String accountNumber) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String accountNumber) {

    }

    @Override
    public void handleBackPress() {

    }

    public void onSessionExpired() {

    }
}
