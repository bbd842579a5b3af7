package za.co.normelix.bank.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the fragment_payment_details views, wires the continue button to submitPayment, and then
 * sets the screen up through setupView.
 */
public final class PaymentDetailsFragment_ extends PaymentDetailsFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;

    private final OnViewChangedNotifier viewBinder_ = new OnViewChangedNotifier();

    @Override
    public void onViewChanged(final HasViews finder) {
        this.recipientLayout = finder.internalFindViewById(R.id.recipientLayout);
        this.recipientName = finder.internalFindViewById(R.id.recipientName);
        this.recipientReference = finder.internalFindViewById(R.id.recipientReference);
        this.headerLayout = finder.internalFindViewById(R.id.headerLayout);
        this.amountEditText = finder.internalFindViewById(R.id.editTextAmount);
        this.errorText = finder.internalFindViewById(R.id.errorText);
        this.descriptionEditText = finder.internalFindViewById(R.id.editTextRecipientDescription);
        this.recipientIcon = finder.internalFindViewById(R.id.recipientIcon);
        this.statementEditText = finder.internalFindViewById(R.id.editTextStatementDescription);
        this.continueButton = finder.internalFindViewById(R.id.buttonContinue);
        this.statementLabel = finder.internalFindViewById(R.id.textViewRecipientDescription);
        this.accountsRecycler = finder.internalFindViewById(R.id.accountsRecycler);
        if (continueButton != null) {
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PaymentDetailsFragment_.this.submitPayment();
                }
            });
        }
        setupView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewBinder_ = OnViewChangedNotifier.replaceNotifier(viewBinder_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_payment_details, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        this.recipientLayout = null;
        this.recipientName = null;
        this.recipientReference = null;
        this.headerLayout = null;
        this.amountEditText = null;
        this.errorText = null;
        this.descriptionEditText = null;
        this.recipientIcon = null;
        this.statementEditText = null;
        this.continueButton = null;
        this.statementLabel = null;
        this.accountsRecycler = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PaymentDetailsFragment_.FragmentBuilder_, PaymentDetailsFragment>
    {

        public PaymentDetailsFragment build() {
            PaymentDetailsFragment_ fragment_ = new PaymentDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
