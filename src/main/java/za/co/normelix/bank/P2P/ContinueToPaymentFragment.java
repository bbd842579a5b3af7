package za.co.normelix.bank.P2P;

import android.widget.Button;

import androidx.fragment.app.Fragment;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;

/**
 * Asks whether to go on to a bank payment when the cellphone number doesn't bank with us;
 * ContinueToPaymentFragment_ binds its buttons.
 */
public class ContinueToPaymentFragment extends Fragment {
    Button yesButton;
    Button errorDialog;
    RecipientInformationContract recipientInfo;
}
