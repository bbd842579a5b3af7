package za.co.normelix.bank.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.BankAccounts;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;

/**
 * Asks how the recipient is told of the payment (an email address or a cellphone number, both
 * optional) before the confirmation screen.
 */
public class PaymentNotificationFragment extends BaseFragment {
    public static final String TAG = PaymentNotificationFragment.class.getName();
    BankAccounts selectedAccount;

    public static PaymentNotificationFragment newInstance(String isFrom, RecipientInformationContract info, BankAccounts selectedAccount) {
        PaymentNotificationFragment fragment = new PaymentNotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("is_from", isFrom);
        bundle.putParcelable("info", info);
        fragment.setArguments(bundle);
        fragment.selectedAccount = selectedAccount;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_notification, container, false);
        RecipientInformationContract recipientInfo = getArguments().getParcelable("info");
        EditText email = view.findViewById(R.id.editTextEmail);
        EditText cellphone = view.findViewById(R.id.editTextCellphoneNumber);
        ((Button) view.findViewById(R.id.buttonContinue)).setOnClickListener(v -> {
            recipientInfo.setEmail(email.getText().toString().trim());
            recipientInfo.setCellphoneNumber(cellphone.getText().toString().trim());
            ((BaseActivity) getActivity()).openFragment(ConfirmPaymentFragment.newInstance(getArguments().getString("is_from"),
                    recipientInfo, selectedAccount), ConfirmPaymentFragment.TAG);
        });
        return view;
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
