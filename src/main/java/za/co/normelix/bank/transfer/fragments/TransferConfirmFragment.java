package za.co.normelix.bank.transfer.fragments;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.format.AppUtils;
import za.co.normelix.bank.model.AccountTransferRequest;
import za.co.normelix.bank.transfer.AccountTransferView;
import za.co.normelix.bank.transfer.TransferAccountsHolder;
import za.co.normelix.bank.transfer.presenter.AccountTransferPresenter;

/**
 * Shows the transfer between the customer's own accounts before it is sent; TransferConfirmFragment_
 * binds its views and buttons (Edit goes back, Confirm submits through AccountTransferPresenter).
 */
public class TransferConfirmFragment extends BaseFragment implements AccountTransferView {
    Button buttonEdit;
    Button buttonConfirm;
    TextView textViewAmountDetails;
    TextView textViewFromAccountDetails;
    TextView textViewToAccountDetails;
    private AccountTransferPresenter presenter;
    private AccountTransferRequest transferRequest;
    private TransferAccountsHolder accountsSelection;

    public static TransferConfirmFragment newInstance(String isFrom, AccountTransferRequest transferRequest,
                                                      TransferAccountsHolder accountsSelection) {
        TransferConfirmFragment fragment = new TransferConfirmFragment_.FragmentBuilder_().build();
        Bundle bundle = new Bundle();
        bundle.putString("is_from", isFrom);
        bundle.putSerializable("transferRequest", transferRequest);
        bundle.putSerializable("accountsSelection", accountsSelection);
        fragment.setArguments(bundle);
        fragment.transferRequest = transferRequest;
        fragment.accountsSelection = accountsSelection;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            transferRequest = (AccountTransferRequest) getArguments().getSerializable("transferRequest");
            accountsSelection = (TransferAccountsHolder) getArguments().getSerializable("accountsSelection");
        }
    }

    @Override
    public void initPresenter() {
        presenter = new AccountTransferPresenter(this);
    }

    @Override
    public void initViews() {
        if (textViewAmountDetails == null) return; // BaseFragment calls this before the views are bound
        textViewAmountDetails.setText(AppUtils.formatAmount(transferRequest.getAmountTransferred()));
        textViewFromAccountDetails.setText(accountsSelection.getFromAccounts().getAccountNumber());
        textViewToAccountDetails.setText(accountsSelection.getToAccounts().getAccountNumber());
    }

    void confirmTransfer() {
        presenter.submitTransfer(transferRequest, accountsSelection.getFromAccounts().getEntityType(),
                accountsSelection.getToAccounts().getEntityType());
    }

    @Override
    public void handleBackPress() {
    }

    @Override
    public void onOkClickErrorProccedDialog(String errorcode) {
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String errorCode) {
    }
}
