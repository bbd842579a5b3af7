/*
 * Subclass that the builder produces for the success screen. It inflates the success layout, binds
 * the message text and the OK button, hides the action bar and shows the success string followed
 * by the email that the confirm step set. OK pops the fragment back stack down to and including
 * the email step's entry. Binding runs in onViewChanged, triggered from onViewCreated through the
 * notifier registered during onCreate, and onDestroyView clears the views.
 */
package za.co.normelix.bank.transaction.proofofpayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProofOfPaymentSuccessFragment_ extends ProofOfPaymentSuccessFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The message line below uses successMessageText without a null check, so the layout must
        // contain that id.
        successMessageText = hasViews.internalFindViewById(R.id.textViewSuccessMessage);
        okButton = hasViews.internalFindViewById(R.id.buttonOk);


        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry with that name is
        // removed along with everything above it. This returns to the screen shown before the
        // email step, not to the email step itself.
        if (okButton != null) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The handler passes ProofOfPaymentEmailFragment.TAG. Renaming that
                    // constant, or changing the tag the email step is shown under, changes what OK
                    // acts on.
                    ProofOfPaymentSuccessFragment_.this.getActivity().getSupportFragmentManager()
                            .popBackStack(ProofOfPaymentEmailFragment.TAG, 1);
                }
            });
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        String message = getString(R.string.proof_of_payment_success) + " " + email;
        successMessageText.setText(message);

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView.
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current during super.onCreate so the registration
        // attaches to it, then restores the previous one.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A superclass view takes precedence; the success layout is inflated only when none is
        // given.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_proof_of_payment_success, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these releases the destroyed views until the next binding.
        rootView = null;

        successMessageText = null;
        okButton = null;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectionHelper.notifyViewChanged(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ProofOfPaymentSuccessFragment_.FragmentBuilder_, ProofOfPaymentSuccessFragment> {

        @Override
        public ProofOfPaymentSuccessFragment build() {
            // The arguments come only from the builder's bundle; the email travels on the field,
            // not in the arguments.
            ProofOfPaymentSuccessFragment_ fragment_ = new ProofOfPaymentSuccessFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
