/*
 * Asks whether to keep the payee of a once-off payment as a saved recipient. On Save it sends the
 * recipient to AddRecipientPresenter, which reports back through the AddRecipientView callbacks.
 * setupScreen must run first, because it loads the shared RecipientInformationContract from the
 * "info" argument and creates the presenter that saveRecipient uses. A success sets the analytics
 * flow to "Save recipient" and moves to the success screen, and a failure does the same but moves
 * to the unsuccessful screen. An error swaps the form for an error panel, which doRetry swaps
 * back.
 */
package za.co.normelix.bank.payment.onceoffpayment.fragments;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.model.NonRecurringBeneficiary;
import za.co.normelix.bank.model.NonRecurringBeneficiaryResponse;
import za.co.normelix.bank.payment.fragments.PaymentSuccessFragment;
import za.co.normelix.bank.payment.fragments.PaymentUnsuccessfulFragment;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.recipient.interfaces.AddRecipientView;
import za.co.normelix.bank.recipient.presenter.AddRecipientPresenter;
import za.co.normelix.bank.utils.PreferenceHelper;

public class SaveRecipientFragment extends BaseFragment implements AddRecipientView {
    public static final String CLASS_NAME = SaveRecipientFragment.class.getName();
    /**
     * Created in setupScreen with this fragment as its view; null until then.
     */
    private AddRecipientPresenter addRecipientPresenter;

    RecipientInformationContract recipientInfo;

    Button doNotSaveButton;

    Button saveButton;

    ConstraintLayout errorLayout;

    ConstraintLayout saveRecipientLayout;

    public void setupScreen() {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.payment_label_my_recipients);
        recipientInfo = getArguments().getParcelable("info");
        addRecipientPresenter = new AddRecipientPresenter(this);
    }

    void saveRecipient() {


        // Maps the contract into the request using the same field layout as the recipient screen:
        // the name from the branch-name field. The payment's own reference and reference become the
        // recipient's.
        NonRecurringBeneficiary beneficiary = new NonRecurringBeneficiary();
        beneficiary.setName(recipientInfo.getBranchName());
        // The paying account comes from the stored preferences as text and is parsed to a long, so
        // an empty or non-numeric value throws NumberFormatException here, before any request is
        // sent.
        beneficiary.setFromAccount(Long.valueOf(PreferenceHelper.getInstance(getContext()).getAccountNumber("")));
        beneficiary.setAccountNumber(recipientInfo.getAccountNumber());

        beneficiary.setBankCode(recipientInfo.getBankCode());
        // The branch code is held as text in the contract and parsed to an int, so a null or
        // non-numeric value throws NumberFormatException before the request is sent.
        beneficiary.setBranchCode(Integer.parseInt(recipientInfo.getBranchCode()));
        beneficiary.setAccountTypeCode(recipientInfo.getAccountTypeCode());
        beneficiary.setOwnReference(recipientInfo.getRecipientDescription());
        beneficiary.setReference(recipientInfo.getRecipientReference());


        // Msisdn and email are sent only when non-empty. They come from the payment's notice
        // (its cellphone number and e-mail address).
        if (recipientInfo.getMsisdn()!=null && !recipientInfo.getMsisdn().isEmpty()){
            beneficiary.setMsisdn(recipientInfo.getMsisdn());
        }

        if (recipientInfo.getEmail()!=null && !recipientInfo.getEmail().isEmpty()) {
            beneficiary.setEmail(recipientInfo.getEmail());
        }
        addRecipientPresenter.addRecipient(beneficiary);
    }

    @Override
    public void onAddRecipientSuccess(NonRecurringBeneficiaryResponse response) {
        AnalyticsTracker.getInstance().setCurrentFlow("Save recipient");
        // The new beneficiary id is parsed to a long and stored in the contract's timestamp field,
        // so the success screen receives it with the rest of the recipient. A non-numeric id
        // throws NumberFormatException.
        recipientInfo.setTimestamp(Long.parseLong(response.getData().getBeneficiaryId()));
        ((BaseActivity) getActivity()).showFragment(PaymentSuccessFragment.newInstance(getArguments().getString("is_from"),
                recipientInfo), PaymentSuccessFragment.FRAGMENT_TAG);
    }

    @Override
    public void showAddRecipientError(Object error) {

        // Hides the form and shows the error panel in its place. No request is repeated until the
        // user taps Save again after doRetry.
        saveRecipientLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddRecipientFailure(Object error) {
        AnalyticsTracker.getInstance().setCurrentFlow("Save recipient");
        PaymentUnsuccessfulFragment paymentUnsuccessfulFragment = PaymentUnsuccessfulFragment.newInstance(error, getArguments().getString("is_from"), recipientInfo);
        ((BaseActivity) getActivity()).showFragment(paymentUnsuccessfulFragment, "PaymentUnsuccessfulFragment");
    }

    /**
     * Only restores the form and sends nothing, so retrying means tapping Save again with the same
     * contract.
     */
    void doRetry() {

        errorLayout.setVisibility(View.GONE);
        saveRecipientLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleBackPress() {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String key) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String key) {

    }

    public void onDialogDismissed() {

    }

    public void onDialogClosed() {

    }
}
