/*
 * Binds the success screen shown after a cellphone payment goes through. onViewChanged finds the
 * message view and the OK button, hides the action bar, reads the recipient parcel from the
 * arguments and writes a success message naming the recipient. OK unwinds the back stack past the
 * cellphone entry screen. Setup and teardown follow the same notifier pattern as the confirmation
 * fragment.
 */
package za.co.normelix.bank.P2P;

import android.os.Bundle;
import android.text.TextUtils;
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

public final class P2PPaymentSuccessFragment_ extends P2PPaymentSuccessFragment implements  HasViews, OnViewChangedListener {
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
        // Routes the listener registration to this fragment's notifier during super.onCreate, then
        // restores the previous notifier.
        OnViewChangedNotifier previousViewHost = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHost);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.success_layout_bank, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields lets the destroyed views be collected; they are bound again on the
        // next onViewChanged.
        this.rootView = null;
        this.successMessageView = null;
        this.okButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewInjector.notifyViewChanged((HasViews)this);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        successMessageView = viewFinder.internalFindViewById(R.id.textViewSuccessMessage);
        okButton = viewFinder.internalFindViewById(R.id.buttonOk);
        Button __view_btn = okButton;
        if (__view_btn != null) {
            __view_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flag 1 makes the pop inclusive, so the PayCellphoneNumberFragment entry is
                    // removed along with every entry above it.
                    P2PPaymentSuccessFragment_.this.getActivity().getSupportFragmentManager().popBackStack((PayCellphoneNumberFragment.TAG), 1);
                }
            });
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // Must be set before the message below is built, because the message reads this field.
        recipientInfo = getArguments().getParcelable("info");
        // The name is preferred. When the name is null or empty the cellphone number is used
        // instead, so an empty name and a number N give the success string, a space, then N.
        String message = !TextUtils.isEmpty(recipientInfo.getName())
                ? getResources().getString(R.string.pay_cellphone_pay_success) + " " + recipientInfo.getName()
                : getResources().getString(R.string.pay_cellphone_pay_success) + " " + recipientInfo.getCellphoneNumber();
        successMessageView.setText(message);
    }

    /**
     * A fragment builder for
     * ({@link P2PPaymentSuccessFragment}).
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, P2PPaymentSuccessFragment> {

        @Override
        public P2PPaymentSuccessFragment build() {
            // Creates the binding subclass and passes on the arguments collected by the builder.
            P2PPaymentSuccessFragment_ fragment = new P2PPaymentSuccessFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
