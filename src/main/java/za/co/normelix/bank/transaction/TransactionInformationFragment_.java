/*
 * A subclass of TransactionInformationFragment that finds its views by id, attaches their click
 * handlers and then refreshes the display. onCreate installs a private notifier and registers this
 * fragment on it, and onCreateView keeps the root view in contentView_. onViewCreated then fires
 * the notifier, which calls onViewChanged, and each view is read through internalFindViewById
 * against contentView_. onDestroyView clears the root and every bound field, so lookups return
 * null until the next onCreateView. FragmentBuilder_ creates instances of this subclass with the
 * builder's arguments.
 */
package za.co.normelix.bank.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.transaction.proofofpayment.ProofOfPaymentEmailFragment;

public final class TransactionInformationFragment_
    extends TransactionInformationFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier private to this fragment; onViewCreated fires it, so view binding happens once for
     * each created view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view of the current layout; it is null before onCreateView and after onDestroyView, and
     * internalFindViewById returns null at those times.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register for view injection only while the base onCreate runs
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The static register call adds to whichever notifier is current, so it must come after
        // replaceNotifier to land on onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Putting the prior notifier back keeps later registrations elsewhere off this fragment's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup can return null when the id is missing from the layout, so every listener
        // below is attached behind a null check.
        descriptionView = hasViews.internalFindViewById(R.id.textViewName);
        amountView = hasViews.internalFindViewById(R.id.textViewAmount);
        dateView = hasViews.internalFindViewById(R.id.textViewDate);
        referenceView = hasViews.internalFindViewById(R.id.textViewPayRecipient);
        balanceView = hasViews.internalFindViewById(R.id.textViewPaymentDetails);
        secondaryActionView = hasViews.internalFindViewById(R.id.textViewSendProofOfPayment);
        shareButton = hasViews.internalFindViewById(R.id.bnPayRecipient);
        callButton = hasViews.internalFindViewById(R.id.bnPaymentDetails);
        copyButton = hasViews.internalFindViewById(R.id.bnSendProofOfPayment);
        typeIcon = hasViews.internalFindViewById(R.id.imageViewProfilePic);
        // The share, reference, call and balance views only show a short toast when tapped.
        if (shareButton != null) {
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getContext(), "Feature in Development", Toast.LENGTH_SHORT).show();
                }
            });
        }
        if (referenceView != null) {
            referenceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getContext(), "Feature in Development", Toast.LENGTH_SHORT).show();
                }
            });
        }
        if (callButton != null) {
            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getContext(), "Feature in Development", Toast.LENGTH_SHORT).show();
                }
            });
        }
        if (balanceView != null) {
            balanceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getContext(), "Feature in Development", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // The copy button and the secondary action view both open the proof-of-payment email
        // fragment for the current transaction; the host activity must be a BaseActivity or the
        // cast throws ClassCastException.
        if (copyButton != null) {
            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) getActivity())
                            .showFragment(ProofOfPaymentEmailFragment.newInstance(transaction), ProofOfPaymentEmailFragment.TAG);
                }
            });
        }
        if (secondaryActionView != null) {
            secondaryActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) getActivity())
                            .showFragment(ProofOfPaymentEmailFragment.newInstance(transaction), ProofOfPaymentEmailFragment.TAG);
                }
            });
        }
        // updateViews runs only after every field is bound and every listener is attached.
        updateViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        // Dropping every view reference after the base teardown stops the fragment from holding
        // the destroyed hierarchy; the fields are bound again on the next onViewCreated.
        super.onDestroyView();
        contentView_ = null;
        descriptionView = null;
        amountView = null;
        dateView = null;
        referenceView = null;
        balanceView = null;
        secondaryActionView = null;
        shareButton = null;
        callButton = null;
        copyButton = null;
        typeIcon = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root view from the superclass is used if there is one; otherwise the fragment layout
        // is inflated with attachToRoot false, because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_transaction_information, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing after the base call means contentView_ is already set, so the lookups in
        // onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TransactionInformationFragment_.FragmentBuilder_, TransactionInformationFragment>
    {


        @Override
        public TransactionInformationFragment build() {
            // Returns the subclass, so fragments made through the builder also get the view
            // binding above, with the builder's arguments set on them.
            TransactionInformationFragment_ fragment_ = new TransactionInformationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
