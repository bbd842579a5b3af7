package za.co.normelix.bank.payment.fragments;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import za.co.normelix.bank.payment.helpers.RecipientInformationContract;

/**
 * The success screen of a payment or a recipient change; PaymentSuccessFragment_ binds its views
 * and words the message by the flow in AnalyticsTracker.
 */
public class PaymentSuccessFragment extends Fragment {
    public static final String TAG = PaymentSuccessFragment.class.getName();
    public static final String FRAGMENT_TAG = TAG;

    TextView messageView;
    Button okButton;
    RecipientInformationContract recipient;

    public static PaymentSuccessFragment newInstance(String isFrom, RecipientInformationContract info) {
        PaymentSuccessFragment fragment = new PaymentSuccessFragment_.FragmentBuilder_().build();
        Bundle args = new Bundle();
        args.putString("is_from", isFrom);
        args.putParcelable("info", info);
        fragment.setArguments(args);
        return fragment;
    }
}
