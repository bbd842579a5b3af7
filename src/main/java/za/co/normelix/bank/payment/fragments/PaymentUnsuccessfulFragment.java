/*
 * Parent class for the failed-action screen: it holds the message and OK button fields that its
 * subclass binds, and builds the failure message from the AnalyticsTracker source and the "info"
 * recipient argument. newInstance creates the subclass through its builder, puts "is_from" and
 * "info" into the arguments, and keeps the failure details object in a plain field. While the
 * fragment is resumed, its root view takes focus and consumes the back key. The back-press and
 * dialog callbacks do nothing.
 */
package za.co.normelix.bank.payment.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;

public class PaymentUnsuccessfulFragment extends BaseFragment
{

    TextView messageView;
    Button okButton;
    RecipientInformationContract recipient;
    /**
     * Lives only on this instance and not in the arguments bundle. It is therefore null for any
     * instance not made by newInstance, including one rebuilt by the framework, and the message
     * then falls back to fixed text.
     */
    private Object failureDetails = null;

    public PaymentUnsuccessfulFragment()
    {
    }

    public static PaymentUnsuccessfulFragment newInstance(Object failureDetails, String from, RecipientInformationContract contract)
    {
        // The builder returns the subclass, which does the view binding and calls
        // showErrorMessage.
        PaymentUnsuccessfulFragment fragment = (new PaymentUnsuccessfulFragment_.FragmentBuilder_()).build();
        Bundle args = new Bundle();
        args.putString("is_from", from);
        args.putParcelable("info", contract);
        fragment.setArguments(args);
        fragment.failureDetails = failureDetails;
        return fragment;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The view must be focusable in touch mode and hold focus, or its OnKeyListener receives
        // no key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Swallow the back key so the screen can only be left through the OK button
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
            {
                // Returns true for the back key on both down and up events, which consumes it; all
                // other keys return false and pass on.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * Needs messageView to be bound and an "info" argument, so it is only called after view
     * binding.
     */
    public void showErrorMessage()
    {
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
        recipient = (RecipientInformationContract)getArguments().getParcelable("info");
        // Sources are checked in order ignoring case; a source matching none leaves the layout's
        // text unchanged.
        if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Once-off payment"))
        {
            String recipient_name = recipient.getDisplayName();
            String msgStr = (new StringBuilder()).append(getResources().getString(R.string.payment_label_payment_unsuccessful)).append(" ").append(recipient_name).append(" ").append(getResources().getString(R.string.payment_label_payment_unsuccessful_sub)).toString();
            messageView.setText(msgStr);
        } else
        if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Add third party beneficiary"))
            messageView.setText("Fail to add public recipient");
        else
        if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Add recipient") || AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Save recipient"))
        {
            // Add and save failures show the details object's toString() when newInstance was
            // given one.
            if(failureDetails != null)
                messageView.setText(failureDetails.toString());
            else
                messageView.setText("Fail to add recipient");
        } else
        if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Edit recipient"))
            messageView.setText("Fail to edit recipient");
        else
        if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Pay recipient"))
        {
            String recipient_name;
            // Chooses the name the same way the success screen does: display name when getType()
            // is 1, otherwise account name.
            if(recipient.getType() == 1)
                recipient_name = recipient.getDisplayName();
            else
                recipient_name = recipient.getAccountName();
            String msgStr = (new StringBuilder()).append(getResources().getString(R.string.payment_label_your_payment_label)).append(" ").append(recipient_name).append(" ").append(getResources().getString(R.string.payment_label_payment_unsuccessful_sub)).toString();
            messageView.setText(msgStr);
        } else
        if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Delete recipient"))
            messageView.setText("Fail to delete recipient");
    }

    /**
     * These empty overrides make back presses and error-dialog callbacks do nothing on this
     * screen.
     */
    @Override
    public void handleBackPress()
    {
    }

    public void onDismissDialog()
    {
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String s)
    {
    }

    @Override
    public void onOkClickErrorProccedDialog(String s)
    {
    }

    public void onCancelRequested()
    {
    }
}
