package za.co.normelix.bank.transaction.proofofpayment;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The proof-of-payment success screen; ProofOfPaymentSuccessFragment_ binds its views and names
 * the email the proof was sent to.
 */
public class ProofOfPaymentSuccessFragment extends Fragment {
    public static final String TAG = ProofOfPaymentSuccessFragment.class.getName();

    TextView successMessageText;
    Button okButton;
    String email;
}
