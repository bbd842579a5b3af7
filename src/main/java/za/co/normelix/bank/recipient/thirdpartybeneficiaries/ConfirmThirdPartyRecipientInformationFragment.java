/*
 * Shows a third-party recipient's name and both references for confirmation, then sends an add or
 * edit request through the presenter. The arguments bundle supplies the values. initView copies
 * them into fields and into the shared recipientInfo object, then fills the text views. The
 * confirm button stays locked for a short countdown, and pressing it calls submitRequest, which
 * picks the edit or add request from the analytics flow name. Presenter callbacks then open the
 * success or unsuccessful screen, or swap in the error layout. The subclass binds the views and
 * clicks and calls initView only once they exist.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.concurrent.TimeUnit;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.AddThirdPartyBeneficiaryiesRequest;
import za.co.normelix.bank.model.EditThirdPartyBeneficiaryRequest;
import za.co.normelix.bank.model.ThirdPartyBeneficiaryResponse;
import za.co.normelix.bank.payment.fragments.PaymentSuccessFragment;
import za.co.normelix.bank.payment.fragments.PaymentUnsuccessfulFragment;
import za.co.normelix.bank.payment.fragments.SelectRecipientFragment;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces.AddThirdPartyBeneficiaryView;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.presenter.AddThirdPartyBeneficiaryPresenter;
import za.co.normelix.bank.utils.StringUtil;

public class ConfirmThirdPartyRecipientInformationFragment extends BaseFragment implements AddThirdPartyBeneficiaryView {

    public static final String TAG = ConfirmThirdPartyRecipientInformationFragment.class.getName();
    TextView nameText;
    TextView referenceText;
    TextView descriptionText;
    TextView labelText;
    TextView subHeaderText;
    /**
     * Copies of the bundle strings, set in initView and read by submitRequest; any of them may be
     * null when the caller passed no value.
     */
    String beneficiaryCode;
    String beneficiaryReference;
    String ownReference;
    String beneficiaryName;
    Button confirmButton;
    ConstraintLayout errorLayout;
    ConstraintLayout confirmLayout;
    Button retryButton;
    Button editButton;
    MenuItem closeMenuItem;
    /**
     * Set by initPresenter; submitRequest depends on it having been created before the confirm
     * button or retry is used.
     */
    private AddThirdPartyBeneficiaryPresenter presenter;
    private CountDownTimer countDownTimer;
    /**
     * The Parcelable from the "info" argument. initView writes the name and both references into
     * it, and the same object is passed on to the success and unsuccessful screens.
     */
    RecipientInformationContract recipientInfo;


    /**
     * Builds the bound subclass and gives it a bundle holding every value under the keys that
     * initView, onOptionsItemSelected and the result callbacks read back. is_from decides which
     * back stack entry the close action returns to.
     */
    public static ConfirmThirdPartyRecipientInformationFragment newInstance(String beneficiaryCode,String beneficiaryReference,String ownReference,String beneficiaryName,String is_from, RecipientInformationContract recipientInfo) {

        // FragmentBuilder_ sets its own args first; the setArguments call below replaces them with
        // this bundle.
        ConfirmThirdPartyRecipientInformationFragment fragment = new ConfirmThirdPartyRecipientInformationFragment_.FragmentBuilder_().build();
        Bundle args = new Bundle();
        args.putString("beneficiaryCode", beneficiaryCode);
        args.putString("beneficiaryReference", beneficiaryReference);
        args.putString("ownReference", ownReference);
        args.putString("beneficiaryName", beneficiaryName);
        args.putString("beneficiaryName", beneficiaryName);
        args.putParcelable("info", recipientInfo);
        args.putString("is_from", is_from);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void initPresenter() {
        // The presenter reports results back through this fragment's view methods, such as
        // onAddSuccess, onAddFailure and showError.
        presenter = new AddThirdPartyBeneficiaryPresenter(this);
    }

    @Override
    public void handleBackPress() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
        // Keeps a handle on the close item; its click is handled in onOptionsItemSelected.
        closeMenuItem = menu.findItem(R.id.action_close);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update the confirm button once the
        // fragment is destroyed. It is null if initView never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if ((id == R.id.action_close)) {


            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry is popped
            // along with everything above it. Any other is_from value pops nothing, though the
            // click is still reported as handled.
            if(getArguments().getString("is_from").equalsIgnoreCase("Payments")) {
                getActivity().getSupportFragmentManager().popBackStack("PaymentDashboardFragment", 1);
            } else   if(getArguments().getString("is_from").equalsIgnoreCase("My recipients")) {
                getActivity().getSupportFragmentManager().popBackStack(SelectRecipientFragment.FRAGMENT_TAG, 1);
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onAddSuccess(ThirdPartyBeneficiaryResponse message) {
        // Stores the new beneficiary id from the response in the timestamp field, which
        // submitRequest reads as the id in the edit flow. The success screen is then shown with
        // the caller's is_from.
        recipientInfo.setTimestamp(message.getData().getBeneficiaryId().intValue());
        ((BaseActivity) getActivity()).showFragment(PaymentSuccessFragment.newInstance(getArguments().getString("is_from"), recipientInfo), PaymentSuccessFragment.FRAGMENT_TAG);
    }

    /**
     * Swaps the form for the error layout without showing the message. The retry button bound in
     * the subclass swaps them back.
     */
    public void showError(Object errorMessage) {
        confirmLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String message) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String type) {

    }

    /**
     * Opens the unsuccessful screen with the message, is_from and the filled recipientInfo.
     */
    public void onAddFailure(Object message) {


        ((BaseActivity) getActivity()).showFragment(PaymentUnsuccessfulFragment.newInstance(message,getArguments().getString("is_from") ,recipientInfo), "PaymentUnsuccessfulFragment");

    }

    @Override
    public void onRetry() {
        submitRequest();
    }

    /**
     * Called by the subclass each time its views are bound, so the text views and button are
     * available here.
     */
    public void initView() {

        ownReference=getArguments().getString("ownReference");
        beneficiaryCode=getArguments().getString("beneficiaryCode");
        beneficiaryReference=getArguments().getString("beneficiaryReference");
        beneficiaryName=getArguments().getString("beneficiaryName");


        recipientInfo = getArguments().getParcelable("info");

        // The flow name only changes the header and label text here. The same name also picks the
        // request type in submitRequest.
        if (AnalyticsTracker.getInstance().getCurrentFlow().equalsIgnoreCase("Edit recipient")) {
            subHeaderText.setText(getString(R.string.recipients_txt_edit_public_confirm_your));
            labelText.setText(getString(R.string.recipients_txt_edit_public_you_are_about));
        }

        // The name is lowercased and then passed through capitalizeWord before it is stored. The
        // own reference goes into the country field and the beneficiary reference into the city
        // field, and the store list clears both before opening the details step.
        recipientInfo.setAddress(StringUtil.capitalizeWord(beneficiaryName.toLowerCase()));
        recipientInfo.setCountry(ownReference);
        recipientInfo.setCity(beneficiaryReference);

        if (beneficiaryName != null) {
            nameText.setText(beneficiaryName);
        }
        if (beneficiaryReference != null) {
            referenceText.setText(beneficiaryReference);
        }
        if (ownReference != null) {
            descriptionText.setText(ownReference);
        }
        // The confirm button stays disabled and shows the remaining seconds until the countdown ends
        confirmButton.setEnabled(false);
        // Runs 4000 ms in total, ticking every 1000 ms. onTick shows the whole seconds left, so
        // 2999 ms becomes "2". The % 60 would only matter past a minute, which this duration never
        // reaches.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String timer = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                confirmButton.setText(timer);
            }

            @Override
            public void onFinish() {
                // Only here does the button become enabled, so its click cannot reach
                // submitRequest before the countdown ends.
                confirmButton.setText("Confirm");
                confirmButton.setEnabled(true);
                confirmButton.setBackgroundResource(R.drawable.btn_success_bank);
            }
        }.start();

        // Lets onCreateOptionsMenu add the close item.
        setHasOptionsMenu(true);
    }

    /**
     * In the edit flow only the two references are sent, and the id argument is the timestamp
     * field as a decimal string (42 becomes "42"). Otherwise the add request also carries the
     * beneficiary code.
     */
    void submitRequest() {

        if (AnalyticsTracker.getInstance().getCurrentFlow().equalsIgnoreCase("Edit recipient")) {
            EditThirdPartyBeneficiaryRequest request = new EditThirdPartyBeneficiaryRequest();
            request.setBeneficiaryReference(beneficiaryReference);
           request.setOwnReference(ownReference);
            presenter.editBeneficiary(request, Long.toString(recipientInfo.getTimestamp()));
        } else {
            AddThirdPartyBeneficiaryiesRequest request = new AddThirdPartyBeneficiaryiesRequest();
            request.setBeneficiaryCode(beneficiaryCode);
            request.setBeneficiaryReference(beneficiaryReference);
            request.setOwnReference(ownReference);
            presenter.addBeneficiary(request);
        }
    }

}
