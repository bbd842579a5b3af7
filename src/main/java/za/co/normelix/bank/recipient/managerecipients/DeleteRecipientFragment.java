/*
 * Confirmation screen for deleting a recipient. The recipient comes from the "info" Parcelable
 * argument: initView builds the prompt from it, and the delete click sends the recipient's id as a
 * string to one of two DeleteRecipientPresenter calls, chosen by recipient type. The success and
 * failure methods replace this screen with payment result fragments, passing on the "is_from"
 * argument and the same recipient. The view fields are package fields that the
 * DeleteRecipientFragment_ subclass fills before it calls initView.
 */
package za.co.normelix.bank.recipient.managerecipients;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.payment.fragments.PaymentSuccessFragment;
import za.co.normelix.bank.payment.fragments.PaymentUnsuccessfulFragment;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.recipient.interfaces.DeleteRecipientView;
import za.co.normelix.bank.recipient.presenter.DeleteRecipientPresenter;

public class DeleteRecipientFragment extends BaseFragment implements DeleteRecipientView {

    public static String TAG = DeleteRecipientFragment.class.getName();

    TextView confirmDeleteText;

    Button deleteButton;

    Button retryButton;

    Button cancelButton;

    ConstraintLayout deleteLayout;

    ConstraintLayout errorLayout;

    DeleteRecipientPresenter presenter;
    RecipientInformationContract recipientInfo;

    @Override
    public void initPresenter() {
        // Must run before any click reaches onDeleteClicked, which uses this presenter.
        presenter = new DeleteRecipientPresenter(this);
    }

    protected void initView() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // The "info" argument is required; without it the next line fails on a null recipient.
        recipientInfo = getArguments().getParcelable("info");
        // Type 1 shows the recipient name and any other type the display name, so the prompt reads
        // as the confirmation string, a space, the name, then "?".
        String nameOrRecipient = recipientInfo.getRecipientType() == 1 ? recipientInfo.getRecipientName() : recipientInfo.getDisplayName();
        confirmDeleteText.setText(getResources().getString(R.string.delete_recipient_delete_confirmation) + " " + nameOrRecipient + "?");
        AnalyticsManager.getInstance().trackEventWithDefaults("BANK_RECIPIENTS_DELETE");
    }

    protected void onDeleteClicked() {
        AnalyticsTracker.getInstance().trackEvent("Delete recipient");
        // The numeric id becomes the reference string, so 42 is sent as "42".
        String beneficiaryRef = Long.toString(recipientInfo.getId());
        // Both branches send the same string and differ only in which presenter call receives it.
        if (recipientInfo.getRecipientType() == 1) {
            presenter.deleteRecipient(beneficiaryRef);
        } else {
            presenter.deleteRecipientWithReference(beneficiaryRef);
        }
    }

    protected void onRetryClicked() {
        // Retry only restores the controls that hideDeleteControls removed; the request is sent
        // again only when Delete is clicked.
        errorLayout.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
    }

    protected void onCancelClicked() {
        getActivity().onBackPressed();
    }

    public void navigateToSuccess() {
        ((BaseActivity) getActivity()).showFragment(
                PaymentSuccessFragment.newInstance(getArguments().getString("is_from"), recipientInfo), PaymentSuccessFragment.TAG);

    }

    /**
     * The response argument is not read; only the delete layout and button are hidden.
     */
    public void hideDeleteControls(Object response) {
        deleteLayout.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
    }

    public void navigateToFailure(Object failure) {
        ((BaseActivity) getActivity()).showFragment(PaymentUnsuccessfulFragment.newInstance(failure, getArguments().getString("is_from"), recipientInfo), "PaymentUnsuccessfulFragment");
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String typeOfError) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String typeOfError) {

    }

    @Override
    public void handleBackPress() {

    }

    @Override
    public void refresh() {
        // Refreshing re-attaches the presenter to the lifecycle rather than resending the delete.
        presenter.observeLifecycle();
    }
}
