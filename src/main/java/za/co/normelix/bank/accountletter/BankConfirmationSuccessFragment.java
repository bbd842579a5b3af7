package za.co.normelix.bank.accountletter;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The success screen of an account confirmation letter request; BankConfirmationSuccessFragment_
 * binds its views.
 */
public class BankConfirmationSuccessFragment extends Fragment {
    public static final String TAG = BankConfirmationSuccessFragment.class.getName();

    TextView successMessageText;
    Button okButton;
}
