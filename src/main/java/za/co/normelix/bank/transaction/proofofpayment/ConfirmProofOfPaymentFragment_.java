/*
 * Subclass that the builder produces to give the confirm screen its views. It inflates the confirm
 * layout, finds the views by id into the parent's fields, sends Edit to the activity's back press
 * and Confirm to submitPayment, then calls populateViews. The binding runs in onViewChanged, which
 * onViewCreated triggers through the notifier that was registered during onCreate. onDestroyView
 * drops the root view and every view field.
 */
package za.co.normelix.bank.transaction.proofofpayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfirmProofOfPaymentFragment_ extends ConfirmProofOfPaymentFragment implements HasViews, OnViewChangedListener {

    /**
     * Holds this fragment as its listener, registered in onCreate; onViewCreated tells it the
     * views are ready.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is missing. The buttons are null-checked, but
        // populateViews uses the three text views directly, so the layout must contain those ids.
        requestText = hasViews.internalFindViewById(R.id.textViewRequest);
        feeText = hasViews.internalFindViewById(R.id.textViewFee);
        emailText = hasViews.internalFindViewById(R.id.textViewEmail);
        editButton = hasViews.internalFindViewById(R.id.buttonEdit);
        confirmButton = hasViews.internalFindViewById(R.id.buttonConfirm);


        if (editButton != null) {
            editButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ConfirmProofOfPaymentFragment_.this.getActivity().onBackPressed();
                }
            });
        }

        if (confirmButton != null) {
            confirmButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ConfirmProofOfPaymentFragment_.this.submitPayment();
                }
            });
        }

        // Called last, so the fields it uses are already bound.
        populateViews();

    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView.
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registration below attaches to it.
        // The previous notifier is restored after super.onCreate, leaving it unchanged for other
        // components.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass is used if it gives one; otherwise the confirm layout is
        // inflated without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_confirm_proof_of_payment, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these stops the fragment from holding destroyed views until the next
        // onCreateView binds new ones.
        rootView = null;

        requestText = null;
        feeText = null;
        emailText = null;
        editButton = null;
        confirmButton = null;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectionHelper.notifyViewChanged(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ConfirmProofOfPaymentFragment_.FragmentBuilder_, ConfirmProofOfPaymentFragment> {

        @Override
        public ConfirmProofOfPaymentFragment build() {
            ConfirmProofOfPaymentFragment_ fragment_ = new ConfirmProofOfPaymentFragment_();
            // The builder's bundle becomes the arguments, and newInstance then adds the email and
            // the transaction to it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
