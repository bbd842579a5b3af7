/*
 * Shows a searchable list of banks for building a payment recipient and moves to the next step
 * once a bank is picked. setupViews asks FetchBankCodesPresenter for banks, whose answer arrives
 * in displayBankCodes and fills the adapter; typing in the search box runs filterBanks over that
 * stored list. Picking a bank in onBankSelected stores its code and name on the
 * RecipientInformationContract and asks FetchBranchCodesPresenter for branches. displayBranchCodes
 * then either settles the branch itself or opens the branch list. The "is_from" argument chooses
 * the title and where the close action returns to.
 */
package za.co.normelix.bank.payment.onceoffpayment.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;
import java.util.List;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.BankCode;
import za.co.normelix.bank.model.BranchCode;
import za.co.normelix.bank.model.GetBranchCodesByBankCodeResponse;
import za.co.normelix.bank.payment.fragments.SelectRecipientFragment;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.payment.interfaces.BankCodesView;
import za.co.normelix.bank.payment.interfaces.BankSelectionListener;
import za.co.normelix.bank.payment.presenter.FetchBankCodesPresenter;
import za.co.normelix.bank.payment.presenter.FetchBranchCodesPresenter;
import za.co.normelix.bank.codelist.BankAdapter;
import za.co.normelix.bank.utils.NetworkErrorType;

