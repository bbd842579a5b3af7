/*
 * Binds the screen that showPaymentError opens after a failed cellphone payment, and acts on the
 * user's answer. onViewChanged looks up the two buttons, hides the action bar and reads the
 * recipient parcel from the arguments. The "no" button unwinds the back stack past the cellphone
 * entry screen. The "yes" button marks the recipient as type 1 and opens SelectBankFragment for a
 * once-off payment with the same origin and recipient. Lifecycle and view binding follow the same
 * notifier pattern as the confirmation fragment.
 */
package za.co.normelix.bank.P2P;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.onceoffpayment.fragments.SelectBankFragment;

public final class ContinueToPaymentFragment_ extends ContinueToPaymentFragment implements  HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewHost = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHost);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_continue_to_payment, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields lets the destroyed views be collected until the next onViewChanged
        // binds them again.
        this.rootView = null;
        this.errorDialog = null;
        this.yesButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewInjector.notifyViewChanged((HasViews)this);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        errorDialog = viewFinder.internalFindViewById(R.id.buttonNo);
        yesButton = viewFinder.internalFindViewById(R.id.buttonYes);
        Button __view_btn = errorDialog;
        if (__view_btn != null) {
            __view_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flag 1 makes the pop inclusive, so the PayCellphoneNumberFragment entry and
                    // every entry above it are removed.
                    ContinueToPaymentFragment_.this.getActivity().getSupportFragmentManager().popBackStack((PayCellphoneNumberFragment.TAG), 1);
                }
            });
        }
        Button __view_btn2 = yesButton;
        if (__view_btn2 != null) {
            __view_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // recipientInfo is read when the button is clicked, after the assignment at
                    // the end of onViewChanged has already run.
                    ContinueToPaymentFragment_ fragment = ContinueToPaymentFragment_.this;
                    // Changes the type on the same recipient object that is then passed to
                    // SelectBankFragment. The host activity is cast to BaseActivity, so it must be
                    // one.
                    fragment.recipientInfo.setType(1);
                    AnalyticsTracker.getInstance().trackEvent("Once-off payment");
                    ((BaseActivity) fragment.getActivity())
                            .showFragment(SelectBankFragment.newInstance(fragment.getArguments().getString("is_from"), fragment.recipientInfo),
                            SelectBankFragment.TAG);
                }
            });
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // The click listeners above depend on this field, and it is set only here.
        recipientInfo = getArguments().getParcelable("info");
    }

    /**
     * A fragment builder for
     * ({@link ContinueToPaymentFragment}).
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ContinueToPaymentFragment> {

        @Override
        public ContinueToPaymentFragment build() {
            // Creates the binding subclass and passes on the arguments collected by the builder.
            ContinueToPaymentFragment_ fragment = new ContinueToPaymentFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
