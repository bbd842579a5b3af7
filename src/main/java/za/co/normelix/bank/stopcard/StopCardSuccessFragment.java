package za.co.normelix.bank.stopcard;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import za.co.normelix.bank.model.CardRequestInformation;

/**
 * The success screen of a stop-card or card request; StopCardSuccessFragment_ binds its views and
 * words the message by the flow in ReplaceCardFlowHelper.
 */
public class StopCardSuccessFragment extends Fragment {
    TextView successMessageView;
    Button okButton;
    CardRequestInformation cardRequestInfo;
}