public class SelectBankFragment extends BaseFragment
        implements BankAdapter.BankSelectListener, BankSelectionListener, BankCodesView {
    public static final String TAG = SelectBankFragment.class.getName();
    RecyclerView recyclerView;

    EditText searchEditText;

    BankAdapter adapter;
    MenuItem closeMenuItem;
    LinearLayoutManager layoutManager;
    RecipientInformationContract recipientInfo;
    /**
     * Full unfiltered bank list from the last displayBankCodes call; filterBanks always searches
     * this, never the adapter's filtered list.
     */
    private List<BankCode> bankCodes;
    private FetchBankCodesPresenter bankCodesPresenter;
    private FetchBranchCodesPresenter branchCodesPresenter;
    /**
     * Universal branch code of the last selected bank; when non-empty, displayBranchCodes uses it
     * instead of asking the user to pick a branch.
     */
    private String branchCode;
    private ArrayList<BranchCode> branchCodes = new ArrayList<>();

    /**
     * Arguments carry the origin under "is_from" and the recipient under "info"; setupViews throws
     * if "is_from" is missing, and the close action reads it too. The instance comes from the
     * subclass builder, which binds the views and calls setupViews.
     */
    public static SelectBankFragment newInstance(String isFrom, RecipientInformationContract recipientInfo) {
        SelectBankFragment fragment = new SelectBankFragment_.FragmentBuilder_().build();
        Bundle bundle = new Bundle();
        bundle.putString("is_from", isFrom);
        bundle.putParcelable("info", recipientInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleBackPress() {
    }

    @Override
    public void displayBranchCodes(GetBranchCodesByBankCodeResponse response) {
        branchCodes = response.getData().getBranchCodes();

        // Three outcomes: a universal branch code from the selected bank wins; otherwise a single
        // branch is taken automatically; otherwise the user picks from BankBranchCodesFragment.
        // For example, a bank with no universal code and 12 branches opens the list.
        if (!TextUtils.isEmpty(branchCode)) {
            recipientInfo.setBranchCode(branchCode);
            // In the edit flow, popping back through this fragment's entry inclusively returns to
            // the screen that opened bank selection instead of moving on to the account type step.
            if ("Edit recipient".equalsIgnoreCase(AnalyticsTracker.getInstance().getCurrentFlow())) {
                getActivity().getSupportFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                ((BaseActivity) getActivity()).showFragment(
                        BankAccountTypeFragment.newInstance(getArguments().getString("is_from"), recipientInfo),
                        BankAccountTypeFragment.TAG);
            }
        } else {
            if (branchCodes.size() == 1) {
                recipientInfo.setBranchCode(branchCodes.get(0).getBranchCode());
                if ("Edit recipient".equalsIgnoreCase(AnalyticsTracker.getInstance().getCurrentFlow())) {
                    getActivity().getSupportFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    ((BaseActivity) getActivity()).showFragment(
                            BankAccountTypeFragment.newInstance(getArguments().getString("is_from"), recipientInfo),
                            BankAccountTypeFragment.TAG);
                }

            } else {
                ((BaseActivity) getActivity()).showFragment(
                        BankBranchCodesFragment.newInstance(getArguments().getString("is_from"), recipientInfo, branchCodes),
                        BankBranchCodesFragment.TAG);
            }
        }
    }

    @Override
    public void initPresenter() {
        // Both presenters report back to this fragment through BankCodesView; they must exist
        // before setupViews runs, since it fetches bank codes straight away.
        bankCodesPresenter = new FetchBankCodesPresenter(this);
        branchCodesPresenter = new FetchBranchCodesPresenter(this);
    }

    @Override
    public void displayBankCodes(ArrayList<BankCode> bankCodes) {
        this.bankCodes = new ArrayList<>();
        this.bankCodes = bankCodes;
        // Each call builds a new adapter over the full list, so a refetch after a retry shows
        // every bank again.
        adapter = new BankAdapter(getActivity(), this.bankCodes, this, false);
        recyclerView.setAdapter(adapter);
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
        // Only a no-network error retries the bank fetch; other error types get just the base
        // handling.
        if (networkErrorType == NetworkErrorType.NO_NETWORK) {
            bankCodesPresenter.fetchBankCodes();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            // The close action returns to the payment dashboard or to the recipient list, removing
            // that entry as well; any other origin consumes the tap without navigating. "is_from"
            // must be set here, as setupViews also requires.
            if (getArguments().getString("is_from").equalsIgnoreCase("Payments")) {
                getActivity().getSupportFragmentManager().popBackStack("PaymentDashboardFragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else if (getArguments().getString("is_from").equalsIgnoreCase("My recipients")) {
                getActivity().getSupportFragmentManager().popBackStack(SelectRecipientFragment.FRAGMENT_TAG,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the search on return triggers SearchTextWatcher, which reruns filterBanks with
        // an empty query; an empty string is contained in every description, so all banks show
        // again.
        if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
            searchEditText.setText(null);
        }
    }

    public void setupViews() {
        ActionBar actionBar = ((AppCompatActivity) (getActivity())).getSupportActionBar();
        actionBar.show();
        // The once-off title is set first, and the "is_from" checks below may override it; an
        // origin that matches none of them keeps whatever title the bar already had.
        if (AnalyticsTracker.getInstance().getCurrentFlow() != null && AnalyticsTracker.getInstance().getCurrentFlow().equalsIgnoreCase("Once-off payment")){
            actionBar.setTitle(getResources().getString(R.string.once_off_payment_title));
        }
        if (getArguments().getString("is_from") == null) {
            throw new RuntimeException("Arguments need to pass");
        }
        if (getArguments().getString("is_from").equalsIgnoreCase("Pay recipient")) {
            actionBar.setTitle(R.string.recipients_txt_add_a_recipient);
        } else if (getArguments().getString("is_from").equalsIgnoreCase("Once-off payment")) {
            actionBar.setTitle(R.string.once_off_payment_title);
        } else if (getArguments().getString("is_from").equalsIgnoreCase("Edit recipient")) {
            actionBar.setTitle(R.string.manage_recipient_edit_recipient);
        }
        searchEditText.addTextChangedListener(new SearchTextWatcher(searchEditText));
        bankCodesPresenter.fetchBankCodes();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerDecoration =
                new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_transaction));
        recyclerView.addItemDecoration(dividerDecoration);
        // recipientInfo must be set before any bank tap, because onBankSelected reads its bank
        // code.
        recipientInfo = getArguments().getParcelable("info");
        setHasOptionsMenu(true);
        // Clears the search text when the clear icon at the right edge is tapped
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // getTotalPaddingRight includes the width of the right drawable, so only
                        // taps at or right of where the clear icon begins count; returning true
                        // keeps the touch from reaching the field.
                        if (event.getRawX() >= (searchEditText.getRight() - searchEditText.getTotalPaddingRight())) {
                            searchEditText.setText("");
                            return true;
                        }
                    }
                }
                return false;
            }
        });

    }

    public void onBankSelected(BankCode code, int position) {
        String currentBankCode = recipientInfo.getBankCode();
        // Choosing the same bank again keeps the existing recipient and its other details; an
        // empty current code means there is nothing to discard.
        if (!TextUtils.isEmpty(currentBankCode) && !currentBankCode.equals(code.getBankCode())) {
            // A different bank was chosen, so start a new recipient
            recipientInfo = new RecipientInformationContract();
        }

        recipientInfo.setBankCode(code.getBankCode());
        recipientInfo.setBankName(code.getBankDescription());

        // May be empty; displayBranchCodes checks it once the branch fetch for this bank returns.
        branchCode = code.getUniversalBranchCode();
        branchCodesPresenter.fetchBranchCodes(code.getBankCode());
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String responseCode) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String responseCode) {

    }

    @Override
    public void onRetry() {
        // Retry refetches the bank list only.
        bankCodesPresenter.fetchBankCodes();
    }


    public class SearchTextWatcher implements TextWatcher {
        private View view;

        SearchTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The id check ties this watcher to the bank search field; for any other view it does
            // nothing.
            if (view.getId() == R.id.editTextSearchRecipientBank) {
                Drawable crossDrawable = getResources().getDrawable(R.drawable.ic_search_clear);
                Drawable searchIIcon = getResources().getDrawable(R.drawable.ic_search);
                // The clear icon appears only while there is text, the same condition the touch
                // handler in setupViews checks before clearing.
                if (!TextUtils.isEmpty(s)) {
                    searchEditText.setCompoundDrawablesWithIntrinsicBounds(searchIIcon, null, crossDrawable, null);
                } else {
                    searchEditText.setCompoundDrawablesWithIntrinsicBounds(searchIIcon, null, null, null);
                }
                filterBanks(SelectBankFragment.this, s.toString().trim());
            }
        }

    }

    /**
     * A bank matches when its description contains the query ignoring case, or its code contains
     * the upper-cased query; for example, "nat" matches a description such as "National Savings".
     * Before displayBankCodes has run the list is null and nothing changes, while an empty result
     * empties the adapter, unlike the branch search.
     */
    static void filterBanks(SelectBankFragment fragment, String query) {
        ArrayList<BankCode> tempBankCodeList = new ArrayList<>();
        if (fragment.bankCodes != null) {
            for (BankCode bankCode : fragment.bankCodes) {
                if (bankCode.getBankDescription().toLowerCase().contains(query.toLowerCase())
                        || bankCode.getBankCode().contains(query.toUpperCase())) {
                    tempBankCodeList.add(bankCode);
                }
            }
            fragment.adapter.setBankCodes(tempBankCodeList);
        }
    }
}
