/*
 * Shows the success screen after a recipient or payment action and sends the user onward when OK
 * is tapped. In onCreate the fragment's own OnViewChangedNotifier is made current, so registering
 * this fragment as a listener lands on it. onCreateView keeps the root view in contentView_.
 * onViewCreated then fires the notifier, and onViewChanged looks up views through
 * internalFindViewById, wires the OK button and fills in the message. Both the message and the OK
 * routing depend on the source string held by the AnalyticsTracker singleton and on the "is_from"
 * and "info" arguments.
 */
package za.co.normelix.bank.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.payment.onceoffpayment.fragments.SaveRecipientFragment;
import za.co.normelix.bank.payment.onceoffpayment.fragments.SaveRecipientFragment_;
import za.co.normelix.bank.payment.recipients.RecipientDetailsFragment;
import za.co.normelix.bank.payment.recipients.RecipientDetailsFragment_;

public final class PaymentSuccessFragment_ extends PaymentSuccessFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view of the screen; it is null before onCreateView and after onDestroyView, and then
     * internalFindViewById finds nothing.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PaymentSuccessFragment_()
    {
    }

    /**
     * Searches only under the stored root, so a lookup made while no view exists returns null
     * instead of throwing.
     */
    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        View contentView = contentView_;
        if(contentView == null)
            return null;
        else
            return contentView.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the notifier that was current, and that one is put back after
        // super.onCreate. The registration in between is therefore held by this fragment's
        // notifier and by no other.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // A view supplied by the parent class wins; otherwise success_layout_bank is inflated
        // without attaching, because the fragment manager adds the returned view itself.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.success_layout_bank, viewgroup, false);
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing these references after the view is destroyed stops the fragment holding a dead
        // view; onViewChanged binds them again for the next view.
        contentView_ = null;
        messageView = null;
        okButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Runs from onViewCreated, when contentView_ is already set; if an id is missing from the
        // layout the field stays null and the button gets no listener.
        messageView = (TextView)hasviews.internalFindViewById(R.id.textViewSuccessMessage);
        okButton = (Button)hasviews.internalFindViewById(R.id.buttonOk);
        if(okButton != null)
            okButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    PaymentSuccessFragment_ fragment_ = PaymentSuccessFragment_.this;
                    // Every branch reads "is_from", so a missing argument bundle or key stops the
                    // tap with an IllegalArgumentException.
                    if(fragment_.getArguments() == null || fragment_.getArguments().getString("is_from") == null)
                        throw new IllegalArgumentException("Argument missing");
                    // A string switch compares with equals, so these cases match only with exact
                    // case, while the message code below ignores case.
                    switch(AnalyticsTracker.getInstance().getSource())
                    {
                    case "Pay recipient":
                        fragment_.getActivity().finish();
                        break;

                    case "Delete recipient":
                        // For "Payments" the activity closes; for "My recipients" the back stack
                        // is unwound; for any other value the tap does nothing.
                        if(fragment_.getArguments().getString("is_from").equalsIgnoreCase("Payments"))
                            fragment_.getActivity().finish();
                        else
                        if(fragment_.getArguments().getString("is_from").equalsIgnoreCase("My recipients"))
                        {
                            // Return to the add-recipient dashboard when it is on the back stack
                            FragmentManager fragmentManager = fragment_.getFragmentManager();
                            boolean hasAddRecipientDashboard = false;
                            // Checks every entry name. For example, with entries [A,
                            // AddRecipientDashboard, RecipientDetailsFragment] the match at index
                            // 1 sets the flag. The pop flag 1 is POP_BACK_STACK_INCLUSIVE, so the
                            // named entry is removed as well.
                            for(int index = 0; index < fragmentManager.getBackStackEntryCount(); index++)
                                if(fragmentManager.getBackStackEntryAt(index).getName().equalsIgnoreCase("AddRecipientDashboard"))
                                    hasAddRecipientDashboard = true;
                            if(hasAddRecipientDashboard)
                                fragment_.getActivity().getSupportFragmentManager().popBackStack("AddRecipientDashboard", 1);
                            else
                                fragment_.getActivity().getSupportFragmentManager().popBackStack("RecipientDetailsFragment", 1);
                        }
                        break;

                    case "Once-off payment":
                    {
                        // Opens the save-recipient screen, passing on the same "is_from" value and
                        // the recipient read from the "info" argument.
                        BaseActivity activity = (BaseActivity)fragment_.getActivity();
                        String from = fragment_.getArguments().getString("is_from");
                        RecipientInformationContract info = fragment_.recipient;
                        String tag = SaveRecipientFragment.CLASS_NAME;
                        Fragment fragment = new SaveRecipientFragment_.FragmentBuilder_().build();
                        Bundle args = new Bundle();
                        args.putString("is_from", from);
                        args.putParcelable("info", info);
                        fragment.setArguments(args);
                        activity.showFragment(fragment, tag);
                        break;
                    }

                    default:
                    {
                        // Any source not listed above, such as "Add recipient" or "Edit
                        // recipient", opens the details of the same recipient with handlesBackKey
                        // set, under the tag "RecipientDetailsFragment2".
                        BaseActivity activity = (BaseActivity)fragment_.getActivity();
                        String from = fragment_.getArguments().getString("is_from");
                        RecipientInformationContract info = fragment_.recipient;
                        RecipientDetailsFragment fragment = new RecipientDetailsFragment_.FragmentBuilder_().build();
                        Bundle args = new Bundle();
                        args.putString("is_from", from);
                        fragment.handlesBackKey = true;
                        args.putParcelable("info", info);
                        fragment.setArguments(args);
                        activity.showFragment(fragment, "RecipientDetailsFragment2");
                        break;
                    }
                    }
                }
            });
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
        // The recipient is stored in a field so the OK handler can pass it on. When getType() is 1
        // the display name is used, otherwise the account name.
        recipient = (RecipientInformationContract)getArguments().getParcelable("info");
        String s;
        if(recipient.getType() == 1)
            s = recipient.getDisplayName();
        else
            s = recipient.getAccountName();
        // The first matching source wins. "Once-off payment" uses a fixed string without the name,
        // and a source matching none keeps the layout's own text. For "Pay recipient" and an
        // account name "Savings", the result is payment_label_your_payment_label + " Savings " +
        // payment_label_was_successful.
        if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Once-off payment"))
            messageView.setText(getResources().getString(R.string.once_off_payment_success_screen_message));
        else
        if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Add third party beneficiary"))
        {
            String s1 = (new StringBuilder()).append(getResources().getString(R.string.recipients_txt_public_you_have_successfully)).append(" ").append(s).append(" ").append(getResources().getString(R.string.recipients_txt_public_as_a_public_recipient)).toString();
            messageView.setText(s1);
        } else
        if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Add recipient") || AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Save recipient"))
        {
            String s2 = (new StringBuilder()).append(getResources().getString(R.string.recipients_txt_public_you_have_successfully)).append(" ").append(s).append(" ").append(getResources().getString(R.string.recipients_txt_as_a_recipient)).toString();
            messageView.setText(s2);
        } else
        if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Edit recipient"))
        {
            String s3 = (new StringBuilder()).append(getResources().getString(R.string.manage_recipient_edit_successfully)).append(" ").append(s).append(" ").append(getResources().getString(R.string.manage_recipient_account_information)).toString();
            messageView.setText(s3);
        } else
        if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Pay recipient"))
        {
            String s4 = (new StringBuilder()).append(getResources().getString(R.string.payment_label_your_payment_label)).append(" ").append(s).append(" ").append(getResources().getString(R.string.payment_label_was_successful)).toString();
            messageView.setText(s4);
        } else
        if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Delete recipient"))
        {
            String s5 = (new StringBuilder()).append(getResources().getString(R.string.delete_recipient_successful)).append(" ").append(s).append(" ").append(getResources().getString(R.string.delete_recipient_as_recipient)).toString();
            messageView.setText(s5);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Notifying after super.onViewCreated means onViewChanged binds views only once the parent
        // class has set up the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Builds this subclass rather than the parent class, so the lifecycle overrides above run, and
     * passes it the builder's arguments.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PaymentSuccessFragment>
    {

        public PaymentSuccessFragment build()
        {
            PaymentSuccessFragment_ paymentsuccessfragment_ = new PaymentSuccessFragment_();
            paymentsuccessfragment_.setArguments(args);
            return paymentsuccessfragment_;
        }

    }

}
