/*
 * Concrete failed-action screen: it inflates unsuccessful_layout unless the parent class supplies
 * a view, binds the message and OK button once the view exists, then fills the message through
 * showErrorMessage. It uses the same notifier sequence as the success screen: onCreate registers
 * this fragment on its own OnViewChangedNotifier, onViewCreated fires it, and onViewChanged does
 * the binding. OK takes the user back by popping the activity's back stack to a named entry chosen
 * from the tracker source and the "is_from" argument.
 */
package za.co.normelix.bank.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import za.co.normelix.bank.payment.helpers.AnalyticsTracker;

public final class PaymentUnsuccessfulFragment_ extends PaymentUnsuccessfulFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PaymentUnsuccessfulFragment_()
    {
    }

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
        // Makes this fragment's notifier current while super.onCreate runs so the registration
        // lands on it, then puts back the one that was current before.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // A view from the parent class is kept if present; otherwise the layout is inflated
        // unattached for the fragment manager to add.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.unsuccessful_layout, viewgroup, false);
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops the view references so none outlive the view; onViewChanged binds them again next
        // time.
        contentView_ = null;
        messageView = null;
        okButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // This layout's ids, textViewErrorSubtitle and btnOk, differ from those of the success
        // layout.
        messageView = (TextView)hasviews.internalFindViewById(R.id.textViewErrorSubtitle);
        okButton = (Button)hasviews.internalFindViewById(R.id.btnOk);
        if(okButton != null)
            okButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    Fragment fragment = PaymentUnsuccessfulFragment_.this;
                    // Fails the tap with a RuntimeException when the arguments or "is_from" are
                    // missing.
                    if(fragment.getArguments() == null || fragment.getArguments().getString("is_from") == null)
                        throw new RuntimeException("Argument missing");
                    // The pop flag 1 is POP_BACK_STACK_INCLUSIVE, so the named entry is removed
                    // too. Once-off and save failures go back past PaymentDashboardFragment.
                    if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Once-off payment") || AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Save recipient"))
                        fragment.getActivity().getSupportFragmentManager().popBackStack("PaymentDashboardFragment", 1);
                    else
                    if(AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Pay recipient") || AnalyticsTracker.getInstance().getSource().equalsIgnoreCase("Delete recipient"))
                    {
                        // For pay and delete failures, "Payments" goes back to the dashboard entry
                        // and "My recipients" to SelectRecipientFragment.TAG. Any other "is_from"
                        // value pops nothing. All remaining sources pop to
                        // SelectRecipientFragment.TAG.
                        if(fragment.getArguments().getString("is_from").equalsIgnoreCase("Payments"))
                            fragment.getActivity().getSupportFragmentManager().popBackStack("PaymentDashboardFragment", 1);
                        else
                        if(fragment.getArguments().getString("is_from").equalsIgnoreCase("My recipients"))
                            fragment.getActivity().getSupportFragmentManager().popBackStack(SelectRecipientFragment.TAG, 1);
                    } else
                        fragment.getActivity().getSupportFragmentManager().popBackStack(SelectRecipientFragment.TAG, 1);
                }
            });
        // Called after binding so messageView is set; it runs again each time a new view is
        // created.
        showErrorMessage();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires only after super.onViewCreated, so binding and the message text come after the
        // parent class's view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns this subclass with the builder's arguments, so newInstance gets an instance whose
     * lifecycle overrides bind the views.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PaymentUnsuccessfulFragment>
    {

        public PaymentUnsuccessfulFragment build()
        {
            PaymentUnsuccessfulFragment_ paymentunsuccessfulfragment_ = new PaymentUnsuccessfulFragment_();
            paymentunsuccessfulfragment_.setArguments(args);
            return paymentunsuccessfulfragment_;
        }

    }

}
