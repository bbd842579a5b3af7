package za.co.normelix.bank.payment.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.format.AppUtils;
import za.co.normelix.bank.model.BankAccounts;
import za.co.normelix.bank.model.OnceOffPaymentRequest;
import za.co.normelix.bank.model.OnceOffPaymentResponse;
import za.co.normelix.bank.model.PayBeneficiaryRequest;
import za.co.normelix.bank.model.PayBeneficiaryResponse;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.payment.onceoffpayment.interfaces.OnceOffPaymentView;
import za.co.normelix.bank.payment.onceoffpayment.presenter.OnceOffPaymentPresenter;

/**
 * Shows the payment about to be made and sends it on Confirm (OnceOffPaymentPresenter): a saved
 * recipient is paid by its id, any other recipient as a once-off payment.
 */
public class ConfirmPaymentFragment extends BaseFragment implements OnceOffPaymentView {
    public static final String TAG = ConfirmPaymentFragment.class.getName();
    private OnceOffPaymentPresenter presenter;
    private RecipientInformationContract recipientInfo;
    BankAccounts selectedAccount;

    public static ConfirmPaymentFragment newInstance(String isFrom, RecipientInformationContract info, BankAccounts selectedAccount) {
        ConfirmPaymentFragment fragment = new ConfirmPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("is_from", isFrom);
        bundle.putParcelable("info", info);
        fragment.setArguments(bundle);
        fragment.selectedAccount = selectedAccount;
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new OnceOffPaymentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_payment, container, false);
        recipientInfo = getArguments().getParcelable("info");
        ((TextView) view.findViewById(R.id.textViewAmountDetails)).setText(AppUtils.formatAmount(recipientInfo.getAmount()));
        ((TextView) view.findViewById(R.id.textViewFromAccountDetails)).setText(selectedAccount.getAccountNumber());
        ((TextView) view.findViewById(R.id.textViewToAccountDetails)).setText(recipientInfo.getDisplayName());
        ((Button) view.findViewById(R.id.buttonConfirm)).setOnClickListener(v -> confirmPayment());
        return view;
    }

    void confirmPayment() {
        if (recipientInfo.getBeneficiaryId() != 0) {
            PayBeneficiaryRequest request = new PayBeneficiaryRequest();
            request.setAmount(recipientInfo.getAmount());
            request.setFromAccount(Long.valueOf(selectedAccount.getAccountNumber()));
            request.setReference(recipientInfo.getRecipientReference());
            request.setOwnReference(recipientInfo.getRecipientDescription());
            request.setBeneficiaryEmail(recipientInfo.getEmail());
            request.setBeneficiaryMsisdn(recipientInfo.getCellphoneNumber());
            request.setNotificationType(notificationType());
            presenter.payBeneficiary(recipientInfo.getBeneficiaryId(), request, recipientInfo.getRecipientType());
        } else {
            OnceOffPaymentRequest request = new OnceOffPaymentRequest();
            request.setAmount(recipientInfo.getAmount());
            request.setFromAccount(selectedAccount.getAccountNumber());
            request.setBeneficiaryName(recipientInfo.getBranchName());
            request.setBeneficiaryAccountNumber(recipientInfo.getAccountNumber());
            request.setBeneficiaryBankCode(recipientInfo.getBankCode());
            request.setBeneficiaryBranchCode(recipientInfo.getBranchCode());
            if (recipientInfo.getAccountType() != null) {
                request.setBeneficiaryAccountType(recipientInfo.getAccountType());
            }
            request.setBeneficiaryReference(recipientInfo.getRecipientReference());
            request.setOwnReference(recipientInfo.getRecipientDescription());
            request.setBeneficiaryEmail(recipientInfo.getEmail());
            request.setBeneficiaryMsisdn(recipientInfo.getCellphoneNumber());
            request.setNotificationType(notificationType());
            presenter.makeOnceOffPayment(request);
        }
    }

    /** The notice chosen on the notification screen: an SMS to a cellphone number given, else an e-mail to an address given, else none. */
    private String notificationType() {
        if (!TextUtils.isEmpty(recipientInfo.getCellphoneNumber())) {
            return "SMS";
        }
        return TextUtils.isEmpty(recipientInfo.getEmail()) ? null : "EMAIL";
    }

    public void onPayBeneficiarySuccess(PayBeneficiaryResponse response) {
        showSuccess();
    }

    public void onOnceOffPaymentSuccess(OnceOffPaymentResponse response) {
        showSuccess();
    }

    public void onPayBeneficiaryError(Object error) {
        showFailure(error);
    }

    public void onOnceOffPaymentError(Object error) {
        showFailure(error);
    }

    private void showSuccess() {
        ((BaseActivity) getActivity()).showFragment(
                PaymentSuccessFragment.newInstance(getArguments().getString("is_from"), recipientInfo), PaymentSuccessFragment.TAG);
    }

    private void showFailure(Object error) {
        ((BaseActivity) getActivity()).showFragment(
                PaymentUnsuccessfulFragment.newInstance(error, getArguments().getString("is_from"), recipientInfo), "PaymentUnsuccessfulFragment");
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
