/*
 * Subclass that the builder produces for the email step. After inflating its layout it binds the
 * input, the error text and the Continue button, and wires Continue to open the confirm step. It
 * then sets the action bar title, starts Continue disabled, attaches the email watcher, turns on
 * the options menu and records a "POP_INIT" analytics event. All of this runs in onViewChanged,
 * triggered from onViewCreated through the notifier registered in onCreate, so it repeats each
 * time the view is created.
 */
package za.co.normelix.bank.transaction.proofofpayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import za.co.normelix.bank.base.BaseActivity;

public final class ProofOfPaymentEmailFragment_ extends ProofOfPaymentEmailFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lines after the click wiring use these views without null checks, so the layout must
        // contain all three ids.
        emailInput = hasViews.internalFindViewById(R.id.editTextEmailAddress);
        errorText = hasViews.internalFindViewById(R.id.textViewErrorMessage);
        continueButton = hasViews.internalFindViewById(R.id.buttonContinue);


        if (continueButton != null) {
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProofOfPaymentEmailFragment_ fragment_ = ProofOfPaymentEmailFragment_.this;
                    // Read at click time and trimmed the same way the watcher reads it, so the
                    // confirm step gets the text that was validated.
                    String email = fragment_.emailInput.getText().toString().trim();
                    // The click proceeds only while the error text is hidden, in addition to the
                    // button being enabled.
                    if (fragment_.errorText.getVisibility() == View.GONE) {
                        ((BaseActivity) fragment_.getActivity()).showFragment(ConfirmProofOfPaymentFragment.newInstance(email, fragment_.transactionDetails), ConfirmProofOfPaymentFragment.TAG);
                    }
                }
            });
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.proof_of_payment_title);
        // The watcher reacts only to changes, so Continue stays disabled until the user types a
        // passing address.
        continueButton.setEnabled(false);
        // Added after the button is disabled, so the watcher alone decides when Continue is
        // enabled.
        emailInput.addTextChangedListener(new EmailTextWatcher(emailInput));
        setHasOptionsMenu(true);
        // Runs on every view creation, so a recreated view records the event again.
        AnalyticsManager.getInstance().trackEventWithDefaults("POP_INIT");

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no root view, that is, before inflation or after destruction.
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current only while super.onCreate runs, then restores the
        // previous one.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the email layout when the superclass provides no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_proof_of_payment_email, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the destroyed views so that the next onCreateView and onViewChanged bind fresh
        // ones.
        rootView = null;

        emailInput = null;
        errorText = null;
        continueButton = null;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectionHelper.notifyViewChanged(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ProofOfPaymentEmailFragment_.FragmentBuilder_, ProofOfPaymentEmailFragment> {

        @Override
        public ProofOfPaymentEmailFragment build() {
            ProofOfPaymentEmailFragment_ fragment_ = new ProofOfPaymentEmailFragment_();
            // The builder's bundle becomes the arguments, and newInstance then puts the
            // transaction into it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
