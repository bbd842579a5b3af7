package za.co.normelix.bank.P2P;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;

/**
 * The success screen of a cellphone payment or request; P2PPaymentSuccessFragment_ binds its views.
 */
public class P2PPaymentSuccessFragment extends Fragment {
    TextView successMessageView;
    Button okButton;
    RecipientInformationContract recipientInfo;
}
